// Stand-in for Forge's net.minecraftforge.fluids.capability.FluidTankProperties (host): fixed tank properties; nothing
// here reads them, so none are kept.
package net.minecraftforge.fluids.capability;

import net.minecraftforge.fluids.FluidStack;

public class FluidTankProperties implements IFluidTankProperties {
    public FluidTankProperties(FluidStack contents, int capacity) {
    }
}
