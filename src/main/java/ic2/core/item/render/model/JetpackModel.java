package ic2.core.item.render.model;

import ic2.core.platform.textures.models.BaseModel;
import ic2.core.util.helpers.ItemWithMeta;

import java.util.Collections;
import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.ItemOverrideList;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * The model of an electric jetpack, drawn over the model of the chestplate attached to it, if any. This program draws
 * nothing, so the model holds no quads.
 */
@SideOnly(Side.CLIENT)
public class JetpackModel extends BaseModel {
    final ItemWithMeta armor;
    final TextureAtlasSprite texture;

    public JetpackModel(TextureAtlasSprite texture) {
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
    public List<BakedQuad> func_188616_a(IBlockState state, EnumFacing side, long rand) {
        return Collections.emptyList();
    }

    @Override
    public boolean func_177555_b() {
        return false;
    }

    @Override
    public boolean func_177556_c() {
        return false;
    }

    @Override
    public boolean func_188618_c() {
        return false;
    }

    @Override
    public TextureAtlasSprite func_177554_e() {
        return texture;
    }

    @Override
    public ItemOverrideList func_188617_f() {
        return ItemOverrideList.field_188022_a;
    }
}
