/*
 * Describes a block whose states may be drawn as several boxes stacked on one another.
 * LayeredBlockModel reads the layer count, then each layer's box and its six sprites.
 */
package ic2.core.platform.textures.obj;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/** A textured block that some states draw as several stacked boxes. */
public interface ILayeredBlockModel {
    boolean isLayered(IBlockState state);

    int getLayers(IBlockState state);

    /**
     * Layer runs from 0 to getLayers minus 1. The box is in block units.
     */
    AxisAlignedBB getRenderBox(IBlockState state, int layer);

    /**
     * Also asked for layer 0's north side to get the particle, even for a state with no layers.
     */
    @SideOnly(Side.CLIENT)
    TextureAtlasSprite getLayerTexture(IBlockState state, EnumFacing side, int layer);
}
