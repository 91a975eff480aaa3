// Stand-in for JEI's mezz.jei.api.ingredients.IModIngredientRegistration (other mod's API): where a plugin adds ingredient types.
package mezz.jei.api.ingredients;

public interface IModIngredientRegistration {
}
