// Stand-in for the game's net.minecraft.client.renderer.color.BlockColors (host): the tint of a block; no block here has
// a tint handler, so it is -1 (no tint).
package net.minecraft.client.renderer.color;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

public class BlockColors {
    public int func_186724_a(IBlockState state, IBlockAccess world, BlockPos pos, int tintIndex) {
        return -1;
    }
}
