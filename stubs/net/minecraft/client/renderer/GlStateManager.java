// Stand-in for the game's net.minecraft.client.renderer.GlStateManager (host): OpenGL state calls. Nothing is drawn; the
// model-view matrix stack is kept, and each box a model draws is recorded where the matrix puts it.
package net.minecraft.client.renderer;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import net.minecraft.util.math.AxisAlignedBB;

public class GlStateManager {
    /** The host's own: the boxes drawn, in the space the matrix stack started from. */
    public static final List<AxisAlignedBB> drawnBoxes = new ArrayList<>();
    private static final Deque<double[]> stack = new ArrayDeque<>();
    // The affine part of the matrix, three rows of four
    private static double[] matrix = {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0};

    public static void func_179094_E() {
        stack.push(matrix.clone());
    }

    public static void func_179121_F() {
        matrix = stack.pop();
    }

    public static void func_179109_b(float x, float y, float z) {
        multiply(1, 0, 0, x, 0, 1, 0, y, 0, 0, 1, z);
    }

    public static void func_179114_b(float angle, float x, float y, float z) {
        double length = Math.sqrt(x * x + y * y + z * z), a = x / length, b = y / length, c = z / length;
        double cos = Math.cos(Math.toRadians(angle)), sin = Math.sin(Math.toRadians(angle)), t = 1 - cos;
        multiply(t * a * a + cos, t * a * b - sin * c, t * a * c + sin * b, 0,
                t * a * b + sin * c, t * b * b + cos, t * b * c - sin * a, 0,
                t * a * c - sin * b, t * b * c + sin * a, t * c * c + cos, 0);
    }

    public static void func_179152_a(float x, float y, float z) {
        multiply(x, 0, 0, 0, 0, y, 0, 0, 0, 0, z, 0);
    }

    public static void func_179124_c(float red, float green, float blue) {
    }

    public static void func_179140_f() {
    }

    public static void func_179145_e() {
    }

    public static void func_179126_j() {
    }

    public static void func_179097_i() {
    }

    /** The host's own: records the box between two corners of model space as drawn. */
    public static void drawBox(double x1, double y1, double z1, double x2, double y2, double z2) {
        double[] min = {Double.MAX_VALUE, Double.MAX_VALUE, Double.MAX_VALUE};
        double[] max = {-Double.MAX_VALUE, -Double.MAX_VALUE, -Double.MAX_VALUE};
        for (int corner = 0; corner < 8; corner++) {
            double x = (corner & 1) == 0 ? x1 : x2, y = (corner & 2) == 0 ? y1 : y2, z = (corner & 4) == 0 ? z1 : z2;
            for (int row = 0; row < 3; row++) {
                double value = matrix[row * 4] * x + matrix[row * 4 + 1] * y + matrix[row * 4 + 2] * z + matrix[row * 4 + 3];
                min[row] = Math.min(min[row], value);
                max[row] = Math.max(max[row], value);
            }
        }
        drawnBoxes.add(new AxisAlignedBB(min[0], min[1], min[2], max[0], max[1], max[2]));
    }

    private static void multiply(double... by) {
        double[] result = new double[12];
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 4; column++) {
                double value = column == 3 ? matrix[row * 4 + 3] : 0;
                for (int k = 0; k < 3; k++) {
                    value += matrix[row * 4 + k] * by[k * 4 + column];
                }
                result[row * 4 + column] = value;
            }
        }
        matrix = result;
    }
}
