/*
 * Loads custom machine recipes from a JSON object into the classic recipe lists, and records in
 * the config object `obj` which recipe names are enabled for each machine type. `register` checks
 * a recipe name against `obj`, adds it as enabled if it is new, and refuses it if the config holds
 * `false` for it. `loadRecipes` walks the "recipes" element through `convert` and sends each entry
 * to `loadRecipe`, which dispatches on "recipeType". While loading runs, the `ignore` flag makes
 * `register` accept everything. `obj` must be assigned before `register` runs, because `getObj`
 * dereferences it.
 */
package ic2.core.block.machine.recipes.managers;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import ic2.api.classic.recipe.ClassicRecipes;
import ic2.api.classic.recipe.crafting.RecipeInputFluid;
import ic2.api.classic.recipe.machine.IMachineRecipeList;
import ic2.api.classic.recipe.machine.MachineExpOutput;
import ic2.api.classic.recipe.machine.MachineOutput;
import ic2.api.recipe.IRecipeInput;
import ic2.core.item.recipe.entry.RecipeInputCombined;
import ic2.core.item.recipe.entry.RecipeInputItemStack;
import ic2.core.item.recipe.entry.RecipeInputOreDict;
import ic2.core.platform.registry.Ic2Items;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.JsonToNBT;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fml.common.FMLLog;

public class RecipeManager {

	/**
	 * Set only during `loadRecipes`; while true, `register` returns at once without touching `obj`
	 * or the two maps.
	 */
	private static boolean ignore = false;
	/**
	 * Types that share the generic input/output format in `loadRecipe`; matched case-insensitively
	 * by `isStandartMachine`.
	 */
	public static final String[] machines = { "extractor", "macerator", "compressor", "recycler", "sawmill" };
	public static JsonObject obj;

	/**
	 * Returns false only when the config already holds `false` for the generated name. Otherwise
	 * it marks the name `true` and returns true.
	 */
	public static boolean register(String type, String id) {
		if (ignore)
			return true; // recipes loaded from json are always accepted
		JsonObject obj = getObj(type);
		// The suffixed name is reserved in `map` even when the recipe turns out to be disabled, so
		// the next registration of the same id gets the next suffix.
		String canAdd = getRecipeID(getType(type), id, 0);
		if (obj.has(canAdd) && !obj.get(canAdd).getAsBoolean())
			return false; // disabled in the config
		obj.addProperty(canAdd, true);
		// Tracks raw ids per type only to log duplicates; a duplicate is still accepted.
		Set<String> keys = contains.computeIfAbsent(type, new Function<String, Set<String>>() {
			@Override
			public Set<String> apply(String t) {
				return new HashSet<String>();
			}
		});
		if (keys.contains(id))
			FMLLog.getLogger().info("Type: " + type + " has duplicated Recipe: " + id);
		keys.add(id);
		return true; // successful registered
	}

	/**
	 * Creates the per-type section on first use, so config keys are grouped as
	 * obj[type][recipeName].
	 */
	private static JsonObject getObj(String type) {
		if (!obj.has(type))
			obj.add(type, new JsonObject());
		return obj.getAsJsonObject(type);
	}

	static Set<String> getType(String id) {
		Set<String> s = map.get(id);
		if (s == null) {
			s = new LinkedHashSet<String>();
			map.put(id, s);
		}
		return s;
	}

	/**
	 * Picks the first unused name of the form base, base_1, base_2 and so on, and reserves it. For
	 * example, with {"x", "x_1"} already taken, base "x" recurses to index 2 and returns "x_2".
	 */
	static String getRecipeID(Set<String> ids, String base, int index) {
		String newString = base;
		if (index > 0)
			newString += "_" + index;
		if (ids.contains(newString))
			return getRecipeID(ids, base, index + 1);
		ids.add(newString);
		return newString;
	}

	/**
	 * Per machine type, every recipe name handed out by `getRecipeID`, kept in insertion order.
	 */
	static Map<String, Set<String>> map = new LinkedHashMap<String, Set<String>>();
	static Map<String, Set<String>> contains = new LinkedHashMap<String, Set<String>>();

	/**
	 * An empty object is skipped entirely. Each entry's exception is printed and swallowed, so one
	 * malformed recipe does not stop the rest.
	 */
	public static void loadRecipes(final JsonObject obj) {
		if (obj.size() == 0)
			return;
		ignore = true;
		convert(obj.get("recipes"), new Consumer<JsonObject>() {
			@Override
			public void accept(JsonObject t) {
				try {
					loadRecipe(t);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		ignore = false;
	}

	/**
	 * Entries with an unknown "recipeType", or an unknown "inputType" within a known type, add
	 * nothing. Required keys that are missing make `get` return null and throw, which
	 * `loadRecipes` catches.
	 */
	static void loadRecipe(JsonObject value) {
		String type = value.get("recipeType").getAsString();
		if (isStandartMachine(type)) {
			final List<ItemStack> outputs = new ArrayList<>();
			convert(value.get("outputs"), new Consumer<JsonObject>() {
				@Override
				public void accept(JsonObject t) {
					ItemStack stack = createStack(t);
					// Invalid output entries are dropped and the remaining outputs are kept.
					if (stack.func_190926_b())
						return; // Aborting
					outputs.add(stack);
				}
			});
			NBTTagCompound comp = value.has("recipeMetadata") ? createData(value.get("recipeMetadata").getAsString()) : new NBTTagCompound();
			// An empty compound, whether absent or unparsable, is passed on as null metadata.
			comp = comp.func_82582_d() ? null : comp;
			// The presence of "recipeExperience" selects the output class that carries an
			// experience value.
			MachineOutput out = value.has("recipeExperience") ? new MachineExpOutput(comp, value.get("recipeExperience").getAsFloat(), outputs) : new MachineOutput(comp, outputs);
			JsonObject input = value.getAsJsonObject("input");
			String inputType = input.get("inputType").getAsString();
			if (inputType.equalsIgnoreCase("ore")) {
				// Ore inputs default to a count of 1 and fluid inputs default to 1000.
				int amount = input.has("amount") ? input.get("amount").getAsInt() : 1;
				getRecipeForMachine(type).addRecipe(new RecipeInputOreDict(input.get("oreID").getAsString(), amount), out, "customRecipe");
			} else if (inputType.equalsIgnoreCase("fluid")) {
				Fluid fluid = FluidRegistry.getFluid(input.get("fluidID").getAsString());
				if (fluid == null) {
					FMLLog.log.info("FluidID is Invalid: " + input.get("fluidID"));
					return;
				}
				int amount = input.has("fluidAmount") ? input.get("fluidAmount").getAsInt() : 1000;
				getRecipeForMachine(type).addRecipe(new RecipeInputFluid(new FluidStack(fluid, amount)), out, "customRecipe");
			} else if (inputType.equalsIgnoreCase("item")) {
				ItemStack stack = createStack(input);
				if (stack.func_190926_b()) {
					FMLLog.log.info("Input is Invalid: " + input);
					return;
				}
				getRecipeForMachine(type).addRecipe(new RecipeInputItemStack(stack), out, "customRecipe");
			} else if (inputType.equalsIgnoreCase("itemList")) {
				// Invalid list items are left out and the combined input uses only the valid ones.
				final List<IRecipeInput> inputList = new ArrayList<>();
				convert(input.get("items"), new Consumer<JsonObject>() {
					@Override
					public void accept(JsonObject t) {
						ItemStack stack = createStack(t);
						if (stack.func_190926_b())
							return;
						inputList.add(new RecipeInputItemStack(stack));
					}
				});
				getRecipeForMachine(type).addRecipe(new RecipeInputCombined(inputList), out, "customRecipe");
			}
		} else if (type.equalsIgnoreCase("massFab")) {
			JsonObject input = value.getAsJsonObject("input");
			String inputType = input.get("inputType").getAsString();
			// "amplifier" is required. The output is always uuMatter, with the amplifier stored
			// under the "amplification" tag.
			int amplifier = input.get("amplifier").getAsInt();
			NBTTagCompound nbt = new NBTTagCompound();
			nbt.func_74768_a("amplification", amplifier);
			MachineOutput output = new MachineOutput(nbt, Arrays.asList(Ic2Items.uuMatter));
			if (inputType.equalsIgnoreCase("ore")) {
				int amount = input.has("amount") ? input.get("amount").getAsInt() : 1;
				ClassicRecipes.massfabAmplifier.addRecipe(new RecipeInputOreDict(input.get("oreID").getAsString(), amount), output, "customRecipe");
			} else if (inputType.equalsIgnoreCase("fluid")) {
				Fluid fluid = FluidRegistry.getFluid(input.get("fluidID").getAsString());
				if (fluid == null) {
					FMLLog.log.info("FluidID is Invalid: " + input.get("fluidID"));
					return;
				}
				int amount = input.has("fluidAmount") ? input.get("fluidAmount").getAsInt() : 1000;
				ClassicRecipes.massfabAmplifier.addRecipe(new RecipeInputFluid(new FluidStack(fluid, amount)), output, "customRecipe");
			} else if (inputType.equalsIgnoreCase("item")) {
				ItemStack stack = createStack(input);
				if (stack.func_190926_b()) {
					FMLLog.log.info("Input is Invalid: " + input);
					return;
				}
				ClassicRecipes.massfabAmplifier.addRecipe(new RecipeInputItemStack(stack), output, "customRecipe");
			} else if (inputType.equalsIgnoreCase("itemList")) {
				final List<IRecipeInput> inputList = new ArrayList<>();
				convert(input.get("items"), new Consumer<JsonObject>() {
					@Override
					public void accept(JsonObject t) {
						ItemStack stack = createStack(t);
						if (stack.func_190926_b())
							return;
						inputList.add(new RecipeInputItemStack(stack));
					}
				});
				ClassicRecipes.massfabAmplifier.addRecipe(new RecipeInputCombined(inputList), output, "customRecipe");
			}
		} else if (type.equalsIgnoreCase("electrolyzer")) {
			ItemStack input = createStack(value.getAsJsonObject("input"));
			ItemStack output = createStack(value.getAsJsonObject("output"));
			if (input.func_190926_b() || output.func_190926_b()) {
				FMLLog.log.info("Inalid Recipe Aborting entry: " + value);
				return;
			}
			int energy = value.get("recipeEnergy").getAsInt();
			String recipeType = value.get("direction").getAsString();
			// "both" and "discharge" are matched case-insensitively; any other direction value
			// registers a charge recipe.
			if (recipeType.equalsIgnoreCase("both"))
				ClassicRecipes.electrolyzer.addBothRecipe(input, output, energy, "customRecipe");
			else if (recipeType.equalsIgnoreCase("discharge"))
				ClassicRecipes.electrolyzer.addDischargeRecipe(input, output, energy, "customRecipe");
			else
				ClassicRecipes.electrolyzer.addChargeRecipe(input, output, energy, "customRecipe");
		} else if (type.equalsIgnoreCase("cannerFuel")) {
			ItemStack stack = createStack(value.getAsJsonObject("input"));
			if (stack.func_190926_b()) {
				FMLLog.log.info("Inalid Recipe Aborting entry: " + value);
				return;
			}
			String fuelType = value.get("fuelType").getAsString();
			// A fuelType other than "multiplier" or "adaptive" registers nothing.
			if (fuelType.equalsIgnoreCase("multiplier"))
				ClassicRecipes.canningMachine.registerFuelMultiplier(stack, value.get("multiplier").getAsFloat());
			else if (fuelType.equalsIgnoreCase("adaptive"))
				ClassicRecipes.canningMachine.registerFuelValue(stack, value.get("adaptive").getAsInt());
		} else if (type.equalsIgnoreCase("rareEarth")) {
			ItemStack stack = createStack(value.getAsJsonObject("input"));
			if (stack.func_190926_b()) {
				FMLLog.log.info("Inalid Recipe Aborting entry: " + value);
				return;
			}
			ClassicRecipes.earthExtractor.registerValue(value.get("amount").getAsFloat(), stack);
		}
	}

	/**
	 * "item", "meta" and "amount" are all required. An item name that resolves to AIR yields the
	 * empty stack, which callers treat as invalid.
	 */
	public static ItemStack createStack(JsonObject value) {
		Item item = Item.func_111206_d(value.get("item").getAsString());
		if (item == Items.field_190931_a) { // Special pass for AIR
			FMLLog.log.info("Invalid Item found at json Object: " + value);
			return ItemStack.field_190927_a;
		}
		int meta = value.get("meta").getAsInt();
		int amount = value.get("amount").getAsInt();
		ItemStack stack = new ItemStack(item, amount, meta);
		if (value.has("nbt")) {
			NBTTagCompound compound = createData(value.get("nbt").getAsString());
			// Because `createData` turns parse errors into an empty compound, an unparsable or
			// empty "nbt" string rejects the whole stack rather than dropping only the tag.
			if (compound.func_82582_d()) {
				FMLLog.log.info("Invalid NBTString found at Json Object: " + value);
				return ItemStack.field_190927_a;
			}
			stack.func_77982_d(compound);
		}
		return stack;
	}

	/**
	 * Never throws. Callers use an empty compound as the failure signal.
	 */
	public static NBTTagCompound createData(String data) {
		try {
			return JsonToNBT.func_180713_a(data);
		} catch (Exception e) {
			// unparsable data yields an empty compound
		}
		return new NBTTagCompound();
	}

	/**
	 * Returns null for any id outside the five machines; `loadRecipe` calls it only after
	 * `isStandartMachine` has matched.
	 */
	static IMachineRecipeList getRecipeForMachine(String id) {
		if (id.equalsIgnoreCase("extractor"))
			return ClassicRecipes.extractor;
		if (id.equalsIgnoreCase("macerator"))
			return ClassicRecipes.macerator;
		if (id.equalsIgnoreCase("compressor"))
			return ClassicRecipes.compressor;
		if (id.equalsIgnoreCase("recycler"))
			return ClassicRecipes.recycler;
		if (id.equalsIgnoreCase("sawmill"))
			return ClassicRecipes.sawMill;
		return null;
	}

	static boolean isStandartMachine(String id) {
		for (String value : machines)
			if (value.equalsIgnoreCase(id))
				return true;
		return false;
	}

	/**
	 * A null element is ignored and a single object counts as one entry. In an array, only object
	 * entries are passed on and other element kinds are skipped.
	 */
	public static void convert(JsonElement value, Consumer<JsonObject> receiver) {
		if (value == null)
			return;
		if (value.isJsonObject())
			receiver.accept(value.getAsJsonObject());
		else if (value.isJsonArray()) {
			for (JsonElement entry : value.getAsJsonArray())
				if (entry.isJsonObject())
					receiver.accept(entry.getAsJsonObject());
		}
	}

}
