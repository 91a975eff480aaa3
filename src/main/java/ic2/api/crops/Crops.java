package ic2.api.crops;

import java.util.Collection;
import java.util.Map;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.ResourceLocation;

/**
 * The crop registry.
 */
public abstract class Crops {
    public static Crops instance;
    /** The weed crop, when one is registered as such. */
    public static CropCard weed;

    public abstract Collection<CropCard> getCrops();

    /** Client side: the sprites the crops' stages draw with. */
    public abstract void registerCropTextures(Map<ResourceLocation, TextureAtlasSprite> textures);
}
