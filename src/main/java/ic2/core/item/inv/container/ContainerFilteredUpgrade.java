/*
 * Lays out a filtered upgrade's nine slots in one row at height 20, then the player's inventory at
 * height 84. The upgrade inventory's GUI id is passed on to the item container base.
 */
package ic2.core.item.inv.container;

import ic2.core.inventory.container.ContainerItemComponent;
import ic2.core.inventory.slots.SlotBase;
import ic2.core.item.inv.inventories.FilteredUpgradeInv;

import net.minecraft.entity.player.InventoryPlayer;

/** A filtered upgrade's container: its nine item slots, then the player's inventory. */
public class ContainerFilteredUpgrade<T extends FilteredUpgradeInv> extends ContainerItemComponent<T> {
    public ContainerFilteredUpgrade(InventoryPlayer player, T inventory, int id) {
        super(inventory, id);
        for (int i = 0; i < 9; i++) {
            // Slot i sits at x = 8 + 18i, so the row runs from x 8 to x 152 in 18-pixel steps.
            this.func_75146_a(new SlotBase(inventory, i, 8 + i * 18, 20));
        }
        this.addPlayerInventory(player, 84);
    }
}
