/*
 * Shows filling an item in the canner. FuelableItem gathers the fillers and the result, and the
 * wrapper places the item in slot 0, the fillers as alternatives in slot 1 and the result as the
 * output. Two cases are built: any registered canner fuel going into the item, or a pellet adding
 * a fixed amount of foam.
 */
package ic2.jeiIntigration.core.machine.canner;

import ic2.api.classic.item.IFoamProvider;
import ic2.api.classic.recipe.ClassicRecipes;
import ic2.api.classic.recipe.machine.ICannerRegistry;
import ic2.jeiIntigration.core.machine.basic.MachineRecipeWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.minecraft.item.ItemStack;

/** Filling an item: with any of the canner's fuels, or a foam provider with foam pellets. */
public class FuelableCannerRecipeWrapper extends MachineRecipeWrapper {
    public FuelableCannerRecipeWrapper(FuelableItem entry) {
        super(Arrays.asList(Collections.singletonList(entry.item), entry.fillers), Collections.singletonList(entry.result));
    }

    public static class FuelableItem {
        final ItemStack item;
        final List<ItemStack> fillers = new ArrayList<>();
        final ItemStack result;

        /**
         * Each registered fuel becomes an alternative filler, and the result is the unchanged
         * input stack.
         */
        public FuelableItem(ItemStack item) {
            this.item = item;
            this.result = item;
            for (ICannerRegistry.FuelInfo info : ClassicRecipes.canningMachine.getAllFuelTypes()) {
                this.fillers.add(info.getItem());
            }
        }

        /** One pellet puts amount foam into the provider. */
        public FuelableItem(ItemStack item, ItemStack pellet, int amount) {
            // The item must be a foam provider; otherwise the cast that follows throws
            // ClassCastException.
            this.item = item;
            this.fillers.add(pellet);
            // The result is a copy, so the foam added next changes only the output and not the
            // shown input.
            this.result = item.func_77946_l();
            ((IFoamProvider) item.func_77973_b()).fillFoam(this.result, amount);
        }
    }
}
