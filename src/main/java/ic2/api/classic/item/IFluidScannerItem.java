package ic2.api.classic.item;

import net.minecraftforge.fluids.FluidStack;

import net.minecraft.item.ItemStack;

/** A scanner the ranged pump uses to find fluid. */
public interface IFluidScannerItem {
    /** Starts a scan of one layer and returns its range. */
    int startScanningFluidLayer(ItemStack stack);

    boolean isValidFluid(ItemStack stack, FluidStack fluid);
}
