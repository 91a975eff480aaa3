package ic2.core.inventory.gui.buttons;

import ic2.core.inventory.gui.GuiIC2;

import java.util.List;

/** A button that adds lines to the GUI's tooltip while the mouse is over it. */
public interface IToolTipButton {
    void addToolTips(GuiIC2 gui, int mouseX, int mouseY, List<String> toolTip);
}
