package ic2.core.platform.textures.obj;

import java.util.List;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/** An item drawn with one sprite per listed stack. */
public interface ITexturedItem {
    List<ItemStack> getValidItemVariants();

    @SideOnly(Side.CLIENT)
    TextureAtlasSprite getTexture(ItemStack stack);
}
