package ic2.core.inventory.gui;

import ic2.core.inventory.container.ContainerIC2;
import ic2.core.platform.lang.components.base.LocaleComp;

import it.unimi.dsi.fastutil.ints.Int2ObjectLinkedOpenHashMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectMap;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.inventory.GuiContainer;

/** The mod's GUI screen: its buttons by id, and text drawing (the host draws nothing). */
public class GuiIC2 extends GuiContainer {
    protected final Int2ObjectMap<GuiButton> buttons = new Int2ObjectLinkedOpenHashMap<>();
    protected int guiLeft;
    protected int guiTop;

    public GuiIC2(ContainerIC2 container) {
        super(container);
    }

    public int getXOffset() {
        return this.guiLeft;
    }

    public int getYOffset() {
        return this.guiTop;
    }

    public void registerButton(GuiButton button) {
        this.buttons.put(button.field_146127_k, button);
    }

    public GuiButton getButton(int id) {
        return this.buttons.get(id);
    }

    public <T extends GuiButton> T getCastedButton(int id, Class<T> type) {
        return type.cast(this.buttons.get(id));
    }

    public void drawString(LocaleComp text, int x, int y, int color) {
        this.drawString(text.getLocalized(), x, y, color);
    }

    public void drawString(String text, int x, int y, int color) {
    }
}
