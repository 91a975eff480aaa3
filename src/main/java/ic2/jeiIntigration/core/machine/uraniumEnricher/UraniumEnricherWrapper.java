/*
 * Wraps one uranium type as a single enricher recipe for JEI. The uranium's ingredient item and
 * the enricher's reference item are the inputs, and the uranium ingot is the output. drawInfo
 * draws a vertical fuel bar tinted with the type's re-enriched colour, sized to its enrichment
 * points. It also shows a tooltip with the point values when the mouse is over the bar's column.
 */
package ic2.jeiIntigration.core.machine.uraniumEnricher;

import ic2.core.block.machine.high.TileEntityUraniumEnricher;
import ic2.core.item.reactor.uranTypes.IUranium;
import ic2.core.platform.registry.Ic2Resources;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mezz.jei.api.IGuiHelper;
import mezz.jei.api.gui.IDrawable;
import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.recipe.BlankRecipeWrapper;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.client.config.GuiUtils;

public class UraniumEnricherWrapper extends BlankRecipeWrapper{

	IUranium uranium;
	/**
	 * Stays null until setHelper is called, so no bar is drawn before that.
	 */
	IDrawable fuel;
	
	public UraniumEnricherWrapper(IUranium uran) {
		super();
		this.uranium = uran;
	}
	
	@Override
	public void getIngredients(IIngredients ingredients) {
		List<List<ItemStack>> inputs = new ArrayList<List<ItemStack>>();
		inputs.add(Arrays.asList(uranium.getIngridient()));
		inputs.add(Arrays.asList(TileEntityUraniumEnricher.getReference()));
		ingredients.setInputLists(ItemStack.class, inputs);
		ingredients.setOutput(ItemStack.class, uranium.getUraniumIngot());
	}

	@Override
	public void drawInfo(Minecraft minecraft, int recipeWidth, int recipeHeight, int mouseX, int mouseY) {
		if(fuel != null) {
		float[] color = uranium.getReEnrichedColor().getColorComponents(new float[3]);
		GlStateManager.func_179124_c(color[0], color[1], color[2]);
		// Points are scaled so that 1000 fill 33 pixels. For example, 500 points gives 0.5, then
		// (int)16.5 = 16 pixels, drawn from y 18 so the bar's bottom stays at y 34.
		float amount = uranium.getIngrientPoints() / 1000E0F;
		int value = (int)(amount*33E0F);
		fuel.draw(minecraft, 47, 34-value);
		// Resets the colour to white, so later drawing is not tinted.
		GlStateManager.func_179124_c(1.0f,1.0f,1.0f);
		}
		// This area covers the column where the fuel bar is drawn.
		if(mouseX >= 46 && mouseX <= 50 && mouseY >= 0 && mouseY <= 35) {
			List<String> list = new ArrayList<String>();
			list.add("Enrichment Points Per Item: " + uranium.getIngrientPoints());
			list.add("Points per Ingot: 100 Points");
			GuiUtils.drawHoveringText(ItemStack.field_190927_a, list, mouseX, mouseY, minecraft.field_71443_c, minecraft.field_71440_d, -1, minecraft.field_71466_p);
		}
		super.drawInfo(minecraft, recipeWidth, recipeHeight, mouseX, mouseY);
	}

	public void setHelper(IGuiHelper helper) {
		// Uses the same height formula as drawInfo, so the cropped texture height matches the
		// drawing offset. Zero points gives a zero-height bar.
		float amount = uranium.getIngrientPoints() / 1000E0F;
		fuel = helper.createDrawable(Ic2Resources.uraniumEnricher, 176, 75, 4, (int)(amount*33E0F));
	}
}
