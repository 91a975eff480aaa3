package ic2.core.platform.textures.obj;

import java.util.List;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/** An item drawn with one sprite per meta. */
public interface IStaticTexturedItem {
    List<Integer> getValidVariants();

    @SideOnly(Side.CLIENT)
    TextureAtlasSprite getTexture(int meta);
}
