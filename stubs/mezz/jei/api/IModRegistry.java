// Stand-in for JEI's mezz.jei.api.IModRegistry (other mod's API): where a plugin registers recipes and GUI helpers.
package mezz.jei.api;

import java.util.Collection;

import mezz.jei.api.gui.IAdvancedGuiHandler;
import mezz.jei.api.recipe.IRecipeWrapperFactory;
import mezz.jei.api.recipe.transfer.IRecipeTransferRegistry;
import net.minecraft.client.gui.inventory.GuiContainer;

public interface IModRegistry {
    IJeiHelpers getJeiHelpers();

    <T> void handleRecipes(Class<T> recipeClass, IRecipeWrapperFactory<T> factory, String recipeCategoryUid);

    void addRecipes(Collection<?> recipes, String recipeCategoryUid);

    void addRecipeCatalyst(Object catalystIngredient, String... recipeCategoryUids);

    void addRecipeClickArea(Class<? extends GuiContainer> guiContainerClass, int xPos, int yPos, int width, int height, String... recipeCategoryUids);

    void addAdvancedGuiHandlers(IAdvancedGuiHandler<?>... advancedGuiHandlers);

    IRecipeTransferRegistry getRecipeTransferRegistry();
}
