/*
 * Collects every recipe registered through it into one list, while the AdvRecipe,
 * AdvShapelessRecipe and RepairRecipe factories do the actual registration. The two override
 * methods make the mod container indexed as "ic2" active for the duration of the factory call and
 * then restore whichever container was active before. toIC2Exp wraps the manager in an
 * ICraftingRecipeManager whose two methods forward to the shaped and shapeless add methods here.
 */
package ic2.core.item.recipe;

import ic2.api.classic.recipe.crafting.IAdvRecipe;
import ic2.api.classic.recipe.crafting.ICraftingRecipeList;
import ic2.api.item.ICustomDamageItem;
import ic2.api.recipe.ICraftingRecipeManager;
import ic2.api.recipe.IRecipeInput;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.ModContainer;

public class AdvancedRecipeManager implements ICraftingRecipeList {
	
	List<IAdvRecipe> list = new ArrayList<>();
	
	@Override
	public List<IAdvRecipe> getRecipes() {
		// Returns a new list, so callers cannot add to or remove from the stored one.
		return new ArrayList<>(list);
	}

	@Override
	public void addRecipe(ItemStack output, Object... input) {
		list.add(AdvRecipe.addAndGet(output, input));
	}

	@Override
	public void overrideRecipe(String recipeId, ItemStack output, Object... input) {
		Loader loader = Loader.instance();
		ModContainer old = loader.activeModContainer();
		// The previous container is saved first because it is put back right after the override is
		// registered.
		loader.setActiveModContainer(loader.getIndexedModList().get("ic2"));
		list.add(AdvRecipe.overrideAndGet(recipeId, output, input));
		loader.setActiveModContainer(old);
	}

	@Override
	public void addShapelessRecipe(ItemStack output, Object... input) {
		list.add(AdvShapelessRecipe.addAndGet(output, input));
	}

	@Override
	public void overrideShapelessRecipe(String recipeId, ItemStack output, Object... input) {
		Loader loader = Loader.instance();
		ModContainer old = loader.activeModContainer();
		loader.setActiveModContainer(loader.getIndexedModList().get("ic2"));
		list.add(AdvShapelessRecipe.overrideAndGet(recipeId, output, input));
		loader.setActiveModContainer(old);
	}

	@Override
	public void addRepairRecipe(ICustomDamageItem toRepair, IRecipeInput repairMaterial, int repairEffect) {
		// 32767 is the metadata RepairRecipe treats as matching any damage value of the item.
		this.addRepairRecipe(toRepair, 32767, repairMaterial, repairEffect);
	}

	@Override
	public void addRepairRecipe(ICustomDamageItem toRepair, int itemMeta, IRecipeInput reapirMaterial, int repairEffect) {
		list.add(RepairRecipe.addAndGet(toRepair, itemMeta, reapirMaterial, repairEffect));
	}
	
	@Override
	public ICraftingRecipeManager toIC2Exp() {
		// Only shaped and shapeless additions are exposed through this adapter; repair and
		// override recipes are not.
		return new ICraftingRecipeManager() {

			@Override
			public void addRecipe(ItemStack output, Object... input) {
				AdvancedRecipeManager.this.addRecipe(output, input);
			}

			@Override
			public void addShapelessRecipe(ItemStack output, Object... input) {
				AdvancedRecipeManager.this.addShapelessRecipe(output, input);
			}
		};
	}
}
