package ic2.core.platform.textures;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * The mod's sprite sheets by name. Each sheet is a 16 by 16 grid of sprites on the block atlas,
 * registered the first time the sheet is asked for and again on each stitch.
 */
@SideOnly(Side.CLIENT)
public class Ic2Icons {
    private static final int SHEET_SIZE = 256;
    private static final Map<String, TextureAtlasSprite[]> sheets = new HashMap<>();

    public static TextureAtlasSprite[] getTextures(String sheet) {
        TextureAtlasSprite[] sprites = sheets.get(sheet);
        return sprites == null ? registerTextures(sheet) : sprites;
    }

    /** Registers the sheet's sprites on the current atlas, into the array it already has. */
    static TextureAtlasSprite[] registerTextures(String sheet) {
        TextureAtlasSprite[] sprites = sheets.computeIfAbsent(sheet, name -> new TextureAtlasSprite[SHEET_SIZE]);
        for (int i = 0; i < SHEET_SIZE; i++) {
            sprites[i] = Minecraft.func_71410_x().func_147117_R().func_174942_a(new ResourceLocation("ic2", "sprites/" + sheet + "/" + i));
        }
        return sprites;
    }
}
