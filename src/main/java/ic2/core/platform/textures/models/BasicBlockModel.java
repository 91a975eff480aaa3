/*
 * Builds the model of one ITexturedBlock state. init() drops earlier faces, then bakes one sided
 * face per direction over the block's render box with that side's sprite. The particle sprite
 * comes from the block.
 */
package ic2.core.platform.textures.models;

import ic2.core.platform.textures.obj.ITexturedBlock;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;

/** A textured block's state: its render box with the block's sprite on each side. */
public class BasicBlockModel extends QuadModel {
    final ITexturedBlock block;
    final IBlockState state;

    public BasicBlockModel(ITexturedBlock block, IBlockState state) {
        this.block = block;
        this.state = state;
    }

    @Override
    public void init() {
        this.clear();
        for (EnumFacing side : EnumFacing.field_82609_l) {
            // A tint of -1 leaves the face untinted. Marking the face sided files it under its
            // direction, so it can be culled.
            this.addFace(this.block.getRenderBoundingBox(this.state), side, this.block.getTextureFromState(this.state, side), -1, true);
        }
        this.particle = this.block.getParticleTexture(this.state);
    }
}
