package ic2.api.classic.tile;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** A block whose comparator output depends on the side it is read from. */
public interface IAdvancedComparatorProvider {
    int getComparatorOutput(IBlockState state, World world, BlockPos pos, EnumFacing side);
}
