// Stand-in for JEI's mezz.jei.api.recipe.transfer.IRecipeTransferRegistry (other mod's API): where transfer handlers are added.
package mezz.jei.api.recipe.transfer;

public interface IRecipeTransferRegistry {
    void addRecipeTransferHandler(IRecipeTransferHandler<?> recipeTransferHandler, String recipeCategoryUid);
}
