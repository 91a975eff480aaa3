// Stand-in for the game's net.minecraft.client.renderer.block.model.BlockFaceUV (host): the texture corners and rotation
// of a model face; nothing here reads them, so none are kept.
package net.minecraft.client.renderer.block.model;

public class BlockFaceUV {
    public BlockFaceUV(float[] uvsIn, int rotationIn) {
    }
}
