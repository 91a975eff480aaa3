// Stand-in for the game's net.minecraft.client.gui.GuiScreen (host): the modifier-key checks (this host has no keyboard,
// so shift, control and alt are held only while the host sets them), the screen's buttons, which its draw draws, and the hooks
// the game calls on an open screen: set up at the window's size (its buttons cleared, then made again), a button clicked, a
// tick. A hovering text draws nothing.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

public class GuiScreen extends Gui {
    public static boolean shiftKeyDown;
    public static boolean ctrlKeyDown;
    public static boolean altKeyDown;
    protected List<GuiButton> field_146292_n = new ArrayList<>();
    public int field_146294_l;
    public int field_146295_m;

    public static boolean func_146272_n() { return shiftKeyDown; }
    public static boolean func_146271_m() { return ctrlKeyDown; }
    public static boolean func_175283_s() { return altKeyDown; }

    public void func_146280_a(Minecraft mc, int width, int height) {
        this.field_146294_l = width;
        this.field_146295_m = height;
        this.field_146292_n.clear();
        func_73866_w_();
    }

    public void func_73866_w_() {
    }

    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        for (GuiButton button : this.field_146292_n) {
            button.func_191745_a(Minecraft.func_71410_x(), mouseX, mouseY, partialTicks);
        }
    }

    public void func_146283_a(List<String> textLines, int x, int y) {
    }

    protected void func_146284_a(GuiButton button) {
    }

    public void func_73876_c() {
    }

    /** The host's click on a button of this screen. */
    public void clickButton(GuiButton button) {
        func_146284_a(button);
    }
}
