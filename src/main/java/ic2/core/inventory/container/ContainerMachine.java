/*
 * Adds the machine's slots first, in the order given, then the player's 36 slots with the storage
 * rows starting at y 84, and reports the machine slot count through guiInventorySize.
 */
package ic2.core.inventory.container;

import ic2.core.block.base.tile.TileEntityMachine;
import ic2.core.inventory.base.IHasGui;
import ic2.core.platform.lang.components.base.LocaleComp;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Slot;

/** A machine's slots above the player's inventory. */
public class ContainerMachine<T extends TileEntityMachine & IHasGui> extends ContainerComponent<T> {
    final int size;

    public ContainerMachine(InventoryPlayer player, T tile, Slot... slots) {
        super(tile);
        for (Slot slot : slots) {
            this.func_75146_a(slot);
        }
        // Container indexes 0 to size - 1 are the machine's; with three machine slots the player's
        // first storage slot is index 3.
        this.size = slots.length;
        this.addPlayerInventory(player, 84);
    }

    @Override
    public int guiInventorySize() {
        return this.size;
    }

    @Override
    public LocaleComp getGuiName() {
        // The title is the tile's block name.
        return this.gui.getBlockName();
    }
}
