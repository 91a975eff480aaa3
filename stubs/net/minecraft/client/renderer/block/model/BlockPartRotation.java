// Stand-in for the game's net.minecraft.client.renderer.block.model.BlockPartRotation (host): the rotation of a model
// element about an axis through origin ({x, y, z} in 1/16 block).
package net.minecraft.client.renderer.block.model;

import net.minecraft.util.EnumFacing;

public class BlockPartRotation {
    public final float[] field_178344_a;
    public final EnumFacing.Axis field_178342_b;
    public final float field_178343_c;
    public final boolean field_178341_d;

    public BlockPartRotation(float[] originIn, EnumFacing.Axis axisIn, float angleIn, boolean rescaleIn) {
        this.field_178344_a = originIn;
        this.field_178342_b = axisIn;
        this.field_178343_c = angleIn;
        this.field_178341_d = rescaleIn;
    }
}
