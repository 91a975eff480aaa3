/*
 * Describes a block drawn as a single box per state, with a sprite per side. BasicBlockModel reads
 * the box once per side, plus one sprite per side and the particle sprite.
 */
package ic2.core.platform.textures.obj;

import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/** A block drawn as a box with one sprite per side and state. */
public interface ITexturedBlock {
    List<IBlockState> getValidStates();

    IBlockState getStateFromStack(ItemStack stack);

    /**
     * In block units; QuadModel multiplies each coordinate by 16, so 0 to 1 covers a full block.
     */
    AxisAlignedBB getRenderBoundingBox(IBlockState state);

    /**
     * Asked once for each of the six sides every time a state's model is built.
     */
    @SideOnly(Side.CLIENT)
    TextureAtlasSprite getTextureFromState(IBlockState state, EnumFacing side);

    @SideOnly(Side.CLIENT)
    TextureAtlasSprite getParticleTexture(IBlockState state);
}
