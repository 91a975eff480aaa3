/*
 * Builds the screen for an InventoryComparatorTool from a single ComparatorToolComp plus the
 * player's inventory, passing 84 to addPlayerInventory. The component is added before the player
 * inventory. The screen is titled with the machine tool's name, and guiInventorySize reports 0.
 */
package ic2.core.item.inv.container;

import ic2.core.inventory.container.ContainerComponent;
import ic2.core.inventory.gui.components.items.ComparatorToolComp;
import ic2.core.item.inv.inventories.InventoryComparatorTool;
import ic2.core.platform.lang.components.base.LocaleComp;
import ic2.core.platform.lang.storage.Ic2ItemLang;

import net.minecraft.entity.player.InventoryPlayer;

/** The machine tool's comparator editor: its settings, with the player's inventory below. */
public class ContainerComparatorTool extends ContainerComponent<InventoryComparatorTool> {

    public ContainerComparatorTool(InventoryPlayer player, InventoryComparatorTool inventory) {
        super(inventory);
        this.addComponent(new ComparatorToolComp(inventory));
        this.addPlayerInventory(player, 84);
    }

    @Override
    public LocaleComp getGuiName() {
        return Ic2ItemLang.machineTool;
    }

    @Override
    public int guiInventorySize() {
        return 0;
    }
}
