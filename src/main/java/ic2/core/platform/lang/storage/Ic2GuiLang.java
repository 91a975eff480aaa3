package ic2.core.platform.lang.storage;

import ic2.core.platform.lang.components.base.LocaleComp;
import ic2.core.platform.lang.components.special.VanillaLocaleComponent;

/** Texts of the mod's GUIs. */
public class Ic2GuiLang {
    public static LocaleComp mcInv = new VanillaLocaleComponent("container.inventory");
}
