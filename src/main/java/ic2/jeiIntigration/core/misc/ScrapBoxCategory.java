package ic2.jeiIntigration.core.misc;

import ic2.core.platform.registry.Ic2Items;
import ic2.jeiIntigration.core.machine.basic.MachineRecipeCategory;

import mezz.jei.api.IGuiHelper;

/** The scrap box's page: the box and one of its drops. */
public class ScrapBoxCategory extends MachineRecipeCategory {
    public ScrapBoxCategory(IGuiHelper helper) {
        super("scrapbox", Ic2Items.scrapBox, helper.createBlankDrawable(82, 54));
    }
}
