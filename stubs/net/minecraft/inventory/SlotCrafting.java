// Stand-in for the game's net.minecraft.inventory.SlotCrafting (host): the result slot of a crafting grid. Taking the
// result fires the crafting event, then each grid slot gives up one item and takes what the recipe leaves there (a
// slot still holding something sends it to the player's inventory instead).
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.util.NonNullList;
import net.minecraftforge.fml.common.FMLCommonHandler;

public class SlotCrafting extends Slot {
    private final InventoryCrafting craftMatrix;
    private final EntityPlayer player;

    public SlotCrafting(EntityPlayer player, InventoryCrafting craftingInventory, IInventory inventory, int slotIndex, int xPosition, int yPosition) {
        super(inventory, slotIndex, xPosition, yPosition);
        this.player = player;
        this.craftMatrix = craftingInventory;
    }

    @Override
    public boolean func_75214_a(ItemStack stack) {
        return false;
    }

    @Override
    public ItemStack func_190901_a(EntityPlayer player, ItemStack stack) {
        FMLCommonHandler.instance().firePlayerCraftingEvent(player, stack, craftMatrix);
        NonNullList<ItemStack> remaining = CraftingManager.func_180303_b(craftMatrix, player.field_70170_p);
        for (int i = 0; i < remaining.size(); i++) {
            if (!craftMatrix.func_70301_a(i).func_190926_b()) craftMatrix.func_70298_a(i, 1);
            ItemStack rest = remaining.get(i);
            if (rest.func_190926_b()) continue;
            if (craftMatrix.func_70301_a(i).func_190926_b()) craftMatrix.func_70299_a(i, rest);
            else if (!this.player.field_71071_by.func_70441_a(rest)) this.player.func_71019_a(rest, false);
        }
        return stack;
    }
}
