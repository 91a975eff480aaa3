// Stand-in for JEI's mezz.jei.api.gui.IDrawable (other mod's API): something of a fixed size that draws itself.
package mezz.jei.api.gui;

import net.minecraft.client.Minecraft;

public interface IDrawable {
    int getWidth();

    int getHeight();

    void draw(Minecraft minecraft, int xOffset, int yOffset);
}
