// Stand-in for JEI's mezz.jei.api.gui.IGuiIngredient (other mod's API): one slot of a recipe page and what it shows.
package mezz.jei.api.gui;

import java.util.List;

public interface IGuiIngredient<T> {
    List<T> getAllIngredients();

    boolean isInput();
}
