/*
 * Tells JEI which screen areas of IC2 GUIs to keep its item list out of. The reactor planner
 * claims the whole screen. The industrial worktable claims a 50x150 strip that starts 176 pixels
 * right of and 30 pixels below the GUI's top-left corner. Any other IC2 GUI returns null and
 * claims no area.
 */
package ic2.jeiIntigration.core.misc;

import ic2.core.block.machine.low.container.ContainerIndustrialWorktable;
import ic2.core.block.machine.med.container.ContainerReactorPlanner;
import ic2.core.inventory.gui.GuiIC2;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.annotation.Nullable;

import mezz.jei.api.gui.IAdvancedGuiHandler;

public class ReactorPlannerHandler implements IAdvancedGuiHandler<GuiIC2>{

	@Override
	public Class<GuiIC2> getGuiContainerClass() {
		return GuiIC2.class;
	}
	
	@Override
	@Nullable
	public List<Rectangle> getGuiExtraAreas(GuiIC2 gui) {
		if (gui.field_147002_h instanceof ContainerReactorPlanner)
			return Arrays.asList(new Rectangle(0,0,Short.MAX_VALUE,Short.MAX_VALUE));
		else if(gui.field_147002_h instanceof ContainerIndustrialWorktable) {
			List<Rectangle> list = new ArrayList<Rectangle>();
			list.add(new Rectangle(gui.getXOffset()+176, gui.getYOffset()+30, 50, 150));
			return list;
		}
		return null;
	}

	@Override
	@Nullable
	public Object getIngredientUnderMouse(GuiIC2 gui, int mouseX, int mouseY)
	{
		// Returns no ingredient for any mouse position, so JEI gets nothing from these GUIs here.
		return null;
	}


}
