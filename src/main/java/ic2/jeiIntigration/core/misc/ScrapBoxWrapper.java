/*
 * Turns one scrap box drop into a recipe entry whose single input slot holds the scrap box and
 * whose single output is that drop's item.
 */
package ic2.jeiIntigration.core.misc;

import ic2.api.classic.recipe.custom.IClassicScrapBoxManager;
import ic2.core.platform.registry.Ic2Items;
import ic2.jeiIntigration.core.machine.basic.MachineRecipeWrapper;

import java.util.Collections;

/** One drop of the scrap box. */
public class ScrapBoxWrapper extends MachineRecipeWrapper {
    public ScrapBoxWrapper(IClassicScrapBoxManager.IDrop drop) {
        super(Collections.singletonList(Collections.singletonList(Ic2Items.scrapBox)), Collections.singletonList(drop.getDrop()));
    }
}
