/*
 * Builds the breeding calculator's container from the player's slots alone, placed at height 84,
 * under the crop analyzer's GUI title. The calculator's results come from its inventory, not from
 * slots.
 */
package ic2.core.item.inv.container;

import ic2.core.inventory.container.ContainerComponent;
import ic2.core.item.inv.inventories.InventoryCropBreeder;
import ic2.core.platform.lang.components.base.LocaleComp;
import ic2.core.platform.lang.storage.Ic2ItemLang;

import net.minecraft.entity.player.InventoryPlayer;

/** The breeding calculator's container: only the player's slots. */
public class ContainerCropBreeder extends ContainerComponent<InventoryCropBreeder> {
    public ContainerCropBreeder(InventoryPlayer player, InventoryCropBreeder inventory) {
        super(inventory);
        this.addPlayerInventory(player, 84);
    }

    @Override
    public LocaleComp getGuiName() {
        return Ic2ItemLang.cropAnalyzer;
    }

    @Override
    public int guiInventorySize() {
        // Zero, matching that the constructor adds none of the calculator's own slots before the
        // player inventory.
        return 0;
    }
}
