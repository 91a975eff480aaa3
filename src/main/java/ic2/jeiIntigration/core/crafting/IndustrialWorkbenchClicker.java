package ic2.jeiIntigration.core.crafting;

import ic2.core.block.machine.low.TileEntityIndustrialWorktable;
import ic2.core.block.machine.low.container.ContainerIndustrialWorktable;
import ic2.core.util.misc.StackUtil;

import java.util.ArrayList;
import java.util.List;

import mezz.jei.api.gui.IGuiIngredient;
import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.recipe.transfer.IRecipeTransferError;
import mezz.jei.api.recipe.transfer.IRecipeTransferHandler;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/** Sets the worktable's pattern grid to the crafting recipe shown; the grid holds copies, so nothing is taken from the player. */
public class IndustrialWorkbenchClicker implements IRecipeTransferHandler<ContainerIndustrialWorktable> {
    @Override
    public Class<ContainerIndustrialWorktable> getContainerClass() {
        return ContainerIndustrialWorktable.class;
    }

    @Override
    public IRecipeTransferError transferRecipe(ContainerIndustrialWorktable container, IRecipeLayout recipeLayout, EntityPlayer player, boolean maxTransfer, boolean doTransfer) {
        if (!doTransfer) return null;
        List<ItemStack> grid = new ArrayList<>();
        for (IGuiIngredient<ItemStack> slot : recipeLayout.getItemStacks().getGuiIngredients().values()) {
            if (slot.isInput()) grid.add(slot.getAllIngredients().isEmpty() ? ItemStack.field_190927_a : StackUtil.copyWithSize(slot.getAllIngredients().get(0), 1));
        }
        TileEntityIndustrialWorktable tile = container.getGuiHolder();
        for (int i = 0; i < 9; i++) {
            tile.craftingInventory.setStackInSlot(i, i < grid.size() ? grid.get(i) : ItemStack.field_190927_a);
        }
        tile.generateRecipe();
        return null;
    }
}
