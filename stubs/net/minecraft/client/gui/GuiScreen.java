// Stand-in for the game's net.minecraft.client.gui.GuiScreen (host): the modifier-key checks; this host has no keyboard,
// so no key is held.
package net.minecraft.client.gui;

public class GuiScreen extends Gui {
    public static boolean func_146272_n() { return false; }
    public static boolean func_146271_m() { return false; }
    public static boolean func_175283_s() { return false; }
}
