// Stand-in for the game's net.minecraft.client.renderer.block.model.FaceBakery (host): bakes a model face into a quad
// with the face's tint index and the sprite. Vertex data is for drawing, which this host does not do.
package net.minecraft.client.renderer.block.model;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.model.ITransformation;

public class FaceBakery {
    public BakedQuad func_178414_a(float[] posFrom, float[] posTo, BlockPartFace face, TextureAtlasSprite sprite, EnumFacing facing, ITransformation modelRotationIn, BlockPartRotation partRotation, boolean uvLocked, boolean shade) {
        return new BakedQuad(face.field_178245_c, sprite);
    }
}
