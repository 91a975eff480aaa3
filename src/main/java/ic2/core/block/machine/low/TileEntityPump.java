package ic2.core.block.machine.low;

import ic2.core.RotationList;
import ic2.core.block.base.tile.TileEntityElecMachine;
import ic2.core.inventory.filters.CommonFilters;
import ic2.core.inventory.management.AccessRule;
import ic2.core.inventory.management.InventoryHandler;
import ic2.core.util.misc.FluidHelper;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.ITickable;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;

/**
 * The pump: over a fluid source it charges up, one EU a tick for 20 ticks; a charged pump is
 * ready to give the source below to a machine next to it.
 */
public class TileEntityPump extends TileEntityElecMachine implements ITickable {
    public int pumpCharge;

    public TileEntityPump() {
        super(1, 32);
        this.setFuelSlot(0);
        this.maxEnergy = 200;
    }

    @Override
    protected void addSlots(InventoryHandler handler) {
        handler.registerDefaultSideAccess(AccessRule.Both, RotationList.ALL);
        handler.registerDefaultSlotAccess(AccessRule.Both, 0);
        handler.registerDefaultSlotsForSide(RotationList.ALL, 0);
        handler.registerInputFilter(CommonFilters.DischargeEU, 0);
        handler.registerOutputFilter(CommonFilters.NotDischargeEU, 0);
    }

    @Override
    public void func_73660_a() {
        this.handleChargeSlot(this.maxEnergy);
        if (this.pumpCharge < 20 && this.hasEnergy(1) && this.getFluidBelow(false) != null) {
            this.useEnergy(1);
            this.pumpCharge++;
        }
    }

    public boolean isPumpReady() {
        return this.pumpCharge >= 20;
    }

    public void usePump() {
        this.pumpCharge = 0;
    }

    public boolean isFluidBelow(Fluid fluid) {
        FluidStack stack = this.getFluidBelow(false);
        return stack != null && stack.getFluid() == fluid;
    }

    /** The source below (one bucket), taken out of the world when drain is set; null if none. */
    public FluidStack getFluidBelow(boolean drain) {
        BlockPos pos = this.field_174879_c.func_177977_b();
        IBlockState state = this.field_145850_b.func_180495_p(pos);
        IFluidHandler handler = FluidHelper.getBlockHandler(state, this.field_145850_b, pos);
        FluidStack stack = handler == null ? null : handler.drain(1000, false);
        if (stack != null && drain) this.field_145850_b.func_175698_g(pos);
        return stack;
    }
}
