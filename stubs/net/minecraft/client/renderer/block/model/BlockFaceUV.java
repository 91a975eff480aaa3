// Stand-in for the game's net.minecraft.client.renderer.block.model.BlockFaceUV (host): the texture corner coordinates
// (u1, v1, u2, v2; null when the model gives none) and rotation of a model face.
package net.minecraft.client.renderer.block.model;

public class BlockFaceUV {
    public float[] field_178351_a;
    public final int field_178350_b;

    public BlockFaceUV(float[] uvsIn, int rotationIn) {
        this.field_178351_a = uvsIn;
        this.field_178350_b = rotationIn;
    }
}
