package ic2.core.inventory.gui;

import ic2.core.inventory.container.ContainerComponent;
import ic2.core.inventory.gui.components.GuiComponent;

/** A GUI made of its container's components. */
public class GuiComponentContainer extends GuiIC2 {
    public GuiComponentContainer(ContainerComponent<?> container) {
        super(container);
        for (GuiComponent comp : container.getComponents()) {
            if (comp.getNeededRequests().contains(GuiComponent.ActionRequest.GuiInit)) comp.onGuiInit(this);
        }
    }
}
