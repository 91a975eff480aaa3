// Stand-in for the game's net.minecraft.client.renderer.block.model.BlockPart (host): one box element of a model, from
// and to as {x, y, z} in 1/16 block, with its faces.
package net.minecraft.client.renderer.block.model;

import java.util.Map;

import net.minecraft.util.EnumFacing;

public class BlockPart {
    public final float[] field_178241_a;
    public final float[] field_178239_b;
    public final Map<EnumFacing, BlockPartFace> field_178240_c;
    public final BlockPartRotation field_178237_d;
    public final boolean field_178238_e;

    public BlockPart(float[] positionFromIn, float[] positionToIn, Map<EnumFacing, BlockPartFace> mapFacesIn, BlockPartRotation partRotationIn, boolean shadeIn) {
        this.field_178241_a = positionFromIn;
        this.field_178239_b = positionToIn;
        this.field_178240_c = mapFacesIn;
        this.field_178237_d = partRotationIn;
        this.field_178238_e = shadeIn;
    }
}
