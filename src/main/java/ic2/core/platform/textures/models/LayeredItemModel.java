/*
 * Builds a flat item model from stacked layers. init() asks the item for its layer count for the
 * stack, then bakes each layer's sprite as a front and back face. The layer index doubles as the
 * tint index. The particle is the sprite given at construction, not a layer's sprite.
 */
package ic2.core.platform.textures.models;

import ic2.core.platform.textures.obj.ILayeredItemModel;

import com.google.common.collect.ImmutableMap;

import net.minecraft.client.renderer.block.model.ItemCameraTransforms.TransformType;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.model.TRSRTransformation;

/** A flat item of stacked layers, each with the item's sprite for it and tinted by its layer index. */
public class LayeredItemModel extends QuadModel {
    final ItemStack stack;
    final ILayeredItemModel item;
    final TextureAtlasSprite sprite;

    /**
     * The transforms are accepted but not stored.
     */
    public LayeredItemModel(ImmutableMap<TransformType, TRSRTransformation> transforms, ItemStack stack, ILayeredItemModel item, TextureAtlasSprite sprite) {
        this.stack = stack;
        this.item = item;
        this.sprite = sprite;
    }

    @Override
    public void init() {
        this.clear();
        for (int layer = 0; layer < this.item.getLayers(this.stack); layer++) {
            // Layer 0 is baked with tint 0, layer 1 with tint 1, and so on. Later layers are added
            // after earlier ones in the same unsided list.
            this.addItemFaces(this.item.getTexture(layer, this.stack), layer);
        }
        this.particle = this.sprite;
    }

    /**
     * Reports false where QuadModel reports true, as BasicItemModel does.
     */
    @Override
    public boolean func_177556_c() {
        return false;
    }
}
