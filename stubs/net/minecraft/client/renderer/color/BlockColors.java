// Stand-in for the game's net.minecraft.client.renderer.color.BlockColors (host): the tint handlers by block; -1 (no
// tint) for a block without one.
package net.minecraft.client.renderer.color;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

public class BlockColors {
    private final Map<Block, IBlockColor> blockColorMap = new HashMap<>();

    public void func_186722_a(IBlockColor blockColor, Block... blocks) {
        for (Block block : blocks) {
            blockColorMap.put(block, blockColor);
        }
    }

    public int func_186724_a(IBlockState state, IBlockAccess world, BlockPos pos, int tintIndex) {
        IBlockColor blockColor = blockColorMap.get(state.func_177230_c());
        return blockColor == null ? -1 : blockColor.func_186720_a(state, world, pos, tintIndex);
    }
}
