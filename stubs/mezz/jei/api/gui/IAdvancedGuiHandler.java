// Stand-in for JEI's mezz.jei.api.gui.IAdvancedGuiHandler (other mod's API): tells JEI about a GUI's extra screen areas.
package mezz.jei.api.gui;

import java.awt.Rectangle;
import java.util.List;

import net.minecraft.client.gui.inventory.GuiContainer;

public interface IAdvancedGuiHandler<T extends GuiContainer> {
    Class<T> getGuiContainerClass();

    List<Rectangle> getGuiExtraAreas(T guiContainer);

    Object getIngredientUnderMouse(T guiContainer, int mouseX, int mouseY);
}
