// Stand-in for JEI's mezz.jei.api.gui.IRecipeLayout (other mod's API): the page a category lays one recipe out on.
package mezz.jei.api.gui;

public interface IRecipeLayout {
    IGuiItemStackGroup getItemStacks();
}
