/*
 * Adds the windmill's single charge slot, centred at (80, 26) with the ChargeEU filter, followed
 * by the player's inventory.
 */
package ic2.core.block.generator.container;

import ic2.core.block.generator.tile.TileEntityWindGenerator;
import ic2.core.inventory.container.ContainerComponent;
import ic2.core.inventory.filters.CommonFilters;
import ic2.core.inventory.slots.SlotCustom;
import ic2.core.platform.lang.components.base.LocaleComp;

import net.minecraft.entity.player.InventoryPlayer;

/** The windmill's screen: its charge slot. */
public class ContainerWindMill extends ContainerComponent<TileEntityWindGenerator> {

    public ContainerWindMill(InventoryPlayer player, TileEntityWindGenerator tile) {
        super(tile);
        // Slot 0 of the tile is the only tile slot on this screen.
        this.func_75146_a(new SlotCustom(tile, 0, 80, 26, CommonFilters.ChargeEU));
        this.addPlayerInventory(player, 84);
    }

    @Override
    public LocaleComp getGuiName() {
        return this.gui.getBlockName();
    }

    @Override
    public int guiInventorySize() {
        // One tile slot, the charge slot, comes before the player's slots.
        return 1;
    }
}
