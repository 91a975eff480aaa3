package ic2.core.util.obj;

import net.minecraft.block.SoundType;
import net.minecraft.block.state.IBlockState;

/** A block whose sound depends on its state; null keeps the block's own sound. */
public interface IMetaSoundBlock {
    SoundType getSoundFromState(IBlockState state);
}
