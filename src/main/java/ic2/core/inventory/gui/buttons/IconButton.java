/*
 * A button that hides its empty label and carries an item stack as its icon plus a list of locale
 * entries. Each setter returns the button, so calls can be chained. When the GUI gathers tooltips,
 * every entry is localized and appended in the order it was added.
 */
package ic2.core.inventory.gui.buttons;

import ic2.core.inventory.gui.GuiIC2;
import ic2.core.platform.lang.components.base.LocaleComp;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

/** A button showing an item as its icon, with its text as the tooltip. */
public class IconButton extends IC2Button implements IToolTipButton {
    ItemStack icon = ItemStack.field_190927_a;
    final List<LocaleComp> text = new ArrayList<>();

    public IconButton(int id, int x, int y, int width, int height) {
        super(id, x, y, width, height, "");
        this.setTextVisiblity(false);
    }

    public IconButton setItemStack(ItemStack stack) {
        this.icon = stack;
        return this;
    }

    public IconButton addText(LocaleComp comp) {
        this.text.add(comp);
        return this;
    }

    public IconButton clearText() {
        this.text.clear();
        return this;
    }

    @Override
    public void addToolTips(GuiIC2 gui, int mouseX, int mouseY, List<String> toolTip) {
        // Each entry is localized at every call, so a change of language shows on the next hover.
        for (LocaleComp comp : this.text) {
            toolTip.add(comp.getLocalized());
        }
    }
}
