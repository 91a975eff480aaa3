/*
 * Gives crafting recipes a stable ID built from hashes of their inputs and outputs, registers them
 * in Forge's recipe registry, and builds them from JSON. getRecipeID turns each input and output
 * into hash values through addHash and handleRecipeEntry, plus any per-class functions added with
 * registerHashFunction. registerRecipe checks the shared static JsonObject obj, where an ID mapped
 * to false blocks registration, and records each ID it registers as true. loadRecipes sets the
 * ignore flag so registrations made while loading JSON skip that check. Subclasses supply
 * buildList, which func_192400_c fills lazily from objects.
 */
package ic2.core.item.recipe;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import ic2.api.classic.crops.ClassicBaseSeed;
import ic2.api.classic.recipe.crafting.IAdvRecipe;
import ic2.api.classic.recipe.crafting.ICraftingRecipeList;
import ic2.api.classic.recipe.crafting.IRecipeObject;
import ic2.api.classic.recipe.crafting.RecipeInputFluid;
import ic2.api.item.IElectricItem;
import ic2.api.recipe.IRecipeInput;
import ic2.core.block.crop.misc.RecipeInputCrop;
import ic2.core.block.machine.recipes.entries.RecipeInputDamaged;
import ic2.core.block.machine.recipes.managers.RecipeManager;
import ic2.core.item.recipe.entry.InvertedRecipeInput;
import ic2.core.item.recipe.entry.RecipeEntryDye;
import ic2.core.item.recipe.entry.RecipeInputAll;
import ic2.core.item.recipe.entry.RecipeInputArray;
import ic2.core.item.recipe.entry.RecipeInputCombined;
import ic2.core.item.recipe.entry.RecipeInputElectricItem;
import ic2.core.item.recipe.entry.RecipeInputIgnoreNBT;
import ic2.core.item.recipe.entry.RecipeInputItemStack;
import ic2.core.item.recipe.entry.RecipeInputOreDict;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fml.common.FMLLog;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;

public abstract class AdvRecipeBase extends IForgeRegistryEntry.Impl<IRecipe> implements IAdvRecipe, IRecipe {

	/**
	 * True only while loadRecipes runs; registerRecipe then registers directly, without consulting
	 * obj or tracking duplicates.
	 */
	private static boolean ignore = false;

	/**
	 * Maps recipe IDs to booleans and is shared by all recipes; registerRecipe rejects an ID
	 * mapped to false and writes true for each recipe it registers.
	 */
	public static JsonObject obj = new JsonObject();

	static Set<String> recipeIDs = new LinkedHashSet<>();

	/**
	 * Returns baseID + "_" + the array hash of every value gathered from inputs, then outputs, so
	 * order matters. Nulls, and objects of unhandled types with no registered hash function, add
	 * nothing, so recipes that differ only in such objects get the same ID. With baseID "foo" and
	 * a hash of -123, the result is "foo_-123"; the hash may be negative.
	 */
	public static String getRecipeID(List<Object> inputs, List<Object> outputs, String baseID) {
		List<Object> hashable = new ArrayList<>();
		for (Object obj : inputs) {
			addHash(hashable, obj);
		}
		for (Object obj : outputs) {
			addHash(hashable, obj);
		}
		return baseID + "_" + Arrays.hashCode(hashable.toArray(new Object[hashable.size()]));
	}

	private static void addHash(List<Object> hashable, Object toHash) {
		if (toHash == null) {
			return;
		}
		// An IRecipeInput goes to handleRecipeEntry first; only when that returns false (an
		// unrecognised subtype) does it fall through to the generic checks below.
		if (!(toHash instanceof IRecipeInput) || !handleRecipeEntry((IRecipeInput) toHash, hashable)) {
			if (toHash instanceof Ingredient) {
				// An Ingredient is expanded into its matching stacks, and each stack is hashed as
				// an ItemStack, in the order the ingredient returns them.
				for (ItemStack stack : ((Ingredient) toHash).func_193365_a()) {
					addHash(hashable, stack);
				}
			} else if (toHash instanceof ItemStack) {
				ItemStack stack = (ItemStack) toHash;
				// Only the item's registry name and the results of func_77960_j and func_77978_p
				// are hashed, so stacks that differ only in count contribute the same value.
				hashable.add(Arrays.hashCode(new Object[] { stack.func_77973_b().getRegistryName(), stack.func_77960_j(), stack.func_77978_p() }));
			} else if (toHash instanceof FluidStack) {
				FluidStack stack = (FluidStack) toHash;
				// The fluid amount is left out, so 500 and 1000 units of the same fluid with the
				// same tag hash alike.
				hashable.add(Arrays.hashCode(new Object[] { stack.getFluid().getUnlocalizedName(), stack.tag }));
			} else if (toHash instanceof IForgeRegistryEntry) {
				hashable.add(((IForgeRegistryEntry<?>) toHash).getRegistryName());
			} else if (toHash instanceof String) {
				hashable.add(toHash);
			} else {
				// The lookup uses the exact runtime class, so a subclass of a registered class
				// does not match and adds nothing.
				Function<Object, Object> function = hashFunctions.get(toHash.getClass());
				if (function != null) {
					hashable.add(function.apply(toHash));
				}
			}
		}
	}

	/**
	 * Fallback hashers for addHash, keyed by exact class.
	 */
	static Map<Class<?>, Function<Object, Object>> hashFunctions = new HashMap<>();

	/**
	 * A later call for the same class replaces the earlier function. Recipe IDs are computed when
	 * getRecipeID runs, so a registration only affects IDs computed after it.
	 */
	public static void registerHashFunction(Class<?> clz, Function<Object, Object> function) {
		hashFunctions.put(clz, function);
	}

	/**
	 * Returns true whenever it recognises the entry type, even if nothing was added (for example,
	 * a RecipeInputAll with no inputs). Composite types recurse but ignore the nested result, so
	 * unrecognised sub-entries add nothing.
	 */
	private static boolean handleRecipeEntry(IRecipeInput entry, List<Object> toHash) {
		if (entry instanceof RecipeInputItemStack) {
			RecipeInputItemStack recipe = (RecipeInputItemStack) entry;
			toHash.add(Arrays.hashCode(new Object[] { recipe.input.func_77973_b().getRegistryName(), recipe.input.func_77960_j(), recipe.input.func_77978_p() }));
			return true;
		} else if (entry instanceof RecipeEntryDye) {
			// Every RecipeEntryDye contributes the same constant, so which dye it accepts never
			// changes the ID.
			toHash.add("Dye");
			return true;
		} else if (entry instanceof RecipeInputAll) {
			for (IRecipeInput subEntry : ((RecipeInputAll) entry).inputs) {
				handleRecipeEntry(subEntry, toHash);
			}
			return true;
		} else if (entry instanceof RecipeInputArray) {
			for (ItemStack input : ((RecipeInputArray) entry).list) {
				toHash.add(Arrays.hashCode(new Object[] { input.func_77973_b().getRegistryName(), input.func_77960_j(), input.func_77978_p() }));
			}
			return true;
		} else if (entry instanceof RecipeInputCombined) {
			for (IRecipeInput subEntry : ((RecipeInputCombined) entry).inputs) {
				handleRecipeEntry(subEntry, toHash);
			}
			return true;
		} else if (entry instanceof RecipeInputElectricItem) {
			toHash.add(Arrays.hashCode(new Object[] { ((RecipeInputElectricItem) entry).item.func_77973_b().getRegistryName(), ((RecipeInputElectricItem) entry).item.func_77960_j(), ((RecipeInputElectricItem) entry).item.func_77978_p() }));
			return true;
		} else if (entry instanceof RecipeInputIgnoreNBT) {
			toHash.add(Arrays.hashCode(new Object[] { ((RecipeInputIgnoreNBT) entry).item.func_77973_b().getRegistryName(), ((RecipeInputIgnoreNBT) entry).item.func_77960_j(), ((RecipeInputIgnoreNBT) entry).item.func_77978_p() }));
			return true;
		} else if (entry instanceof RecipeInputDamaged) {
			// Only the type's registry name is hashed.
			toHash.add(((RecipeInputDamaged) entry).type.getRegistryName());
			return true;
		}  else if (entry instanceof RecipeInputFluid) {
			toHash.add(Arrays.hashCode(new Object[] { ((RecipeInputFluid) entry).fluid.getUnlocalizedName(), ((RecipeInputFluid) entry).fluid.tag }));
			return true;
		} else if (entry instanceof RecipeInputCrop) {
			ClassicBaseSeed crop = ((RecipeInputCrop) entry).seed;
			// A crop seed is hashed from its crop's translation key, its three stats and its size.
			toHash.add(Arrays.hashCode(new Object[] { crop.crop.getTranslationKey(), crop.statResistance, crop.statGrowth, crop.statGain, crop.size }));
			return true;
		} else if (entry instanceof RecipeInputOreDict) {
			// Only the ore name is hashed; the amount is not.
			toHash.add(((RecipeInputOreDict) entry).getOreDictEntry());
			return true;
		} else if (entry instanceof InvertedRecipeInput) {
			// An inverted input contributes exactly what its wrapped input would, so it hashes the
			// same as the plain input.
			handleRecipeEntry(((InvertedRecipeInput) entry).input, toHash);
			return true;
		}
		return false;
	}

	/**
	 * Reported by both isInvisible and func_192399_d.
	 */
	protected boolean hidden;
	/**
	 * Template result; func_77571_b hands out copies of it.
	 */
	protected ItemStack output;
	protected ICraftingRecipeList.IRecipeModifier modifier;
	protected List<IRecipeObject> objects = new ArrayList<>();
	/**
	 * Null until the first func_192400_c call, then cached. Later changes to objects do not
	 * refresh it.
	 */
	protected NonNullList<Ingredient> ingredients = null;
	protected String recipeID;

	@Override
	public String getRecipeID() {
		return recipeID;
	}

	/**
	 * For shaped recipes each object is set at its own slot, so buildList must return a list
	 * already long enough for every slot, or set throws. Shapeless recipes append, so their
	 * buildList would normally start empty.
	 */
	public NonNullList<Ingredient> func_192400_c() {
		if (ingredients == null) {
			ingredients = buildList();
			if (getRecipeType() == RecipeType.Shaped) {
				for (IRecipeObject rec : objects) {
					ingredients.set(rec.getSlot(), Ingredient.func_193369_a(rec.getItems().toArray(new ItemStack[0])));
				}
			} else {
				for (IRecipeObject rec : objects) {
					ingredients.add(Ingredient.func_193369_a(rec.getItems().toArray(new ItemStack[0])));
				}
			}
		}
		return ingredients;
	}

	public abstract NonNullList<Ingredient> buildList();

	/**
	 * Registry names already passed through registerRecipe. A repeat is only logged, and
	 * registration still goes ahead.
	 */
	static Set<ResourceLocation> duplicates = new HashSet<>();

	public static <T extends AdvRecipeBase> T registerRecipe(T recipe) {
		if (ignore) {
			ForgeRegistries.RECIPES.register(recipe);
			return recipe;
		}
		// Only an explicit false blocks the recipe; a missing ID or true lets it through.
		if (obj.has(recipe.recipeID) && !obj.get(recipe.recipeID).getAsBoolean()) {
			FMLLog.getLogger().info("Recipe: " + recipe.getRegistryName() + " did not get added");
			return recipe;
		}
		if (duplicates.contains(recipe.getRegistryName())) {
			FMLLog.log.info("Duplicates: " + recipe.getRegistryName());
		}
		duplicates.add(recipe.getRegistryName());
		// Each registered recipe leaves its ID in obj as true.
		obj.addProperty(recipe.recipeID, true);
		ForgeRegistries.RECIPES.register(recipe);
		return recipe;
	}

	/**
	 * Removes any recipe registered as ic2:<recipeID> and clears that name from duplicates, so the
	 * replacement is not logged as a duplicate. This only replaces a recipe whose registry name
	 * has exactly that form.
	 */
	public static <T extends AdvRecipeBase> T overrideRecipe(T recipe) {
		((ForgeRegistry) ForgeRegistries.RECIPES).remove(new ResourceLocation("ic2", recipe.getRecipeID()));
		duplicates.remove(new ResourceLocation("ic2", recipe.getRecipeID()));
		return registerRecipe(recipe);
	}

	protected IRecipe setRegistryNameFixed(String resourcePath) {
		// The namespace comes from the mod container active at call time, not from a fixed value.
		super.setRegistryName(Loader.instance().activeModContainer().getModId(), resourcePath);
		return this;
	}

	@Override
	public ItemStack func_77571_b() {
		// The modifier receives a fresh copy and true. Either way callers get a copy, so changing
		// the result never alters output.
		if (modifier != null) {
			return modifier.getOutput(output.func_77946_l(), true);
		}
		return output.func_77946_l();
	}

	@Override
	public boolean isInvisible() {
		return hidden;
	}

	@Override
	public boolean func_192399_d() {
		return hidden;
	}

	public String func_193358_e() {
		// The string is built from the ic2 namespace and the output's func_82833_r value, with the
		// modifier applied.
		return new ResourceLocation("ic2", func_77571_b().func_82833_r()).toString();
	}

	@Override
	public List<IRecipeObject> getRecipeInput() {
		return new ArrayList<>(objects);
	}

	/**
	 * An empty object does nothing and leaves ignore unchanged. Each entry under "recipes" is
	 * loaded on its own, and one that throws is printed and skipped without stopping the rest.
	 */
	public static void loadRecipes(JsonObject obj) {
		if (obj.size() == 0) {
			return;
		}
		// Set before loading so that registrations made during loading bypass obj, which neither
		// blocks them nor records them.
		ignore = true;
		RecipeManager.convert(obj.get("recipes"), new Consumer<JsonObject>() {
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
	 * "recipeType" is compared case-insensitively; values other than shaped and shapeless are
	 * ignored. A recipe whose output stack is empty is logged and skipped.
	 */
	static void loadRecipe(JsonObject value) {
		String type = value.get("recipeType").getAsString();
		if (type.equalsIgnoreCase("shaped")) {
			ItemStack output = RecipeManager.createStack(value.getAsJsonObject("output"));
			if (output.func_190926_b()) {
				FMLLog.log.info("Recipe output is invalid: " + value.get("output"));
				return;
			}
			List<Object> allStuff = new ArrayList<>();
			// The argument array starts with the hidden flag, which defaults to false.
			allStuff.add(value.has("hidden") ? value.get("hidden").getAsBoolean() : false);//Hidden
			// Accepts one pattern string or an array of them; primitives that are not strings are
			// dropped.
			convert(value.get("pattern"), new Consumer<JsonPrimitive>() {
				@Override
				public void accept(JsonPrimitive t) {
					if (t.isString()) {
						allStuff.add(t.getAsString());//Pattern
					}
				}
			});
			// Keeps JSON order. A repeated patternID overwrites the earlier input but keeps its
			// first position.
			Map<Character, IRecipeInput> inputs = new LinkedHashMap<>();
			RecipeManager.convert(value.get("inputs"), new Consumer<JsonObject>() {
				@Override
				public void accept(JsonObject t) {
					String id = t.get("inputType").getAsString();
					// Only the first character of patternID is used as the key.
					Character type = t.get("patternID").getAsCharacter();
					if (id.equalsIgnoreCase("ore")) {
						// Ore inputs default to an amount of 1.
						int amount = t.has("amount") ? t.get("amount").getAsInt() : 1;
						inputs.put(type, new RecipeInputOreDict(t.get("oreID").getAsString(), amount));
					} else if (id.equalsIgnoreCase("fluid")) {
						Fluid fluid = FluidRegistry.getFluid(t.get("fluidID").getAsString());
						if (fluid == null) {
							FMLLog.log.info("FluidID is Invalid: " + t.get("fluidID"));
							return;
						}
						// Fluid inputs default to 1000 units.
						int amount = t.has("fluidAmount") ? t.get("fluidAmount").getAsInt() : 1000;
						inputs.put(type, new RecipeInputFluid(new FluidStack(fluid, amount)));
					} else if (id.equalsIgnoreCase("item")) {
						ItemStack stack = RecipeManager.createStack(t);
						if (stack.func_190926_b()) {
							FMLLog.log.info("Input is Invalid: " + t);
							return;
						}
						// Electric items get RecipeInputElectricItem and other items get
						// RecipeInputItemStack, each built from a copy of the stack.
						if (stack.func_77973_b() instanceof IElectricItem) {
							inputs.put(type, new RecipeInputElectricItem(stack.func_77946_l()));
						} else {
							inputs.put(type, new RecipeInputItemStack(stack.func_77946_l()));
						}
					} else if (id.equalsIgnoreCase("itemList")) {
						// Invalid stacks in the list are skipped, so the combined input may end up
						// empty. Any unknown inputType adds nothing for that key.
						List<IRecipeInput> subInputs = new ArrayList<>();
						RecipeManager.convert(t.get("items"), new Consumer<JsonObject>() {
							@Override
							public void accept(JsonObject t) {
								ItemStack stack = RecipeManager.createStack(t);
								if (stack.func_190926_b()) {
									FMLLog.log.info("Input is Invalid: " + t);
									return;
								}
								if (stack.func_77973_b() instanceof IElectricItem) {
									subInputs.add(new RecipeInputElectricItem(stack.func_77946_l()));
								} else {
									subInputs.add(new RecipeInputItemStack(stack.func_77946_l()));
								}
							}
						});
						inputs.put(type, new RecipeInputCombined(subInputs));
					}
				}
			});
			// Key/input pairs follow the pattern rows. For example, pattern "AB" with an ore input
			// for A and an item input for B gives [false, "AB", 'A', oreInput, 'B', itemInput].
			for (Map.Entry<Character, IRecipeInput> entry : inputs.entrySet()) {
				allStuff.add(entry.getKey());
				allStuff.add(entry.getValue());
			}
			AdvRecipe.addAndGet(output, allStuff.toArray());
		} else if (type.equalsIgnoreCase("shapeless")) {
			ItemStack output = RecipeManager.createStack(value.getAsJsonObject("output"));
			if (output.func_190926_b()) {
				FMLLog.log.info("Recipe output is invalid: " + value.get("output"));
				return;
			}
			List<Object> inputs = new ArrayList<>();
			// Shapeless arguments are the hidden flag followed by the inputs in JSON order, with
			// no keys.
			inputs.add(value.has("hidden") ? value.get("hidden").getAsBoolean() : false);//Hidden
			RecipeManager.convert(value.get("inputs"), new Consumer<JsonObject>() {
				@Override
				public void accept(JsonObject t) {
					String id = t.get("inputType").getAsString();
					if (id.equalsIgnoreCase("ore")) {
						int amount = t.has("amount") ? t.get("amount").getAsInt() : 1;
						inputs.add(new RecipeInputOreDict(t.get("oreID").getAsString(), amount));
					} else if (id.equalsIgnoreCase("fluid")) {
						Fluid fluid = FluidRegistry.getFluid(t.get("fluidID").getAsString());
						if (fluid == null) {
							FMLLog.log.info("FluidID is Invalid: " + t.get("fluidID"));
							return;
						}
						int amount = t.has("fluidAmount") ? t.get("fluidAmount").getAsInt() : 1000;
						inputs.add(new RecipeInputFluid(new FluidStack(fluid, amount)));
					} else if (id.equalsIgnoreCase("item")) {
						ItemStack stack = RecipeManager.createStack(t);
						if (stack.func_190926_b()) {
							FMLLog.log.info("Input is Invalid: " + t);
							return;
						}
						if (stack.func_77973_b() instanceof IElectricItem) {
							inputs.add(new RecipeInputElectricItem(stack.func_77946_l()));
						} else {
							inputs.add(new RecipeInputItemStack(stack.func_77946_l()));
						}
					} else if (id.equalsIgnoreCase("itemList")) {
						List<IRecipeInput> subInputs = new ArrayList<>();
						RecipeManager.convert(t.get("items"), new Consumer<JsonObject>() {
							@Override
							public void accept(JsonObject t) {
								ItemStack stack = RecipeManager.createStack(t);
								if (stack.func_190926_b()) {
									FMLLog.log.info("Input is Invalid: " + t);
									return;
								}
								if (stack.func_77973_b() instanceof IElectricItem) {
									subInputs.add(new RecipeInputElectricItem(stack.func_77946_l()));
								} else {
									subInputs.add(new RecipeInputItemStack(stack.func_77946_l()));
								}
							}
						});
						inputs.add(new RecipeInputCombined(subInputs));
					}
				}
			});
			AdvShapelessRecipe.addAndGet(output, inputs.toArray());
		}
	}

	/**
	 * Null does nothing, a primitive is passed through once, and in an array only the primitive
	 * elements are passed; objects and nested arrays are skipped.
	 */
	static void convert(JsonElement element, Consumer<JsonPrimitive> receiver) {
		if (element == null) {
			return;
		}
		if (element.isJsonPrimitive()) {
			receiver.accept(element.getAsJsonPrimitive());
		} else if (element.isJsonArray()) {
			for (JsonElement entry : element.getAsJsonArray()) {
				if (entry.isJsonPrimitive()) {
					receiver.accept(entry.getAsJsonPrimitive());
				}
			}
		}
	}
}
