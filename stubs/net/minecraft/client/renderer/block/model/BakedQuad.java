// Stand-in for the game's net.minecraft.client.renderer.block.model.BakedQuad (host): one baked face of a model with its
// tint index and sprite.
package net.minecraft.client.renderer.block.model;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;

public class BakedQuad {
    protected final int tintIndex;
    protected final TextureAtlasSprite sprite;

    public BakedQuad(int tintIndexIn, TextureAtlasSprite spriteIn) {
        this.tintIndex = tintIndexIn;
        this.sprite = spriteIn;
    }

    public boolean func_178212_b() {
        return tintIndex != -1;
    }

    public int func_178211_c() {
        return tintIndex;
    }

    public TextureAtlasSprite func_187508_a() {
        return sprite;
    }
}
