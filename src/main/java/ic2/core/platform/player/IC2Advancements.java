/*
 * Registers the mod's custom statistics and advancements, and turns gameplay events into stat
 * increments. init first puts two custom criterion triggers into the game's trigger registry by
 * reflection. It then fills the stat map, and only after that builds each advancement, because
 * stat-based requirements look stats up by id and read them while the JSON is assembled. Each
 * advancement is a JSON object made of a display block, a parent and a criteria block written by a
 * requirement consumer, and is handed to the game's advancement manager. The on* hooks, issueStat
 * and clearStat later change the per-player values those criteria check.
 */
package ic2.core.platform.player;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import ic2.core.platform.player.achievements.IC2Stat;
import ic2.core.platform.player.achievements.PercentFormatter;
import ic2.core.platform.player.achievements.criteria.KilledWithItemTrigger;
import ic2.core.platform.player.achievements.criteria.StatTrigger;
import ic2.core.platform.registry.Ic2Items;
import ic2.core.util.helpers.ItemWithMeta;
import ic2.core.util.misc.StackUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementManager;
import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.advancements.FrameType;
import net.minecraft.advancements.ICriterionTrigger;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.stats.IStatType;
import net.minecraft.stats.StatBase;
import net.minecraft.stats.StatisticsManagerServer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraftforge.fml.relauncher.ReflectionHelper;

/**
 * The two triggers are static and shared by every instance, while each instance keeps its own stat
 * map, so stat lookups only work on the instance whose init ran.
 */
public class IC2Advancements {

	/**
	 * Assigned only in init, so it is null until init has run.
	 */
	public static KilledWithItemTrigger PLAYER_KILLS;
	public static StatTrigger STAT_CHANGE;
	/**
	 * Keyed by the bare id such as "sinns", not by the "ic2:"-prefixed stat id, so every lookup
	 * through getStat uses the short name.
	 */
	Map<String, IC2Stat> statMap = new HashMap();
	private int achievementBaseX = -4;
	private int achievementBaseY = -5;

	public void init() {
		PLAYER_KILLS = new KilledWithItemTrigger();
		STAT_CHANGE = new StatTrigger();
		// Reads the first declared field of CriteriaTriggers, taken with a null instance so it
		// must be static, and treats it as the id-to-trigger map. Adding the two triggers here,
		// before any advancement JSON is built, lets criteria name them by id.
		Map<ResourceLocation, ICriterionTrigger<?>> registry = ReflectionHelper.getPrivateValue(CriteriaTriggers.class, null, 0);
		registry.put(PLAYER_KILLS.func_192163_a(), PLAYER_KILLS);
		registry.put(STAT_CHANGE.func_192163_a(), STAT_CHANGE);
		// All stats are registered before any advancement. makeStatRequirement dereferences the
		// StatBase when its consumer runs inside registerAchievement, so a stat fetched through
		// getStat before it is registered would be null and throw there.
		registerStat("luckyPerson", StatBase.field_75980_h, false);
		registerStat("sinns", StatBase.field_75980_h, false);
		registerStat("cropBreeder", StatBase.field_75980_h, false);
		registerStat("scaffolded", StatBase.field_75980_h, false, true);
		registerStat("cultivateEnd", StatBase.field_75980_h, false, true);
		registerStat("teleportFarAway", StatBase.field_75980_h, false);
		registerStat("diedFromNuke", StatBase.field_75980_h, false);
		registerStat("nukesSurvived", StatBase.field_75980_h, false);
		registerStat("drownWithQHelmet", StatBase.field_75980_h, false);
		registerStat("starveWithQHelmet", StatBase.field_75980_h, false);
		registerStat("cableShockDamage", StatBase.field_75980_h, false);
		registerStat("nuclearJetpacksExploded", StatBase.field_75980_h, false);
		registerStat("nuclearReactorsExploded", StatBase.field_75980_h, false);
		registerStat("steamReactorsExploded", StatBase.field_75980_h, false);
		registerStat("nukesIgnited", StatBase.field_75980_h, false);
		registerStat("nanoArmorDamageTaken", StatBase.field_75980_h, false);
		registerStat("quantumArmorDamageTaken", StatBase.field_75980_h, false);
		registerStat("dragonsLasered", StatBase.field_75980_h, false);
		registerStat("killCreeperChainsaw", StatBase.field_75980_h, false);
		registerStat("nukedWither", StatBase.field_75980_h, false);
		registerStat("chainsawKills", StatBase.field_75980_h, false);
		registerStat("laserKills", StatBase.field_75980_h, false);
		registerStat("jetpacktimeflown", StatBase.field_75981_i, false);
		registerStat("rocketModesUsed", StatBase.field_75980_h, false);
		registerStat("blocksDrilled", StatBase.field_75980_h, false);
		registerStat("blocksSawed", StatBase.field_75980_h, false);
		registerStat("blocksLasered", StatBase.field_75980_h, false);
		registerStat("distanceTeleported", StatBase.field_75979_j, false);
		registerStat("foamSprayed", StatBase.field_75980_h, false);
		registerStat("playersDisliked", StatBase.field_75980_h, true);
		registerStat("beersBrewed", StatBase.field_75980_h, false);
		registerStat("lightDrunk", StatBase.field_75980_h, false);
		registerStat("medDrunk", StatBase.field_75980_h, false);
		registerStat("badDrunk", StatBase.field_75980_h, false);
		registerStat("deadlyDrunk", StatBase.field_75980_h, false);
		registerStat("foodcanEaten", StatBase.field_75980_h, false);
		registerStat("airCellsUsed", StatBase.field_75980_h, false);
		registerStat("overgrowthFertilierUsed", StatBase.field_75980_h, false);
		registerStat("restoringFertilizerUsed", StatBase.field_75980_h, false);
		registerStat("electricItemsEnchanted", StatBase.field_75980_h, false);
		registerStat("texturesStolen", StatBase.field_75980_h, false);
		// The six percent stats come in pairs: each PercentFormatter is given the "ic2:" id of the
		// other stat in its pair, for example cleanEnergy gets "ic2:dirtyEnergy" and dirtyEnergy
		// gets "ic2:cleanEnergy".
		registerStat("cleanEnergy", new PercentFormatter("ic2:dirtyEnergy"), false);
		registerStat("dirtyEnergy", new PercentFormatter("ic2:cleanEnergy"), false);
		registerStat("teaLover", new PercentFormatter("ic2:coffeeLover"), false);
		registerStat("coffeeLover", new PercentFormatter("ic2:teaLover"), false);
		registerStat("machineSaver", new PercentFormatter("ic2:machineLoser"), false);
		registerStat("machineLoser", new PercentFormatter("ic2:machineSaver"), false);
		registerStat("itemEnergyUsed", StatBase.field_75980_h, false);
		registerStat("itemSmelted", StatBase.field_75980_h, false);
		registerStat("itemAutoSmelted", StatBase.field_75980_h, false);
		registerStat("itemMacerated", StatBase.field_75980_h, false);
		registerStat("itemAutoMacerated", StatBase.field_75980_h, false);
		registerStat("itemExtracted", StatBase.field_75980_h, false);
		registerStat("itemAutoExtracted", StatBase.field_75980_h, false);
		registerStat("itemCompressed", StatBase.field_75980_h, false);
		registerStat("itemAutoCompressed", StatBase.field_75980_h, false);
		registerStat("itemRecycled", StatBase.field_75980_h, false);
		registerStat("itemAutoRecycled", StatBase.field_75980_h, false);
		registerStat("uuMatterProduced", StatBase.field_75980_h, false);
		// The parent string "root" becomes ic2:basic/root through the String overload, and every
		// later parent name is resolved the same way as ic2:basic/<name>.
		registerAchievement("acquireResin", 2, 0, Ic2Items.stickyResin.func_77946_l(), "root", false, makeStackRequirement(Ic2Items.stickyResin.func_77946_l()));
		registerAchievement("acquireRefinedIron", 0, 0, Ic2Items.refinedIronIngot.func_77946_l(), "root", false, makeStackRequirement(Ic2Items.refinedIronIngot.func_77946_l()));
		registerAchievement("buildCable", 0, 2, Ic2Items.insulatedCopperCable.func_77946_l(), "acquireRefinedIron", false, makeStackRequirement(Ic2Items.insulatedCopperCable.func_77946_l()));
		registerAchievement("buildEUReader", -2, 4, Ic2Items.euReader.func_77946_l(), "buildCable", false, makeStackRequirement(Ic2Items.euReader.func_77946_l()));
		registerAchievement("buildMachineTool", -2, 6, Ic2Items.machineTool.func_77946_l(), "buildEUReader", false, makeStackRequirement(Ic2Items.machineTool.func_77946_l()));
		registerAchievement("buildGenerator", 6, 4, Ic2Items.generator.func_77946_l(), "buildCable", false, makeStackRequirement(Ic2Items.generator.func_77946_l()));
		registerAchievement("buildMacerator", 6, 0, Ic2Items.macerator.func_77946_l(), "buildGenerator", false, makeStackRequirement(Ic2Items.macerator.func_77946_l()));
		registerAchievement("buildCoalDiamond", 8, -2, Ic2Items.industrialDiamond.func_77946_l(), "buildMacerator", false, makeStackRequirement(Ic2Items.industrialDiamond.func_77946_l()));
		registerAchievement("buildRotMacerator", 8, 0, Ic2Items.rotaryMacerator.func_77946_l(), "buildMacerator", false, makeStackRequirement(Ic2Items.rotaryMacerator.func_77946_l()));
		registerAchievement("buildCanner", 8, 2, Ic2Items.canner.func_77946_l(), "buildGenerator", false, makeStackRequirement(Ic2Items.canner.func_77946_l()));
		registerAchievement("buildVacCanner", 10, 2, Ic2Items.vacuumCanner.func_77946_l(), "buildCanner", false, makeStackRequirement(Ic2Items.vacuumCanner.func_77946_l()));
		registerAchievement("buildElecFurnace", 8, 4, Ic2Items.electroFurnace.func_77946_l(), "buildGenerator", false, makeStackRequirement(Ic2Items.electroFurnace.func_77946_l()));
		registerAchievement("buildIndFurnace", 10, 4, Ic2Items.inductionFurnace.func_77946_l(), "buildElecFurnace", false, makeStackRequirement(Ic2Items.inductionFurnace.func_77946_l()));
		registerAchievement("buildCompressor", 4, 8, Ic2Items.compressor.func_77946_l(), "buildGenerator", false, makeStackRequirement(Ic2Items.compressor.func_77946_l()));
		registerAchievement("buildSingCompressor", 2, 7, Ic2Items.singularityCompressor.func_77946_l(), "buildCompressor", false, makeStackRequirement(Ic2Items.singularityCompressor.func_77946_l()));
		registerAchievement("compressUranium", 2, 8, Ic2Items.uraniumIngot.func_77946_l(), "buildCompressor", false, makeStackRequirement(Ic2Items.uraniumIngot.func_77946_l()));
		// Passing true as the special flag gives this advancement the challenge frame. Its
		// criterion is the stat diedFromNuke reaching 1, not holding an item.
		registerAchievement("dieFromOwnNuke", 0, 8, Ic2Items.nuke.func_77946_l(), "compressUranium", true, makeStatRequirement(getStat("diedFromNuke"), 1));
		registerAchievement("buildRecycler", 4, 6, Ic2Items.recycler.func_77946_l(), "buildCompressor", false, makeStackRequirement(Ic2Items.recycler.func_77946_l()));
		registerAchievement("buildCompRecycler", 2, 6, Ic2Items.compactingRecycler.func_77946_l(), "buildRecycler", false, makeStackRequirement(Ic2Items.compactingRecycler.func_77946_l()));
		registerAchievement("buildExtractor", 8, 6, Ic2Items.extractor.func_77946_l(), "buildGenerator", false, makeStackRequirement(Ic2Items.extractor.func_77946_l()));
		registerAchievement("buildCentExtractor", 10, 6, Ic2Items.centrifugalExtractor.func_77946_l(), "buildExtractor", false, makeStackRequirement(Ic2Items.centrifugalExtractor.func_77946_l()));
		registerAchievement("buildBatBox", 6, 10, Ic2Items.batBox.func_77946_l(), "buildGenerator", false, makeStackRequirement(Ic2Items.batBox.func_77946_l()));
		registerAchievement("buildDrill", 8, 10, Ic2Items.electricDrill.func_77946_l(), "buildBatBox", false, makeStackRequirement(Ic2Items.electricDrill.func_77946_l()));
		registerAchievement("buildDDrill", 10, 10, Ic2Items.diamondDrill, "buildDrill", false, makeStackRequirement(Ic2Items.diamondDrill.func_77946_l()));
		registerAchievement("buildChainsaw", 4, 10, Ic2Items.chainSaw.func_77946_l(), "buildBatBox", false, makeStackRequirement(Ic2Items.chainSaw.func_77946_l()));
		registerAchievement("killCreeperChainsaw", 2, 10, Ic2Items.chainSaw.func_77946_l(), "buildChainsaw", true, makeStatRequirement(getStat("killCreeperChainsaw"), 1));
		registerAchievement("buildMFE", 6, 12, Ic2Items.mfe.func_77946_l(), "buildBatBox", false, makeStackRequirement(Ic2Items.mfe.func_77946_l()));
		registerAchievement("buildMassFab", 8, 12, Ic2Items.massfabricator.func_77946_l(), "buildBatBox", false, makeStackRequirement(Ic2Items.massfabricator.func_77946_l()));
		registerAchievement("acquireMatter", 10, 12, Ic2Items.uuMatter.func_77946_l(), "buildMassFab", false, makeStackRequirement(Ic2Items.uuMatter.func_77946_l()));
		registerAchievement("buildQArmor", 12, 12, Ic2Items.quantumChest.func_77946_l(), "acquireMatter", false, makeStackRequirement(Ic2Items.quantumChest.func_77946_l()));
		registerAchievement("buildMiningLaser", 4, 12, Ic2Items.miningLaser.func_77946_l(), "buildMFE", false, makeStackRequirement(Ic2Items.miningLaser.func_77946_l()));
		registerAchievement("killDragonMiningLaser", 2, 12, Ic2Items.miningLaser.func_77946_l(), "buildMiningLaser", true, makeStatRequirement(getStat("dragonsLasered"), 1));
		registerAchievement("buildMFS", 6, 14, Ic2Items.mfsu.func_77946_l(), "buildMFE", false, makeStackRequirement(Ic2Items.mfsu.func_77946_l()));
		registerAchievement("buildTeleporter", 4, 14, Ic2Items.teleporter.func_77946_l(), "buildMFS", false, makeStackRequirement(Ic2Items.teleporter.func_77946_l()));
		registerAchievement("teleportFarAway", 2, 14, Ic2Items.teleporter.func_77946_l(), "buildTeleporter", true, makeStatRequirement(getStat("teleportFarAway"), 1));
		registerAchievement("buildTerraformer", 8, 14, Ic2Items.terraformer.func_77946_l(), "buildMFS", false, makeStackRequirement(Ic2Items.terraformer.func_77946_l()));
		registerAchievement("terraformEndCultivation", 10, 14, Ic2Items.tfbpBiomeCultivation.func_77946_l(), "buildTerraformer", true, makeStatRequirement(getStat("cultivateEnd"), 1));
		registerAchievement("buildPESU", 6, 16, Ic2Items.pesu.func_77946_l(), "buildMFS", true, makeStackRequirement(Ic2Items.pesu.func_77946_l()));
		// Steam achievements always use the challenge frame and default to the "root" parent.
		// Their requirement is a stat threshold, here luckyPerson at 100.
		registerSteamAchievement("luckyBastard", 20, 0, Ic2Items.industrialDiamond.func_77946_l(), makeStatRequirement(getStat("luckyPerson"), 100));
		registerSteamAchievement("Sinner", 20, 2, Ic2Items.reactorUraniumRodSingle.func_77946_l(), makeStatRequirement(getStat("sinns"), 666));
		registerSteamAchievement("scaffolded", 20, 4, Ic2Items.ironScaffold.func_77946_l(), makeStatRequirement(getStat("scaffolded"), 1));
		registerSteamAchievement("killWitherWithNuke", 20, 6, new ItemStack(Items.field_151144_bL, 1, 1), makeStatRequirement(getStat("nukedWither"), 1));
		registerSteamAchievement("cropBeginner", 18, 0, Ic2Items.cropStick.func_77946_l(), makeStatRequirement(getStat("cropBreeder"), 10));
		// The crop chain forms a ladder in which each step uses the same cropBreeder stat with a
		// higher target: 10, 100, 1000, 10000 and then 1000000. Each step also uses the previous
		// step as its parent.
		registerSteamAchievement("cropChallenger", 18, 2, Ic2Items.cropSeed.func_77946_l(), "cropBeginner", makeStatRequirement(getStat("cropBreeder"), 100));
		registerSteamAchievement("cropExpert", 18, 4, Ic2Items.cropAnalyzer.func_77946_l(), "cropChallenger", makeStatRequirement(getStat("cropBreeder"), 1000));
		registerSteamAchievement("cropGrandMaster", 18, 6, Ic2Items.cropHarvester.func_77946_l(), "cropExpert", makeStatRequirement(getStat("cropBreeder"), 10000));
		registerSteamAchievement("cropBlank", 18, 8, Ic2Items.displayIcons[8].func_77946_l(), "cropGrandMaster", makeStatRequirement(getStat("cropBreeder"), 1000000));
		registerSteamAchievement("indestructable", 18, 8, Ic2Items.compositeChest.func_77946_l(), makeStatRequirement(getStat("nukesSurvived"), 10));
		// This is a percent requirement: cleanEnergy is the base stat and dirtyEnergy the other
		// stat, with baseAmount 100 and percent 75. goGreen below uses the same pair at 90, and
		// goCoal and factoryGiant use the pair swapped.
		registerSteamAchievement("bitClean", 22, 0, Ic2Items.plantBall.func_77946_l(), makeStatRequirement(getStat("cleanEnergy"), getStat("dirtyEnergy"), 100, 75));
		registerSteamAchievement("goGreen", 22, 2, new ItemStack(Blocks.field_150328_O), "bitClean", makeStatRequirement(getStat("cleanEnergy"), getStat("dirtyEnergy"), 100, 90));
		registerSteamAchievement("goCoal", 24, 0, Ic2Items.generator.func_77946_l(), makeStatRequirement(getStat("dirtyEnergy"), getStat("cleanEnergy"), 100, 75));
		registerSteamAchievement("factoryGiant", 24, 2, Ic2Items.nuclearReactor.func_77946_l(), "goCoal", makeStatRequirement(getStat("dirtyEnergy"), getStat("cleanEnergy"), 100, 90));
	}

	/**
	 * Registers a stat that is not hidden.
	 */
	public void registerStat(String id, IStatType formatter, boolean independet) {
		this.registerStat(id, formatter, independet, false);
	}

	/**
	 * The stat's id is "ic2:" + id and its name is the translation key "stat.<id>.name", so
	 * "sinns" becomes "ic2:sinns" with key "stat.sinns.name". Registering the same id twice
	 * replaces the earlier map entry.
	 */
	public void registerStat(String id, IStatType formatter, boolean independet, boolean hidden) {
		IC2Stat base = new IC2Stat("ic2:" + id, new TextComponentTranslation("stat." + id + ".name", new Object[0]), formatter);
		if (hidden) {
			base.setHidden();
		}

		if (independet) {
			base.func_75966_h();
		}

		base.func_75971_g();
		this.statMap.put(id, base);
	}

	/**
	 * Hangs the achievement directly under "root".
	 */
	public void registerSteamAchievement(String id, int x, int y, ItemStack display, Consumer<JsonObject> req) {
		registerAchievement(id, x, y, display, "root", true, req);
	}

	public void registerSteamAchievement(String id, int x, int y, ItemStack display, String requirement, Consumer<JsonObject> req) {
		this.registerAchievement(id, x, y, display, requirement, true, req);
	}

	/**
	 * Prefixes every parent name with "basic/" in the ic2 namespace, so this overload never passes
	 * a null parent on.
	 */
	public void registerAchievement(String id, int x, int y, ItemStack display, String requirement, boolean special, Consumer<JsonObject> req) {
		this.registerAchievement(id, x, y, display, new ResourceLocation("ic2", "basic/" + requirement), special, req);
	}

	public void registerAchievement(String id, int x, int y, ItemStack display, ResourceLocation requirement, boolean special, Consumer<JsonObject> req) {
		// Written as advancement JSON and loaded into the game's list; the root has no parent.
		JsonObject json = new JsonObject();
		json.add("display", createDisplay(display, id, special));
		// A parent is written only when one is given; a null here leaves the "parent" key out.
		if (requirement != null) {
			json.addProperty("parent", requirement.toString());
		}
		// The consumer adds the "criteria" member. Without it the JSON would hold only display and
		// parent.
		req.accept(json);
		Map<ResourceLocation, Advancement.Builder> map = new HashMap<>();
		// The advancement's own id is ic2:basic/<id>, which is the same form that child
		// advancements build for their parent, so a child names its parent simply by passing the
		// parent's id string.
		map.put(new ResourceLocation("ic2", "basic/" + id), Advancement.Builder.func_192059_a(json, null));
		// Each call passes a one-entry map, so advancements are added one at a time in the order
		// init registers them, which puts a parent before its children.
		AdvancementManager.field_192784_c.func_192083_a(map);
	}

	private JsonObject createDisplay(ItemStack item, String id, boolean special) {
		JsonObject display = new JsonObject();
		JsonObject icon = new JsonObject();
		// The icon is written as the item's registry name plus the data value from func_77960_j,
		// so stacks of the same item with different data show different icons.
		icon.addProperty("item", item.func_77973_b().getRegistryName().toString());
		icon.addProperty("data", item.func_77960_j());
		display.add("icon", icon);
		JsonObject title = new JsonObject();
		// Title and description use translation keys derived from the id: "buildCable" gives
		// "achievement.buildCable" and "achievement.buildCable.desc".
		title.addProperty("translate", "achievement." + id);
		display.add("title", title);
		JsonObject desc = new JsonObject();
		desc.addProperty("translate", "achievement." + id + ".desc");
		display.add("description", desc);
		// Without the special flag no "frame" key is written, so the advancement uses the default
		// frame.
		if (special) {
			display.addProperty("frame", FrameType.CHALLENGE.func_192307_a());
		}
		return display;
	}

	/**
	 * An unknown id is ignored without error, because getStat returns null for it.
	 */
	public void issueStat(EntityPlayer player, String id, int amount) {
		IC2Stat base = this.getStat(id);
		if (base != null) {
			base.addStat(player, amount);
		}

	}

	public void issueStat(EntityPlayer player, String id) {
		this.issueStat(player, id, 1);
	}

	/**
	 * Only server-side players have a server statistics manager, so calls with any other player do
	 * nothing.
	 */
	public void clearStat(EntityPlayer player, String id) {
		if (!(player instanceof EntityPlayerMP)) {
			return;
		} else {
			IC2Stat base = this.getStat(id);
			if (base != null) {
				StatisticsManagerServer server = ((EntityPlayerMP) player).func_147099_x();
				// Resets the stat to zero by adding the negative of its current value. For
				// example, a value of 7 gets -7 added. A value of zero or below is left as it is.
				int amount = server.func_77444_a(base);
				if (amount <= 0) {
					return;
				}

				server.func_150871_b(player, base, -amount);
			}

		}
	}

	public IC2Stat getStat(String id) {
		return this.statMap.get(id);
	}

	/**
	 * Rubber-tagged output and bio fuel cells count as clean energy, and coal fuel cells count as
	 * dirty energy. Each adds the stack count from func_190916_E. The branches are exclusive, so
	 * only the first match counts.
	 */
	public void onExtract(EntityPlayer player, ItemStack stack, boolean automated) {
		if (StackUtil.hasOreTag("itemRubber", stack)) {
			this.issueStat(player, "cleanEnergy", stack.func_190916_E());
		} else if (StackUtil.isStackEqual(stack, Ic2Items.coalFuelCell)) {
			this.issueStat(player, "dirtyEnergy", stack.func_190916_E());
		} else if (StackUtil.isStackEqual(stack, Ic2Items.bioFuelCell)) {
			this.issueStat(player, "cleanEnergy", stack.func_190916_E());
		}

	}

	public void onSmelting(EntityPlayer player, ItemStack stack, boolean automated) {
		// Only manual smelting counts toward itemSmelted. The rubber check below runs for both
		// manual and automated smelting, so one manual smelt of rubber raises both stats.
		if (!automated) {
			this.issueStat(player, "itemSmelted", stack.func_190916_E());
		}

		if (StackUtil.hasOreTag("itemRubber", stack)) {
			this.issueStat(player, "dirtyEnergy", stack.func_190916_E());
		}

	}

	public void onCrafting(EntityPlayer player, ItemStack stack) {
		// Adds 1 per crafting event whatever the stack size. Sinner needs this stat at 666.
		if (StackUtil.isStackEqual(stack, Ic2Items.reactorUraniumRodSingle)) {
			this.issueStat(player, "sinns");
		}

	}

	/**
	 * Builds a criterion named "has_stat" on the ic2:has_stat trigger, with conditions
	 * {"stat":{"type":"normal","stat":<stat field_75975_e>,"amount":require}}. For Sinner, require
	 * is 666.
	 */
	public static Consumer<JsonObject> makeStatRequirement(StatBase id, int require) {
		return new Consumer<JsonObject>() {
			public void accept(JsonObject json) {
				JsonObject criteria = new JsonObject();
				JsonObject hasStat = new JsonObject();
				hasStat.addProperty("trigger", (new ResourceLocation("ic2", "has_stat")).toString());
				JsonObject obj = new JsonObject();
				JsonObject stat = new JsonObject();
				stat.addProperty("type", "normal");
				stat.addProperty("stat", id.field_75975_e);
				stat.addProperty("amount", require);
				obj.add("stat", stat);
				hasStat.add("conditions", obj);
				criteria.add("has_stat", hasStat);
				// JsonObject.add replaces any "criteria" already on the object, so only one
				// requirement consumer's criteria survive per advancement.
				json.add("criteria", criteria);
			}
		};
	}

	/**
	 * Same criterion shape as the other overload, but with type "percent". It carries both stat
	 * ids, the baseAmount and the percent for the trigger to evaluate. For goGreen these are
	 * cleanEnergy, dirtyEnergy, 100 and 90.
	 */
	public static Consumer<JsonObject> makeStatRequirement(StatBase base, StatBase other, int baseAmount, int percent) {
		return new Consumer<JsonObject>() {
			public void accept(JsonObject json) {
				JsonObject criteria = new JsonObject();
				JsonObject hasStat = new JsonObject();
				hasStat.addProperty("trigger", (new ResourceLocation("ic2", "has_stat")).toString());
				JsonObject obj = new JsonObject();
				JsonObject stat = new JsonObject();
				stat.addProperty("type", "percent");
				stat.addProperty("baseStat", base.field_75975_e);
				stat.addProperty("otherStat", other.field_75975_e);
				stat.addProperty("baseAmount", baseAmount);
				stat.addProperty("percent", percent);
				obj.add("stat", stat);
				hasStat.add("conditions", obj);
				criteria.add("has_stat", hasStat);
				json.add("criteria", criteria);
			}
		};
	}

	/**
	 * Uses the vanilla minecraft:inventory_changed trigger under the criterion name "has_item", so
	 * the advancement is tied to the item appearing in the player's inventory. The condition names
	 * only the item and its data value; no count is written.
	 */
	public static Consumer<JsonObject> makeStackRequirement(ItemStack stack) {
		return new Consumer<JsonObject>() {
			public void accept(JsonObject json) {
				JsonObject criteria = new JsonObject();
				JsonObject hasItem = new JsonObject();
				criteria.add("has_item", hasItem);
				hasItem.addProperty("trigger", "minecraft:inventory_changed");
				hasItem.add("conditions", IC2Advancements.makeFromStack(new ItemWithMeta(stack)));
				json.add("criteria", criteria);
			}
		};
	}

	/**
	 * Wraps one item predicate in an "items" array, giving {"items":[{"item":<registry
	 * name>,"data":<meta>}]}. This is the conditions layout the inventory_changed criterion reads.
	 */
	private static JsonObject makeFromStack(ItemWithMeta meta) {
		JsonObject obj = new JsonObject();
		obj.addProperty("item", meta.getItem().getRegistryName().toString());
		obj.addProperty("data", meta.getMeta());
		JsonArray array = new JsonArray();
		array.add(obj);
		JsonObject result = new JsonObject();
		result.add("items", array);
		return result;
	}
}
