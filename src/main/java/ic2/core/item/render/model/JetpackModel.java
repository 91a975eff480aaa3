/*
 * Builds an item model from a sprite and, if an armor item and meta were given, the quads of that
 * armor's item model first. Construction only stores them; the quads are made when onLaterLoad
 * runs, after the armor model can be looked up.
 */
package ic2.core.item.render.model;

import ic2.core.platform.textures.models.QuadModel;
import ic2.core.platform.textures.obj.ILateModel;
import ic2.core.util.helpers.ItemWithMeta;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.item.ItemStack;

/** An electric jetpack: its sprite, drawn over the model of the chestplate attached to it, if any (so built late). */
public class JetpackModel extends QuadModel implements ILateModel {
    final ItemWithMeta armor;
    final TextureAtlasSprite texture;

    public JetpackModel(TextureAtlasSprite texture) {
        // Without armor only the sprite's faces are built.
        this(null, texture);
    }

    public JetpackModel(ItemWithMeta armor, TextureAtlasSprite texture) {
        this.armor = armor;
        this.texture = texture;
    }

    @Override
    public void init() {
    }

    @Override
    public void onLaterLoad() {
        // Cleared first so a repeated late load does not add quads twice.
        this.clear();
        if (this.armor != null) {
            ItemStack stack = new ItemStack(this.armor.getItem(), 1, this.armor.getMeta());
            // The armor quads go in before the sprite faces, so both sit in one quad list with the
            // sprite's added last.
            this.quads.addAll(Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178089_a(stack).func_188616_a(null, null, 0L));
        }
        this.addItemFaces(this.texture, -1);
        // The particle is always the jetpack sprite, with or without armor.
        this.particle = this.texture;
    }

    @Override
    public boolean func_177556_c() {
        return false;
    }
}
