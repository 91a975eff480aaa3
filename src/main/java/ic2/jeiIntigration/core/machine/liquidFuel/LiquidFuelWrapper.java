/*
 * Shows one generator fuel as a single bucket-sized fluid input, with no outputs. The fluid is not
 * stored; it is found again by searching the generator's burn map for this entry.
 */
package ic2.jeiIntigration.core.machine.liquidFuel;

import ic2.api.classic.recipe.ClassicRecipes;
import ic2.api.classic.recipe.custom.ILiquidFuelGeneratorRegistry;

import java.util.Collections;
import java.util.Map;

import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.recipe.IRecipeWrapper;

import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidStack;

/** One fuel: a bucket of the fluid the entry is kept under in the generator's registry. */
public class LiquidFuelWrapper implements IRecipeWrapper {
    final ILiquidFuelGeneratorRegistry.BurnEntry entry;

    public LiquidFuelWrapper(ILiquidFuelGeneratorRegistry.BurnEntry entry) {
        this.entry = entry;
    }

    @Override
    public void getIngredients(IIngredients ingredients) {
        // Entries are compared by identity, not with equals. If no key maps to this entry, no
        // inputs are set.
        for (Map.Entry<Fluid, ILiquidFuelGeneratorRegistry.BurnEntry> fuel : ClassicRecipes.fluidGenerator.getBurnMap().entrySet()) {
            // 1000 mB is one bucket.
            if (fuel.getValue() == this.entry) ingredients.setInputLists(FluidStack.class, Collections.singletonList(Collections.singletonList(new FluidStack(fuel.getKey(), 1000))));
        }
    }
}
