/*
 * Lays out the electric wood gasser's screen: five tile slots with their filters and positions,
 * handed to ContainerMachine together with the player's inventory.
 */
package ic2.core.block.machine.low.container;

import ic2.core.block.machine.low.TileEntityElectricWoodGasser;
import ic2.core.inventory.filters.BasicItemFilter;
import ic2.core.inventory.filters.OreFilter;
import ic2.core.inventory.slots.SlotCustom;
import ic2.core.inventory.slots.SlotDischarge;
import ic2.core.inventory.slots.SlotOutput;
import ic2.core.platform.registry.Ic2Items;
import ic2.core.inventory.container.ContainerMachine;

import net.minecraft.entity.player.InventoryPlayer;

public class ContainerElectricWoodGasser extends ContainerMachine<TileEntityElectricWoodGasser> {
    public ContainerElectricWoodGasser(InventoryPlayer player, TileEntityElectricWoodGasser tile) {
        // Slot 1 takes only items under the logWood ore name and slot 3 only empty cells. Slots 2
        // and 4 are SlotOutput slots, with slot 4 placed 36 pixels below the cell slot.
        super(player, tile,
            new SlotDischarge(tile, Integer.MAX_VALUE, 0, 56, 53),
            new SlotCustom(tile, 1, 56, 17, new OreFilter("logWood")),
            new SlotOutput(player.field_70458_d, tile, 2, 116, 35),
            new SlotCustom(tile, 3, 134, 17, new BasicItemFilter(Ic2Items.emptyCell)),
            new SlotOutput(player.field_70458_d, tile, 4, 134, 53));
    }
}
