/*
 * Turns a loose array of ingredient objects into a list of recipe inputs and matches that list
 * against a crafting grid without regard to position. The constructor converts each entry to an
 * IRecipeInput or reads it as a modifier or hidden flag. add records every input both in input and
 * in the inherited objects list. func_77572_b pairs each occupied slot with one unclaimed input
 * and builds the output, func_77569_a only asks whether that output is field_190927_a, and
 * func_179532_b repeats the pairing to decide what stays in each slot.
 */
package ic2.core.item.recipe;

import ic2.api.classic.recipe.crafting.IAdvRecipe;
import ic2.api.classic.recipe.crafting.ICraftingRecipeList;
import ic2.api.classic.recipe.crafting.RecipeInputFluid;
import ic2.api.classic.recipe.crafting.RecipeObject;
import ic2.api.classic.recipe.crafting.RecipeOreObject;
import ic2.api.crops.BaseSeed;
import ic2.api.crops.CropCard;
import ic2.api.item.ElectricItem;
import ic2.api.item.IElectricItem;
import ic2.api.recipe.ICraftingRecipeManager;
import ic2.api.recipe.IRecipeInput;
import ic2.core.block.crop.misc.RecipeInputCrop;
import ic2.core.item.recipe.entry.RecipeInputElectricItem;
import ic2.core.item.recipe.entry.RecipeInputItemStack;
import ic2.core.item.recipe.entry.RecipeInputOreDict;
import ic2.core.platform.registry.Ic2Items;
import ic2.core.util.misc.StackUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidStack;

public class AdvShapelessRecipe extends AdvRecipeBase {

	private static int recipeCounter = 0;
	/**
	 * Inputs in the order they were given; each occupied grid slot must claim exactly one entry,
	 * and getTrueInput reads entries by this index.
	 */
	protected List<IRecipeInput> input = new ArrayList<>();
	
	public static IAdvRecipe addAndGet(ItemStack out, Object[] in) {
		return registerRecipe(new AdvShapelessRecipe(out, in));
	}
	
	public static IAdvRecipe overrideAndGet(String recipeID, ItemStack out, Object[] in) {
		return overrideRecipe(new AdvShapelessRecipe(recipeID, true, out, in));
	}
	
	public AdvShapelessRecipe (ItemStack out, Object[] items) {
		// The string built here is only the fallback name handed to getRecipeID once the inputs
		// are known; with override false it is never used directly as the ID.
		this("shapeless_" + out.func_77977_a(), false, out, items);
	}
	
	private AdvShapelessRecipe (String recipeID, boolean override, ItemStack out, Object[] items) {
		// An overriding recipe keeps the caller's ID and sets its registry name before parsing;
		// otherwise the ID is derived after the loop because getRecipeID needs the finished input
		// list.
		if (override) {
			this.recipeID = recipeID;
			setRegistryNameFixed(recipeID);
		}
		this.output = out.func_77946_l();
		// Each entry is tested in this order and the first matching type wins, so the plain
		// IRecipeInput case comes last; null entries and objects of any other type add nothing.
		for (int i = 0; i < items.length; i++) {
			Object obj = items[i];
			if (obj == null) {
				continue;
			}
			if (obj instanceof ICraftingRecipeList.IRecipeModifier) {
				modifier = (ICraftingRecipeList.IRecipeModifier) obj;
			} else if (obj instanceof Boolean) {
				hidden = (boolean) obj;
			} else if (obj instanceof ICraftingRecipeManager.AttributeContainer) {
				hidden = ((ICraftingRecipeManager.AttributeContainer) obj).hidden;
			} else if (obj instanceof String) {
				this.add(new RecipeInputOreDict((String) obj));
			} else if (obj instanceof Item) {
				// Bare items and blocks get the damage value 32767, the same value RepairRecipe
				// treats as matching any metadata.
				this.add(new ItemStack((Item) obj, 1, 32767));
			} else if (obj instanceof Block) {
				this.add(new ItemStack((Block) obj, 1, 32767));
			} else if (obj instanceof Fluid) {
				this.add(new RecipeInputFluid((Fluid) obj));
			} else if (obj instanceof FluidStack) {
				this.add(new RecipeInputFluid((FluidStack) obj));
			} else if (obj instanceof ItemStack) {
				ItemStack stack = (ItemStack)obj;
				// Stacks whose item is an IElectricItem get a RecipeInputElectricItem; all other
				// stacks go through add(ItemStack), which wraps them in a RecipeInputItemStack.
				if (stack.func_77973_b() instanceof IElectricItem) add(new RecipeInputElectricItem(stack.func_77946_l()));
				else this.add(stack.func_77946_l());
			} else if (obj instanceof CropCard) {
				add(new RecipeInputCrop((CropCard) obj));
			} else if (obj instanceof BaseSeed) {
				add(new RecipeInputCrop((BaseSeed) obj));
			} else if (obj instanceof IRecipeInput) {
				this.add((IRecipeInput)obj);
			}
		}
		if (!override) {
			this.recipeID = getRecipeID(new ArrayList(input), Arrays.asList(new Object[] {output}), recipeID);
			setRegistryNameFixed(this.recipeID);
		}
	}

	public void add(ItemStack item) {
		this.add(new RecipeInputItemStack(item));
	}
	
	/**
	 * Every input also gets an entry in objects with -1 as the first argument; ore-dictionary
	 * inputs keep their ore name through RecipeOreObject, and other inputs pass their getInputs()
	 * list.
	 */
	public void add(IRecipeInput item) {
		this.input.add(item);
		if (item instanceof RecipeInputOreDict) {
			RecipeInputOreDict ore = (RecipeInputOreDict)item;
			objects.add(new RecipeOreObject(ore.input, -1, ore.getAmount()));
		} else objects.add(new RecipeObject(-1, item.getInputs(), item.getAmount()));
	}

	@Override
	public IAdvRecipe.RecipeType getRecipeType() {
		return IAdvRecipe.RecipeType.Shapeless;
	}
	
	@Override
	public int getRecipeHeight() {
		// Height and length are -1 because the recipe has no shape; func_194133_a checks slot
		// count instead.
		return -1;
	}
	
	@Override
	public int getRecipeLength() {
		return -1;
	}

	@Override
	public IRecipeInput getTrueInput(int index) {
		return input.get(index);
	}
	
	@Override
	public boolean func_77569_a(InventoryCrafting inv, World worldIn) {
		// Matching runs the whole result computation, including the modifier's clear and checks,
		// and succeeds whenever that result is not field_190927_a.
		return !func_77572_b(inv).func_190926_b();
	}

	@Override
	@Nullable
	public ItemStack func_77572_b(InventoryCrafting inv) {
		// The modifier is cleared first so state from an earlier grid does not carry into this
		// check.
		if (modifier != null) modifier.clear();
		ItemStack out = output.func_77946_l();
		int totalCharge = 0;
		Iterator<IRecipeInput> iter;
		IRecipeInput in;
		// A working copy from which each claimed input is removed, so an ingredient listed twice
		// needs two separate slots: for inputs [A, A] and a single slot holding A, that slot
		// claims one A, the second A is left over, and the size check below rejects the grid.
		LinkedList<IRecipeInput> list = new LinkedList(input);
		ItemStack stack;
		for (int i = 0; i < inv.func_70302_i_(); i++) {
			if (!(stack = inv.func_70301_a(i)).func_190926_b()) {
				iter = list.iterator();
				boolean inRecipe = false;
				while (iter.hasNext()) {
					in = iter.next();
					// The first remaining input is claimed if it matches, its getAmount() does not
					// exceed func_190916_E(), and the modifier accepts the stack; there is no
					// backtracking, so input order decides which entry a slot takes.
					if (in.matches(stack) && in.getAmount() <= stack.func_190916_E() && (modifier == null || modifier.isStackValid(stack))) {
						iter.remove();
						inRecipe = true;
						break;
					}
				}
				// Any occupied slot that no remaining input accepts rejects the whole grid.
				if (!inRecipe) return ItemStack.field_190927_a;
				// A slot the modifier marks as output replaces the result with its own copy, the
				// last such slot winning; every other slot adds its charge to the running total.
				if (modifier != null && modifier.isOutput(stack)) out = stack.func_77946_l();
				else totalCharge+=ElectricItem.manager.getCharge(stack);
			}
		}
		// Inputs left unclaimed mean the grid lacks an ingredient.
		if (list.size() > 0) return ItemStack.field_190927_a;
		// Charge collected from all ingredients is handed to the output in one charge call; the
		// modifier then gets the final say over the stack.
		if (totalCharge > 0) ElectricItem.manager.charge(out, totalCharge, Integer.MAX_VALUE, true, false);
		if (modifier != null) out = modifier.getOutput(out, false);
		return out;
	}

	@Override
	public boolean func_194133_a(int width, int height) {
		// The grid fits when it has at least one slot per input; three inputs fit a 2x2 grid since
		// 2 * 2 = 4 >= 3.
		return width * height >= input.size();
	}

	@Override
	public NonNullList<ItemStack> func_179532_b(InventoryCrafting inv) {
		Iterator<IRecipeInput> iter;
		IRecipeInput in;
		LinkedList<IRecipeInput> list = new LinkedList(input);
		ItemStack stack;
		// slot[i] stays 0 for ordinary slots, is 1 where a water or lava cell is to be swapped for
		// an empty cell, and holds the input amount where more than one item was consumed; maxSlot
		// counts the non-zero entries.
		int[] slot = new int[inv.func_70302_i_()];
		int maxSlot = 0;
		for (int i = 0; i < inv.func_70302_i_(); i++) {
			if (!(stack = inv.func_70301_a(i)).func_190926_b()) {
				iter = list.iterator();
				while (iter.hasNext()) {
					in = iter.next();
					// Same greedy pairing as func_77572_b, but without the modifier check.
					if (in.matches(stack) && in.getAmount() <= stack.func_190916_E()) {
						if (in.getAmount() > 1) {
							slot[i] = in.getAmount();
							maxSlot++;
						}
						else if (StackUtil.isStackEqual(stack, Ic2Items.waterCell) && in.getInputs().size() > 1 && in.matches(Ic2Items.waterCell)) {
							slot[i] = 1;
							maxSlot++;
						}
						else if (StackUtil.isStackEqual(stack, Ic2Items.lavaCell) && in.getInputs().size() > 1 && in.matches(Ic2Items.lavaCell)) {
							slot[i] = 1;
							maxSlot++;
						}
						iter.remove();
						break;
					}
				}
			}
		}
		// With no special slot, every slot gets AdvRecipe's default leftovers.
		if (maxSlot <= 0) return AdvRecipe.getDefaultItems(inv);
		NonNullList<ItemStack> result = NonNullList.func_191197_a(slot.length, ItemStack.field_190927_a);
		for (int i = 0; i < slot.length; i++) {
			if (slot[i] < 1) result.set(i, AdvRecipe.getContainerItem(inv.func_70301_a(i)));
			else if (slot[i] == 1) result.set(i, Ic2Items.emptyCell.func_77946_l());
			else {
				// For inputs with an amount above one, the slot's own stack is copied into the
				// result, the slot is set to field_190927_a, and func_190918_g is then called on
				// the copy with the input amount.
				stack = inv.func_70301_a(i).func_77946_l();
				inv.func_70299_a(i, ItemStack.field_190927_a);
				result.set(i, stack);
				if (!stack.func_190926_b()) stack.func_190918_g(slot[i]);
			}
		}
		return result;
	}

	@Override
	public NonNullList<Ingredient> buildList() {
		return NonNullList.func_191196_a();
	}
}
