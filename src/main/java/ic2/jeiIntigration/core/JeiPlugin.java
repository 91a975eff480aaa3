/*
 * Registers IC2 Classic machines and recipes with JEI. registerCategories adds the category
 * objects, and register fills them. For each category uid, register binds a recipe class to a
 * wrapper factory, marks machine items as catalysts, adds GUI click areas, and passes in recipe
 * lists, most of them built by the helper methods at the bottom. The uid strings used in register
 * have to name categories added in registerCategories, because JEI routes each recipe object by
 * that uid and by its class. register does nothing unless SubModul.load is set.
 */
package ic2.jeiIntigration.core;

import ic2.api.classic.item.IFoamProvider;
import ic2.api.classic.item.IFuelableItem;
import ic2.api.classic.recipe.ClassicRecipes;
import ic2.api.classic.recipe.custom.IClassicScrapBoxManager;
import ic2.api.classic.recipe.custom.ILiquidFuelGeneratorRegistry;
import ic2.api.classic.recipe.machine.ICannerRegistry;
import ic2.api.classic.recipe.machine.IElectrolyzerRecipeList;
import ic2.api.classic.recipe.machine.IMachineRecipeList;
import ic2.api.classic.recipe.machine.IRareEarthExtractorRecipeList;
import ic2.api.item.ICustomDamageItem;
import ic2.api.recipe.IRecipeInput;
import ic2.core.block.machine.high.TileEntityUraniumEnricher;
import ic2.core.inventory.gui.custom.MachineGui;
import ic2.core.item.reactor.uranTypes.IUranium;
import ic2.core.item.recipe.AdvRecipe;
import ic2.core.item.recipe.AdvShapelessRecipe;
import ic2.core.platform.registry.Ic2Items;
import ic2.core.platform.registry.Ic2Resources;
import ic2.core.platform.registry.Ic2States;
import ic2.jeiIntigration.SubModul;
import ic2.jeiIntigration.core.crafting.CraftingUpgradeClicker;
import ic2.jeiIntigration.core.crafting.IndustrialWorkbenchClicker;
import ic2.jeiIntigration.core.crafting.ShapedAdvRecipeWrapper;
import ic2.jeiIntigration.core.crafting.ShapelessAdvRecipeWrapper;
import ic2.jeiIntigration.core.machine.basic.MachineRecipe;
import ic2.jeiIntigration.core.machine.basic.MachineRecipeCategory;
import ic2.jeiIntigration.core.machine.basic.MachineRecipeWrapper;
import ic2.jeiIntigration.core.machine.canner.CannerFillWrapper;
import ic2.jeiIntigration.core.machine.canner.CannerRecipeCategory;
import ic2.jeiIntigration.core.machine.canner.CannerRepairWrapper;
import ic2.jeiIntigration.core.machine.canner.FoodCanRecipeWrapper;
import ic2.jeiIntigration.core.machine.canner.FuelCannerRecipeWrapper;
import ic2.jeiIntigration.core.machine.canner.FuelableCannerRecipeWrapper;
import ic2.jeiIntigration.core.machine.electrolyzer.ElectorlyzerRecipeCategory;
import ic2.jeiIntigration.core.machine.electrolyzer.ElectrolyzerRecipeWrapper;
import ic2.jeiIntigration.core.machine.liquidFuel.LiquidFuelCategory;
import ic2.jeiIntigration.core.machine.liquidFuel.LiquidFuelWrapper;
import ic2.jeiIntigration.core.machine.rareEarth.RareEarthCategory;
import ic2.jeiIntigration.core.machine.rareEarth.RareEarthWrapper;
import ic2.jeiIntigration.core.machine.uraniumEnricher.UraniumEnricherCategory;
import ic2.jeiIntigration.core.machine.uraniumEnricher.UraniumEnricherWrapper;
import ic2.jeiIntigration.core.misc.ReactorPlannerHandler;
import ic2.jeiIntigration.core.misc.ScrapBoxCategory;
import ic2.jeiIntigration.core.misc.ScrapBoxWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

import mezz.jei.api.IGuiHelper;
import mezz.jei.api.IJeiHelpers;
import mezz.jei.api.IJeiRuntime;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.IModRegistry;
import mezz.jei.api.ISubtypeRegistry;
import mezz.jei.api.JEIPlugin;
import mezz.jei.api.gui.IAdvancedGuiHandler;
import mezz.jei.api.ingredients.IModIngredientRegistration;
import mezz.jei.api.recipe.IRecipeCategory;
import mezz.jei.api.recipe.IRecipeCategoryRegistration;
import mezz.jei.api.recipe.IRecipeWrapper;
import mezz.jei.api.recipe.IRecipeWrapperFactory;
import mezz.jei.api.recipe.VanillaRecipeCategoryUid;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.Tuple;

/**
 * The JEIPlugin annotation is what lets JEI find and create this class, so it needs a public
 * no-argument constructor, which the implicit default one provides.
 */
@JEIPlugin
public class JeiPlugin implements IModPlugin {

	/**
	 * Does nothing once the runtime is available, and the plugin keeps no reference to the
	 * runtime.
	 */
	@Override
	public void onRuntimeAvailable(@Nonnull IJeiRuntime jeiRuntime) {

	}

	/**
	 * Runs after registerCategories. Each block below follows the same order for one category:
	 * bind a wrapper factory, add catalysts and click areas, then later add the recipe objects
	 * that the factory will wrap.
	 */
	@Override
	public void register(@Nonnull IModRegistry registry) {
		// When the submodule is not loaded, nothing from IC2 is registered, including the
		// blacklist and crafting handlers further down.
		if(!SubModul.load) return;
		// Declared final so that the anonymous crafting factories at the end of this method can
		// capture it.
		final IJeiHelpers helper = registry.getJeiHelpers();
		// Two transfer handlers are registered on the vanilla crafting category, so JEI's transfer
		// button can work from more than one IC2 crafting container.
		registry.getRecipeTransferRegistry().addRecipeTransferHandler(new CraftingUpgradeClicker(), VanillaRecipeCategoryUid.CRAFTING);
		registry.getRecipeTransferRegistry().addRecipeTransferHandler(new IndustrialWorkbenchClicker(), VanillaRecipeCategoryUid.CRAFTING);
		registry.addAdvancedGuiHandlers(new ReactorPlannerHandler());

		// The same MachineManager factory class is bound to MachineRecipe in five separate
		// categories. JEI picks the category from the uid passed to addRecipes below, not from the
		// recipe class alone.
		registry.handleRecipes(MachineRecipe.class, new MachineRecipeWrapper.MachineManager(), "macerator");
		registry.addRecipeCatalyst(Ic2Items.stoneMacerator, "macerator");
		registry.addRecipeCatalyst(Ic2Items.macerator.func_77946_l(), "macerator");
		registry.addRecipeCatalyst(Ic2Items.rotaryMacerator.func_77946_l(), "macerator");
		// The rectangle at x 78, y 32, 20 wide and 23 tall, in GUI coordinates, becomes clickable
		// in the macerator screen and opens this category. Most machine GUIs below reuse the same
		// rectangle.
		registry.addRecipeClickArea(MachineGui.MaceratorGui.class, 78, 32, 20, 23, "macerator");

		registry.handleRecipes(MachineRecipe.class, new MachineRecipeWrapper.MachineManager(), "extractor");
		registry.addRecipeCatalyst(Ic2Items.extractor.func_77946_l(), "extractor");
		registry.addRecipeCatalyst(Ic2Items.centrifugalExtractor.func_77946_l(), "extractor");
		registry.addRecipeClickArea(MachineGui.ExtractorGui.class, 78, 32, 20, 23, "extractor");
		// The centrifugal extractor screen has its progress area elsewhere, so it gets its own
		// rectangle of 25 by 23 at 58, 30.
		registry.addRecipeClickArea(MachineGui.CentriExtractorGui.class, 58, 30, 25, 23, "extractor");

		registry.handleRecipes(MachineRecipe.class, new MachineRecipeWrapper.MachineManager(), "compressor");
		registry.addRecipeCatalyst(Ic2Items.compressor.func_77946_l(), "compressor");
		registry.addRecipeCatalyst(Ic2Items.singularityCompressor.func_77946_l(), "compressor");
		registry.addRecipeClickArea(MachineGui.CompressorGui.class, 78, 32, 20, 23, "compressor");

		registry.handleRecipes(MachineRecipe.class, new MachineRecipeWrapper.MachineManager(), "recycler");
		registry.addRecipeCatalyst(Ic2Items.recycler.func_77946_l(), "recycler");
		registry.addRecipeCatalyst(Ic2Items.compactingRecycler.func_77946_l(), "recycler");
		registry.addRecipeClickArea(MachineGui.RecyclerGui.class, 78, 32, 20, 23, "recycler");

		registry.handleRecipes(MachineRecipe.class, new MachineRecipeWrapper.MachineManager(), "sawmill");
		registry.addRecipeCatalyst(Ic2Items.sawMill.func_77946_l(), "sawmill");
		registry.addRecipeClickArea(MachineGui.SawMillGui.class, 78, 32, 20, 23, "sawmill");

		// Lists the industrial worktable alongside the vanilla crafting category, with no recipes
		// of its own.
		registry.addRecipeCatalyst(Ic2Items.industrialWorktable.func_77946_l(), VanillaRecipeCategoryUid.CRAFTING);

		// The three IC2 furnaces are attached to vanilla smelting, so their screens show furnace
		// recipes without a separate category.
		registry.addRecipeCatalyst(Ic2Items.ironFurnace.func_77946_l(), VanillaRecipeCategoryUid.SMELTING);
		registry.addRecipeCatalyst(Ic2Items.electroFurnace.func_77946_l(), VanillaRecipeCategoryUid.SMELTING);
		registry.addRecipeCatalyst(Ic2Items.inductionFurnace.func_77946_l(), VanillaRecipeCategoryUid.SMELTING);
		registry.addRecipeClickArea(MachineGui.FurnaceGui.class, 78, 32, 20, 23, VanillaRecipeCategoryUid.SMELTING);

		// Anonymous factory that wraps each burn entry into a LiquidFuelWrapper for the liquid
		// fuel category.
		registry.handleRecipes(ILiquidFuelGeneratorRegistry.BurnEntry.class, new IRecipeWrapperFactory<ILiquidFuelGeneratorRegistry.BurnEntry>() {
			@Override
			public IRecipeWrapper getRecipeWrapper(ILiquidFuelGeneratorRegistry.BurnEntry burnEntry) {
				return new LiquidFuelWrapper(burnEntry);
			}
		}, "ic2:liquidFuel");
		registry.addRecipeCatalyst(Ic2Items.liquidFuelGenerator.func_77946_l(), "ic2:liquidFuel");
		registry.addRecipeClickArea(MachineGui.LiquidFuelGui.class, 78, 32, 20, 23, "ic2:liquidFuel");

		registry.handleRecipes(IRareEarthExtractorRecipeList.EarthEntry.class, new IRecipeWrapperFactory<IRareEarthExtractorRecipeList.EarthEntry>() {
			@Override
			public IRecipeWrapper getRecipeWrapper(IRareEarthExtractorRecipeList.EarthEntry earthEntry) {
				return new RareEarthWrapper(earthEntry);
			}
		}, "ic2:rareEarth");
		registry.addRecipeCatalyst(Ic2Items.rareEarthExtractor.func_77946_l(), "ic2:rareEarth");
		registry.addRecipeClickArea(MachineGui.RareEarthGui.class, 78, 32, 20, 23, "ic2:rareEarth");

		registry.handleRecipes(IUranium.class, new IRecipeWrapperFactory<IUranium>() {
			@Override
			public IRecipeWrapper getRecipeWrapper(IUranium iUranium) {
				return new UraniumEnricherWrapper(iUranium);
			}
		}, "uranium-enricher");
		// The enricher's click area is a narrow strip, 5 wide and 34 tall, at 90, 15.
		registry.addRecipeClickArea(MachineGui.EnricherGui.class, 90, 15, 5, 34, "uranium-enricher");
		registry.addRecipeCatalyst(Ic2Items.uraniumEnricher.func_77946_l(), "uranium-enricher");
		// Only the uranium types that createRecipeList keeps are shown here.
		registry.addRecipes(createRecipeList(), "uranium-enricher");

		// Each machine list is rebuilt from its ClassicRecipes registry and tagged with the same
		// uid that it is added under.
		registry.addRecipes(createMachineRecipes(ClassicRecipes.macerator, "macerator"), "macerator");
		registry.addRecipes(createMachineRecipes(ClassicRecipes.extractor, "extractor"), "extractor");
		registry.addRecipes(createMachineRecipes(ClassicRecipes.compressor, "compressor"), "compressor");
		registry.addRecipes(createMachineRecipes(ClassicRecipes.recycler, "recycler"), "recycler");
		registry.addRecipes(createMachineRecipes(ClassicRecipes.sawMill, "sawmill"), "sawmill");
		// Only the values of the burn map become recipes, copied into a new list, so the map's
		// keys are not passed to JEI.
		registry.addRecipes(new ArrayList<ILiquidFuelGeneratorRegistry.BurnEntry>(ClassicRecipes.fluidGenerator.getBurnMap().values()), "ic2:liquidFuel");
		registry.addRecipes(ClassicRecipes.earthExtractor.getRecipeList(), "ic2:rareEarth");


		// Each scrap box drop entry becomes one ScrapBoxWrapper, and the scrap box item is its
		// catalyst.
		registry.handleRecipes(IClassicScrapBoxManager.IDrop.class, new IRecipeWrapperFactory<IClassicScrapBoxManager.IDrop>() {
			@Override
			public IRecipeWrapper getRecipeWrapper(IClassicScrapBoxManager.IDrop iDrop) {
				return new ScrapBoxWrapper(iDrop);
			}
		}, "scrapbox");
		registry.addRecipes(ClassicRecipes.scrapboxDrops.getEntries(), "scrapbox");
		registry.addRecipeCatalyst(Ic2Items.scrapBox.func_77946_l(), "scrapbox");


		registry.handleRecipes(IElectrolyzerRecipeList.RecipeEntry.class, new ElectrolyzerRecipeWrapper.Wrapper(), "electrolyzer");
		registry.addRecipes(ClassicRecipes.electrolyzer.getRecipeList(), "electrolyzer");
		registry.addRecipeCatalyst(Ic2Items.electrolyzer.func_77946_l(), "electrolyzer");
		registry.addRecipeCatalyst(Ic2Items.chargedElectrolyzer.func_77946_l(), "electrolyzer");

		// The canner category gets five factories, one per entry class. getCanRecipes returns a
		// mixed List of Object, and JEI matches each element by its class to the factory that
		// wraps it.
		registry.handleRecipes(FuelableCannerRecipeWrapper.FuelableItem.class, new IRecipeWrapperFactory<FuelableCannerRecipeWrapper.FuelableItem>() {
			@Override
			public IRecipeWrapper getRecipeWrapper(FuelableCannerRecipeWrapper.FuelableItem fuelableItem) {
				return new FuelableCannerRecipeWrapper(fuelableItem);
			}
		}, "canner");
		registry.handleRecipes(ICannerRegistry.FuelInfo.class, new IRecipeWrapperFactory<ICannerRegistry.FuelInfo>() {
			@Override
			public IRecipeWrapper getRecipeWrapper(ICannerRegistry.FuelInfo fuelInfo) {
				return new FuelCannerRecipeWrapper(fuelInfo);
			}
		}, "canner");
		registry.handleRecipes(FoodCanRecipeWrapper.FoodEntry.class, new IRecipeWrapperFactory<FoodCanRecipeWrapper.FoodEntry>() {
			@Override
			public IRecipeWrapper getRecipeWrapper(FoodCanRecipeWrapper.FoodEntry foodEntry) {
				return new FoodCanRecipeWrapper(foodEntry);
			}
		}, "canner");
		registry.handleRecipes(CannerRepairWrapper.RepairEntry.class, new IRecipeWrapperFactory<CannerRepairWrapper.RepairEntry>() {
			@Override
			public IRecipeWrapper getRecipeWrapper(CannerRepairWrapper.RepairEntry repairEntry) {
				return new CannerRepairWrapper(repairEntry);
			}
		}, "canner");
		registry.handleRecipes(CannerFillWrapper.FillEntry.class, new IRecipeWrapperFactory<CannerFillWrapper.FillEntry>() {
			@Override
			public IRecipeWrapper getRecipeWrapper(CannerFillWrapper.FillEntry fillEntry) {
				return new CannerFillWrapper(fillEntry);
			}
		}, "canner");
		// Both the canner and the vacuum canner act as catalysts for every canner entry, whatever
		// its kind.
		registry.addRecipeCatalyst(Ic2Items.canner.func_77946_l(), "canner");
		registry.addRecipeCatalyst(Ic2Items.vacuumCanner.func_77946_l(), "canner");
		registry.addRecipes(getCanRecipes(), "canner");

		// Hides three stacks from JEI: the noUse item, the block taken from the Ic2States.noUse
		// state, and the first displayIcons entry. Each is added to both the ingredient blacklist
		// and the item blacklist.
		registry.getJeiHelpers().getIngredientBlacklist().addIngredientToBlacklist(Ic2Items.noUse.func_77946_l());
		registry.getJeiHelpers().getIngredientBlacklist().addIngredientToBlacklist(new ItemStack(Ic2States.noUse.func_177230_c()));
		registry.getJeiHelpers().getIngredientBlacklist().addIngredientToBlacklist(Ic2Items.displayIcons[0].func_77946_l());
		registry.getJeiHelpers().getItemBlacklist().addItemToBlacklist(Ic2Items.noUse.func_77946_l());
		registry.getJeiHelpers().getItemBlacklist().addItemToBlacklist(new ItemStack(Ic2States.noUse.func_177230_c()));
		registry.getJeiHelpers().getItemBlacklist().addItemToBlacklist(Ic2Items.displayIcons[0].func_77946_l());

		// IC2's shaped and shapeless recipe classes are wrapped into the vanilla crafting
		// category, and both wrappers receive the JEI helpers captured at the top of the method.
		registry.handleRecipes(AdvRecipe.class, new IRecipeWrapperFactory<AdvRecipe>() {
			@Override
			public IRecipeWrapper getRecipeWrapper(AdvRecipe advRecipe) {
				return new ShapedAdvRecipeWrapper(helper, advRecipe);
			}
		}, VanillaRecipeCategoryUid.CRAFTING);
		registry.handleRecipes(AdvShapelessRecipe.class, new IRecipeWrapperFactory<AdvShapelessRecipe>() {
			@Override
			public IRecipeWrapper getRecipeWrapper(AdvShapelessRecipe advRecipe) {
				return new ShapelessAdvRecipeWrapper(helper, advRecipe);
			}
		}, VanillaRecipeCategoryUid.CRAFTING);
	}

	@Override
	public void registerIngredients(IModIngredientRegistration ingredientRegistration) {

	}

	@Override
	public void registerItemSubtypes(ISubtypeRegistry subtypeRegistry) {

	}

	/**
	 * Creates every category used by register. The five machine categories share one class and
	 * differ only in uid, icon stack and GUI resource, so a new plain machine needs only another
	 * entry here plus a matching block in register.
	 */
	@Override
	public void registerCategories(IRecipeCategoryRegistration registry) {
		final IGuiHelper helper = registry.getJeiHelpers().getGuiHelper();
		registry.addRecipeCategories(new MachineRecipeCategory(helper, "macerator", Ic2Items.macerator.func_77946_l(), Ic2Resources.macerator),
				new MachineRecipeCategory(helper, "extractor", Ic2Items.extractor.func_77946_l(), Ic2Resources.extractor),
				new MachineRecipeCategory(helper, "compressor", Ic2Items.compressor.func_77946_l(), Ic2Resources.compressor),
				new MachineRecipeCategory(helper, "recycler", Ic2Items.recycler.func_77946_l(), Ic2Resources.recycler),
				new MachineRecipeCategory(helper, "sawmill", Ic2Items.sawMill.func_77946_l(), Ic2Resources.sawmill),
				new LiquidFuelCategory(helper), 
				new RareEarthCategory(helper));
		registry.addRecipeCategories(new ScrapBoxCategory(helper));
		registry.addRecipeCategories(new ElectorlyzerRecipeCategory(helper));
		registry.addRecipeCategories(new CannerRecipeCategory(helper));
		registry.addRecipeCategories(new UraniumEnricherCategory(helper));
	}

	/**
	 * Builds a new list on each call, keeping only the RECIPE_LIST entries whose isReEnrichedUran
	 * returns true, in their original order. If none qualify, the result is empty and the enricher
	 * category shows nothing.
	 */
	public List<IUranium> createRecipeList() {
		List<IUranium> list = new ArrayList<IUranium>();
		for(IUranium item : TileEntityUraniumEnricher.RECIPE_LIST) {
			if(item.isReEnrichedUran()) list.add(item);
		}
		return list;
	}

	/**
	 * Gathers every canner entry in a fixed order: fuel types, then per-item fuel and food
	 * entries, then one extra food entry, then repair entries, then fill entries. Each element
	 * must be an instance of one of the classes bound to the canner category in register.
	 */
	public List<Object> getCanRecipes() {
		List<Object> list = new ArrayList<Object>();
		list.addAll(ClassicRecipes.canningMachine.getAllFuelTypes());
		// Walks every item in Item.field_150901_e. The three instanceof checks are independent, so
		// an item matching more than one adds one entry per match.
		for(Item item: Item.field_150901_e) {
			if(item instanceof IFuelableItem) {
				list.add(new FuelableCannerRecipeWrapper.FuelableItem(new ItemStack(item)));
			}
			if(item instanceof IFoamProvider) {
				// Foam providers get a FuelableItem built with the construction foam pellet stack
				// and 26, instead of the single-argument form used above.
				list.add(new FuelableCannerRecipeWrapper.FuelableItem(new ItemStack(item), Ic2Items.constructionFoamPellet.func_77946_l(), 26));
			}
			if(item instanceof ItemFood) {
				// Collects the food item's stacks for CreativeTabs.field_78027_g into a fresh
				// list, so each subtype can become its own entry.
				NonNullList<ItemStack> list2 = NonNullList.func_191196_a();
				item.func_150895_a(CreativeTabs.field_78027_g, list2);
				for(ItemStack stack: list2) {
					FoodCanRecipeWrapper.FoodEntry entry = new FoodCanRecipeWrapper.FoodEntry((ItemFood) item, stack);
					// Entries whose getCanAmount is zero or below are dropped, so foods that yield
					// no cans never appear.
					if(entry.getCanAmount() > 0) list.add(entry);
				}
			}
		}
		// Added once after the loop, using the constructor that takes a number and a stack instead
		// of an ItemFood.
		list.add(new FoodCanRecipeWrapper.FoodEntry(6, new ItemStack(Items.field_151105_aU)));
		// The repair map is flattened into one RepairEntry per tuple under each damage item. An
		// item whose list is empty contributes nothing.
		for(Map.Entry<ICustomDamageItem, List<Tuple<Integer, Tuple<IRecipeInput, Integer>>>> item: ClassicRecipes.canningMachine.getRepairMap().entrySet()) {
			ICustomDamageItem item1 = item.getKey();
			for(Tuple<Integer, Tuple<IRecipeInput, Integer>> metas: item.getValue()) {
				list.add(new CannerRepairWrapper.RepairEntry(item1, metas));
			}
		}

		// Likewise, the canning map is flattened into one FillEntry for each pair of input and
		// output under a base stack, and the base stack is shared by all of its entries.
		for(Map.Entry<ItemStack, List<Tuple<IRecipeInput, ItemStack>>> item: ClassicRecipes.canningMachine.getCanningMap().entrySet()) {
			ItemStack base = item.getKey(); 
			for(Tuple<IRecipeInput, ItemStack> out:item.getValue()) {
				list.add(new CannerFillWrapper.FillEntry(base, out));
			}
		}
		return list;
	}

	/**
	 * Wraps each entry from the machine's recipe map in a MachineRecipe carrying the category id
	 * given by the caller. The call sites in register pass the same uid they add the list under.
	 * An empty recipe map gives an empty list.
	 */
	public List<MachineRecipe> createMachineRecipes(IMachineRecipeList recipe, String id) {
		List<MachineRecipe> recipes = new ArrayList<MachineRecipe>();
		for(IMachineRecipeList.RecipeEntry entry: recipe.getRecipeMap()) {
			recipes.add(new MachineRecipe(id, entry));
		}
		return recipes;
	}
}
