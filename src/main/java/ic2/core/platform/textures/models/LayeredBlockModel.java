/*
 * Builds the model of one layered block state. For each layer index from 0, it bakes a sided face
 * on all six directions over that layer's own box, with that layer's sprite. The particle sprite
 * is taken from layer 0.
 */
package ic2.core.platform.textures.models;

import ic2.core.platform.textures.obj.ILayeredBlockModel;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;

/** A layered block's state: one box per layer, each with its layer's sprite on each side. */
public class LayeredBlockModel extends QuadModel {
    final ILayeredBlockModel block;
    final IBlockState state;

    public LayeredBlockModel(ILayeredBlockModel block, IBlockState state) {
        this.block = block;
        this.state = state;
    }

    @Override
    public void init() {
        this.clear();
        // getLayers is asked again on each pass. With zero layers no faces are baked, yet the
        // particle line below still asks for layer 0.
        for (int layer = 0; layer < this.block.getLayers(this.state); layer++) {
            for (EnumFacing side : EnumFacing.field_82609_l) {
                this.addFace(this.block.getRenderBox(this.state, layer), side, this.block.getLayerTexture(this.state, side, layer), -1, true);
            }
        }
        // Uses layer 0's north sprite as the particle, whatever the layer count.
        this.particle = this.block.getLayerTexture(this.state, EnumFacing.NORTH, 0);
    }
}
