// Stand-in for JEI's mezz.jei.api.ingredients.IIngredients (other mod's API): the inputs and outputs a wrapper sets.
package mezz.jei.api.ingredients;

import java.util.List;

public interface IIngredients {
    <T> void setInputLists(Class<T> ingredientClass, List<List<T>> inputs);

    <T> void setOutput(Class<T> ingredientClass, T output);

    <T> void setOutputs(Class<T> ingredientClass, List<T> outputs);
}
