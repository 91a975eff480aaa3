// Stand-in for JEI's mezz.jei.api.recipe.transfer.IRecipeTransferError (other mod's API): why a transfer cannot be done.
package mezz.jei.api.recipe.transfer;

public interface IRecipeTransferError {
}
