/*
 * Base screen that keeps each registered button both in an id map and in the screen's own button
 * list, so lookups by id and the default handling see the same buttons. After the parent has
 * drawn, it gathers tooltip lines from every hovered tooltip button and shows them together.
 */
package ic2.core.inventory.gui;

import ic2.core.inventory.container.ContainerIC2;
import ic2.core.inventory.gui.buttons.IToolTipButton;
import ic2.core.platform.lang.components.base.LocaleComp;

import it.unimi.dsi.fastutil.ints.Int2ObjectLinkedOpenHashMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectMap;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.inventory.GuiContainer;

/**
 * The mod's GUI screen: its buttons by id, drawn by the screen with the tooltips of the hovered
 * ones, and text drawing (the host draws nothing).
 */
public class GuiIC2 extends GuiContainer {
    /**
     * The linked map keeps insertion order, so tooltip lines follow registration order; a second
     * button with the same id replaces the first in the map, while both stay in the screen's list.
     */
    protected final Int2ObjectMap<GuiButton> buttons = new Int2ObjectLinkedOpenHashMap<>();

    public GuiIC2(ContainerIC2 container) {
        super(container);
    }

    public int getXOffset() {
        return this.field_147003_i;
    }

    public int getYOffset() {
        return this.field_147009_r;
    }

    public void registerButton(GuiButton button) {
        this.buttons.put(button.field_146127_k, button);
        this.field_146292_n.add(button);
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        super.func_73863_a(mouseX, mouseY, partialTicks);
        // Lines from several hovered buttons go into one list and are drawn as one tooltip, and
        // nothing is drawn when the list stays empty.
        List<String> toolTip = new ArrayList<>();
        for (GuiButton button : this.buttons.values()) {
            if (button instanceof IToolTipButton && button.func_146115_a()) ((IToolTipButton) button).addToolTips(this, mouseX, mouseY, toolTip);
        }
        if (!toolTip.isEmpty()) this.func_146283_a(toolTip, mouseX, mouseY);
    }

    public GuiButton getButton(int id) {
        return this.buttons.get(id);
    }

    public <T extends GuiButton> T getCastedButton(int id, Class<T> type) {
        // Returns null when no button has the id; a button of another type throws
        // ClassCastException.
        return type.cast(this.buttons.get(id));
    }

    public void drawString(LocaleComp text, int x, int y, int color) {
        // Localizes first, then hands the text to the String form.
        this.drawString(text.getLocalized(), x, y, color);
    }

    public void drawString(String text, int x, int y, int color) {
    }
}
