/*
 * Builds the fixed catalogue of configuration entries, grouped under the categories crafting,
 * worldgen, features, gags, balance, world, sounds and client, and hands out copies of it. The
 * constructor runs init once. init creates each ConfigEntry from a value type, category, key,
 * description, second name and default. It chains optional calls such as setGameRestart,
 * setServerSync, setWorldRestart or setHiddingConfig, plus limiters or a callback, then appends
 * the entry through add. init also registers a MainNotify on the parent IC2Config, so constructing
 * this object changes the parent. getDefaults returns a new list on each call.
 */
package ic2.core.platform.config;

import ic2.core.platform.config.components.callbacks.SteelCallback;
import ic2.core.platform.config.components.checker.RangeChecker;
import ic2.core.platform.config.components.checker.RangeCheckerFloat;
import ic2.core.platform.config.components.checker.SesonalChecker;
import ic2.core.platform.config.components.checker.SuddenHoeChecker;
import ic2.core.platform.config.components.notifies.MainNotify;

import java.util.ArrayList;
import java.util.List;

/**
 * Package-private holder, so only code in ic2.core.platform.config can construct it or reach its
 * list.
 */
class ConfigDefaults {
    /**
     * Keeps entries in the order init adds them, which is the order getDefaults hands them back.
     * The field is package-private, so same-package code can read or change this list directly
     * without going through the copy in getDefaults.
     */
    List<ConfigEntry> defaults = new ArrayList();

    /**
     * The parent is used only at the end of init, to register the notify listener. Building a
     * second ConfigDefaults calls addConfigNotify on the parent again.
     */
    ConfigDefaults(IC2Config parent) {
        this.init(parent);
    }

    /**
     * The four locals are short aliases for the ConfigType values, which keeps the entry lines
     * compact. Each entry below pairs its alias with a default of the matching Java type: a
     * boolean literal for flag, Integer.valueOf for innr, Float.valueOf for ronr and a String for
     * text.
     */
    private void init(IC2Config parent) {
        IC2Config.ConfigType flag = IC2Config.ConfigType.Boolean;
        IC2Config.ConfigType innr = IC2Config.ConfigType.Integer;
        IC2Config.ConfigType ronr = IC2Config.ConfigType.Float;
        IC2Config.ConfigType text = IC2Config.ConfigType.String;
        // Every builder call returns the entry itself, so the whole chain result is what gets
        // stored. Most crafting entries chain setGameRestart and then setServerSync;
        // SecretRecipeHiding is the one crafting entry with neither.
        this.add(new ConfigEntry(flag, "crafting", "enableCraftingBucket", "Enable crafting of buckets out of tin", "CraftingBucket", true).setGameRestart().setServerSync());
        this.add(new ConfigEntry(flag, "crafting", "enableCraftingGlowstoneDust", "Enable crafting of glowstone dust out of dusts", "CraftingGlowstoneDust", true).setGameRestart().setServerSync());
        this.add(new ConfigEntry(flag, "crafting", "enableCraftingGunpowder", "Enable crafting of gunpowder out of dusts", "CraftingGunpowder", true).setGameRestart().setServerSync());
        this.add(new ConfigEntry(flag, "crafting", "enableCraftingITnt", "Enable crafting of ITNT", "CraftingITNT", true).setGameRestart().setServerSync());
        this.add(new ConfigEntry(flag, "crafting", "enableCraftingNuke", "Enable crafting of nukes", "CraftingNuke", true).setGameRestart().setServerSync());
        this.add(new ConfigEntry(flag, "crafting", "enableCraftingRail", "Enable crafting of rails out of bronze", "CraftingRail", true).setGameRestart().setServerSync());
        this.add(new ConfigEntry(flag, "crafting", "enableCraftingPiston", "Enable crafting of Piston out of bronze or silver", "CraftingPiston", true).setGameRestart().setServerSync());
        this.add(new ConfigEntry(flag, "crafting", "enableSecretRecipeHiding", "Enable hiding of secret recipes in CraftGuide/NEI/Jei", "SecretRecipeHiding", true));
        this.add(new ConfigEntry(flag, "crafting", "enableFurnaceRecipeVanillaShare", "Enable that Furnace Recipes that get added by the IC2 api get automaticly applied to Vanilla", "enableFurnaceRecipeVanillaShare", false).setGameRestart().setServerSync());
        // This is the only text-typed entry. Its default is a single string whose items are
        // separated by a comma and a space; the accepted item formats are spelled out only in the
        // description text.
        this.add(new ConfigEntry(text, "crafting", "recyclerBlacklist", "List of blocks and items which should not be turned into scrap by the recycler. Comma separated, format is id(Block/ItemName)-metadata or id(Block/ItemName)-minmeta-maxmeta or *id(Block/ItemName) or use ore:oreID to exclude OreDictionary Entries", "recyclerBlacklist", "minecraft:glass_pane, minecraft:stick, minecraft:snowball, IC2:scaffold").setGameRestart().setServerSync());
        this.add(new ConfigEntry(flag, "crafting", "disableBronzeTools", "Disable the Recipes From Bronze Tools and Armors", "dissableBronzeTools", false).setGameRestart().setServerSync());
        // This is the only entry with a callback: a SteelCallback is attached before the restart
        // and sync calls.
        this.add(new ConfigEntry(flag, "crafting", "enableSteelRecipes", "Enable that Refined Iron gets replaced with Steel in Recipes", "SteelRecipes", false).addCallback(new SteelCallback()).setGameRestart().setServerSync());
        // The worldgen entries chain no restart or sync calls, unlike most crafting entries.
        this.add(new ConfigEntry(flag, "worldgen", "enableWorldGenTreeRubber", "Enable generation of rubber trees in the world", "WorldGenTreeRubber", true));
        this.add(new ConfigEntry(flag, "worldgen", "enableWorldGenOreCopper", "Enable generation of copper in the world", "WorldGenOreCopper", true));
        this.add(new ConfigEntry(flag, "worldgen", "enableWorldGenOreSilver", "Enable generation of silver in the world", "WorldGenOreSilver", true));
        this.add(new ConfigEntry(flag, "worldgen", "enableWorldGenOreTin", "Enable generation of tin in the world", "WorldGenOreTin", true));
        this.add(new ConfigEntry(flag, "worldgen", "enableWorldGenOreUranium", "Enable generation of uranium in the world", "WorldGenOreUranium", true));
        // Float multiplier with default 1.0 and no limiter attached, so no range check is set on
        // this value here.
        this.add(new ConfigEntry(ronr, "worldgen", "oreDensityFactor", "Factor to adjust the ore generation rate", "oreDensityFactor", Float.valueOf(1.0F)));
        this.add(new ConfigEntry(flag, "features", "enableQuantumSpeedOnSprint", "Enable activation of the quantum leggings' speed boost when sprinting instead of holding the boost key", "QuantumSpeedOnSprint", true));
        this.add(new ConfigEntry(flag, "features", "enableChargePadUpgradeAnySide", "Enable that you can upgrade Chargepads from any side", "ChargePadUpgradeAnySide", false));
        this.add(new ConfigEntry(flag, "features", "enableTeleporterInventory", "Enable calculation of inventory weight when going through a teleporter", "TeleporterInventory", true));
        this.add(new ConfigEntry(flag, "features", "enableIC2EasyMode", "Enable IC2 easy mode dissables explosions of Machines and melting of cables", "IC2EasyMode", false));
        this.add(new ConfigEntry(flag, "features", "enableSpecialElectricArmor", "Enables the feature that electric armor absorbs Electric Damage", "SpecialElectricArmor", true));
        // Features entries mix their flags. MinerLapotron is marked for sync only, BurningScrap
        // for world restart and sync, and most others have no flags at all.
        this.add(new ConfigEntry(flag, "features", "enableMinerLapotron", "Enable usage of lapotron crystals on miners", "MinerLapotron", true).setServerSync());
        this.add(new ConfigEntry(flag, "features", "enableBurningScrap", "Enable burning of scrap in a generator", "BurningScrap", true).setWorldRestart().setServerSync());
        this.add(new ConfigEntry(flag, "features", "enableHardEnrichedUran", "Enable Harder Enriched Uranium Processing. Making it not so easy to create", "HardEnrichedUran", false).setGameRestart().setServerSync());
        // The two elytra wind switches are marked differently: ElytraServer calls only
        // setGameRestart and ElytraClient only setWorldRestart; neither calls setServerSync.
        this.add(new ConfigEntry(flag, "features", "enableElytraWindEffect", "Enables on the ServerSide that Wind Can Effect EytraFlight", "ElytraServer", false).setGameRestart());
        this.add(new ConfigEntry(flag, "features", "enableElytraPlayerEffect", "Enables for the Player to be Effected by the WindEffect", "ElytraClient", false).setWorldRestart());
        // Integer entry with default 1000 and a RangeChecker built from an int and a boolean.
        // cropDifficulty and maxWindStreams use the two-int form instead.
        this.add(new ConfigEntry(innr, "features", "reactorPlannerMaxTicks", "Sets the max tick per tick config in the ReactorPlanner", "reactorPlannerMaxTicks", Integer.valueOf(1000)).addLimiter(new RangeChecker(10, false)));
        // The key begins with "enable", but the type is float, not boolean. RangeCheckerFloat(0,
        // 1) bounds it. By the description, 0.25 would mean a 25% fire chance, and the default 0.0
        // leaves it off.
        this.add(new ConfigEntry(ronr, "features", "enableEnergyBurn", "Enables that whenever a cable burns or a machine explodes a fire can spawn. Range: 0-1. 0 = Dissabled (0%) 1 = 100%", "energyBurn", Float.valueOf(0.0F)).addLimiter(new RangeCheckerFloat(0.0F, 1.0F)));
        // Integer entry whose default of 5 equals the number given to its RangeChecker.
        this.add(new ConfigEntry(innr, "features", "enetRenderLimit", "Sets the Render Limit for the Enet Renderer. Increasing can cause more lag when activly used default: 5", "renderLimit", Integer.valueOf(5)).addLimiter(new RangeChecker(5, false)));
        this.add(new ConfigEntry(flag, "features", "forcePlateEntries", "Registers IC2Classic Ingots as IC2Exps Plate Entries if there is no other entries. This is basically the override to force the entries in even so there are other entries present", "plateOverride", false).setGameRestart().setServerSync());
        // The description says this switch is checked on both client and server, yet the entry has
        // no setServerSync, so each side keeps its own value.
        this.add(new ConfigEntry(flag, "features", "enableBeaconJoke", "Enables that beacons have a surprise if you use uranium as base. Checkt client & server side. So every player has control over it", "nukeStuff", true));
        this.add(new ConfigEntry(flag, "features", "enableVillagers", "Enables IC2Classic Villager Trades. If disabled they still spawn but have no trades", "Villagers", true));
        this.add(new ConfigEntry(flag, "features", "enableGreg", "Enables Greg Villager Trades. (Disabling can not revert already existing greg trades)", "BlameGreg", true));
        this.add(new ConfigEntry(flag, "features", "enableInfiniteNetherLava", "Enables that the 1 Block Pumps produce infinite Lava in the nether", "NetherLava", false));
        // Both gag entries default to false, have an empty description, are marked with
        // setHiddingConfig and carry their own checker class as a limiter.
        this.add(new ConfigEntry(flag, "gags", "enableSuddenlyHoes", "", "SuddenlyHoes", false).setHiddingConfig().addLimiter(new SuddenHoeChecker()));
        this.add(new ConfigEntry(flag, "gags", "enableSeasonal", "", "Seasonal", false).setHiddingConfig().addLimiter(new SesonalChecker()));
        // Every balance generator entry from here to energyGeneratorSteamReactor chains
        // setWorldRestart and setServerSync. Most have an empty description. ScrapGenerator,
        // thermalEnergyPassive and SteamReactor are floats; the rest are integers, most defaulting
        // to 100.
        this.add(new ConfigEntry(innr, "balance", "energyGeneratorBase", "Base energy generation values - increase those for higher energy yield", "energyGeneratorBase", Integer.valueOf(10)).setWorldRestart().setServerSync());
        this.add(new ConfigEntry(ronr, "balance", "energyGeneratorScrap", "", "ScrapGenerator", Float.valueOf(12.5F)).setWorldRestart().setServerSync());
        this.add(new ConfigEntry(innr, "balance", "energyGeneratorLiquid", "", "liquidGenerator", Integer.valueOf(100)).setWorldRestart().setServerSync());
        this.add(new ConfigEntry(innr, "balance", "energyGeneratorGeo", "", "energyGeneratorGeo", Integer.valueOf(20)).setWorldRestart().setServerSync());
        this.add(new ConfigEntry(innr, "balance", "energyGeneratorThermal", "", "thermalEnergy", Integer.valueOf(25)).setWorldRestart().setServerSync());
        this.add(new ConfigEntry(ronr, "balance", "energyGeneratorThermalPassive", "", "thermalEnergyPassive", Float.valueOf(1.0F)).setWorldRestart().setServerSync());
        this.add(new ConfigEntry(innr, "balance", "energyGeneratorWater", "", "energyGeneratorWater", Integer.valueOf(100)).setWorldRestart().setServerSync());
        this.add(new ConfigEntry(innr, "balance", "energyGeneratorWaterLV", "", "energyGeneratorWaterLV", Integer.valueOf(100)).setWorldRestart().setServerSync());
        this.add(new ConfigEntry(innr, "balance", "energyGeneratorWaterMV", "", "energyGeneratorWaterMV", Integer.valueOf(100)).setWorldRestart().setServerSync());
        this.add(new ConfigEntry(innr, "balance", "energyGeneratorWaterHV", "", "energyGeneratorWaterHV", Integer.valueOf(100)).setWorldRestart().setServerSync());
        this.add(new ConfigEntry(innr, "balance", "energyGeneratorWave", "", "energyGeneratorWave", Integer.valueOf(100)).setWorldRestart().setServerSync());
        this.add(new ConfigEntry(innr, "balance", "energyGeneratorOcean", "", "energyGeneratorOcean", Integer.valueOf(100)).setWorldRestart().setServerSync());
        this.add(new ConfigEntry(innr, "balance", "energyGeneratorSolar", "", "energyGeneratorSolar", Integer.valueOf(100)).setWorldRestart().setServerSync());
        this.add(new ConfigEntry(innr, "balance", "energyGeneratorSolarLV", "", "energyGeneratorSolarLV", Integer.valueOf(100)).setWorldRestart().setServerSync());
        this.add(new ConfigEntry(innr, "balance", "energyGeneratorSolarMV", "", "energyGeneratorSolarMV", Integer.valueOf(100)).setWorldRestart().setServerSync());
        this.add(new ConfigEntry(innr, "balance", "energyGeneratorSolarHV", "", "energyGeneratorSolarHV", Integer.valueOf(100)).setWorldRestart().setServerSync());
        this.add(new ConfigEntry(innr, "balance", "energyGeneratorSolarTurbine", "", "energyGeneratorSolarTurbine", Integer.valueOf(100)).setWorldRestart().setServerSync());
        this.add(new ConfigEntry(innr, "balance", "energyGeneratorWind", "", "energyGeneratorWind", Integer.valueOf(100)).setWorldRestart().setServerSync());
        this.add(new ConfigEntry(innr, "balance", "energyGeneratorNuclear", "", "energyGeneratorNuclear", Integer.valueOf(5)).setWorldRestart().setServerSync());
        // The only generator entry with a limiter, added after the sync call, as a float bound
        // built from 0.1 and false.
        this.add(new ConfigEntry(ronr, "balance", "energyGeneratorSteamReactor", "", "energyGeneratorSteamReactor", Float.valueOf(1.0F)).setWorldRestart().setServerSync().addLimiter(new RangeCheckerFloat(0.1F, false)));
        // The two electric-suit modifiers are floats defaulting to 1.0, with a limiter and no
        // restart or sync calls.
        this.add(new ConfigEntry(ronr, "balance", "electricSuitAbsorbtionScale", "Sets the Absorbtion Ratio of Electric Armor", "electricSuitAbsorbtionScale", Float.valueOf(1.0F)).addLimiter(new RangeCheckerFloat(0.1F, false)));
        this.add(new ConfigEntry(ronr, "balance", "electricSuitEnergyCostModifier", "Modifies the Energy Cost per damage", "electricSuitEnergyCostModifier", Float.valueOf(1.0F)).addLimiter(new RangeCheckerFloat(0.0F, false)));
        // The limiter RangeChecker(0, 3) matches the four difficulty levels in the description;
        // the default of 2 is Normal.
        this.add(new ConfigEntry(innr, "balance", "cropDifficulty", "Defines the Difficulty Level of Crops. 0 = Very Easy, 1 = Easy, 2 = Normal, 3 = Hard. This effects CropGrowth, Breeding, And StatBreeding", "CropDifficulty", Integer.valueOf(2)).addLimiter(new RangeChecker(0, 3)).setWorldRestart());
        // Integer conversion rate with default 8 and a RangeChecker built from 0 and false, marked
        // for world restart and sync.
        this.add(new ConfigEntry(innr, "balance", "RFPerEU", "This config defines how much RF you get per EU. Default = 8", "RFPerEU", Integer.valueOf(8)).addLimiter(new RangeChecker(0, false)).setWorldRestart().setServerSync());
        // The limiter only enforces the 0.01 minimum, while the 1900 maximum named in the
        // description is not checked here.
        this.add(new ConfigEntry(ronr, "balance", "EUPerUU", "This config is a multiplier that allows you to modify the cost of EU per UUMatter. Needs to be synced between client & server else progress issues come up. Default: 1, range: min: 0.01 - max: 1900", "uuEU", Float.valueOf(1.0F)).addLimiter(new RangeCheckerFloat(0.01F, false)).setWorldRestart().setServerSync());
        // Boolean switch that defaults to off and, like EUPerUU, is marked for world restart and
        // server sync.
        this.add(new ConfigEntry(flag, "balance", "UUNeedsScrap", "This config sets the massfabricator to require amplifier to produce UUMatter. The cheapining Rules apply still. +5Progress per Amplifier", "UUScrap", false).setWorldRestart().setServerSync());
        // Per the description's scale, where TNT is 4, the default nuke power of 35 is 8.75 times
        // TNT, and the reactor maximum of 45 below is 11.25 times TNT.
        this.add(new ConfigEntry(ronr, "world", "explosionPowerNuke", "Explosion power of a nuke, where TNT is 4", "explosionPowerNuke", Float.valueOf(35.0F)));
        this.add(new ConfigEntry(ronr, "world", "explosionPowerReactorMax", "Maximum explosion power of a nuclear reactor, where TNT is 4", "explosionPowerReactorMax", Float.valueOf(45.0F)));
        // Integer default 6000 with no limiter, unlike maxWindStreams below.
        this.add(new ConfigEntry(innr, "world", "maxWindChangeDelay", "Sets the Maxium Time for the WindSimulator to Update.", "maxWindChangeDelay", Integer.valueOf(6000)));
        // RangeChecker(1, 20) enforces the range of 1 to 20 from the description; the default is
        // 5.
        this.add(new ConfigEntry(innr, "world", "maxWindStreams", "change how many wind streams exist, nr between 1-20", "maxWindStreams", Integer.valueOf(5)).addLimiter(new RangeChecker(1, 20)).setWorldRestart());
        this.add(new ConfigEntry(flag, "world", "useRealisticWind", "enables the Realistic Wind Simulator. Makes the Classic Windmills anywhere efficent but less worth", "useRealisticWind", false).setWorldRestart());
        // These sound keys contain spaces ("Master Sound Volume"), unlike the camelCase keys
        // elsewhere. Each volume float is bounded by RangeCheckerFloat(0, 1); the master volume
        // defaults to 0.5 and the others to 1.0.
        this.add(new ConfigEntry(flag, "sounds", "enableSounds", "", "enableSounds", true));
        this.add(new ConfigEntry(ronr, "sounds", "Master Sound Volume", "Master Volume that you can change ingame. Please do not change it. If you really want to then do a number between 0-1", "masterVolume", Float.valueOf(0.5F)).addLimiter(new RangeCheckerFloat(0.0F, 1.0F)));
        this.add(new ConfigEntry(ronr, "sounds", "Tile Sound Volume", "Master Volume for all Machines from IC2. Please do not change it. If you really want to then do a number between 0-1", "blockMasterVolume", Float.valueOf(1.0F)).addLimiter(new RangeCheckerFloat(0.0F, 1.0F)));
        this.add(new ConfigEntry(ronr, "sounds", "Equippet Item Sound Volume", "Master Volume for all Items that play Sounds in your Hand from IC2. Please do not change it. If you really want to then do a number between 0-1", "currentItemMasterVolume", Float.valueOf(1.0F)).addLimiter(new RangeCheckerFloat(0.0F, 1.0F)));
        this.add(new ConfigEntry(ronr, "sounds", "Backpack Sound Volume", "Master Volume for all Backpack Items that play Sounds from IC2. Please do not change it. If you really want to then do a number between 0-1", "currentBackpackMasterVolume", Float.valueOf(1.0F)).addLimiter(new RangeCheckerFloat(0.0F, 1.0F)));
        // Client entries carry no sync or restart calls.
        this.add(new ConfigEntry(flag, "client", "enableKeysInGuis", "Enable IC2 Keybinding Detection is active even if a gui is Open", "KeysInGuis", true));
        // RangeChecker(0, 2) matches the three render modes in the description; the default of 1
        // selects the MCRenderSettings mode.
        this.add(new ConfigEntry(innr, "client", "cropRenderMode", "Custom Config to ensure a CropRendering mode, 0 = Fancy, 1 = MCRenderSettings, 2 = Fast. IC2Classic does not change anything there at the moment. But if a addon changes crop Renderring that is here to control it", "cropRenderMode", Integer.valueOf(1)).addLimiter(new RangeChecker(0, 2)));
        // Registered after all entries are added. It runs on every construction, so each new
        // ConfigDefaults calls addConfigNotify on the same parent again.
        parent.addConfigNotify(new MainNotify());
    }

    /**
     * Appends without checking keys, so a repeated key would leave two entries in the list, both
     * returned by getDefaults.
     */
    private void add(ConfigEntry entry) {
        this.defaults.add(entry);
    }

    /**
     * Copies the list, so adding, removing or reordering items in the result leaves defaults
     * untouched. The ConfigEntry objects themselves are shared, so changing an entry through the
     * copy also changes the one held here.
     */
    public List<ConfigEntry> getDefaults() {
        return new ArrayList(this.defaults);
    }
}
