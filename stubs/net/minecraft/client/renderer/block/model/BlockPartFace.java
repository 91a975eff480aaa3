// Stand-in for the game's net.minecraft.client.renderer.block.model.BlockPartFace (host): one face of a model element.
package net.minecraft.client.renderer.block.model;

import net.minecraft.util.EnumFacing;

public class BlockPartFace {
    public final EnumFacing field_178244_b;
    public final int field_178245_c;
    public final String field_178242_d;

    public BlockPartFace(EnumFacing cullFaceIn, int tintIndexIn, String textureIn, BlockFaceUV blockFaceUVIn) {
        this.field_178244_b = cullFaceIn;
        this.field_178245_c = tintIndexIn;
        this.field_178242_d = textureIn;
    }
}
