// Stand-in for the game's net.minecraft.dispenser.IBlockSource (host): the dispenser a behaviour runs for: its world,
// position and state.
package net.minecraft.dispenser;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public interface IBlockSource extends IPosition {
    World func_82618_k();

    BlockPos func_180699_d();

    IBlockState func_189992_e();
}
