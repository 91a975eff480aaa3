// Stand-in for the game's net.minecraft.inventory.ContainerWorkbench (host): a crafting table's container, the result
// slot (0) and the 3x3 grid (slots 1-9); the result follows the grid through the crafting registry.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ContainerWorkbench extends Container {
    public InventoryCrafting field_75162_e = new InventoryCrafting(this, 3, 3);
    public InventoryCraftResult field_75160_f = new InventoryCraftResult();
    private final World world;

    public ContainerWorkbench(InventoryPlayer playerInventory, World world, BlockPos pos) {
        this.world = world;
        func_75146_a(new SlotCrafting(playerInventory.field_70458_d, field_75162_e, field_75160_f, 0, 124, 35));
        // No player inventory slots follow the grid, unlike the game's.
        for (int i = 0; i < 9; i++) func_75146_a(new Slot(field_75162_e, i, 30 + i % 3 * 18, 17 + i / 3 * 18));
    }

    @Override
    public void func_75130_a(IInventory inventory) {
        IRecipe recipe = CraftingManager.func_192413_b(field_75162_e, world);
        field_75160_f.func_70299_a(0, recipe == null ? ItemStack.field_190927_a : recipe.func_77572_b(field_75162_e));
    }

    @Override
    public boolean func_75145_c(EntityPlayer player) {
        // Always true; the game checks the table is still there and near.
        return true;
    }
}
