package ic2.jeiIntigration.core.machine.rareEarth;

import ic2.api.classic.recipe.machine.IRareEarthExtractorRecipeList;
import ic2.core.platform.registry.Ic2Items;
import ic2.jeiIntigration.core.machine.basic.MachineRecipeWrapper;

import java.util.Collections;

/** One item the rare earth extractor takes, and the dust it works towards. */
public class RareEarthWrapper extends MachineRecipeWrapper {
    public RareEarthWrapper(IRareEarthExtractorRecipeList.EarthEntry entry) {
        super(Collections.singletonList(Collections.singletonList(entry.getItem())), Collections.singletonList(Ic2Items.rareEarthDust));
    }
}
