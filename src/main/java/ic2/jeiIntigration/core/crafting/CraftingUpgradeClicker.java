package ic2.jeiIntigration.core.crafting;

import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.recipe.transfer.IRecipeTransferError;
import mezz.jei.api.recipe.transfer.IRecipeTransferHandler;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;

/** For the crafting upgrade's grid. The crafting upgrade and its screen are not part of this program, so no open container is one this handler serves. */
public class CraftingUpgradeClicker implements IRecipeTransferHandler<Container> {
    @Override
    public Class<Container> getContainerClass() {
        return Container.class;
    }

    @Override
    public IRecipeTransferError transferRecipe(Container container, IRecipeLayout recipeLayout, EntityPlayer player, boolean maxTransfer, boolean doTransfer) {
        return null;
    }
}
