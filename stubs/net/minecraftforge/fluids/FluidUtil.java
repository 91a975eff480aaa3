// Stand-in for Forge's net.minecraftforge.fluids.FluidUtil (host): moving fluid between handlers and fluid containers
// (items with the fluid handler item capability), and the vanilla bucket that holds a fluid.
package net.minecraftforge.fluids;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandlerItem;

public class FluidUtil {
    /** The fluid handler of a one-item copy of the stack, or null when the item holds no fluid. */
    public static IFluidHandlerItem getFluidHandler(ItemStack stack) {
        if (stack.func_190926_b()) return null;
        ItemStack single = stack.func_77946_l();
        single.func_190920_e(1);
        return single.getCapability(CapabilityFluidHandler.FLUID_HANDLER_ITEM_CAPABILITY, null);
    }

    /** What the container holds, or null. */
    public static FluidStack getFluidContained(ItemStack container) {
        IFluidHandlerItem handler = getFluidHandler(container);
        return handler == null ? null : handler.drain(Integer.MAX_VALUE, false);
    }

    /** Moves up to maxAmount from source into destination; returns what moved (or would move), or null. */
    public static FluidStack tryFluidTransfer(IFluidHandler destination, IFluidHandler source, int maxAmount, boolean doTransfer) {
        FluidStack available = source.drain(maxAmount, false);
        if (available == null || available.amount <= 0) return null;
        int accepted = destination.fill(available, false);
        if (accepted <= 0) return null;
        FluidStack moved = source.drain(accepted, doTransfer);
        if (moved == null) return null;
        moved.amount = destination.fill(moved, doTransfer);
        return moved;
    }

    /** Empties one of the container into the destination; the result holds the emptied container. */
    public static FluidActionResult tryEmptyContainer(ItemStack container, IFluidHandler destination, int maxAmount, EntityPlayer player, boolean doDrain) {
        IFluidHandlerItem handler = getFluidHandler(container);
        if (handler == null) return FluidActionResult.FAILURE;
        FluidStack moved = tryFluidTransfer(destination, handler, maxAmount, doDrain);
        if (moved == null) return FluidActionResult.FAILURE;
        if (!doDrain) handler.drain(moved, true);
        return new FluidActionResult(handler.getContainer());
    }

    /** Fills one of the container from the source; the result holds the filled container. */
    public static FluidActionResult tryFillContainer(ItemStack container, IFluidHandler source, int maxAmount, EntityPlayer player, boolean doFill) {
        IFluidHandlerItem handler = getFluidHandler(container);
        if (handler == null) return FluidActionResult.FAILURE;
        FluidStack moved = tryFluidTransfer(handler, source, maxAmount, doFill);
        if (moved == null) return FluidActionResult.FAILURE;
        if (!doFill) handler.fill(moved, true);
        return new FluidActionResult(handler.getContainer());
    }

    /** The vanilla bucket full of the fluid (water or lava); empty for other fluids. */
    public static ItemStack getFilledBucket(FluidStack fluid) {
        if (fluid.getFluid() == FluidRegistry.WATER) return new ItemStack(Items.field_151131_as);
        if (fluid.getFluid() == FluidRegistry.LAVA) return new ItemStack(Items.field_151129_at);
        return ItemStack.field_190927_a;
    }
}
