// Stand-in for Forge's net.minecraftforge.fluids.capability.wrappers.FluidBucketWrapper (host): the fluid handler of the
// vanilla buckets; an empty bucket takes a whole bucket (1000 mB) of water or lava, a full one gives all of it.
package net.minecraftforge.fluids.capability.wrappers;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidUtil;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fluids.capability.FluidTankProperties;
import net.minecraftforge.fluids.capability.IFluidHandlerItem;
import net.minecraftforge.fluids.capability.IFluidTankProperties;

/**
 * Knows only water and lava buckets; Forge's wrapper also handles milk when a milk fluid is
 * registered, and fills with fluids that have universal buckets.
 */
public class FluidBucketWrapper implements IFluidHandlerItem, ICapabilityProvider {
    protected ItemStack container;

    public FluidBucketWrapper(ItemStack container) {
        this.container = container;
    }

    @Override
    public ItemStack getContainer() {
        return container;
    }

    public FluidStack getFluid() {
        // A milk bucket gives null here; in Forge it gives the registered milk fluid.
        if (container.func_77973_b() == Items.field_151131_as) return new FluidStack(FluidRegistry.WATER, 1000);
        if (container.func_77973_b() == Items.field_151129_at) return new FluidStack(FluidRegistry.LAVA, 1000);
        return null;
    }

    @Override
    public IFluidTankProperties[] getTankProperties() {
        return new IFluidTankProperties[] {new FluidTankProperties(getFluid(), 1000)};
    }

    @Override
    public int fill(FluidStack resource, boolean doFill) {
        if (container.func_190916_E() != 1 || resource == null || resource.amount < 1000 || getFluid() != null) return 0;
        ItemStack filled = FluidUtil.getFilledBucket(resource);
        if (filled.func_190926_b()) return 0;
        if (doFill) container = filled;
        return 1000;
    }

    @Override
    public FluidStack drain(FluidStack resource, boolean doDrain) {
        return resource != null && resource.isFluidEqual(getFluid()) ? drain(resource.amount, doDrain) : null;
    }

    @Override
    public FluidStack drain(int maxDrain, boolean doDrain) {
        FluidStack fluid = getFluid();
        if (container.func_190916_E() != 1 || fluid == null || maxDrain < 1000) return null;
        if (doDrain) container = new ItemStack(Items.field_151133_ar);
        return fluid;
    }

    @Override
    public boolean hasCapability(Capability<?> capability, EnumFacing facing) {
        return capability == CapabilityFluidHandler.FLUID_HANDLER_ITEM_CAPABILITY;
    }

    @Override
    public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
        return capability == CapabilityFluidHandler.FLUID_HANDLER_ITEM_CAPABILITY ? CapabilityFluidHandler.FLUID_HANDLER_ITEM_CAPABILITY.cast(this) : null;
    }
}
