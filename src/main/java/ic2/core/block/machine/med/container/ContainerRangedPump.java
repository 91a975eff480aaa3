/*
 * Gives the ranged pump screen three slots over the tile's inventory: a discharge slot at index 0,
 * and indexes 1 and 2 each limited by a shared filter, slot 2 to scanners.
 */
package ic2.core.block.machine.med.container;

import ic2.core.block.machine.med.TileEntityRangedPump;
import ic2.core.inventory.filters.CommonFilters;
import ic2.core.inventory.slots.SlotCustom;
import ic2.core.inventory.slots.SlotDischarge;
import ic2.core.inventory.container.ContainerMachine;

import net.minecraft.entity.player.InventoryPlayer;

public class ContainerRangedPump extends ContainerMachine<TileEntityRangedPump> {
    public ContainerRangedPump(TileEntityRangedPump tile, InventoryPlayer player) {
        super(player, tile,
            new SlotDischarge(tile, Integer.MAX_VALUE, 0, 56, 53),
            new SlotCustom(tile, 1, 56, 17, CommonFilters.NoneNullBlock),
            new SlotCustom(tile, 2, 116, 35, CommonFilters.Scanners));
    }
}
