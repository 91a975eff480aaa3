// Stand-in for the game's net.minecraft.client.renderer.RenderHelper (host): lighting set-up for drawing; does nothing here.
package net.minecraft.client.renderer;

public class RenderHelper {
    public static void func_74519_b() {
    }

    public static void func_74520_c() {
    }
}
