// Stand-in for the game's net.minecraft.inventory.InventoryCraftResult (host): the one-slot result of a crafting grid.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;

public class InventoryCraftResult implements IInventory {
    private ItemStack result = ItemStack.field_190927_a;

    @Override
    public int func_70302_i_() {
        return 1;
    }

    @Override
    public ItemStack func_70301_a(int index) {
        return result;
    }

    /** Taking from the result takes all of it. */
    @Override
    public ItemStack func_70298_a(int index, int count) {
        ItemStack taken = result;
        result = ItemStack.field_190927_a;
        return taken;
    }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        // Null is stored as given here; the game keeps the result in a NonNullList, which rejects
        // null.
        result = stack;
    }

    @Override
    public int func_70297_j_() {
        return 64;
    }

    @Override
    public void func_70296_d() {
    }

    @Override
    public String func_70005_c_() {
        return "Result";
    }

    @Override
    public boolean func_145818_k_() {
        return false;
    }

    @Override
    public ITextComponent func_145748_c_() {
        return new TextComponentString(func_70005_c_());
    }
}
