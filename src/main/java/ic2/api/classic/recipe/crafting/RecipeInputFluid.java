/*
 * Adapts a fluid requirement to the recipe input interface. Matching reads the fluid a stack holds
 * through the Forge fluid utilities. The display list is built by filling an empty bucket and an
 * empty cell from a tank that holds the required stack.
 */
package ic2.api.classic.recipe.crafting;

import ic2.api.recipe.IRecipeInput;
import ic2.core.platform.registry.Ic2Items;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTank;
import net.minecraftforge.fluids.FluidUtil;

/** Matches a container holding at least the fluid stack (1000 mB for a bare fluid); it shows the filled bucket and cell. */
public class RecipeInputFluid implements IRecipeInput {
    public FluidStack fluid;

    public RecipeInputFluid(Fluid fluid) {
        this(new FluidStack(fluid, 1000));
    }

    public RecipeInputFluid(FluidStack fluid) {
        this.fluid = fluid;
    }

    @Override
    public boolean matches(ItemStack subject) {
        FluidStack contained = FluidUtil.getFluidContained(subject);
        // containsFluid needs the same fluid and at least the amount. A bucket of 1000 mB matches
        // a 1000 mB requirement but not a 2000 mB one. A stack holding no fluid gives null and
        // fails.
        return contained != null && contained.containsFluid(fluid);
    }

    @Override
    public int getAmount() {
        // Always one stack, whatever fluid volume is required.
        return 1;
    }

    @Override
    public List<ItemStack> getInputs() {
        List<ItemStack> list = new ArrayList<>();
        for (ItemStack empty : new ItemStack[] {new ItemStack(Items.field_151133_ar), Ic2Items.emptyCell}) {
            // The tank holds a copy of the fluid, so filling never drains this input's own stack.
            ItemStack filled = FluidUtil.tryFillContainer(empty, new FluidTank(fluid.copy(), fluid.amount), fluid.amount, null, true).getResult();
            // A container too small for the amount, or one the fluid cannot fill, fails the match
            // and is left out, so the list may be empty.
            if (matches(filled)) {
                list.add(filled);
            }
        }
        return list;
    }
}
