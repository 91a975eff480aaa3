/*
 * Opens the slot side modifier's editor under the slot side upgrade's title. It has no item slots
 * and no player inventory: a single side editor component works on the inventory directly.
 */
package ic2.core.item.inv.container;

import ic2.core.inventory.container.ContainerComponent;
import ic2.core.inventory.gui.components.items.SlotSideComp;
import ic2.core.item.inv.inventories.SlotSideModifierInventory;
import ic2.core.platform.lang.components.base.LocaleComp;
import ic2.core.platform.lang.storage.Ic2ItemLang;

import net.minecraft.entity.player.InventoryPlayer;

/** The slot side modifier's editor: no slots, only the side editor. */
public class ContainerSlotSideModifier extends ContainerComponent<SlotSideModifierInventory> {
    public ContainerSlotSideModifier(InventoryPlayer player, SlotSideModifierInventory inventory) {
        super(inventory);
        this.addComponent(new SlotSideComp(inventory));
    }

    @Override
    public LocaleComp getGuiName() {
        return Ic2ItemLang.slotSideUpgrade;
    }

    @Override
    public int guiInventorySize() {
        // Zero, matching that the constructor adds no slots of the modifier's own.
        return 0;
    }
}
