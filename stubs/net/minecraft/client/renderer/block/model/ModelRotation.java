// Stand-in for the game's net.minecraft.client.renderer.block.model.ModelRotation (host): a model turned in steps of 90
// degrees, first about X, then about Y; its matrix is a 4x4 row-major float[16].
package net.minecraft.client.renderer.block.model;

import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.model.ITransformation;

public enum ModelRotation implements ITransformation {
    X0_Y0(0, 0),
    X0_Y90(0, 90),
    X0_Y180(0, 180),
    X0_Y270(0, 270),
    X90_Y0(90, 0),
    X90_Y90(90, 90),
    X90_Y180(90, 180),
    X90_Y270(90, 270),
    X180_Y0(180, 0),
    X180_Y90(180, 90),
    X180_Y180(180, 180),
    X180_Y270(180, 270),
    X270_Y0(270, 0),
    X270_Y90(270, 90),
    X270_Y180(270, 180),
    X270_Y270(270, 270);

    private final float[] matrix;

    ModelRotation(int x, int y) {
        float cx = (float) Math.round(Math.cos(Math.toRadians(-x))), sx = (float) Math.round(Math.sin(Math.toRadians(-x)));
        float cy = (float) Math.round(Math.cos(Math.toRadians(-y))), sy = (float) Math.round(Math.sin(Math.toRadians(-y)));
        this.matrix = new float[]{
                cy, sy * sx, sy * cx, 0,
                0, cx, -sx, 0,
                -sy, cy * sx, cy * cx, 0,
                0, 0, 0, 1};
    }

    @Override
    public float[] getMatrix() {
        return matrix.clone();
    }

    @Override
    public EnumFacing rotate(EnumFacing facing) {
        int x = facing.func_82601_c(), y = facing.func_96559_d(), z = facing.func_82599_e();
        for (EnumFacing result : EnumFacing.field_82609_l) {
            if (result.func_82601_c() == Math.round(matrix[0] * x + matrix[1] * y + matrix[2] * z)
                    && result.func_96559_d() == Math.round(matrix[4] * x + matrix[5] * y + matrix[6] * z)
                    && result.func_82599_e() == Math.round(matrix[8] * x + matrix[9] * y + matrix[10] * z)) {
                return result;
            }
        }
        return facing;
    }
}
