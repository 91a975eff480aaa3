// Stand-in for the game's net.minecraft.block.state.IBlockState (host): one state of a block.
package net.minecraft.block.state;

import net.minecraft.block.Block;

public interface IBlockState {
    Block func_177230_c();
}
