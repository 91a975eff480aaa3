package ic2.core.item.render.model;

import ic2.core.platform.textures.models.BaseModel;

import java.util.Collections;
import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.ItemOverrideList;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * The model of a shield, raised or not, that knows the model of its other state. Shields are drawn by the stack
 * renderer; this program draws nothing, so the model holds no quads.
 */
@SideOnly(Side.CLIENT)
public class ShieldModel extends BaseModel {
    final boolean blocking;
    ModelResourceLocation other;

    public ShieldModel(boolean blocking) {
        this.blocking = blocking;
    }

    public ShieldModel setOther(ModelResourceLocation other) {
        this.other = other;
        return this;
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
        return true;
    }

    @Override
    public TextureAtlasSprite func_177554_e() {
        return null;
    }

    @Override
    public ItemOverrideList func_188617_f() {
        return ItemOverrideList.field_188022_a;
    }
}
