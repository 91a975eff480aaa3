/*
 * Gives the vacuum canner screen eight slots. Index 0 is a discharge slot, and index 1 a filtered
 * input. Indexes 2-4 share the tile's own filter object, index 5 is the output, and indexes 6 and
 * 7 take only upgrades.
 */
package ic2.core.block.machine.med.container;

import ic2.core.block.machine.med.TileEntityVacuumCanner;
import ic2.core.inventory.filters.CommonFilters;
import ic2.core.inventory.slots.SlotCustom;
import ic2.core.inventory.slots.SlotDischarge;
import ic2.core.inventory.slots.SlotOutput;
import ic2.core.inventory.container.ContainerMachine;

import net.minecraft.entity.player.InventoryPlayer;

public class ContainerVacuumCanner extends ContainerMachine<TileEntityVacuumCanner> {
    public ContainerVacuumCanner(InventoryPlayer player, TileEntityVacuumCanner tile) {
        super(player, tile,
            new SlotDischarge(tile, Integer.MAX_VALUE, 0, 8, 53),
            new SlotCustom(tile, 1, 56, 17, CommonFilters.CannerInput),
            new SlotCustom(tile, 2, 38, 53, tile.filter),
            new SlotCustom(tile, 3, 56, 53, tile.filter),
            new SlotCustom(tile, 4, 74, 53, tile.filter),
            new SlotOutput(player.field_70458_d, tile, 5, 116, 35),
            new SlotCustom(tile, 6, 152, 8, CommonFilters.Upgrades),
            new SlotCustom(tile, 7, 152, 26, CommonFilters.Upgrades));
    }
}
