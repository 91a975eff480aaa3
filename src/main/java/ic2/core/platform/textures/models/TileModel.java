package ic2.core.platform.textures.models;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;

/** A state drawn by its tile entity's renderer: no faces, only the particle sprite. */
public class TileModel extends QuadModel {
    public TileModel(TextureAtlasSprite particle) {
        this.particle = particle;
    }

    @Override
    public void init() {
    }

    @Override
    public boolean func_188618_c() {
        return true;
    }
}
