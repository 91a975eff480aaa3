/*
 * Wraps one item stack and keeps no other state: the stack's meta is both the record of what the
 * cell holds and what fill and drain change. Contents are rebuilt from the meta through fluidOf on
 * every call, and transfers happen only in whole 1000 mB units, so a smaller amount is refused
 * rather than split. The same object is its own capability provider, handing itself out for the
 * item fluid handler capability.
 */
package ic2.core.fluid;

import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fluids.capability.FluidTankProperties;
import net.minecraftforge.fluids.capability.IFluidHandlerItem;
import net.minecraftforge.fluids.capability.IFluidTankProperties;

/**
 * The fluid handler of a cell: it holds one bucket (1000 mB), all or nothing. Meta 0 is empty,
 * 1 water, 2 lava, 3 wood gas; filling or draining changes the stack's meta.
 */
public class FluidCellHandler implements ICapabilityProvider, IFluidHandlerItem {
    private final ItemStack stack;

    public FluidCellHandler(ItemStack stack) {
        this.stack = stack;
    }

    private static Fluid fluidOf(int meta) {
        // Any meta other than 1, 2 or 3 reads as empty.
        switch (meta) {
            case 1: return FluidRegistry.WATER;
            case 2: return FluidRegistry.LAVA;
            case 3: return IC2Fluid.getFluid("woodgas");
            default: return null;
        }
    }

    private FluidStack contents() {
        Fluid fluid = fluidOf(this.stack.func_77960_j());
        // A fresh stack on each call, so a caller changing it does not change the cell.
        return fluid == null ? null : new FluidStack(fluid, 1000);
    }

    @Override
    public IFluidTankProperties[] getTankProperties() {
        // One tank of capacity 1000 whose contents are null while the cell is empty.
        return new IFluidTankProperties[] {new FluidTankProperties(this.contents(), 1000)};
    }

    @Override
    public int fill(FluidStack resource, boolean doFill) {
        // Only an empty cell (meta 0) accepts fluid, and only offers of at least 1000; an offer of
        // 1500 water sets meta 1 and reports 1000 used, while 999 is refused.
        if (resource == null || resource.amount < 1000 || this.stack.func_77960_j() != 0) return 0;
        for (int meta = 1; meta <= 3; meta++) {
            // The offer must be the same Fluid object as one of the three metas; any other fluid
            // fills nothing.
            if (resource.getFluid() != null && resource.getFluid() == fluidOf(meta)) {
                // With doFill false the same amount is reported but the meta is left alone.
                if (doFill) this.stack.func_77964_b(meta);
                return 1000;
            }
        }
        return 0;
    }

    @Override
    public FluidStack drain(FluidStack resource, boolean doDrain) {
        FluidStack contents = this.contents();
        // Drains only when the requested fluid equals what the cell holds, then follows the amount
        // rules of drain by amount.
        return resource != null && contents != null && resource.isFluidEqual(contents) ? this.drain(resource.amount, doDrain) : null;
    }

    @Override
    public FluidStack drain(int maxDrain, boolean doDrain) {
        FluidStack contents = this.contents();
        // A request under 1000 gets nothing; any request of 1000 or more empties the whole cell
        // and returns 1000, not the amount asked.
        if (contents == null || maxDrain < 1000) return null;
        if (doDrain) this.stack.func_77964_b(0);
        return contents;
    }

    @Override
    public ItemStack getContainer() {
        return this.stack;
    }

    @Override
    public boolean hasCapability(Capability<?> capability, EnumFacing facing) {
        // Answers for the item fluid capability on any side, including a null facing.
        return capability == CapabilityFluidHandler.FLUID_HANDLER_ITEM_CAPABILITY;
    }

    @Override
    public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
        return capability == CapabilityFluidHandler.FLUID_HANDLER_ITEM_CAPABILITY ? CapabilityFluidHandler.FLUID_HANDLER_ITEM_CAPABILITY.cast(this) : null;
    }
}
