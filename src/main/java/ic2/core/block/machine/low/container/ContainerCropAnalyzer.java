/*
 * Lays out the crop analyzer's screen: the tile's seven slots with their filters and positions,
 * handed to ContainerMachine together with the player's inventory.
 */
package ic2.core.block.machine.low.container;

import ic2.core.block.machine.low.TileEntityCropAnalyzer;
import ic2.core.inventory.filters.CommonFilters;
import ic2.core.inventory.slots.SlotCustom;
import ic2.core.inventory.slots.SlotDischarge;
import ic2.core.inventory.slots.SlotOutput;
import ic2.core.inventory.container.ContainerMachine;

import net.minecraft.entity.player.InventoryPlayer;

public class ContainerCropAnalyzer extends ContainerMachine<TileEntityCropAnalyzer> {
    public ContainerCropAnalyzer(InventoryPlayer player, TileEntityCropAnalyzer tile) {
        // Tile slots 0 to 6 in order are energy discharge, seed input, result output, then four
        // upgrade slots stacked 18 pixels apart at x 152.
        super(player, tile,
            new SlotDischarge(tile, Integer.MAX_VALUE, 0, 8, 53),
            new SlotCustom(tile, 1, 8, 17, CommonFilters.SeedFilter),
            new SlotOutput(player.field_70458_d, tile, 2, 116, 35),
            new SlotCustom(tile, 3, 152, 8, CommonFilters.Upgrades),
            new SlotCustom(tile, 4, 152, 26, CommonFilters.Upgrades),
            new SlotCustom(tile, 5, 152, 44, CommonFilters.Upgrades),
            new SlotCustom(tile, 6, 152, 62, CommonFilters.Upgrades));
    }
}
