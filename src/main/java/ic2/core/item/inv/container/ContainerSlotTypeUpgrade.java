/*
 * Opens the slot type modifier's editor under the slot type upgrade's title. It has no item slots
 * and no player inventory: a single type editor component works on the inventory directly.
 */
package ic2.core.item.inv.container;

import ic2.core.inventory.container.ContainerComponent;
import ic2.core.inventory.gui.components.items.SlotTypeComp;
import ic2.core.item.inv.inventories.InventorySlotTypeUpgrade;
import ic2.core.platform.lang.components.base.LocaleComp;
import ic2.core.platform.lang.storage.Ic2ItemLang;

import net.minecraft.entity.player.InventoryPlayer;

/** The slot type modifier's editor: no slots, only the side editor. */
public class ContainerSlotTypeUpgrade extends ContainerComponent<InventorySlotTypeUpgrade> {
    public ContainerSlotTypeUpgrade(InventoryPlayer player, InventorySlotTypeUpgrade inventory) {
        super(inventory);
        this.addComponent(new SlotTypeComp(inventory));
    }

    @Override
    public LocaleComp getGuiName() {
        return Ic2ItemLang.slotTypeUpgrade;
    }

    @Override
    public int guiInventorySize() {
        // Zero, matching that the constructor adds no slots of the modifier's own.
        return 0;
    }
}
