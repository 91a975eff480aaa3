/*
 * Lets an item report, per stack, whether it renders as layered textures, how many layers it has,
 * and the sprite for each layer.
 */
package ic2.core.platform.textures.obj;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public interface ILayeredItemModel {
    boolean isLayered(ItemStack stack);

    int getLayers(ItemStack stack);

    /**
     * Stripped outside the client, so only client rendering code may call this method.
     */
    @SideOnly(value=Side.CLIENT)
    TextureAtlasSprite getTexture(int layer, ItemStack stack);
}
