package ic2.core.util.obj;

import ic2.core.platform.registry.Ic2Lang;

import net.minecraft.client.gui.GuiScreen;

/** Tooltip sections shown only while their key is held; otherwise a hint line names the key. */
public enum ToolTipType {
    Ctrl,
    Shift,
    Alt;

    public boolean isKeyDown() {
        switch (this) {
            case Ctrl:
                return GuiScreen.func_146271_m();
            case Shift:
                return GuiScreen.func_146272_n();
            default:
                return GuiScreen.func_175283_s();
        }
    }

    public String getTypeInfo() {
        switch (this) {
            case Ctrl:
                return Ic2Lang.pressCtrl.getLocalized();
            case Shift:
                return Ic2Lang.pressShift.getLocalized();
            default:
                return Ic2Lang.pressAlt.getLocalized();
        }
    }
}
