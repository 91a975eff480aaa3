// Stand-in for JEI's mezz.jei.api.ingredients.IIngredientBlacklist (other mod's API): the ingredients JEI hides.
package mezz.jei.api.ingredients;

public interface IIngredientBlacklist {
    <V> void addIngredientToBlacklist(V ingredient);
}
