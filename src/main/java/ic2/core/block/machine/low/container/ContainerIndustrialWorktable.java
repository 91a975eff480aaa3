/*
 * Lays out the worktable screen over the tile's storage, crafting grid, memory slots and saved
 * recipe list, then adds the player's inventory. It replaces the usual click handling for the
 * grid, output and recipe slots with calls into the tile. Grid clicks store a one-item copy of the
 * cursor stack and rebuild the recipe. Output clicks craft inside a snapshot of the tile. Recipe
 * clicks depend on the isSaving flag, which is cleared once the tile accepts a save. Every other
 * slot uses the base click handling.
 */
package ic2.core.block.machine.low.container;

import ic2.core.block.machine.low.TileEntityIndustrialWorktable;
import ic2.core.inventory.container.ContainerComponent;
import ic2.core.inventory.slots.SlotBase;
import ic2.core.inventory.slots.SlotOutput;
import ic2.core.inventory.slots.SlotRecurisveCraft;
import ic2.core.item.tool.ItemMemoryStick;
import ic2.core.platform.lang.components.base.LocaleComp;
import ic2.core.util.misc.StackUtil;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.ClickType;
import net.minecraft.item.ItemStack;

/**
 * The worktable's GUI slots: 0-26 storage, 27-35 the pattern grid (clicking sets a copy of the held
 * item), 36 the output (clicking crafts), 37-38 the memory sticks, 39-65 the saved recipes
 * (clicking loads, shift-clicking deletes, clicking while saving stores the current recipe).
 */
public class ContainerIndustrialWorktable extends ContainerComponent<TileEntityIndustrialWorktable> {
    /**
     * While true, output clicks do nothing and the next recipe-slot click tries to store the
     * current recipe there; the flag and the cursor are cleared only if the tile reports success.
     */
    public boolean isSaving;
    /**
     * Kept so the click handler can ask whether the player can craft and pull the result from it.
     */
    final SlotRecurisveCraft output;

    public ContainerIndustrialWorktable(TileEntityIndustrialWorktable tile, InventoryPlayer player) {
        super(tile);
        // Slots are numbered in the order they are added, and the click handler's ranges depend on
        // that order. The 27 storage slots take ids 0-26 in three rows of nine; for example, i =
        // 10 sits at x 8 + 1*18 = 26 and y 90 + 1*18 = 108.
        for (int i = 0; i < 27; i++) {
            this.func_75146_a(new SlotBase(tile, i, 8 + i % 9 * 18, 90 + i / 9 * 18));
        }
        for (int i = 0; i < 9; i++) {
            // Grid cells 0-8 of the crafting inventory become ids 27-35 in a 3x3 square.
            this.func_75146_a(new SlotOutput(player.field_70458_d, tile.craftingInventory, i, 30 + i % 3 * 18, 17 + i / 3 * 18));
        }
        // Cell 9 of the crafting inventory is the output and gets id 36.
        this.output = (SlotRecurisveCraft) this.func_75146_a(new SlotRecurisveCraft(tile.craftingInventory, 9, 124, 35, tile, player.field_70458_d));
        for (int i = 0; i < 2; i++) {
            // The two memory slots take ids 37-38 and accept only memory sticks.
            this.func_75146_a(new SlotBase(tile.memorySlots, i, 152, 17 + i * 36) {
                @Override
                public boolean func_75214_a(ItemStack stack) {
                    return stack.func_77973_b() instanceof ItemMemoryStick;
                }

                @Override
                public void func_75215_d(ItemStack stack) {
                    super.func_75215_d(stack);
                    // After the stack is stored, the tile is told which memory slot changed.
                    tile.onSlotChanged(tile.memorySlots, this.getSlotIndex());
                }
            });
        }
        // The recipe list becomes ids 39-65, laid out three columns by nine rows.
        for (int i = 0; i < 27; i++) {
            this.func_75146_a(new SlotOutput(player.field_70458_d, tile.recipeList, i, 176 + i % 3 * 18, 30 + i / 3 * 18));
        }
        // The player's inventory follows the 66 GUI slots that guiInventorySize reports.
        this.addPlayerInventory(player, 158);
    }

    @Override
    public ItemStack func_184996_a(int slotId, int dragType, ClickType clickType, EntityPlayer player) {
        TileEntityIndustrialWorktable tile = this.gui;
        // A grid click never moves items: the cell gets a one-item copy of the cursor stack, the
        // cursor keeps its stack, and the recipe is rebuilt right after.
        if (slotId >= 27 && slotId < 36) {
            tile.craftingInventory.setStackInSlot(slotId - 27, StackUtil.copyWithSize(player.field_71071_by.func_70445_o(), 1));
            tile.generateRecipe();
            return ItemStack.field_190927_a;
        }
        if (slotId == 36) {
            // Crafting is blocked while saving, and the click is swallowed either way.
            if (!this.isSaving && this.output.canCraft(player)) this.craft(tile, player);
            return ItemStack.field_190927_a;
        }
        if (slotId >= 39 && slotId < 66) {
            int index = slotId - 39;
            if (this.isSaving) {
                // The cursor stack is cleared only when the save succeeds; a failed save leaves
                // saving armed for the next click.
                if (tile.saveRecipe(index)) {
                    this.isSaving = false;
                    player.field_71071_by.func_70437_b(ItemStack.field_190927_a);
                }
            } else if (clickType == ClickType.QUICK_MOVE) {
                tile.deleteRecipe(index);
            } else {
                tile.setRecipe(index);
            }
            // Returning empty here keeps the base click code from running for recipe slots.
            return ItemStack.field_190927_a;
        }
        return super.func_184996_a(slotId, dragType, clickType, player);
    }

    /** Crafts once (refilling from the neighbours afterwards when restock is on) onto the cursor. */
    void craft(TileEntityIndustrialWorktable tile, EntityPlayer player) {
        // The snapshot wraps the craft: it is destroyed if nothing is produced, and otherwise
        // released with the player after the output slot's take handling has run.
        tile.createSnapshot();
        ItemStack result = this.output.getOutput(player);
        if (result.func_190926_b()) {
            tile.destroySnapShot();
            return;
        }
        this.output.func_190901_a(player, result);
        tile.releaseSnapshot(player);
        // The result goes onto an empty cursor. It merges into the cursor only when the item
        // matches and the sum fits; for example, 60 held plus 4 made with a limit of 64 fits, but
        // 62 plus 4 does not. Otherwise it goes into the player's inventory, and it is dropped if
        // that has no room.
        ItemStack held = player.field_71071_by.func_70445_o();
        if (held.func_190926_b()) {
            player.field_71071_by.func_70437_b(result);
        } else if (StackUtil.isStackEqual(held, result, false, false) && held.func_190916_E() + result.func_190916_E() <= held.func_77976_d()) {
            held.func_190917_f(result.func_190916_E());
        } else if (!player.field_71071_by.func_70441_a(result)) {
            player.func_71019_a(result, true);
        }
    }

    @Override
    public int guiInventorySize() {
        // Must equal the 27 + 9 + 1 + 2 + 27 = 66 slots added before the player's inventory.
        return 66;
    }

    @Override
    public LocaleComp getGuiName() {
        return this.gui.getBlockName();
    }
}
