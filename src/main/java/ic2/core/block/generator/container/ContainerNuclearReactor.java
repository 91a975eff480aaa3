/*
 * Builds one slot per grid cell with a filter that asks the reactor, using insert set to true,
 * whether a stack may be placed. The player's inventory is added below the grid at y 140.
 */
package ic2.core.block.generator.container;

import ic2.core.block.base.tile.TileEntityNuclearReactorBase;
import ic2.core.inventory.container.ContainerComponent;
import ic2.core.inventory.filters.IFilter;
import ic2.core.inventory.slots.SlotCustom;
import ic2.core.platform.lang.components.base.LocaleComp;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;

/** A reactor's screen: its grid, as wide as the reactor is at opening, over the player's inventory. */
public class ContainerNuclearReactor extends ContainerComponent<TileEntityNuclearReactorBase> {
    /**
     * Holds the number of grid slots added, six rows times the width read at opening.
     */
    final int slots;

    public ContainerNuclearReactor(InventoryPlayer player, TileEntityNuclearReactorBase reactor) {
        super(reactor);
        int size = reactor.getReactorSize();
        // Asks with insert set to true, so only items the reactor accepts for placement fit into
        // the grid.
        IFilter filter = new IFilter() {
            @Override
            public boolean matches(ItemStack stack) {
                return reactor.isUsefullItem(stack, true);
            }
        };
        for (int y = 0; y < 6; y++) {
            for (int x = 0; x < size; x++) {
                // The slot index always uses a row stride of 9, whatever the width; at width 3,
                // row 1 holds slots 9, 10 and 11, and x is 8 + 18·x pixels.
                this.func_75146_a(new SlotCustom(reactor, y * 9 + x, 8 + x * 18, 18 + y * 18, filter));
            }
        }
        // Counts only the slots actually added, for example 18 at width 3, not the 54 of a full
        // grid.
        this.slots = size * 6;
        this.addPlayerInventory(player, 140);
    }

    @Override
    public LocaleComp getGuiName() {
        return this.gui.getBlockName();
    }

    @Override
    public int guiInventorySize() {
        return this.slots;
    }
}
