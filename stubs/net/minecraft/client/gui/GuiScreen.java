// Stand-in for the game's net.minecraft.client.gui.GuiScreen (host): the modifier-key checks (this host has no keyboard,
// so control is held only while the host sets it) and the hooks the game calls on an open screen: a button clicked, a tick.
package net.minecraft.client.gui;

public class GuiScreen extends Gui {
    public static boolean ctrlKeyDown;

    public static boolean func_146272_n() { return false; }
    public static boolean func_146271_m() { return ctrlKeyDown; }
    public static boolean func_175283_s() { return false; }

    protected void func_146284_a(GuiButton button) {
    }

    public void func_73876_c() {
    }

    /** The host's click on a button of this screen. */
    public void clickButton(GuiButton button) {
        func_146284_a(button);
    }
}
