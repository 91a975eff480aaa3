/*
 * Builds the recipe category that shows uranium enricher recipes in JEI: a background cut from the
 * enricher texture, animated overlays drawn on top of it, and three item slots. The constructor
 * cuts every image from the same texture. setRecipe runs for each shown recipe. It passes the GUI
 * helper to the wrapper, so the wrapper can build its fuel bar before drawInfo draws it.
 */
package ic2.jeiIntigration.core.machine.uraniumEnricher;

import ic2.core.platform.registry.Ic2Items;
import ic2.core.platform.registry.Ic2Resources;

import mezz.jei.api.IGuiHelper;
import mezz.jei.api.gui.IDrawable;
import mezz.jei.api.gui.IDrawableAnimated;
import mezz.jei.api.gui.IDrawableStatic;
import mezz.jei.api.gui.IGuiItemStackGroup;
import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.recipe.IRecipeCategory;

import net.minecraft.client.Minecraft;
import net.minecraft.item.ItemStack;

public class UraniumEnricherCategory implements IRecipeCategory<UraniumEnricherWrapper>{

	ItemStack name;
	IDrawable draw;
	IDrawable progress;
	IDrawable refillable;
	IDrawable charge;
	IGuiHelper helper;
	
	public UraniumEnricherCategory(IGuiHelper helper) {
		this.helper = helper;
		this.name = Ic2Items.uraniumEnricher.func_77946_l();
		// The background is the 125x60 area of the texture that starts at (44,15). Slot and
		// overlay positions below are relative to this area.
		draw = helper.createDrawable(Ic2Resources.uraniumEnricher,  44, 15, 125, 60);
		IDrawableStatic prog = helper.createDrawable(Ic2Resources.uraniumEnricher, 176, 14, 23, 16);
		// The 23x16 piece fills from left to right over a 250-tick cycle.
		refillable = helper.createAnimatedDrawable(prog, 250, IDrawableAnimated.StartDirection.LEFT, false);
		IDrawableStatic subProgress = helper.createDrawable(Ic2Resources.uraniumEnricher, 176, 35, 53, 35);
		// The larger 53x35 piece fills from left to right over a slower 1000-tick cycle.
		progress = helper.createAnimatedDrawable(subProgress, 1000, IDrawableAnimated.StartDirection.LEFT, false);
		IDrawableStatic chargePic = helper.createDrawable(Ic2Resources.uraniumEnricher, 176, 0, 13, 14);
		charge = helper.createAnimatedDrawable(chargePic, 500, IDrawableAnimated.StartDirection.TOP, true);
	}
	

	@Override
	public void drawExtras(Minecraft minecraft) {
		 // Both animations are redrawn each frame at fixed points over the background.
		 progress.draw(minecraft, 53, 19);
		 refillable.draw(minecraft, 19, 11);
	}

	@Override
	public IDrawable getBackground() {
		return draw;
	}
	
	public String getModName() {
		return "ic2";
	}
	@Override
	public String getTitle() {
		return name.func_82833_r();
	}

	@Override
	public String getUid() {
		return "uranium-enricher";
	}

	@Override
	public void setRecipe(IRecipeLayout recipeLayout, UraniumEnricherWrapper wrapper, IIngredients ingredients) {
		// This must happen before drawInfo, which skips the fuel bar while the wrapper has no
		// drawable.
		wrapper.setHelper(helper);
		IGuiItemStackGroup guiItemStacks = recipeLayout.getItemStacks();
		// Slots 0 and 1 are inputs, in the same order as the wrapper's input lists (uranium item,
		// then reference item). Slot 2 is the output.
		guiItemStacks.init(0, true, 0, 11);
		guiItemStacks.init(1, true, 36, 42);
		guiItemStacks.init(2, false, 107,27);
		guiItemStacks.set(ingredients);
	}
	
	

}
