/*
 * Builds and registers a custom villager profession with six careers and fills their trade tables
 * from small composable pieces. Each trade is an ITradeList made from up to three ITradeComponent
 * slots (first price, second price, result), which SimpleTradeList turns into a MerchantRecipe
 * each time the game asks a career level for its offers. RandomChanceTrade and RandomTradeList
 * wrap other ITradeLists so that a level offers a trade only sometimes, or a few randomly picked
 * trades from a pool. init() must run once at startup; the helper factories below it only build
 * objects and have no shared state.
 */
package ic2.core.entity;

import ic2.api.crops.CropCard;
import ic2.api.item.ElectricItem;
import ic2.core.IC2;
import ic2.core.block.crop.Ic2Crops;
import ic2.core.block.machine.high.TileEntityUraniumEnricher;
import ic2.core.item.crop.ItemCropSeed;
import ic2.core.item.reactor.uranTypes.IUranium;
import ic2.core.platform.registry.Ic2Items;
import ic2.core.util.misc.StackUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Random;

import net.minecraft.entity.IMerchant;
import net.minecraft.entity.passive.EntityVillager.ITradeList;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.village.MerchantRecipe;
import net.minecraft.village.MerchantRecipeList;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.common.registry.VillagerRegistry.VillagerCareer;
import net.minecraftforge.fml.common.registry.VillagerRegistry.VillagerProfession;

public class VillagerHandler {

	/**
	 * Supplies one slot of a trade; build is called again for every trade generated, so randomized
	 * components give a fresh amount each time.
	 */
	public static interface ITradeComponent {

		TradeType getType();

		ItemStack build(Random rand);
	}

	/**
	 * The int value is the slot index SimpleTradeList stores the component at, matching the
	 * argument order of the MerchantRecipe constructor: two buy stacks, then the sold stack.
	 */
	public static enum TradeType {
		MAIN(0), SUB(1), RESULT(2);

		int type;

		TradeType(int type) {
			this.type = type;
		}

		public int getType() {
			return type;
		}
	}

	/**
	 * Produces a seed item whose three stats are each rolled on their own within the range
	 * minStat..maxStat inclusive.
	 */
	public static class CropComponent implements ITradeComponent {

		TradeType type;

		boolean scanned;

		int minStat, maxStat;

		CropCard crop;

		public CropComponent(TradeType type, boolean scanned, int minStat, int maxStat, CropCard crop) {
			this.type = type;
			this.scanned = scanned;
			this.minStat = minStat;
			this.maxStat = maxStat;
			this.crop = crop;
		}

		@Override
		public TradeType getType() {
			return type;
		}

		@Override
		public ItemStack build(Random rand) {
			// The last argument is 4 for scanned seeds and 0 otherwise; the three stats are
			// independent rolls, so one seed can mix high and low values.
			return ItemCropSeed.generateItemStack(crop, getStat(rand), getStat(rand), getStat(rand), scanned ? 4 : 0);
		}

		/**
		 * Inclusive roll: for 0..8, nextInt(9) gives 0..8. maxStat must be at least minStat, or
		 * nextInt gets a bound below 1 and throws.
		 */
		public int getStat(Random rand) {
			return minStat + rand.nextInt((maxStat - minStat) + 1);
		}
	}

	/**
	 * Adds the wrapped trade only when a roll in 0..1 is at or below chance, so 0.3 gives roughly
	 * a 30% chance per generation.
	 */
	public static class RandomChanceTrade implements ITradeList {

		ITradeList wrapper;
		float chance;

		public RandomChanceTrade(float chance, ITradeList wrapper) {
			this.chance = chance;
			this.wrapper = wrapper;
		}

		@Override
		public void func_190888_a(IMerchant merchant, MerchantRecipeList recipeList, Random random) {
			if (random.nextFloat() <= chance) {
				wrapper.func_190888_a(merchant, recipeList, random);
			}
		}
	}

	/**
	 * Makes a stack whose size is rolled on every build. The constructor sorts the bounds, so
	 * swapped arguments still work.
	 */
	public static class RandomRangeComponent implements ITradeComponent {

		TradeType type;

		ItemStack item;

		int min, max;

		public RandomRangeComponent(TradeType type, ItemStack item, int min, int max) {
			this.type = type;
			this.item = item;
			this.min = Math.min(min, max);
			this.max = Math.max(min, max);
		}

		@Override
		public TradeType getType() {
			return type;
		}

		@Override
		public ItemStack build(Random rand) {
			// For min 2 and max 5, nextInt(4) yields 0..3, giving sizes 2..5.
			return StackUtil.copyWithSize(item, min + rand.nextInt((max - min) + 1));
		}
	}

	/**
	 * Offers up to tries distinct trades drawn at random from a fixed pool.
	 */
	public static class RandomTradeList implements ITradeList {

		List<ITradeList> trades;

		int tries;

		public RandomTradeList(int attempts, ITradeList... trades) {
			this.trades = new ArrayList<>(Arrays.asList(trades));
			tries = attempts;
		}

		@Override
		public void func_190888_a(IMerchant merchant, MerchantRecipeList recipeList, Random random) {
			// Works on a copy, so the stored pool stays whole for the next villager; each removal
			// means no trade is picked twice. With 3 tries and 5 trades, three different trades
			// run; with 2 trades, both run and the loop returns early.
			List<ITradeList> newList = new ArrayList<>(trades);
			for (int i = 0; i < tries; i++) {
				if (newList.isEmpty()) {
					return;
				}
				newList.remove(random.nextInt(newList.size())).func_190888_a(merchant, recipeList, random);
			}
		}
	}

	public static class SimpleComponent implements ITradeComponent {

		TradeType type;

		ItemStack stack;

		public SimpleComponent(TradeType type, ItemStack stack) {
			this.type = type;
			this.stack = stack;
		}

		@Override
		public TradeType getType() {
			return type;
		}

		@Override
		public ItemStack build(Random rand) {
			return stack.func_77946_l();
		}

	}

	/**
	 * Holds one component per slot. When two components share a slot, the later one replaces the
	 * earlier; an unfilled slot builds as ItemStack.field_190927_a.
	 */
	public static class SimpleTradeList implements ITradeList {

		ITradeComponent[] components = new ITradeComponent[3];

		int maxTradeUses;

		/**
		 * Trades made without a count allow 7 uses.
		 */
		public SimpleTradeList(ITradeComponent... componentList) {
			this(7, componentList);
		}

		public SimpleTradeList(int maxUses, ITradeComponent... componentList) {
			maxTradeUses = maxUses;
			for (ITradeComponent comp : componentList) {
				components[comp.getType().getType()] = comp;
			}
		}

		@Override
		public void func_190888_a(IMerchant merchant, MerchantRecipeList recipeList, Random random) {
			// Builds all three slots now, so random amounts are fixed per recipe. The 0 is the
			// starting use count and maxTradeUses is the limit.
			recipeList.add(new MerchantRecipe(build(0, random), build(1, random), build(2, random), 0, maxTradeUses));
		}

		public ItemStack build(int index, Random rand) {
			return components[index] == null ? ItemStack.field_190927_a : components[index].build(rand);
		}
	}

	/**
	 * Single shared instance; the career fields are filled only after init().
	 */
	public static VillagerHandler INSTANCE = new VillagerHandler();

	public VillagerProfession profession;

	public VillagerCareer electricalEngineer, nuclearEngineer, demolishonMan, cropFarmer, evilGreg, niceGreg;

	/**
	 * Records whether the Villagers flag was on when init() ran.
	 */
	public boolean shouldLoadRecipes;

	public void init() {

		// The profession and every career are registered before the config check, so they exist
		// even when no trades are added.
		profession = new VillagerProfession("ic2:industrialengineer", "ic2:textures/models/villager/industrialengineer.png", "ic2:textures/models/villager/industrialzombie.png");
		ForgeRegistries.VILLAGER_PROFESSIONS.register(profession);

		electricalEngineer = new VillagerCareer(profession, "electricengineer");
		nuclearEngineer = new VillagerCareer(profession, "nucleaengineer");
		demolishonMan = new VillagerCareer(profession, "demolishonman");

		cropFarmer = new VillagerCareer(profession, "cropcultivator");

		evilGreg = new VillagerCareer(profession, "evilGreg");
		niceGreg = new VillagerCareer(profession, "niceGreg");

		// With the flag off, init returns here and every career keeps an empty trade table.
		if (!IC2.config.getFlag("Villagers")) {
			shouldLoadRecipes = false;
			return;
		} else {
			shouldLoadRecipes = true;
		}
		// electrical engineer L1: circuits
		addTrade(electricalEngineer, 1, emeralds(1, 3, TradeType.MAIN), items(Ic2Items.electricCircuit, 1, 5, TradeType.RESULT));
		// electrical engineer L1: machine parts
		addTrade(electricalEngineer, 1, emeralds(5, 10, TradeType.MAIN), items(Ic2Items.machine, 2, 5, TradeType.RESULT));
		// electrical engineer L2: eu reader
		addTrade(electricalEngineer, 2, emeralds(5, TradeType.MAIN), items(Ic2Items.euReader, TradeType.RESULT));
		// electrical engineer L3: electric wrench
		addTrade(electricalEngineer, 3, emeralds(3, 8, TradeType.MAIN), items(Ic2Items.electricWrench, TradeType.RESULT));
		// electrical engineer L5: advanced circuits
		addTrade(electricalEngineer, 5, emeralds(2, 5, TradeType.MAIN), items(Ic2Items.electricCircuit, 5, TradeType.SUB), items(Ic2Items.advancedCircuit, 3, TradeType.RESULT));
		// electrical engineer L8: machine tool
		addTrade(electricalEngineer, 8, emeralds(10, 20, TradeType.MAIN), items(Ic2Items.machineTool, TradeType.RESULT));

		// nuclear engineer L5: re-enriched uranium ingots
		List<ITradeList> list = new ArrayList<>();
		// Only re-enriched entries become trades, and their price follows their ingredient points.
		for (IUranium uran : TileEntityUraniumEnricher.RECIPE_LIST) {
			if (uran.isReEnrichedUran()) {
				// Integer division by 50, floored at 1: 120 points give cost 2 (price 2..7
				// emeralds), and 30 points give 0, raised to 1.
				int cost = Math.max(1, uran.getIngrientPoints() / 50);
				list.add(makeTrade(2, emeralds(cost, cost + 5, TradeType.MAIN), items(uran.getUraniumIngot(), 1, 5, TradeType.RESULT)));
			}
		}
		// Level 5 offers three distinct uranium trades from the pool, or all of them if the pool
		// holds three or fewer.
		addTrade(nuclearEngineer, 5, makeRandomList(3, list.toArray(new ITradeList[list.size()])));
		// nuclear engineer L1: reactor upgrades
		addTrade(nuclearEngineer, 1, emeralds(1, 3, TradeType.MAIN), items(Ic2Items.reactorVent, TradeType.RESULT));
		// nuclear engineer L1: reactor upgrades
		addTrade(nuclearEngineer, 1, emeralds(1, 3, TradeType.MAIN), items(Ic2Items.reactorHeatSwitch, TradeType.RESULT));
		// nuclear engineer L1: reactor upgrades
		addTrade(nuclearEngineer, 1, emeralds(1, 3, TradeType.MAIN), items(Ic2Items.reactorCoolantCellSimple, TradeType.RESULT));
		// nuclear engineer L3: reactor planner
		addTrade(nuclearEngineer, 3, emeralds(20, 40, TradeType.MAIN), items(Ic2Items.reactorPlanner, TradeType.RESULT));
		// nuclear engineer L3: random
		addTrade(nuclearEngineer, 3, makeChance(0.3f, makeTrade(emeralds(10, 15, TradeType.MAIN), items(Ic2Items.nuclearReactor, TradeType.RESULT))));
		// Each reactor trade rolls its 30% chance on its own, so a villager can get both, one or
		// neither.
		addTrade(nuclearEngineer, 3, makeChance(0.3f, makeTrade(emeralds(10, 15, TradeType.MAIN), items(Ic2Items.steamReactor, TradeType.RESULT))));

		// explosives man L1: TNT
		addTrade(demolishonMan, 1, emeralds(1, TradeType.RESULT), items(new ItemStack(Blocks.field_150335_W), 2, 5, TradeType.MAIN));
		// explosives man L1: scrap metal
		addTrade(demolishonMan, 1, emeralds(2, 5, TradeType.MAIN), items(Ic2Items.scrapMetal, 3, 5, TradeType.RESULT));
		// explosives man L2: industrial explosives
		addTrade(demolishonMan, 2, emeralds(2, TradeType.RESULT), items(Ic2Items.industrialTNT, 2, 5, TradeType.MAIN));
		// explosives man L3: nukes anyone?
		addTrade(demolishonMan, 3, 2, emeralds(3, 8, TradeType.RESULT), items(Ic2Items.nuke, 1, 2, TradeType.MAIN));
		// explosives man L6: Gunpowder
		addTrade(demolishonMan, 6, emeralds(1, 2, TradeType.MAIN), items(new ItemStack(Items.field_151016_H), 8, 16, TradeType.RESULT));

		// farmer trades: crops
		Map<Integer, List<ITradeList>> components = new LinkedHashMap<>();
		// Groups crop trades by tier, and each tier doubles as the career level. The LinkedHashMap
		// keeps the order in which tiers first appear.
		for (CropCard card : Ic2Crops.instance.getCrops()) {
			int tier = card.getProperties().getTier();
			// Crops with tier 0 or below get no trades.
			if (tier <= 0) {
				continue;
			}
			List<ITradeList> trades = components.get(tier);
			if (trades == null) {
				trades = new ArrayList<>();
				components.put(tier, trades);
			}
			// selling scanned crops
			trades.add(makeTrade(3, emeralds(3, tier + 5, TradeType.MAIN), crop(0, 8, true, card, TradeType.RESULT)));
			// selling unscanned crops
			trades.add(makeTrade(3, emeralds(5, tier + 8, TradeType.MAIN), crop(5, 12, false, card, TradeType.RESULT)));
		}
		// Each tier level gets three distinct trades from its pool, which holds two trades per
		// crop. For tier 3 the scanned seed costs 3..8 emeralds and the unscanned one 5..11.
		for (Entry<Integer, List<ITradeList>> entry : components.entrySet()) {
			List<ITradeList> value = entry.getValue();
			addTrade(cropFarmer, entry.getKey(), makeRandomList(3, value.toArray(new ITradeList[value.size()])));
		}
		// farmer L1: fertilizer
		addTrade(cropFarmer, 1, emeralds(1, 4, TradeType.MAIN), items(Ic2Items.fertilizer, 4, 10, TradeType.RESULT));
		// farmer L2: crop analyzer
		addTrade(cropFarmer, 2, emeralds(2, 8, TradeType.MAIN), items(Ic2Items.cropAnalyzer, TradeType.RESULT));
		// farmer L4: crop library
		addTrade(cropFarmer, 4, emeralds(10, 15, TradeType.MAIN), items(Ic2Items.cropLibary, TradeType.RESULT));
		// farmer L5: overgrowth fertilizer
		addTrade(cropFarmer, 5, emeralds(5, 20, TradeType.MAIN), items(Ic2Items.overgrowthFertilizer, 10, TradeType.RESULT));
		// farmer L8: revive fertilizer
		addTrade(cropFarmer, 8, emeralds(40, 60, TradeType.MAIN), items(Ic2Items.reviveFertilizer, 1, TradeType.RESULT));

		// modder utility L1: matter
		if (!IC2.config.getFlag("BlameGreg")) {
			// Without the BlameGreg flag, init stops here, so the niceGreg and evilGreg careers
			// stay empty.
			return;
		}
		// This overload passes 2 as the maximum use count.
		addTrade(niceGreg, 1, 2, emeralds(1, TradeType.MAIN), items(Ic2Items.uuMatter, 64, TradeType.RESULT));
		// modder utility L1: QSD
		ItemStack stack = Ic2Items.bigQuantumAccumulator.func_77946_l();
		// The stack is charged with maximal amount and tier arguments before the trade component
		// is built from it.
		ElectricItem.manager.charge(stack, Integer.MAX_VALUE, Integer.MAX_VALUE, true, false);
		addTrade(niceGreg, 1, 20, emeralds(1, TradeType.MAIN), items(stack, 1, TradeType.RESULT));
		// modder utility L1: battery
		addTrade(niceGreg, 1, 10, emeralds(1, TradeType.MAIN), items(Ic2Items.battery, 16, TradeType.RESULT));

		// personal safe
		// modder utility L2: make people suffer
		NBTTagList nbtList = new NBTTagList();
		// Writes 54 entries, slots 0 to 53, each holding 64 of the uuMatter item under the "Slot"
		// and "Count" keys.
		for (int i = 0; i < 54; i++) {
			NBTTagCompound nbt = Ic2Items.uuMatter.func_77955_b(new NBTTagCompound());
			nbt.func_74768_a("Slot", i);
			nbt.func_74774_a("Count", (byte) 64);
			nbtList.func_74742_a(nbt);
		}
		NBTTagCompound entry = new NBTTagCompound();
		entry.func_74782_a("Items", nbtList);
		// The list is stored under "Items" inside the "ItemsStored" tag of the sold personal safe
		// stack.
		stack = Ic2Items.personalSafe.func_77946_l();
		stack.func_77983_a("ItemsStored", entry);
		addTrade(niceGreg, 2, 20, items(new ItemStack(Blocks.field_150380_bt), TradeType.MAIN), items(stack, TradeType.RESULT));
		// Both price slots take 64 emeralds, so the price is 128 emeralds in all.
		addTrade(evilGreg, 1, 64, emeralds(64, TradeType.MAIN), emeralds(64, TradeType.SUB), items(Ic2Items.uuMatter, TradeType.RESULT));
		addTrade(evilGreg, 1, 64, items(new ItemStack(Items.field_151045_i), 64, TradeType.MAIN), items(new ItemStack(Blocks.field_150346_d), TradeType.RESULT));
		addTrade(evilGreg, 2, 64, items(Ic2Items.uuMatter, TradeType.MAIN), emeralds(2, 10, TradeType.RESULT));
	}

	/**
	 * Shorthand for a single fixed trade using the default of 7 uses.
	 */
	public void addTrade(VillagerCareer career, int level, ITradeComponent... components) {
		career.addTrade(level, new SimpleTradeList(components));
	}

	/**
	 * count sets the maximum uses of the trade.
	 */
	public void addTrade(VillagerCareer career, int level, int count, ITradeComponent... components) {
		career.addTrade(level, new SimpleTradeList(count, components));
	}

	/**
	 * Adds a prebuilt ITradeList, such as a chance or random-pool wrapper.
	 */
	public void addTrade(VillagerCareer career, int level, ITradeList trade) {
		career.addTrade(level, trade);
	}

	public ITradeList makeTrade(ITradeComponent... components) {
		return new SimpleTradeList(components);
	}

	public ITradeList makeTrade(int count, ITradeComponent... components) {
		return new SimpleTradeList(count, components);
	}

	public ITradeList makeChance(float chance, ITradeList trade) {
		return new RandomChanceTrade(chance, trade);
	}

	/**
	 * Defaults to a single pick from the pool.
	 */
	public ITradeList makeRandomList(ITradeList... trades) {
		return makeRandomList(1, trades);
	}

	public ITradeList makeRandomList(int attempts, ITradeList... trades) {
		return new RandomTradeList(attempts, trades);
	}

	/**
	 * Argument order differs from the CropComponent constructor: the stat range comes first here
	 * and the slot type last.
	 */
	public ITradeComponent crop(int min, int max, boolean scanned, CropCard card, TradeType type) {
		return new CropComponent(type, scanned, min, max, card);
	}

	/**
	 * The amount is rolled between min and max on every build.
	 */
	public ITradeComponent emeralds(int min, int max, TradeType type) {
		return new RandomRangeComponent(type, new ItemStack(Items.field_151166_bC), min, max);
	}

	/**
	 * A fixed emerald stack of the given size.
	 */
	public ITradeComponent emeralds(int amount, TradeType type) {
		return new SimpleComponent(type, new ItemStack(Items.field_151166_bC, amount));
	}

	public ITradeComponent items(ItemStack stack, TradeType type) {
		return new SimpleComponent(type, stack);
	}

	/**
	 * The amount is set once, here, instead of on each build.
	 */
	public ITradeComponent items(ItemStack stack, int amount, TradeType type) {
		return new SimpleComponent(type, StackUtil.copyWithSize(stack, amount));
	}

	/**
	 * Rolls the stack size on each build, between min and max inclusive.
	 */
	public ITradeComponent items(ItemStack stack, int min, int max, TradeType type) {
		return new RandomRangeComponent(type, stack, min, max);
	}
}
