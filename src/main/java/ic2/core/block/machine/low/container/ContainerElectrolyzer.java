/*
 * Builds the electrolyzer screen from the machine base with two filtered slots over the tile's
 * inventory: slot 0 accepts only allowed inputs and slot 1 only allowed outputs, each at a fixed
 * pixel position.
 */
package ic2.core.block.machine.low.container;

import ic2.core.block.machine.low.TileEntityElectrolyzer;
import ic2.core.inventory.filters.CommonFilters;
import ic2.core.inventory.slots.SlotCustom;
import ic2.core.inventory.container.ContainerMachine;

import net.minecraft.entity.player.InventoryPlayer;

public class ContainerElectrolyzer extends ContainerMachine<TileEntityElectrolyzer> {
    public ContainerElectrolyzer(InventoryPlayer player, TileEntityElectrolyzer tile) {
        super(player, tile,
            new SlotCustom(tile, 0, 53, 35, CommonFilters.ElectrolyzerInput),
            new SlotCustom(tile, 1, 112, 35, CommonFilters.ElectrolyzerOutput));
    }
}
