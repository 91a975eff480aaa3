package ic2.core.platform.textures.models;

import com.google.common.collect.ImmutableMap;

import net.minecraft.client.renderer.block.model.ItemCameraTransforms.TransformType;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraftforge.common.model.TRSRTransformation;

/**
 * A flat item with one sprite, tinted by the item's colour when colour effected. The camera transforms place the
 * drawn item, and this program draws nothing, so they are not kept.
 */
public class BasicItemModel extends QuadModel {
    final TextureAtlasSprite sprite;
    final boolean colorEffected;

    public BasicItemModel(ImmutableMap<TransformType, TRSRTransformation> transforms, TextureAtlasSprite sprite, boolean colorEffected) {
        this.sprite = sprite;
        this.colorEffected = colorEffected;
    }

    @Override
    public void init() {
        this.clear();
        this.addItemFaces(this.sprite, this.colorEffected ? 0 : -1);
        this.particle = this.sprite;
    }

    @Override
    public boolean func_177556_c() {
        return false;
    }
}
