package ic2.core.block.machine.low;

import ic2.core.block.base.tile.TileEntityBlock;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** The miner's tile; only its block update after a block is dug out is used. */
public class TileEntityMiner extends TileEntityBlock {
    /** Tells the neighbours of a block the machine at source removed without notifying them. */
    public static void doBlockUpdates(World world, BlockPos pos, IBlockState oldState, BlockPos source) {
        world.func_175685_c(pos, oldState.func_177230_c(), true);
    }
}
