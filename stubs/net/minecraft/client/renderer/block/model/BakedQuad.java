// Stand-in for the game's net.minecraft.client.renderer.block.model.BakedQuad (host): one baked face of a model with its
// tint index, facing and sprite.
package net.minecraft.client.renderer.block.model;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.EnumFacing;

public class BakedQuad {
    protected final int[] vertexData;
    protected final int tintIndex;
    protected final EnumFacing face;
    protected final TextureAtlasSprite sprite;

    public BakedQuad(int[] vertexDataIn, int tintIndexIn, EnumFacing faceIn, TextureAtlasSprite spriteIn) {
        this.vertexData = vertexDataIn;
        this.tintIndex = tintIndexIn;
        this.face = faceIn;
        this.sprite = spriteIn;
    }

    public int[] func_178209_a() {
        return vertexData;
    }

    public boolean func_178212_b() {
        return tintIndex != -1;
    }

    public int func_178211_c() {
        return tintIndex;
    }

    public EnumFacing func_178210_d() {
        return face;
    }

    public TextureAtlasSprite func_187508_a() {
        return sprite;
    }
}
