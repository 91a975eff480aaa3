/*
 * Describes a block whose listed states are drawn by a tile entity renderer instead of baked
 * faces. The block gives the tile class and a particle sprite for each state, and maps an item
 * stack back to a state.
 */
package ic2.core.platform.textures.obj;

import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/** A block whose listed states are drawn by their tile entity's renderer. */
public interface ITileEntityModeledBlock {
    /**
     * The states in this list take the tile-drawn path.
     */
    List<IBlockState> getTileStates();

    Class<? extends TileEntity> getClassFromState(IBlockState state);

    @SideOnly(Side.CLIENT)
    TextureAtlasSprite getParticalTexture(IBlockState state);

    /**
     * Maps an item stack to one of the block's states.
     */
    IBlockState getStateFromStack(ItemStack stack);
}
