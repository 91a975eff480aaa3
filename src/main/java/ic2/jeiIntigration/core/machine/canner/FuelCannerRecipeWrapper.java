/*
 * Shows a canner fuel on its own, with no container and no output.
 */
package ic2.jeiIntigration.core.machine.canner;

import ic2.api.classic.recipe.machine.ICannerRegistry;
import ic2.jeiIntigration.core.machine.basic.MachineRecipeWrapper;

import java.util.Arrays;
import java.util.Collections;

import net.minecraft.item.ItemStack;

/** A fuel the canner puts into fuelable items. */
public class FuelCannerRecipeWrapper extends MachineRecipeWrapper {
    public FuelCannerRecipeWrapper(ICannerRegistry.FuelInfo info) {
        // The empty first list keeps the fuel item in slot 1, the filler slot, and leaves slot 0
        // blank.
        super(Arrays.asList(Collections.<ItemStack>emptyList(), Collections.singletonList(info.getItem())), Collections.<ItemStack>emptyList());
    }
}
