package ic2.core.util.misc;

import ic2.core.inventory.base.IHasInventory;

import net.minecraft.block.BlockLiquid;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Tuple;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fluids.FluidActionResult;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidUtil;
import net.minecraftforge.fluids.capability.FluidTankProperties;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandlerItem;
import net.minecraftforge.fluids.capability.IFluidTankProperties;

/** Moving fluid in and out of containers and blocks. */
public class FluidHelper {
    /**
     * Fills a one-item copy of the container with the fluid (the host's handlers always work on a
     * copy). Returns the filled container and the fluid it took, or null when it takes none (or is
     * not full and only full ones are allowed).
     */
    public static Tuple<ItemStack, FluidStack> fillContainer(ItemStack container, FluidStack fluid, boolean allowPartial, boolean copy) {
        if (container.func_190926_b() || fluid == null) return null;
        IFluidHandlerItem handler = FluidUtil.getFluidHandler(container);
        if (handler == null) return null;
        int filled = handler.fill(fluid, true);
        if (filled <= 0 || (!allowPartial && handler.fill(fluid, false) > 0)) return null;
        return new Tuple<>(handler.getContainer(), new FluidStack(fluid, filled));
    }

    /** Empties the container in the slot into the handler, keeping the emptied container there. */
    public static boolean drainContainers(IHasInventory inv, IFluidHandler handler, int slot) {
        ItemStack stack = inv.getStackInSlot(slot);
        FluidActionResult test = FluidUtil.tryEmptyContainer(stack, handler, Integer.MAX_VALUE, null, false);
        if (!test.isSuccess() || (stack.func_190916_E() > 1 && !test.getResult().func_190926_b())) return false;
        ItemStack result = FluidUtil.tryEmptyContainer(stack, handler, Integer.MAX_VALUE, null, true).getResult();
        if (stack.func_190916_E() > 1) stack.func_190918_g(1);
        else inv.setStackInSlot(slot, result);
        return true;
    }

    /** The fluid a liquid block holds: a source gives one bucket (the caller removes the block). */
    public static IFluidHandler getBlockHandler(IBlockState state, World world, BlockPos pos) {
        if (!(state.func_177230_c() instanceof BlockLiquid)) return null;
        FluidStack fluid = state.func_177229_b(BlockLiquid.field_176367_b) != 0 ? null : new FluidStack(state.func_185904_a() == Material.field_151587_i ? FluidRegistry.LAVA : FluidRegistry.WATER, 1000);
        return new IFluidHandler() {
            @Override
            public IFluidTankProperties[] getTankProperties() {
                return new IFluidTankProperties[] {new FluidTankProperties(fluid, 1000)};
            }

            @Override
            public int fill(FluidStack resource, boolean doFill) {
                return 0;
            }

            @Override
            public FluidStack drain(FluidStack resource, boolean doDrain) {
                return resource != null && resource.isFluidEqual(fluid) ? this.drain(resource.amount, doDrain) : null;
            }

            @Override
            public FluidStack drain(int maxDrain, boolean doDrain) {
                return fluid == null || maxDrain < 1000 ? null : fluid.copy();
            }
        };
    }
}
