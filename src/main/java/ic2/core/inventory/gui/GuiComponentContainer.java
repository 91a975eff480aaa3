/*
 * A screen that holds its container's component list and, for each screen hook, walks that list in
 * order and calls only the components whose getNeededRequests contain the matching request. The
 * list is read from the container on every call, so a component added later takes part in later
 * hooks. Init calls the components only after the parent's own setup has run.
 */
package ic2.core.inventory.gui;

import ic2.core.inventory.container.ContainerComponent;
import ic2.core.inventory.gui.components.GuiComponent;
import ic2.core.inventory.gui.components.GuiComponent.ActionRequest;

import net.minecraft.client.gui.GuiButton;

/** A GUI made of its container's components; each hook goes to the components that ask for it. */
public class GuiComponentContainer extends GuiIC2 {
    final ContainerComponent<?> container;

    public GuiComponentContainer(ContainerComponent<?> container) {
        super(container);
        this.container = container;
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        for (GuiComponent comp : this.container.getComponents()) {
            if (comp.getNeededRequests().contains(ActionRequest.GuiInit)) comp.onGuiInit(this);
        }
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        for (GuiComponent comp : this.container.getComponents()) {
            // Nothing is drawn here besides what the components draw.
            if (comp.getNeededRequests().contains(ActionRequest.BackgroundDraw)) comp.drawBackground(this, mouseX, mouseY, partialTicks);
        }
    }

    @Override
    protected void func_146979_b(int mouseX, int mouseY) {
        for (GuiComponent comp : this.container.getComponents()) {
            if (comp.getNeededRequests().contains(ActionRequest.FrontgroundDraw)) comp.drawFrontground(this, mouseX, mouseY);
        }
    }

    @Override
    protected void func_146284_a(GuiButton button) {
        for (GuiComponent comp : this.container.getComponents()) {
            // Every button press goes to each component that asked, so a component must check
            // which button it got.
            if (comp.getNeededRequests().contains(ActionRequest.ButtonNotify)) comp.onButtonClick(this, button);
        }
    }

    @Override
    public void func_73876_c() {
        for (GuiComponent comp : this.container.getComponents()) {
            if (comp.getNeededRequests().contains(ActionRequest.GuiTick)) comp.onGuiTick(this);
        }
    }
}
