// Stand-in for JEI's mezz.jei.api.gui.IDrawableStatic (other mod's API): a drawable that does not change over time.
package mezz.jei.api.gui;

public interface IDrawableStatic extends IDrawable {
}
