/*
 * Adds two tile slots in one column at x 80, then the player's inventory. Slot 0, at the bottom,
 * uses the ChargeEU filter, and slot 1, at the top, accepts any stack whose item implements
 * IRotorBlade.
 */
package ic2.core.block.generator.container;

import ic2.api.classic.item.IRotorBlade;
import ic2.core.block.generator.tile.TileEntityWindTurbine;
import ic2.core.inventory.container.ContainerComponent;
import ic2.core.inventory.filters.CommonFilters;
import ic2.core.inventory.filters.IFilter;
import ic2.core.inventory.slots.SlotCustom;
import ic2.core.platform.lang.components.base.LocaleComp;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;

/** The wind turbine's screen: its charge slot and its rotor slot, which takes rotor blades. */
public class ContainerWindTurbine extends ContainerComponent<TileEntityWindTurbine> {

    public ContainerWindTurbine(InventoryPlayer player, TileEntityWindTurbine tile) {
        super(tile);
        this.func_75146_a(new SlotCustom(tile, 0, 80, 53, CommonFilters.ChargeEU));
        // The filter checks only the item's type, so every rotor blade fits, whatever its wear.
        this.func_75146_a(new SlotCustom(tile, 1, 80, 17, new IFilter() {
            @Override
            public boolean matches(ItemStack stack) {
                return stack.func_77973_b() instanceof IRotorBlade;
            }
        }));
        this.addPlayerInventory(player, 84);
    }

    @Override
    public LocaleComp getGuiName() {
        return this.gui.getBlockName();
    }

    @Override
    public int guiInventorySize() {
        // Counts the charge slot and the rotor slot, which come before the player's slots.
        return 2;
    }
}
