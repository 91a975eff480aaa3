// Stand-in for Forge's net.minecraftforge.fluids.capability.IFluidTankProperties (host): what a tank holds and allows;
// nothing here reads it.
package net.minecraftforge.fluids.capability;

public interface IFluidTankProperties {
}
