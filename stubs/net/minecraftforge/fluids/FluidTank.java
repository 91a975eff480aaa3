// Stand-in for Forge's net.minecraftforge.fluids.FluidTank (host): a tank holding one fluid up to a capacity. fill and
// drain act only when doFill/doDrain is true; fill obeys canFill (setCanFill), fillInternal ignores it.
package net.minecraftforge.fluids;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fluids.capability.FluidTankProperties;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fluids.capability.IFluidTankProperties;

/**
 * Forge's tank also has a canDrain flag, overridable canFillFluidType and canDrainFluidType
 * checks, and a tile entity it posts FluidEvents for; none of these exist here.
 */
public class FluidTank implements IFluidTank, IFluidHandler {
    protected FluidStack fluid;
    protected int capacity;
    protected boolean canFill = true;

    public FluidTank(int capacity) {
        this(null, capacity);
    }

    public FluidTank(FluidStack fluid, int capacity) {
        this.fluid = fluid;
        this.capacity = capacity;
    }

    public FluidTank readFromNBT(NBTTagCompound nbt) {
        setFluid(nbt.func_74764_b("Empty") ? null : FluidStack.loadFluidStackFromNBT(nbt));
        return this;
    }

    public NBTTagCompound writeToNBT(NBTTagCompound nbt) {
        if (fluid != null) fluid.writeToNBT(nbt);
        else nbt.func_74778_a("Empty", "");
        return nbt;
    }

    @Override
    public FluidStack getFluid() {
        return fluid;
    }

    public void setFluid(FluidStack fluid) {
        this.fluid = fluid;
    }

    @Override
    public int getFluidAmount() {
        return fluid == null ? 0 : fluid.amount;
    }

    @Override
    public int getCapacity() {
        return capacity;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    @Override
    public IFluidTankProperties[] getTankProperties() {
        return new IFluidTankProperties[] {new FluidTankProperties(fluid, capacity)};
    }

    @Override
    public int fill(FluidStack resource, boolean doFill) {
        // Forge also asks the overridable canFillFluidType(resource); here only the canFill flag
        // decides.
        if (!canFill) return 0;
        return fillInternal(resource, doFill);
    }

    public int fillInternal(FluidStack resource, boolean doFill) {
        if (resource == null || resource.amount <= 0) return 0;
        if (fluid != null && !fluid.isFluidEqual(resource)) return 0;
        int filled = Math.min(capacity - getFluidAmount(), resource.amount);
        if (doFill && filled > 0) {
            if (fluid == null) fluid = new FluidStack(resource, filled);
            else fluid.amount += filled;
            onContentsChanged();
        }
        return filled;
    }

    /**
     * Draining is never refused here, unlike Forge, where setCanDrain(false) makes both drain
     * methods return null.
     */
    @Override
    public FluidStack drain(FluidStack resource, boolean doDrain) {
        if (resource == null || !resource.isFluidEqual(fluid)) return null;
        return drainInternal(resource.amount, doDrain);
    }

    @Override
    public FluidStack drain(int maxDrain, boolean doDrain) {
        return drainInternal(maxDrain, doDrain);
    }

    public FluidStack drainInternal(int maxDrain, boolean doDrain) {
        if (fluid == null || maxDrain <= 0) return null;
        int drained = Math.min(fluid.amount, maxDrain);
        FluidStack result = new FluidStack(fluid, drained);
        if (doDrain) {
            fluid.amount -= drained;
            if (fluid.amount <= 0) fluid = null;
            onContentsChanged();
        }
        return result;
    }

    public void setCanFill(boolean canFill) {
        this.canFill = canFill;
    }

    protected void onContentsChanged() {
    }
}
