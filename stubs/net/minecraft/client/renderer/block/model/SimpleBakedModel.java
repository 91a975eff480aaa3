// Stand-in for the game's net.minecraft.client.renderer.block.model.SimpleBakedModel (host): a baked model holding its
// general quads, quads per side, particle sprite and overrides.
package net.minecraft.client.renderer.block.model;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.EnumFacing;

public class SimpleBakedModel implements IBakedModel {
    protected final List<BakedQuad> generalQuads;
    protected final Map<EnumFacing, List<BakedQuad>> faceQuads;
    protected final boolean ambientOcclusion;
    protected final boolean gui3d;
    protected final TextureAtlasSprite texture;
    protected final ItemOverrideList itemOverrideList;

    public SimpleBakedModel(List<BakedQuad> generalQuadsIn, Map<EnumFacing, List<BakedQuad>> faceQuadsIn, boolean ambientOcclusionIn, boolean gui3dIn, TextureAtlasSprite textureIn, ItemOverrideList itemOverrideListIn) {
        this.generalQuads = generalQuadsIn;
        this.faceQuads = faceQuadsIn;
        this.ambientOcclusion = ambientOcclusionIn;
        this.gui3d = gui3dIn;
        this.texture = textureIn;
        this.itemOverrideList = itemOverrideListIn;
    }

    @Override
    public List<BakedQuad> func_188616_a(IBlockState state, EnumFacing side, long rand) {
        return side == null ? generalQuads : faceQuads.get(side);
    }

    @Override
    public boolean func_177555_b() {
        return ambientOcclusion;
    }

    @Override
    public boolean func_177556_c() {
        return gui3d;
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
        return itemOverrideList;
    }

    public static class Builder {
        private final List<BakedQuad> builderGeneralQuads = new ArrayList<>();
        private final Map<EnumFacing, List<BakedQuad>> builderFaceQuads = new EnumMap<>(EnumFacing.class);
        private final ItemOverrideList builderItemOverrideList;
        private final boolean builderAmbientOcclusion;
        private TextureAtlasSprite builderTexture;

        public Builder(ModelBlock model, ItemOverrideList overrides) {
            this.builderAmbientOcclusion = model.func_178309_b();
            this.builderItemOverrideList = overrides;
            for (EnumFacing facing : EnumFacing.values()) {
                builderFaceQuads.put(facing, new ArrayList<>());
            }
        }

        public Builder func_177650_a(EnumFacing facing, BakedQuad quad) {
            builderFaceQuads.get(facing).add(quad);
            return this;
        }

        public Builder func_177648_a(BakedQuad quad) {
            builderGeneralQuads.add(quad);
            return this;
        }

        public Builder func_177646_a(TextureAtlasSprite texture) {
            this.builderTexture = texture;
            return this;
        }

        public IBakedModel func_177645_b() {
            // The game's builder throws when no particle sprite was set; here a model with a null
            // particle sprite is built.
            return new SimpleBakedModel(builderGeneralQuads, builderFaceQuads, builderAmbientOcclusion, true, builderTexture, builderItemOverrideList);
        }
    }
}
