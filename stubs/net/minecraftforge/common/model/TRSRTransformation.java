// Stand-in for Forge's net.minecraftforge.common.model.TRSRTransformation (host): a model transformation (translation,
// rotation, scale) held as a 4x4 row-major matrix (float[16]).
package net.minecraftforge.common.model;

import net.minecraft.client.renderer.block.model.ItemTransformVec3f;

/**
 * Keeps a 4x4 row-major matrix built by plain products in mul, so the rightmost factor acts on a
 * point first. blockCenterToCorner wraps a transform between shifts of +0.5 and -0.5, so it pivots
 * on the block centre; isInteger tests only the upper-left 3x3 entries, each within 1e-5 of a
 * whole number.
 */
public final class TRSRTransformation {
    private final float[] matrix;

    private TRSRTransformation(float[] matrix) {
        this.matrix = matrix;
    }

    /** Translation, then rotation about X, Y and Z (degrees), then scale, as the transform's three vectors give them. */
    public TRSRTransformation(ItemTransformVec3f transform) {
        float[] rotation = transform.field_178364_b, translation = transform.field_178365_c, scale = transform.field_178363_d;
        float[] result = translation(translation[0], translation[1], translation[2]);
        result = mul(result, rotationX(rotation[0]));
        result = mul(result, rotationY(rotation[1]));
        result = mul(result, rotationZ(rotation[2]));
        this.matrix = mul(result, new float[]{scale[0], 0, 0, 0, 0, scale[1], 0, 0, 0, 0, scale[2], 0, 0, 0, 0, 1});
    }

    public static TRSRTransformation blockCenterToCorner(TRSRTransformation transform) {
        return new TRSRTransformation(mul(mul(translation(.5F, .5F, .5F), transform.matrix), translation(-.5F, -.5F, -.5F)));
    }

    public static boolean isInteger(float[] matrix) {
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                float value = matrix[row * 4 + column];
                if (Math.abs(value - Math.round(value)) > 1e-5F) {
                    return false;
                }
            }
        }
        return true;
    }

    private static float[] translation(float x, float y, float z) {
        return new float[]{1, 0, 0, x, 0, 1, 0, y, 0, 0, 1, z, 0, 0, 0, 1};
    }

    private static float[] rotationX(float degrees) {
        float c = (float) Math.cos(Math.toRadians(degrees)), s = (float) Math.sin(Math.toRadians(degrees));
        return new float[]{1, 0, 0, 0, 0, c, -s, 0, 0, s, c, 0, 0, 0, 0, 1};
    }

    private static float[] rotationY(float degrees) {
        float c = (float) Math.cos(Math.toRadians(degrees)), s = (float) Math.sin(Math.toRadians(degrees));
        return new float[]{c, 0, s, 0, 0, 1, 0, 0, -s, 0, c, 0, 0, 0, 0, 1};
    }

    private static float[] rotationZ(float degrees) {
        float c = (float) Math.cos(Math.toRadians(degrees)), s = (float) Math.sin(Math.toRadians(degrees));
        return new float[]{c, -s, 0, 0, s, c, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1};
    }

    private static float[] mul(float[] a, float[] b) {
        float[] result = new float[16];
        for (int row = 0; row < 4; row++) {
            for (int column = 0; column < 4; column++) {
                for (int i = 0; i < 4; i++) {
                    result[row * 4 + column] += a[row * 4 + i] * b[i * 4 + column];
                }
            }
        }
        return result;
    }
}
