/*
 * Keeps up to 27 saved crafting recipes beside an inventory view of them, where each slot shows a
 * copy of its recipe's output and holds at most one item. saveRecipe and deleteRecipe always
 * change both arrays together. getCopy and getFromFilter hand out copies, so editing them leaves
 * the stored recipe as it is. NBT saving writes only filled slots under Recipe0 to Recipe26, and
 * reading clears every slot first.
 */
package ic2.core.block.machine.low.logic.crafter;

import ic2.core.inventory.base.IHasInventory;
import ic2.core.inventory.filters.IFilter;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/** The worktable's 27 saved recipes; each slot shows its recipe's output. */
public class CraftList implements IHasInventory {
    /**
     * Null marks an empty slot.
     */
    final CraftingRecipe[] recipes = new CraftingRecipe[27];
    /**
     * Empty slots hold the empty stack, set by the constructor and by deleteRecipe.
     */
    final ItemStack[] display = new ItemStack[27];

    public CraftList() {
        for (int i = 0; i < 27; i++) {
            this.display[i] = ItemStack.field_190927_a;
        }
    }

    public void saveRecipe(int slot, CraftingRecipe recipe) {
        // Overwrites any recipe already in the slot; slot must be 0-26.
        this.recipes[slot] = recipe;
        this.display[slot] = recipe.getDisplayItem();
    }

    public void deleteRecipe(int slot) {
        this.recipes[slot] = null;
        this.display[slot] = ItemStack.field_190927_a;
    }

    public CraftingRecipe getCopy(int slot) {
        return this.recipes[slot] == null ? null : this.recipes[slot].copy();
    }

    /** A copy of the first saved recipe whose output the filter takes, or null. */
    public CraftingRecipe getFromFilter(IFilter filter) {
        // Slots are scanned in order, so when several outputs match, the lowest slot wins.
        for (CraftingRecipe recipe : this.recipes) {
            if (recipe != null && filter.matches(recipe.getDisplayItem())) return recipe.copy();
        }
        return null;
    }

    /** Drops the recipes that are locked or no longer make their recipe. */
    public void validateRecipes(World world, boolean[] unlocked) {
        for (int i = 0; i < 27; i++) {
            // unlocked needs at least 27 entries, and a locked slot loses its recipe even if the
            // recipe still crafts.
            if (this.recipes[i] != null && (!unlocked[i] || !this.recipes[i].validate(world))) this.deleteRecipe(i);
        }
    }

    @Override
    public int getSlotCount() {
        return 27;
    }

    @Override
    public ItemStack getStackInSlot(int slot) {
        return this.display[slot];
    }

    @Override
    public void setStackInSlot(int slot, ItemStack stack) {
        // Changes only the shown stack, not the stored recipe.
        this.display[slot] = stack;
    }

    @Override
    public int getMaxStackSize(int slot) {
        return 1;
    }

    public void readFromNBT(NBTTagCompound nbt) {
        for (int i = 0; i < 27; i++) {
            // Clearing each slot first means slots missing from the tag end up empty instead of
            // keeping old recipes.
            this.deleteRecipe(i);
            if (nbt.func_74764_b("Recipe" + i)) {
                CraftingRecipe recipe = new CraftingRecipe();
                recipe.readFromNBT(nbt.func_74775_l("Recipe" + i));
                this.saveRecipe(i, recipe);
            }
        }
    }

    public void writeToNBT(NBTTagCompound nbt) {
        for (int i = 0; i < 27; i++) {
            if (this.recipes[i] != null) nbt.func_74782_a("Recipe" + i, this.recipes[i].writeToNBT(new NBTTagCompound()));
        }
    }
}
