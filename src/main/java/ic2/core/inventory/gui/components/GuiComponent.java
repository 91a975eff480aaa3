/*
 * Base for GUI parts. Each part holds a box and uses getNeededRequests to report which hooks it
 * wants. Every hook does nothing by default, so a subclass overrides only the ones it asks for.
 */
package ic2.core.inventory.gui.components;

import ic2.core.inventory.gui.GuiIC2;
import ic2.core.util.math.Box2D;

import java.util.List;

import net.minecraft.client.gui.GuiButton;

/** A part of a component GUI; the GUI calls only the hooks the part asks for. */
public abstract class GuiComponent {
    protected final Box2D box;

    public GuiComponent(Box2D box) {
        this.box = box;
    }

    public abstract List<ActionRequest> getNeededRequests();

    public void drawFrontground(GuiIC2 gui, int mouseX, int mouseY) {
    }

    public void drawBackground(GuiIC2 gui, int mouseX, int mouseY, float partialTicks) {
    }

    public void onGuiInit(GuiIC2 gui) {
    }

    public void onGuiTick(GuiIC2 gui) {
    }

    public void onButtonClick(GuiIC2 gui, GuiButton button) {
    }

    /**
     * One value per hook. BackgroundDraw and FrontgroundDraw pair with the draw hooks,
     * ButtonNotify with onButtonClick, GuiInit with onGuiInit and GuiTick with onGuiTick.
     */
    public enum ActionRequest {
        FrontgroundDraw,
        BackgroundDraw,
        ButtonNotify,
        GuiInit,
        GuiTick
    }
}
