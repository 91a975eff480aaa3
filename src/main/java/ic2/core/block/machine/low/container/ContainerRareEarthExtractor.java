/*
 * Gives the rare earth extractor screen three slots over the tile's inventory: a discharge slot at
 * index 0, an input at index 1 limited by the shared rare earth filter, and an output at index 2.
 */
package ic2.core.block.machine.low.container;

import ic2.core.block.machine.low.TileEntityRareEarthExtractor;
import ic2.core.inventory.filters.CommonFilters;
import ic2.core.inventory.slots.SlotCustom;
import ic2.core.inventory.slots.SlotDischarge;
import ic2.core.inventory.slots.SlotOutput;
import ic2.core.inventory.container.ContainerMachine;

import net.minecraft.entity.player.InventoryPlayer;

public class ContainerRareEarthExtractor extends ContainerMachine<TileEntityRareEarthExtractor> {
    public ContainerRareEarthExtractor(InventoryPlayer player, TileEntityRareEarthExtractor tile) {
        super(player, tile,
            new SlotDischarge(tile, Integer.MAX_VALUE, 0, 56, 53),
            new SlotCustom(tile, 1, 56, 17, CommonFilters.rareEarth),
            new SlotOutput(player.field_70458_d, tile, 2, 116, 35));
    }
}
