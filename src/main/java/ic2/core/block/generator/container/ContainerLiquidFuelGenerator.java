/*
 * Adds the tile's two slots, then the player's inventory from y 84. Slot 0, on the right at x 152,
 * uses the ChargeEU filter, and slot 1 uses the generator's fluid filter.
 */
package ic2.core.block.generator.container;

import ic2.core.block.generator.tile.TileEntityLiquidFuelGenerator;
import ic2.core.inventory.container.ContainerComponent;
import ic2.core.inventory.filters.CommonFilters;
import ic2.core.inventory.slots.SlotCustom;
import ic2.core.platform.lang.components.base.LocaleComp;

import net.minecraft.entity.player.InventoryPlayer;

/** The liquid fuel generator's screen: the charge slot and the fuel container slot. */
public class ContainerLiquidFuelGenerator extends ContainerComponent<TileEntityLiquidFuelGenerator> {

    public ContainerLiquidFuelGenerator(InventoryPlayer player, TileEntityLiquidFuelGenerator tile) {
        super(tile);
        this.func_75146_a(new SlotCustom(tile, 0, 152, 17, CommonFilters.ChargeEU));
        this.func_75146_a(new SlotCustom(tile, 1, 44, 53, TileEntityLiquidFuelGenerator.LiquidFuelFilter.fluidFilter));
        // The player slots are added after the tile's slots, so indexes 0 and 1 stay the tile's.
        this.addPlayerInventory(player, 84);
    }

    @Override
    public LocaleComp getGuiName() {
        return this.gui.getBlockName();
    }

    @Override
    public int guiInventorySize() {
        // Matches the two tile slots added in the constructor, which come before the player's
        // slots.
        return 2;
    }
}
