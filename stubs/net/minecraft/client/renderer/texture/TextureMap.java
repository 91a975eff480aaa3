// Stand-in for the game's net.minecraft.client.renderer.texture.TextureMap (host): the block texture atlas as a table of
// sprites by name; an unknown name gives the "missingno" sprite.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class TextureMap {
    public static final ResourceLocation field_110575_b = new ResourceLocation("textures/atlas/blocks.png");

    private final Map<String, TextureAtlasSprite> mapRegisteredSprites = new HashMap<>();
    private final TextureAtlasSprite missingImage = new TextureAtlasSprite("missingno");

    public TextureAtlasSprite func_174942_a(ResourceLocation location) {
        TextureAtlasSprite sprite = mapRegisteredSprites.get(location.toString());
        if (sprite == null) {
            sprite = new TextureAtlasSprite(location.toString());
            mapRegisteredSprites.put(location.toString(), sprite);
        }
        return sprite;
    }

    public boolean setTextureEntry(TextureAtlasSprite entry) {
        return mapRegisteredSprites.putIfAbsent(entry.func_94215_i(), entry) == null;
    }

    public TextureAtlasSprite func_110572_b(String iconName) {
        // The game looks a name up among the sprites stitched at the last reload; here a
        // registered sprite is found at once, with no stitch step.
        TextureAtlasSprite sprite = mapRegisteredSprites.get(iconName);
        return sprite == null ? missingImage : sprite;
    }

    public TextureAtlasSprite func_174944_f() {
        return missingImage;
    }
}
