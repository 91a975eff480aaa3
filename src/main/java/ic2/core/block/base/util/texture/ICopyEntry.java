package ic2.core.block.base.util.texture;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;

/**
 * A face copied from another block: the block state that gives the model, the one that gives the
 * textures, and the side of it shown.
 */
public interface ICopyEntry {
    IBlockState getModelState();

    IBlockState getRenderState();

    EnumFacing getSide();
}
