package ic2.jeiIntigration.core.machine.rareEarth;

import ic2.core.platform.registry.Ic2Items;
import ic2.core.platform.registry.Ic2Resources;
import ic2.jeiIntigration.core.machine.basic.MachineRecipeCategory;

import mezz.jei.api.IGuiHelper;

/** The rare earth extractor's page: what it takes towards a rare earth dust. */
public class RareEarthCategory extends MachineRecipeCategory {
    public RareEarthCategory(IGuiHelper helper) {
        super(helper, "ic2:rareEarth", Ic2Items.rareEarthExtractor, Ic2Resources.rareEarthExtractor);
    }
}
