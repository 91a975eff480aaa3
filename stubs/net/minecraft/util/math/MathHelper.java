// Stand-in for the game's net.minecraft.util.math.MathHelper (host): clamping and trigonometry.
package net.minecraft.util.math;

public class MathHelper {
    /**
     * Uses the exact Math.sin, whereas the game reads a precomputed sine table, so results differ
     * slightly.
     */
    public static float func_76126_a(float value) {
        return (float) Math.sin(value);
    }

    public static float func_76134_b(float value) {
        return (float) Math.cos(value);
    }

    public static int func_76125_a(int value, int min, int max) {
        return value < min ? min : (value > max ? max : value);
    }

    public static float func_76131_a(float value, float min, float max) {
        return value < min ? min : (value > max ? max : value);
    }

    public static int func_76128_c(double value) {
        return (int) Math.floor(value);
    }

    public static int func_76123_f(float value) {
        return (int) Math.ceil(value);
    }

    public static float func_76129_c(float value) {
        return (float) Math.sqrt(value);
    }
}
