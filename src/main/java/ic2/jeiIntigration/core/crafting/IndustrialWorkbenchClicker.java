/*
 * Handles JEI's transfer button on the industrial worktable for crafting recipes. JEI calls
 * transferRecipe, which turns every input slot of the shown layout into a tagged one-item stack
 * with its cell index. It packs them into one compound and hands that to the mod's network helper
 * together with the container's GUI holder.
 */
package ic2.jeiIntigration.core.crafting;

import ic2.core.IC2;
import ic2.core.block.machine.low.container.ContainerIndustrialWorktable;
import ic2.core.util.misc.StackUtil;

import mezz.jei.api.gui.IGuiIngredient;
import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.recipe.transfer.IRecipeTransferError;
import mezz.jei.api.recipe.transfer.IRecipeTransferHandler;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

/**
 * Sends the crafting recipe shown to the worktable's pattern grid on the server; the grid holds
 * copies, so nothing is taken from the player.
 */
public class IndustrialWorkbenchClicker implements IRecipeTransferHandler<ContainerIndustrialWorktable> {
    @Override
    public Class<ContainerIndustrialWorktable> getContainerClass() {
        return ContainerIndustrialWorktable.class;
    }

    @Override
    public IRecipeTransferError transferRecipe(ContainerIndustrialWorktable container, IRecipeLayout recipeLayout, EntityPlayer player, boolean maxTransfer, boolean doTransfer) {
        // On a check-only call nothing is sent, and null tells JEI there is no error, so the
        // button stays enabled.
        if (!doTransfer) return null;
        NBTTagList grid = new NBTTagList();
        // Counts every input slot, including empty ones, so an item keeps its place in the grid:
        // with cell 1 empty, items in cells 0 and 2 are written with SlotID 0 and 2.
        int cell = 0;
        for (IGuiIngredient<ItemStack> slot : recipeLayout.getItemStacks().getGuiIngredients().values()) {
            if (!slot.isInput()) continue;
            if (!slot.getAllIngredients().isEmpty()) {
                // Only the first alternative of a slot is stored, always as a single item.
                NBTTagCompound data = StackUtil.copyWithSize(slot.getAllIngredients().get(0), 1).func_77955_b(new NBTTagCompound());
                data.func_74768_a("SlotID", cell);
                grid.func_74742_a(data);
            }
            cell++;
        }
        NBTTagCompound nbt = new NBTTagCompound();
        nbt.func_74782_a("RecipeData", grid);
        // The payload is one compound whose RecipeData list holds the tagged stacks.
        IC2.network.get(false).initiateClientJEIData(container.getGuiHolder(), nbt);
        return null;
    }
}
