/*
 * A button whose label can come from a language component that is localized again on every draw,
 * and whose text can be hidden while the button itself still draws.
 */
package ic2.core.inventory.gui.buttons;

import ic2.core.platform.lang.components.base.LocaleComp;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;

/** A button labelled with plain text or a language component; the label is drawn only while its text is visible. */
public class IC2Button extends GuiButton {
    /**
     * Null for buttons made from plain text, which then keep their label as given.
     */
    LocaleComp name;
    boolean textVisible = true;

    public IC2Button(int id, int x, int y, int width, int height, String text) {
        super(id, x, y, width, height, text);
    }

    public IC2Button(int id, int x, int y, int width, int height, LocaleComp text) {
        this(id, x, y, width, height, text.getLocalized());
        this.name = text;
    }

    /**
     * Returns this so the call can be chained onto the constructor.
     */
    public IC2Button setTextVisiblity(boolean visible) {
        this.textVisible = visible;
        return this;
    }

    public LocaleComp getName() {
        return this.name;
    }

    @Override
    public void func_191745_a(Minecraft mc, int mouseX, int mouseY, float partialTicks) {
        LocaleComp comp = this.getName();
        if (comp != null) this.field_146126_j = comp.getLocalized();
        String text = this.field_146126_j;
        // The label is blanked only for the base draw and restored right after, so other code
        // reading it still sees the text.
        if (!this.textVisible) this.field_146126_j = "";
        super.func_191745_a(mc, mouseX, mouseY, partialTicks);
        this.field_146126_j = text;
    }
}
