// Stand-in for JEI's mezz.jei.api.IJeiHelpers (other mod's API): the helpers JEI hands to plugins.
package mezz.jei.api;

import mezz.jei.api.ingredients.IIngredientBlacklist;

public interface IJeiHelpers {
    IGuiHelper getGuiHelper();

    IIngredientBlacklist getIngredientBlacklist();

    IItemBlacklist getItemBlacklist();
}
