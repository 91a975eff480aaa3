/*
 * Builds a fixed set of public static LocaleComp objects, each from one key string, so other code
 * can refer to an item's text through a field rather than a string literal. Every field except
 * beerX is a LocaleItemComp whose key starts with "item."; beerX alone is a DisplayLocaleComp
 * built from "X". There are no methods and no call order to respect beyond Java class
 * initialization. The first access to any field runs every initializer, top to bottom, once. No
 * initializer reads another field, so fields can be added or reordered without changing any value.
 */
package ic2.core.platform.lang.storage;

import ic2.core.platform.lang.components.base.LangComponentHolder.LocaleItemComp;
import ic2.core.platform.lang.components.base.LocaleComp;
import ic2.core.platform.lang.components.special.DisplayLocaleComp;

/**
 * A holder of static fields with no constructor of its own, so Java supplies a public no-argument
 * one; an instance adds nothing because every member is static. The fields are not final, so any
 * code may reassign one, and every later reader then sees the replacement instead of the object
 * built here. Each initializer calls new, so no two fields start out as the same object. If any
 * constructor throws, the whole class fails to initialize and every later access to any field
 * throws as well.
 */
public class Ic2ItemLang {

    /*--CABLES--*/
    public static LocaleComp copperCable = new LocaleItemComp("item.itemCable");
    public static LocaleComp copperCableInsulated = new LocaleItemComp("item.itemCableI");
    public static LocaleComp goldCable = new LocaleItemComp("item.itemGoldCable");
    public static LocaleComp goldCableInsulated = new LocaleItemComp("item.itemGoldCableI");
    public static LocaleComp goldCableDoubleInsulated = new LocaleItemComp("item.itemGoldCableII");
    //ironCables
    public static LocaleComp ironCable = new LocaleItemComp("item.itemIronCable");
    public static LocaleComp ironCableInsulated = new LocaleItemComp("item.itemIronCableI");
    public static LocaleComp ironCableDoubleInsulated = new LocaleItemComp("item.itemIronCableII");
    /**
     * Iron is the only cable here with a third layer, so this is the only key ending in "III".
     * Tin, glass, detector, splitter and plasma cables have no insulated entries at all.
     */
    public static LocaleComp ironCableTripleInsulated = new LocaleItemComp("item.itemIronCableIII");
    public static LocaleComp tinCable = new LocaleItemComp("item.itemTinCable");
    //optical cables
    public static LocaleComp glassCable = new LocaleItemComp("item.itemGlassCable");
    /**
     * Detector and splitter sit under the optical-cables comment only by position. Nothing in the
     * code groups them, and each is a separate object with its own key.
     */
    public static LocaleComp detectorCable = new LocaleItemComp("item.itemDetectorCable");
    public static LocaleComp splitterCable = new LocaleItemComp("item.itemSplitterCable");
    /**
     * The bronze set follows the I-suffix rule but stops at double insulation, so
     * bronzeCableDoubleInsulated carries "item.itemBronzeCableII".
     */
    public static LocaleComp bronzeCable = new LocaleItemComp("item.itemBronzeCable");
    public static LocaleComp bronzeCableInsulated = new LocaleItemComp("item.itemBronzeCableI");
    public static LocaleComp bronzeCableDoubleInsulated = new LocaleItemComp("item.itemBronzeCableII");
    public static LocaleComp plasmaCable = new LocaleItemComp("item.itemPlasmaCable");


    /*BATTERIES*/
    public static LocaleComp batterySU = new LocaleItemComp("item.itemBatSU");
    public static LocaleComp battery = new LocaleItemComp("item.itemBatRE");
    public static LocaleComp energyCrystal = new LocaleItemComp("item.itemBatCrystal");
    public static LocaleComp lamaCrystal = new LocaleItemComp("item.itemBatLamaCrystal");
    public static LocaleComp pesd = new LocaleItemComp("item.itemPESD");
    /**
     * These two keys follow "item." directly with the name, without the "item" infix most keys in
     * this class carry.
     */
    public static LocaleComp quantumAccumulator = new LocaleItemComp("item.quantumAccumulator");
    public static LocaleComp bigQuantumAccumulator = new LocaleItemComp("item.bigQuantumAccumulator");

    /*-Crops-*/
    public static LocaleComp cropAnalyzer = new LocaleItemComp("item.itemCropanalyzer");
    /**
     * Field names and keys diverge in this block: cropSeedItem carries "item.cropItem" and
     * cropStick carries "item.itemCrop". To trace a key back to its field, search by the string,
     * not by the name.
     */
    public static LocaleComp cropSeed = new LocaleItemComp("item.itemCropSeed");
    /**
     * Both of these keys drop the "item" infix after the prefix, unlike cropSeed's
     * "item.itemCropSeed" above.
     */
    public static LocaleComp cropSeedUnknown = new LocaleItemComp("item.cropSeedUn");
    public static LocaleComp cropSeedInvalid = new LocaleItemComp("item.cropSeedInvalid");
    public static LocaleComp cropSeedItem = new LocaleItemComp("item.cropItem");
    public static LocaleComp cropStick = new LocaleItemComp("item.itemCrop");
    //weeding tool
    public static LocaleComp weedEx = new LocaleItemComp("item.itemWeedEx");
    public static LocaleComp hydrationCell = new LocaleItemComp("item.itemCellHydrant");
    public static LocaleComp terraWart = new LocaleItemComp("item.itemTerraWart");
    public static LocaleComp coffee = new LocaleItemComp("item.coffee");
    public static LocaleComp coffeeCold = new LocaleItemComp("item.coffeeCold");
    public static LocaleComp coffeeDark = new LocaleItemComp("item.coffeeDark");
    public static LocaleComp teaItem = new LocaleItemComp("item.ItemTeas");
    public static LocaleComp teaCold = new LocaleItemComp("item.itemColdTea");
    public static LocaleComp teaBlack = new LocaleItemComp("item.itemBlackTea");
    public static LocaleComp tea = new LocaleItemComp("item.itemTea");
    public static LocaleComp teaIce = new LocaleItemComp("item.itemIceTea");

    /*MISC*/
    public static LocaleComp dynamiteItem = new LocaleItemComp("item.itemDynamites");
    public static LocaleComp dynamite = new LocaleItemComp("item.itemDynamite");
    public static LocaleComp dynamiteSticky = new LocaleItemComp("item.itemDynamiteSticky");
    public static LocaleComp toolBox = new LocaleItemComp("item.itemToolbox");
    /**
     * Each box type has an empty and a filled entry, and the filled key is formed in two ways.
     * "item.itemFilledToolbox" puts Filled before the noun, while the carbon and iridium keys
     * append "Filled" after it.
     */
    public static LocaleComp toolBoxFilled = new LocaleItemComp("item.itemFilledToolbox");
    public static LocaleComp carbonBox = new LocaleItemComp("item.itemCarbonBox");
    public static LocaleComp carbonBoxFilled = new LocaleItemComp("item.itemCarbonBoxFilled");
    public static LocaleComp iridiumBox = new LocaleItemComp("item.itemIridiumBox");
    public static LocaleComp iridiumBoxFilled = new LocaleItemComp("item.itemIridiumBoxFilled");
    public static LocaleComp coins = new LocaleItemComp("item.itemCoins");
    /**
     * The plain coin key is "item.itemIndustrialCoin", while coins uses the shorter plural
     * "item.itemCoins". The two share no stem to search for.
     */
    public static LocaleComp coin = new LocaleItemComp("item.itemIndustrialCoin");
    /**
     * The five numbered coin entries differ only in the digit after "X"; coinX3, for example,
     * carries "item.itemIndustrialCoinX3". The digit is literal key text, and nothing here
     * computes it.
     */
    public static LocaleComp coinX1 = new LocaleItemComp("item.itemIndustrialCoinX1");
    public static LocaleComp coinX2 = new LocaleItemComp("item.itemIndustrialCoinX2");
    public static LocaleComp coinX3 = new LocaleItemComp("item.itemIndustrialCoinX3");
    public static LocaleComp coinX4 = new LocaleItemComp("item.itemIndustrialCoinX4");
    public static LocaleComp coinX5 = new LocaleItemComp("item.itemIndustrialCoinX5");
    public static LocaleComp noUse = new LocaleItemComp("item.itemNoUse");
    public static LocaleComp miscItem = new LocaleItemComp("item.itemMisc");
    /**
     * The field name resin and its key "item.itemHarz" share no word, so the key must be found by
     * its string.
     */
    public static LocaleComp resin = new LocaleItemComp("item.itemHarz");
    /**
     * The field tinCan carries the key ending in "Filled", and there is no separate empty tin-can
     * entry in this class.
     */
    public static LocaleComp tinCan = new LocaleItemComp("item.itemTinCanFilled");

    public static LocaleComp scrapBox = new LocaleItemComp("item.itemScrapbox");
    public static LocaleComp reinforcedDoor = new LocaleItemComp("item.itemDoorAlloy");

    /*-Fuel-*/
    public static LocaleComp fuelCanItem = new LocaleItemComp("item.itemFuelCans");
    /**
     * Names and keys are crossed here: fuelCan carries the key ending in "Empty", while
     * fuelCanFilled carries the shorter "item.itemFuelCan". Swapping the two strings would swap
     * which object holds which key.
     */
    public static LocaleComp fuelCan = new LocaleItemComp("item.itemFuelCanEmpty");
    public static LocaleComp fuelCanFilled = new LocaleItemComp("item.itemFuelCan");
    /**
     * Each cell key is "item.itemCell" plus a content word; cellWoodgas, for instance, yields
     * "item.itemCellWoodGas", with a capital G that the field name lacks.
     */
    public static LocaleComp cellEmpty = new LocaleItemComp("item.itemCellEmpty");
    public static LocaleComp cellWater = new LocaleItemComp("item.itemCellWater");
    public static LocaleComp cellLava = new LocaleItemComp("item.itemCellLava");
    public static LocaleComp cellWoodgas = new LocaleItemComp("item.itemCellWoodGas");

    //boats
    public static LocaleComp boatItem = new LocaleItemComp("item.itemIC2Boats");
    public static LocaleComp boatRubber = new LocaleItemComp("item.itemRubberBoat");
    /**
     * The broken rubber boat has its own key, "item.itemRubberBoatBroken", instead of sharing
     * boatRubber's key.
     */
    public static LocaleComp boatRubberBroken = new LocaleItemComp("item.itemRubberBoatBroken");
    public static LocaleComp boatCarbon = new LocaleItemComp("item.itemCarbonBoat");
    public static LocaleComp boatElectric = new LocaleItemComp("item.itemElectricBoat");

    /*FLUID CONTAINERS*/
    // Barrels
    public static LocaleComp beerBarrel = new LocaleItemComp("item.itemBarrel");
    public static LocaleComp barrelEmpty = new LocaleItemComp("item.barrelEmpty");
    public static LocaleComp barrelFilled = new LocaleItemComp("item.barrelFilled");
    //Beertype
    public static LocaleComp beerItem = new LocaleItemComp("item.beer");

    public static LocaleComp beerBuilder = new LocaleItemComp("item.beerBuilder");
    public static LocaleComp beerBlack = new LocaleItemComp("item.beerBlack");
    public static LocaleComp beerRum = new LocaleItemComp("item.beerRum");
    public static LocaleComp beerZero = new LocaleItemComp("item.beerZero");
    /**
     * This is the only field built as a DisplayLocaleComp and the only string without the "item."
     * prefix. Its declared type is still LocaleComp, so it can be used wherever the other fields
     * are.
     */
    public static LocaleComp beerX = new DisplayLocaleComp("X");
    //structering
    public static LocaleComp beerSolidWatery = new LocaleItemComp("item.beerSolidRatioWatery");
    public static LocaleComp beerSolidClear = new LocaleItemComp("item.beerSolidRatioClear");
    public static LocaleComp beerSolidLite = new LocaleItemComp("item.beerSolidRatioLite");
    public static LocaleComp beerSolidStrong = new LocaleItemComp("item.beerSolidRatioStrong");
    public static LocaleComp beerSolidThick = new LocaleItemComp("item.beerSolidRatioThick");
    public static LocaleComp beerSolidStodge = new LocaleItemComp("item.beerSolidRatioStodge");

    // alc
    public static LocaleComp beerHopsSoup = new LocaleItemComp("item.beerHopsRatioSoup");
    public static LocaleComp beerHopsAlcfree = new LocaleItemComp("item.beerHopsRatioAlcfree");
    public static LocaleComp beerHopsWhite = new LocaleItemComp("item.beerHopsRatioWhite");
    public static LocaleComp beerHopsDark = new LocaleItemComp("item.beerHopsRatioDark");
    public static LocaleComp beerHopsFull = new LocaleItemComp("item.beerHopsRatioFull");
    public static LocaleComp beerHopsBlack = new LocaleItemComp("item.beerHopsRatioBlack");

    // age
    public static LocaleComp beerTimeBrew = new LocaleItemComp("item.beerTimeRatioBrew");
    public static LocaleComp beerTimeYoungster = new LocaleItemComp("item.beerTimeRatioYoungster");
    public static LocaleComp beerTimeBeer = new LocaleItemComp("item.beerTimeRatioBeer");
    public static LocaleComp beerTimeAle = new LocaleItemComp("item.beerTimeRatioAle");
    public static LocaleComp beerTimeDragonblood = new LocaleItemComp("item.beerTimeRatioDragonblood");

    /*DEBUG*/
    public static LocaleComp debugItem = new LocaleItemComp("item.itemDebug");
    /*dynamite bonus*/
    public static LocaleComp dynamiteRemote = new LocaleItemComp("item.itemRemote");
    public static LocaleComp frequencyTransmitter = new LocaleItemComp("item.itemFreq");
    /*Machines tools*/
    public static LocaleComp machineTool = new LocaleItemComp("item.itemMachineTool");


    /*misc*/
    public static LocaleComp cutter = new LocaleItemComp("item.itemToolCutter");
    public static LocaleComp cfSprayer = new LocaleItemComp("item.itemFoamSprayer");
    public static LocaleComp thermometer = new LocaleItemComp("item.itemThermometer");
    /*tools*/
    public static LocaleComp treeTap = new LocaleItemComp("item.itemTreetap");
    public static LocaleComp wrench = new LocaleItemComp("item.itemToolWrench");
    public static LocaleComp memoryStick = new LocaleItemComp("item.itemMemoryStick");

    /*-PAINTING-*/
    public static LocaleComp painterItem = new LocaleItemComp("item.itemPainters");
    /**
     * Each color key is "item.itemToolPainter" followed by the color word from the field name, so
     * painterLightGrey yields "item.itemToolPainterLightGrey". A new color needs its field and key
     * made by the same rule.
     */
    public static LocaleComp painterBlack = new LocaleItemComp("item.itemToolPainterBlack");
    public static LocaleComp painterRed = new LocaleItemComp("item.itemToolPainterRed");
    public static LocaleComp painterGreen = new LocaleItemComp("item.itemToolPainterGreen");
    public static LocaleComp painterBrown = new LocaleItemComp("item.itemToolPainterBrown");
    public static LocaleComp painterBlue = new LocaleItemComp("item.itemToolPainterBlue");
    public static LocaleComp painterPurple = new LocaleItemComp("item.itemToolPainterPurple");
    public static LocaleComp painterCyan = new LocaleItemComp("item.itemToolPainterCyan");
    public static LocaleComp painterLightGrey = new LocaleItemComp("item.itemToolPainterLightGrey");
    public static LocaleComp painterDarkGrey = new LocaleItemComp("item.itemToolPainterDarkGrey");
    public static LocaleComp painterPink = new LocaleItemComp("item.itemToolPainterPink");
    public static LocaleComp painterLime = new LocaleItemComp("item.itemToolPainterLime");
    public static LocaleComp painterYellow = new LocaleItemComp("item.itemToolPainterYellow");
    public static LocaleComp painterCloud = new LocaleItemComp("item.itemToolPainterCloud");
    public static LocaleComp painterMagenta = new LocaleItemComp("item.itemToolPainterMagenta");
    public static LocaleComp painterOrange = new LocaleItemComp("item.itemToolPainterOrange");
    public static LocaleComp painterWhite = new LocaleItemComp("item.itemToolPainterWhite");
    /*elec tools*/
    public static LocaleComp miningLaser =  new LocaleItemComp("item.itemToolMiningLaser");
    public static LocaleComp euReader = new LocaleItemComp("item.itemToolMeter");
    /**
     * electricSprayer's key has no "item" infix after the prefix, unlike its neighbours.
     */
    public static LocaleComp electricSprayer = new LocaleItemComp("item.electricSprayer");

    public static LocaleComp obscurator = new LocaleItemComp("item.itemObscurator");
    public static LocaleComp chainsaw = new LocaleItemComp("item.itemToolChainsaw");


    /*drills*/
    public static LocaleComp drillItem = new LocaleItemComp("item.itemDrills");
    public static LocaleComp drillElectric = new LocaleItemComp("item.itemToolDrill");
    public static LocaleComp drillDiamond = new LocaleItemComp("item.itemToolDDrill");
    public static LocaleComp drillJack = new LocaleItemComp("item.itemToolJackHammer");
    public static LocaleComp hoeElectric = new LocaleItemComp("item.itemToolHoe");
    public static LocaleComp treeTapElectric = new LocaleItemComp("item.itemTreetapElectric");
    /*Sabers*/
    public static LocaleComp nanoSaberItem = new LocaleItemComp("item.itemNanoSabers");
    /**
     * The inactive and active sabers are two objects with distinct keys; the active one appends
     * "Active".
     */
    public static LocaleComp nanoSaber = new LocaleItemComp("item.itemNanoSaber");
    public static LocaleComp nanoSaberActive = new LocaleItemComp("item.itemNanoSaberActive");

    public static LocaleComp wrenchElectric = new LocaleItemComp("item.itemToolWrenchElectric");
    /**
     * The field wrenchPresision carries "item.precisionWrench", which puts its words in the
     * reverse order.
     */
    public static LocaleComp wrenchPresision = new LocaleItemComp("item.precisionWrench");
    public static LocaleComp mowingTool = new LocaleItemComp("item.itemMowingTool");

    public static LocaleComp portableTeleporter = new LocaleItemComp("item.itemPortableTeleporter");
    /*Scanners*/
    public static LocaleComp scannerBase = new LocaleItemComp("item.itemMetaScanners");
    public static LocaleComp scannerOD = new LocaleItemComp("item.itemScanner");
    public static LocaleComp scannerOV = new LocaleItemComp("item.itemScannerAdv");
    /**
     * "Big" in the field names maps to "rangedScanner" in the key, and "Large" maps to
     * "bigRangedScanner". The word "big" therefore marks different entries in names and keys. The
     * mode follows a second dot, as in "item.rangedScanner.OD".
     */
    public static LocaleComp scannerBigOD = new LocaleItemComp("item.rangedScanner.OD");
    public static LocaleComp scannerBigOV = new LocaleItemComp("item.rangedScanner.OV");
    public static LocaleComp scannerLargeOD = new LocaleItemComp("item.bigRangedScanner.OD");
    public static LocaleComp scannerLargeOV = new LocaleItemComp("item.bigRangedScanner.OV");

    /**
     * The three ore-value keys differ only in the Low, Med or High word placed before
     * "OreValueScanner".
     */
    public static LocaleComp scannerLow = new LocaleItemComp("item.itemLowOreValueScanner");
    public static LocaleComp scannerMed = new LocaleItemComp("item.itemMedOreValueScanner");
    public static LocaleComp scannerHigh = new LocaleItemComp("item.itemHighOreValueScanner");
    /**
     * The field scannerAdjusted carries the key "item.itemSettedOreValueScanner"; the names share
     * no word.
     */
    public static LocaleComp scannerAdjusted = new LocaleItemComp("item.itemSettedOreValueScanner");
    public static LocaleComp scannerQuarry = new LocaleItemComp("item.itemQuarryScanner");
    public static LocaleComp scannerFiltered = new LocaleItemComp("item.itemFilteredScanner");
    /**
     * The filtered fluid scanner key appends "Filtered" to the plain fluid key, while
     * scannerFiltered uses "item.itemFilteredScanner" with the word in front.
     */
    public static LocaleComp scannerFluid = new LocaleItemComp("item.itemFluidScanner");
    public static LocaleComp scannerFluidFiltered = new LocaleItemComp("item.itemFluidScannerFiltered");


    /*-ARMOR-*/
    public static LocaleComp cfPack = new LocaleItemComp("item.itemArmorCFPack");
    public static LocaleComp jetpackFueled = new LocaleItemComp("item.itemArmorJetpack");
    public static LocaleComp staticBoots = new LocaleItemComp("item.itemStaticBoots");
    public static LocaleComp nightVisionGoggle = new LocaleItemComp("item.itemNightvisionGoggles");
    /**
     * The plural "item.itemSolarHelmets" key heads the two solar helmet entries.
     */
    public static LocaleComp solarHelmetItem = new LocaleItemComp("item.itemSolarHelmets");
    public static LocaleComp solarHelmet = new LocaleItemComp("item.itemSolarHelmet");
    public static LocaleComp solarHelmetAdv = new LocaleItemComp("item.itemAdvancedSolarHelmet");
    public static LocaleComp batpack = new LocaleItemComp("item.itemArmorBatpack");
    public static LocaleComp lappack = new LocaleItemComp("item.itemArmorLappack");
    public static LocaleComp quantumpack = new LocaleItemComp("item.itemArmorQuantumPack");
    public static LocaleComp industrialBelt = new LocaleItemComp("item.itemArmorIndustrialBelt");
    public static LocaleComp jetpackElectric = new LocaleItemComp("item.itemArmorJetpackElectric");
    public static LocaleComp jetpackNuclear = new LocaleItemComp("item.itemArmorJetpackNuclear");
    /**
     * The compact jetpacks carry keys with different wording: "item.itemArmorCombinedJetpack" and
     * "item.itemArmorNuclearCombindedJetpack". These strings must be matched exactly as they are
     * spelled.
     */
    public static LocaleComp jetpackCompactElectric = new LocaleItemComp("item.itemArmorCombinedJetpack");
    public static LocaleComp jetpackCompactNuclear = new LocaleItemComp("item.itemArmorNuclearCombindedJetpack");
    /**
     * Nano and quantum leg pieces use "Legs" in the key, while alloy and hazmat below use
     * "Leggings". A key for a new piece can't be guessed from one set alone.
     */
    public static LocaleComp nanoHelmet = new LocaleItemComp("item.itemArmorNanoHelmet");
    public static LocaleComp nanoChestplate = new LocaleItemComp("item.itemArmorNanoChestplate");
    public static LocaleComp nanoLeggings = new LocaleItemComp("item.itemArmorNanoLegs");
    public static LocaleComp nanoBoots = new LocaleItemComp("item.itemArmorNanoBoots");
    public static LocaleComp quantumHelmet = new LocaleItemComp("item.itemArmorQuantumHelmet");
    public static LocaleComp quantumChestplate = new LocaleItemComp("item.itemArmorQuantumChestplate");
    public static LocaleComp quantumLeggings = new LocaleItemComp("item.itemArmorQuantumLegs");
    public static LocaleComp quantumBoots = new LocaleItemComp("item.itemArmorQuantumBoots");
    /**
     * quantumJetplate carries a key ending "ArmorJetpack", while quantumNuclearJetplate carries
     * one ending "Jetplate".
     */
    public static LocaleComp quantumJetplate = new LocaleItemComp("item.itemQuantumArmorJetpack");
    public static LocaleComp quantumNuclearJetplate = new LocaleItemComp("item.itemQuantumArmorNuclearJetplate");
    //bronze
    public static LocaleComp bronzeHelmet = new LocaleItemComp("item.itemArmorBronzeHelmet");
    public static LocaleComp bronzeChest = new LocaleItemComp("item.itemArmorBronzeChestplate");
    public static LocaleComp bronzeLeggings = new LocaleItemComp("item.itemArmorBronzeLegs");
    public static LocaleComp bronzeBoots = new LocaleItemComp("item.itemArmorBronzeBoots");

    /**
     * Alloy pieces use "item.itemArmorAlloy" plus the piece name, with "Leggings" for the legs
     * piece.
     */
    public static LocaleComp alloyHelmet = new LocaleItemComp("item.itemArmorAlloyHelmet");
    public static LocaleComp alloyChest = new LocaleItemComp("item.itemArmorAlloyChestplate");
    public static LocaleComp alloyLeggings = new LocaleItemComp("item.itemArmorAlloyLeggings");
    public static LocaleComp alloyBoots = new LocaleItemComp("item.itemArmorAlloyBoots");

    public static LocaleComp hazmatHelmet = new LocaleItemComp("item.itemArmorHazmatHelmet");
    public static LocaleComp hazmatChest = new LocaleItemComp("item.itemArmorHazmatChestplate");
    public static LocaleComp hazmatLeggings = new LocaleItemComp("item.itemArmorHazmatLeggings");
    /**
     * The hazmat boots key is "item.itemArmorRubBoots", which breaks the "Hazmat" pattern used by
     * the other three pieces.
     */
    public static LocaleComp hazmatBoots = new LocaleItemComp("item.itemArmorRubBoots");
    /*-Shield-*/
    public static LocaleComp platedShield = new LocaleItemComp("item.platedShield");
    public static LocaleComp bronzeShield = new LocaleItemComp("item.bronzeShield");
    public static LocaleComp nanoShield = new LocaleItemComp("item.nanoShield");

    /*-UPGRADES-*/
    public static LocaleComp upgradeBase = new LocaleItemComp("item.ic2upgrades");
    public static LocaleComp overclockerUpgrade = new LocaleItemComp("item.overclockerUpgrade");
    public static LocaleComp transformerUpgrade = new LocaleItemComp("item.transformerUpgrade");
    public static LocaleComp energyStorageUpgrade = new LocaleItemComp("item.energyStorageUpgrade");
    //Redstone upgrades
    public static LocaleComp redstoneSensitivityUpgrade = new LocaleItemComp("item.redstoneSensitivityUpgrade");
    public static LocaleComp redstoneInverterUpgrade = new LocaleItemComp("item.redstoneInverterUpgrade");
    //import/export: item
    public static LocaleComp basicImportUpgrade = new LocaleItemComp("item.basicItemImportUpgrade");
    public static LocaleComp importUpgrade = new LocaleItemComp("item.itemImportUpgrade");
    public static LocaleComp basicExportUpgrade = new LocaleItemComp("item.basicItemExportUpgrade");
    public static LocaleComp exportUpgrade = new LocaleItemComp("item.itemExportUpgrade");
    public static LocaleComp mufflerUpgrade = new LocaleItemComp("item.mufflerUpgrade");
    public static LocaleComp muteUpgrade = new LocaleItemComp("item.muteUpgrade");
    public static LocaleComp expCollectorUpgrade = new LocaleItemComp("item.expCollectorUpgrade");
    public static LocaleComp efficiencyUpgrade = new LocaleItemComp("item.efficiencyUpgrade");
    public static LocaleComp energyMultiplierUpgrade = new LocaleItemComp("item.energyMultiplierUpgrade");
    public static LocaleComp loudnessUpgrade = new LocaleItemComp("item.loudnessUpgrade");
    public static LocaleComp roundRobinExportUpgrade = new LocaleItemComp("item.roundRobinExportUpgrade");
    public static LocaleComp slowdownUpgrade = new LocaleItemComp("item.slowdownUpgrade");

    //import/export: item filtered
    public static LocaleComp basicFilteredImportUpgrade = new LocaleItemComp("item.basicFilteredImportUpgrade");
    public static LocaleComp filteredImportUpgrade = new LocaleItemComp("item.filteredImportUpgrade");
    public static LocaleComp basicFilteredExportUpgrade = new LocaleItemComp("item.basicFilteredExportUpgrade");
    public static LocaleComp filteredExportUpgrade = new LocaleItemComp("item.filteredExportUpgrade");

    //import/export: fluid
    public static LocaleComp basicFluidImportUpgrade = new LocaleItemComp("item.basicFluidImportUpgrade");
    public static LocaleComp fluidImportUpgrade = new LocaleItemComp("item.fluidImportUpgrade");
    public static LocaleComp basicFluidExportUpgrade = new LocaleItemComp("item.basicFluidExportUpgrade");
    public static LocaleComp fluidExportUpgrade = new LocaleItemComp("item.fluidExportUpgrade");

    //import/export: fluid filtered
    public static LocaleComp basicFilteredFluidImportUpgrade = new LocaleItemComp("item.basicFilteredFluidImportUpgrade");
    public static LocaleComp filteredFluidImportUpgrade = new LocaleItemComp("item.filteredFluidImportUpgrade");
    public static LocaleComp basicFilteredFluidExportUpgrade = new LocaleItemComp("item.basicFilteredFluidExportUpgrade");
    public static LocaleComp filteredFluidExportUpgrade = new LocaleItemComp("item.filteredFluidExportUpgrade");
    //rest upgrades
    public static LocaleComp reactorTrackerUpgrade = new LocaleItemComp("item.reactorTrackerUpgrade");
    public static LocaleComp cobbleGenUpgrade = new LocaleItemComp("item.cobbleGenUpgrade");
    public static LocaleComp craftingUpgrade = new LocaleItemComp("item.craftingUpgrade");
    public static LocaleComp quantumOverclockerUpgrade = new LocaleItemComp("item.quantumOverclockerUpgrade");
    //saw upgrades
    public static LocaleComp efficientSawbladeUpgrade = new LocaleItemComp("item.efficientSawbladeUpgrade");
    public static LocaleComp durableSawbladeUpgrade = new LocaleItemComp("item.durableSawbladeUpgrade");
    public static LocaleComp creativeUpgrade = new LocaleItemComp("item.creativeUpgrade");

    /*-charge upgrades-*/
    public static LocaleComp padUpgradeBase = new LocaleItemComp("item.itemChargePadUpgrade");

    /**
     * Kit keys are "item.upgradeKit." plus a suffix that differs from the field: upgradeKitmfsu
     * carries "mfs", and upgradeKitCrystalizer carries "crystalizor".
     */
    public static LocaleComp upgradeKitCrystalizer = new LocaleItemComp("item.upgradeKit.crystalizor");
    public static LocaleComp upgradeKitmfsu = new LocaleItemComp("item.upgradeKit.mfs");
    public static LocaleComp upgradeKitLapotronic = new LocaleItemComp("item.upgradeKit.lapotronic");
    public static LocaleComp upgradeKitfission = new LocaleItemComp("item.upgradeKit.fission");
    //charge Pads
    public static LocaleComp padUpgradeDamage = new LocaleItemComp("item.padUpgrade.damage");
    public static LocaleComp padUpgradeDrain = new LocaleItemComp("item.padUpgrade.drain");
    public static LocaleComp padUpgradeProximity = new LocaleItemComp("item.padUpgrade.proximity");
    public static LocaleComp padUpgradeWideBand = new LocaleItemComp("item.padUpgrade.wideband");
    public static LocaleComp padUpgradeArmor = new LocaleItemComp("item.padUpgrade.armorPriority");
    /**
     * The three field expansions carry the digits 1, 2 and 3 as "fieldExp1" to "fieldExp3", while
     * their fields spell the numbers out as One, Two and Three.
     */
    public static LocaleComp padUpgradefieldOne = new LocaleItemComp("item.padUpgrade.fieldExp1");
    public static LocaleComp padUpgradefieldTwo = new LocaleItemComp("item.padUpgrade.fieldExp2");
    public static LocaleComp padUpgradefieldThree = new LocaleItemComp("item.padUpgrade.fieldExp3");

/*-inventory upgrades-*/
    public static LocaleComp inventoryUpgradeBase = new LocaleItemComp("item.inventoryUpgrades");
    public static LocaleComp automationUpgrade = new LocaleItemComp("item.automationUpgrade");
    /**
     * accessUpgrade carries "item.sideAccessUpgrade", so the word "side" appears only in the key.
     */
    public static LocaleComp accessUpgrade = new LocaleItemComp("item.sideAccessUpgrade");
    public static LocaleComp rotationDisablerUpgrade = new LocaleItemComp("item.rotationDisablerUpgrade");
    /**
     * The three slot keys insert "Modifier" into the key; slotTypeUpgrade, for example, carries
     * "item.slotTypeModifierUpgrade".
     */
    public static LocaleComp slotTypeUpgrade = new LocaleItemComp("item.slotTypeModifierUpgrade");
    public static LocaleComp slotAccessUpgrade = new LocaleItemComp("item.slotAccessModifierUpgrade");
    public static LocaleComp slotSideUpgrade = new LocaleItemComp("item.slotSideModifierUpgrade");


    public static LocaleComp redstoneDeconductorUpgrade = new LocaleItemComp("item.redstoneDeconductorUpgrade");
    public static LocaleComp slotDiversityUpgrade = new LocaleItemComp("item.slotDiversityUpgrade");
    public static LocaleComp stackDiversityUpgrade = new LocaleItemComp("item.stackDiversityUpgrade");
    public static LocaleComp itemLimiterUpgrade = new LocaleItemComp("item.itemLimiterUpgrade");
    public static LocaleComp stackLimiterUpgrade = new LocaleItemComp("item.stackLimiterUpgrade");
    /**
     * This key, "item.itemUpgradeContainer", is the only one in the group that does not end in
     * "Upgrade".
     */
    public static LocaleComp inventoryContainer = new LocaleItemComp("item.itemUpgradeContainer");


/*TFBP*/
    public static LocaleComp tfbpBase = new LocaleItemComp("item.itemTFBPBase");
    public static LocaleComp tfbpMushroom = new LocaleItemComp("item.itemTFBPMushroom");
    public static LocaleComp tfbpCultivated = new LocaleItemComp("item.itemTFBPCultivation");
    public static LocaleComp tfbpIrrigation = new LocaleItemComp("item.itemTFBPIrrigation");
    public static LocaleComp tfbpChilling = new LocaleItemComp("item.itemTFBPChilling");

    public static LocaleComp tfbpDesertification = new LocaleItemComp("item.itemTFBPDesertification");
    public static LocaleComp tfbpFlatification = new LocaleItemComp("item.itemTFBPFlatification");

    /**
     * The biome entries switch to the "item.itemBiomeBP" stem, even though their fields keep the
     * "tfbp" prefix.
     */
    public static LocaleComp tfbpBiomeCultivation = new LocaleItemComp("item.itemBiomeBPCultivation");
    public static LocaleComp tfbpBiomeDesertification = new LocaleItemComp("item.itemBiomeBPDesertification");
    public static LocaleComp tfbpBiomeForestification = new LocaleItemComp("item.itemBiomeBPForestification");
    public static LocaleComp tfbpBiomeIrrigation = new LocaleItemComp("item.itemBiomeBPIrrigation");
    public static LocaleComp tfbpBiomeMushroom = new LocaleItemComp("item.itemBiomeBPMushroom");
    public static LocaleComp tfbpBiomeUndergrowth = new LocaleItemComp("item.itemBiomeBPUndergrowth");
    public static LocaleComp tfbpBiomeChilling = new LocaleItemComp("item.itemBiomeBPChilling");

    /*-NUKE Rods-*/
    public static LocaleComp uraniumRod = new LocaleItemComp("item.itemReactorRods");
    public static LocaleComp depletedUran = new LocaleItemComp("item.itemDepletedRods");

    /**
     * Rod size maps Single, Double and Quad in the fields to "Simple", "Dual" and "Quad" in the
     * keys.
     */
    public static LocaleComp uranRodSingle = new LocaleItemComp("item.reactorUraniumSimple");
    public static LocaleComp uranRodDouble = new LocaleItemComp("item.reactorUraniumDual");
    public static LocaleComp uranRodQuad = new LocaleItemComp("item.reactorUraniumQuad");

    /**
     * The plain family's three spent-state keys are irregular: "item.itemCellUranEmpty",
     * "item.reactorIsotopeCell" and "item.itemCellUranEnriched".
     */
    public static LocaleComp uranRodNearDeplete = new LocaleItemComp("item.itemCellUranEmpty");
    public static LocaleComp uranRodIsotopic = new LocaleItemComp("item.reactorIsotopeCell");
    public static LocaleComp uranRodReEnriched = new LocaleItemComp("item.itemCellUranEnriched");

    /**
     * The enriched families build their size keys as "item.reactorUranium" + material + size. For
     * Redstone this gives "item.reactorUraniumRedstoneSimple".
     */
    public static LocaleComp uranRodRedstoneSingle = new LocaleItemComp("item.reactorUraniumRedstoneSimple");
    public static LocaleComp uranRodRedstoneDouble = new LocaleItemComp("item.reactorUraniumRedstoneDual");
    public static LocaleComp uranRodRedstoneQuad = new LocaleItemComp("item.reactorUraniumRedstoneQuad");

    /**
     * Spent-state keys for enriched families follow three templates: "item.itemCell" + material +
     * "EnrichedUranEmpty", "item.itemDepleted" + material + "EnrichedUraniumCell", and
     * "item.itemCell" + material + "UranEnriched".
     */
    public static LocaleComp uranRodRedstoneNearDeplete = new LocaleItemComp("item.itemCellRedstoneEnrichedUranEmpty");
    public static LocaleComp uranRodRedstoneIsotopic = new LocaleItemComp("item.itemDepletedRedstoneEnrichedUraniumCell");
    public static LocaleComp uranRodRedstoneReEnriched = new LocaleItemComp("item.itemCellRedstoneUranEnriched");

    /**
     * Worked example: Blaze in the size template gives "item.reactorUranium" + "Blaze" + "Simple"
     * = "item.reactorUraniumBlazeSimple".
     */
    public static LocaleComp uranRodBlazeSingle = new LocaleItemComp("item.reactorUraniumBlazeSimple");
    public static LocaleComp uranRodBlazeDouble = new LocaleItemComp("item.reactorUraniumBlazeDual");
    public static LocaleComp uranRodBlazeQuad = new LocaleItemComp("item.reactorUraniumBlazeQuad");

    /**
     * Blaze in the three templates gives "item.itemCellBlazeEnrichedUranEmpty",
     * "item.itemDepletedBlazeEnrichedUraniumCell" and "item.itemCellBlazeUranEnriched", matching
     * these three lines.
     */
    public static LocaleComp uranRodBlazeNearDeplete = new LocaleItemComp("item.itemCellBlazeEnrichedUranEmpty");
    public static LocaleComp uranRodBlazeIsotopic = new LocaleItemComp("item.itemDepletedBlazeEnrichedUraniumCell");
    public static LocaleComp uranRodBlazeReEnriched = new LocaleItemComp("item.itemCellBlazeUranEnriched");

    /**
     * The Ender family's key material word is "EnderPearl", not the "Ender" used in the field
     * names.
     */
    public static LocaleComp uranRodEnderSingle = new LocaleItemComp("item.reactorUraniumEnderPearlSimple");
    public static LocaleComp uranRodEnderDouble = new LocaleItemComp("item.reactorUraniumEnderPearlDual");
    public static LocaleComp uranRodEnderQuad = new LocaleItemComp("item.reactorUraniumEnderPearlQuad");

    public static LocaleComp uranRodEnderNearDeplete = new LocaleItemComp("item.itemCellEnderPearlEnrichedUranEmpty");
    public static LocaleComp uranRodEnderIsotopic = new LocaleItemComp("item.itemDepletedEnderPearlEnrichedUraniumCell");
    public static LocaleComp uranRodEnderReEnriched = new LocaleItemComp("item.itemCellEnderPearlUranEnriched");

    /**
     * The NetherStar family uses the same material word in fields and keys, in all six templates.
     */
    public static LocaleComp uranRodNetherStarSingle = new LocaleItemComp("item.reactorUraniumNetherStarSimple");
    public static LocaleComp uranRodNetherStarDouble = new LocaleItemComp("item.reactorUraniumNetherStarDual");
    public static LocaleComp uranRodNetherStarQuad = new LocaleItemComp("item.reactorUraniumNetherStarQuad");

    public static LocaleComp uranRodNetherStarNearDeplete = new LocaleItemComp("item.itemCellNetherStarEnrichedUranEmpty");
    public static LocaleComp uranRodNetherStarIsotopic = new LocaleItemComp("item.itemDepletedNetherStarEnrichedUraniumCell");
    public static LocaleComp uranRodNetherStarReEnriched = new LocaleItemComp("item.itemCellNetherStarUranEnriched");

    /**
     * The Charcoal family closes the rod list and follows the same six templates with "Charcoal".
     */
    public static LocaleComp uranRodCharcoalSingle = new LocaleItemComp("item.reactorUraniumCharcoalSimple");
    public static LocaleComp uranRodCharcoalDouble = new LocaleItemComp("item.reactorUraniumCharcoalDual");
    public static LocaleComp uranRodCharcoalQuad = new LocaleItemComp("item.reactorUraniumCharcoalQuad");

    public static LocaleComp uranRodCharcoalNearDeplete = new LocaleItemComp("item.itemCellCharcoalEnrichedUranEmpty");
    public static LocaleComp uranRodCharcoalIsotopic = new LocaleItemComp("item.itemDepletedCharcoalEnrichedUraniumCell");
    public static LocaleComp uranRodCharcoalReEnriched = new LocaleItemComp("item.itemCellCharcoalUranEnriched");
/*Reactor components*/

    //reflectors
    public static LocaleComp reflectors = new LocaleItemComp("item.itemReflectors");
    public static LocaleComp reflector = new LocaleItemComp("item.reactorReflector");
    public static LocaleComp reflectorThick = new LocaleItemComp("item.reactorReflectorThick");
    public static LocaleComp reflectorIridium = new LocaleItemComp("item.reactorReflectorIridium");

    //condensator
    public static LocaleComp condensators = new LocaleItemComp("item.itemCondensators");
    public static LocaleComp condensatorRed = new LocaleItemComp("item.reactorCondensator");
    public static LocaleComp condensatorLap = new LocaleItemComp("item.reactorCondensatorLap");

    //plating
    public static LocaleComp reactorPlating = new LocaleItemComp("item.itemReactorPlating");
    public static LocaleComp reactorPlatingHeat = new LocaleItemComp("item.reactorPlatingHeat");
    public static LocaleComp reactorPlatingExplosive = new LocaleItemComp("item.reactorPlatingExplosive");

    //Heat switches
    public static LocaleComp heatSwitches = new LocaleItemComp("item.itemHeatSwtiches");
    public static LocaleComp heatSwitch = new LocaleItemComp("item.reactorHeatSwitch");
    public static LocaleComp heatSwitchCore = new LocaleItemComp("item.reactorHeatSwitchCore");
    public static LocaleComp heatSwitchSpread = new LocaleItemComp("item.reactorHeatSwitchSpread");
    /**
     * The advanced heat switch maps to the "Diamond" suffix in the key.
     */
    public static LocaleComp heatSwitchAdvanced = new LocaleItemComp("item.reactorHeatSwitchDiamond");
    //Heat storage
    public static LocaleComp heatStorage = new LocaleItemComp("item.itemHeatStorage");
    /**
     * Heat storage keys use "item.reactorCoolant" plus Simple, Triple or Six, so "Single" in the
     * field becomes "Simple".
     */
    public static LocaleComp heatStorageSingle = new LocaleItemComp("item.reactorCoolantSimple");
    public static LocaleComp heatStorageTriple = new LocaleItemComp("item.reactorCoolantTriple");
    public static LocaleComp heatStorageSix = new LocaleItemComp("item.reactorCoolantSix");
    //Heat vents
    public static LocaleComp heatVents = new LocaleItemComp("item.itemHeatVent");
    public static LocaleComp heatVent = new LocaleItemComp("item.reactorVent");
    public static LocaleComp heatVentCore = new LocaleItemComp("item.reactorVentCore");
    /**
     * Vent tiers map from field to key as "" to "", Core to "Core", Overclockt to "Gold", and
     * Advanced to "Diamond". So heatVentOverclockt carries "item.reactorVentGold".
     */
    public static LocaleComp heatVentOverclockt = new LocaleItemComp("item.reactorVentGold");
    public static LocaleComp heatVentAdvanced = new LocaleItemComp("item.reactorVentDiamond");

    //Steam Vent
    public static LocaleComp steamVent = new LocaleItemComp("item.reactorSteamVent");
    public static LocaleComp steamVentCore = new LocaleItemComp("item.reactorSteamVentCore");
    public static LocaleComp steamVentOverclockt = new LocaleItemComp("item.reactorSteamVentGold");
    public static LocaleComp steamVentAdvanced = new LocaleItemComp("item.reactorSteamVentDiamond");

    //Electric Vent
    public static LocaleComp electricVent = new LocaleItemComp("item.reactorElectricVent");
    public static LocaleComp electricVentCore = new LocaleItemComp("item.reactorElectricVentCore");
    public static LocaleComp electricVentOverclockt = new LocaleItemComp("item.reactorElectricVentGold");
    public static LocaleComp electricVentAdvaned = new LocaleItemComp("item.reactorElectricVentDiamond");

    /**
     * These last reactor entries have unrelated keys, and spreadVent's "item.reactorVentSpread"
     * reverses its field's word order.
     */
    public static LocaleComp fuelCell = new LocaleItemComp("item.itemInactiveFuelCell");
    public static LocaleComp heatPack = new LocaleItemComp("item.reactorHeatpack");
    public static LocaleComp spreadVent = new LocaleItemComp("item.reactorVentSpread");

    /*-Rotors-*/
    public static LocaleComp woodenRotor = new LocaleItemComp("item.itemWoodenRotor");
    public static LocaleComp woolRotor = new LocaleItemComp("item.itemWoolRotor");
    public static LocaleComp carbonRotor = new LocaleItemComp("item.itemCarbonRotor");
}
