// Stand-in for JEI's mezz.jei.api.gui.IDrawableAnimated (other mod's API): a drawable revealed over a tick cycle.
package mezz.jei.api.gui;

public interface IDrawableAnimated extends IDrawable {
    enum StartDirection {
        TOP, LEFT
    }
}
