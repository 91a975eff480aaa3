/*
 * Base container that holds one GUI holder and the component list its screen reads through
 * getComponents. It leaves the access check to the holder and tells the holder when the container
 * closes, after the base close handling has run. Subclasses add their own slots first and then the
 * player's through addPlayerInventory.
 */
package ic2.core.inventory.container;

import ic2.core.inventory.base.IHasGui;
import ic2.core.inventory.gui.components.GuiComponent;
import ic2.core.platform.lang.components.base.LocaleComp;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Slot;

/** A container for one GUI holder, with the GUI parts its screen is built from. */
public abstract class ContainerComponent<T extends IHasGui> extends ContainerIC2 {
    protected final T gui;
    final List<GuiComponent> components = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public ContainerComponent(IHasGui gui) {
        // The cast is unchecked, so a holder of the wrong type is only caught where it is used as
        // a T.
        this.gui = (T) gui;
    }

    public T getGuiHolder() {
        return this.gui;
    }

    public abstract LocaleComp getGuiName();

    public List<GuiComponent> getComponents() {
        return this.components;
    }

    public void addComponent(GuiComponent component) {
        this.components.add(component);
    }

    /** The player's 27 storage slots, then the hotbar, at the usual place below a GUI at y. */
    protected void addPlayerInventory(InventoryPlayer inventory, int y) {
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Storage indexes 9 to 35 run row by row, 18 pixels apart; row 1, column 2 is
                // index 20 at x 44, y + 18.
                this.func_75146_a(new Slot(inventory, col + row * 9 + 9, 8 + col * 18, y + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            // Hotbar indexes 0 to 8 sit at y + 58, 4 pixels below where the third storage row ends
            // at y + 54.
            this.func_75146_a(new Slot(inventory, col, 8 + col * 18, y + 58));
        }
    }

    @Override
    public boolean func_75145_c(EntityPlayer player) {
        return this.gui.canInteractWith(player);
    }

    @Override
    public void func_75134_a(EntityPlayer player) {
        super.func_75134_a(player);
        this.gui.onGuiClosed(player);
    }
}
