/*
 * Gives the wrench everything it can do with a block: read and change its facing, decide whether
 * it may be removed, a success rate for that removal, the drops it yields, and an optional special
 * action that hasSpecialAction reports and onSpecialAction performs.
 */
package ic2.api.classic.tile;

import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

/** A block the wrench turns, picks up (with a success rate) and uses on. */
public interface ISpecialWrenchable {
    EnumFacing getFacing(World world, BlockPos pos);

    /**
     * Returns a boolean, so the block may refuse the direction.
     */
    boolean setFacing(World world, BlockPos pos, EnumFacing newDirection, EntityPlayer player);

    boolean wrenchCanRemove(World world, BlockPos pos, EntityPlayer player);

    double getWrenchSuccessRate(World world, BlockPos pos);

    /**
     * Takes the block state and tile entity besides the position, along with the player and
     * fortune.
     */
    List<ItemStack> getWrenchDrops(World world, BlockPos pos, IBlockState state, TileEntity te, EntityPlayer player, int fortune);

    boolean hasSpecialAction(World world, BlockPos pos, EnumFacing dir, EntityPlayer player, Vec3d vec);

    /**
     * Returns an EnumActionResult instead of a plain flag.
     */
    EnumActionResult onSpecialAction(World world, BlockPos pos, EnumFacing dir, EntityPlayer player, Vec3d vec);
}
