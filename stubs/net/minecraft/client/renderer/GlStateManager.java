// Stand-in for the game's net.minecraft.client.renderer.GlStateManager (host): OpenGL state calls; this host draws
// nothing, so each does nothing.
package net.minecraft.client.renderer;

public class GlStateManager {
    public static void func_179094_E() {
    }

    public static void func_179121_F() {
    }

    public static void func_179109_b(float x, float y, float z) {
    }

    public static void func_179114_b(float angle, float x, float y, float z) {
    }

    public static void func_179152_a(float x, float y, float z) {
    }

    public static void func_179124_c(float red, float green, float blue) {
    }

    public static void func_179140_f() {
    }

    public static void func_179126_j() {
    }

    public static void func_179097_i() {
    }
}
