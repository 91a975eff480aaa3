/*
 * Gives the iron furnace screen three slots over the tile's inventory: an input slot and a fuel
 * slot, each limited by a shared filter, and an output slot at index 2, all at fixed pixel
 * positions.
 */
package ic2.core.block.machine.low.container;

import ic2.core.block.machine.low.TileEntityIronFurnace;
import ic2.core.inventory.filters.CommonFilters;
import ic2.core.inventory.slots.SlotCustom;
import ic2.core.inventory.slots.SlotOutput;
import ic2.core.inventory.container.ContainerMachine;

import net.minecraft.entity.player.InventoryPlayer;

public class ContainerIronFurnace extends ContainerMachine<TileEntityIronFurnace> {
    public ContainerIronFurnace(InventoryPlayer player, TileEntityIronFurnace tile) {
        super(player, tile,
            new SlotCustom(tile, 0, 56, 17, CommonFilters.FurnaceInputFilter),
            new SlotCustom(tile, 1, 56, 53, CommonFilters.IronFurnaceFuelWithLava),
            new SlotOutput(player.field_70458_d, tile, 2, 116, 35));
    }
}
