// Stand-in for Forge's net.minecraftforge.fluids.IFluidTank (host): a tank holding one fluid up to a capacity.
package net.minecraftforge.fluids;

public interface IFluidTank {
    FluidStack getFluid();

    int getFluidAmount();

    int getCapacity();

    int fill(FluidStack resource, boolean doFill);

    FluidStack drain(int maxDrain, boolean doDrain);
}
