/*
 * Builds a fixed set of localization handles, each a public static LocaleComp made from a dotted
 * key string. Each line picks one of four holder classes imported from LangComponentHolder, and
 * each key starts with "tileInfo.", "itemInfo.", "comparatorInfo." or "jeiInfo." and ends with
 * ".name". The class and the key prefix are chosen separately on every line. All handles are
 * created together, in declaration order, the first time the class is initialized, so reading any
 * single field constructs every one of them. Other classes can read these shared instances by
 * field name; nothing here looks a key up at run time.
 */
package ic2.core.platform.lang.storage;

import ic2.core.platform.lang.components.base.LangComponentHolder.LocaleComparatorInfoComp;
import ic2.core.platform.lang.components.base.LangComponentHolder.LocaleItemInfoComp;
import ic2.core.platform.lang.components.base.LangComponentHolder.LocaleJEIInfoComp;
import ic2.core.platform.lang.components.base.LangComponentHolder.LocaleTileInfoComp;
import ic2.core.platform.lang.components.base.LocaleComp;

/**
 * The class declares no methods and no constructor, so Java supplies a public no-argument one, and
 * an instance carries no state because every field is static. The fields are neither final nor
 * compile-time constants, so reading any of them starts class initialization. If any holder
 * constructor throws during that step, the first access fails with ExceptionInInitializerError and
 * every later access fails with NoClassDefFoundError.
 */
public class Ic2InfoLang {

    /**
     * Keys are built as prefix, identifier, then ".name": here "tileInfo." plus "wrenchCantPick"
     * plus ".name". This is the only tile-class entry before the crop and beer blocks further
     * down, so a search for tile-class handles has to scan the whole file, not one block.
     */
    public static LocaleComp wrenchCantPick = new LocaleTileInfoComp("tileInfo.wrenchCantPick.name");

    /**
     * Each handle is one shared object. Because the field is not final, assigning a new LocaleComp
     * to it changes what every later reader gets, while a reference already copied elsewhere keeps
     * the old object. Class initialization makes the first values visible to all threads, but a
     * later reassignment has no such guarantee without separate synchronization.
     */
    public static LocaleComp electricTransferRate = new LocaleItemInfoComp("itemInfo.electricTransferRate.name");
    /**
     * The "Variable" suffix makes this a key distinct from the one above. Both strings start with
     * "itemInfo.electricTransferRate", so a prefix search on that text returns both entries, not
     * just one.
     */
    public static LocaleComp electricTransferRateVariable = new LocaleItemInfoComp("itemInfo.electricTransferRateVariable.name");
    public static LocaleComp electricMaxIn = new LocaleItemInfoComp("itemInfo.electricMaxIn.name");
    public static LocaleComp electricMaxStorage = new LocaleItemInfoComp("itemInfo.electricMaxStorage.name");
    public static LocaleComp electricTransformer = new LocaleItemInfoComp("itemInfo.electricTransformer.name");
    public static LocaleComp electricProduction = new LocaleItemInfoComp("itemInfo.electricProduction.name");
    public static LocaleComp updatesSlowly = new LocaleItemInfoComp("itemInfo.updatesSlowly.name");
    public static LocaleComp chargePadWrongSide = new LocaleItemInfoComp("itemInfo.chargePadWrongSide.name");

    public static LocaleComp treeTapEffect = new LocaleItemInfoComp("itemInfo.treeTapEffect.name");

    /**
     * The five entries from here through lossChance have keys whose middle segment equals the
     * field name exactly, so in this group the field name alone is enough to find the key text.
     */
    public static LocaleComp losslessWrenchModeOn = new LocaleItemInfoComp("itemInfo.losslessWrenchModeOn.name");
    public static LocaleComp losslessWrenchModeOff = new LocaleItemInfoComp("itemInfo.losslessWrenchModeOff.name");
    public static LocaleComp losslessWrenchUses = new LocaleItemInfoComp("itemInfo.losslessWrenchUses.name");
    public static LocaleComp losslessWrenchInfiniteUses = new LocaleItemInfoComp("itemInfo.losslessWrenchInfiniteUses.name");
    public static LocaleComp lossChance = new LocaleItemInfoComp("itemInfo.lossChance.name");

    public static LocaleComp enabledMowing = new LocaleItemInfoComp("itemInfo.enabledMowing.name");
    public static LocaleComp disabledMowing = new LocaleItemInfoComp("itemInfo.disabledMowing.name");

    /**
     * The six drill entries include disableDrillMode and enableDrillMode as two separate handles,
     * in disable-then-enable order, which is the reverse of the on-then-off order used for the
     * mowing pair just above.
     */
    public static LocaleComp disableDrillMode = new LocaleItemInfoComp("itemInfo.disableDrillMode.name");
    public static LocaleComp enableDrillMode = new LocaleItemInfoComp("itemInfo.enableDrillMode.name");
    public static LocaleComp drillModeSwitch = new LocaleItemInfoComp("itemInfo.drillModeSwitch.name");
    public static LocaleComp drillProbing = new LocaleItemInfoComp("itemInfo.drillProbing.name");
    public static LocaleComp drillProbeResult = new LocaleItemInfoComp("itemInfo.drillProbeResult.name");
    public static LocaleComp drillRockCutter = new LocaleItemInfoComp("itemInfo.drillRockCutter.name");

    public static LocaleComp noTeleportTarget = new LocaleItemInfoComp("itemInfo.noTeleportTarget.name");
    public static LocaleComp clearedTeleporterTarget = new LocaleItemInfoComp("itemInfo.clearedTeleporterTarget.name");
    /**
     * This key and teleportTargetSet further down differ only by the letters "er". They are
     * separate fields with separate keys, so renaming or removing one leaves the other untouched.
     */
    public static LocaleComp teleporterTargetSet = new LocaleItemInfoComp("itemInfo.teleporterTargetSet.name");
    public static LocaleComp teleporterTargetName = new LocaleItemInfoComp("itemInfo.teleporterTargetName.name");

    /**
     * The key's middle segment is "rotateableComp", not the field name. Finding this entry from
     * its key text needs that spelling. Renaming the field leaves the key as it is, and editing
     * the key leaves the field name as it is.
     */
    public static LocaleComp canRotatedComparator = new LocaleItemInfoComp("itemInfo.rotateableComp.name");

    /**
     * Sixteen item-class entries run from here through rocketCharge. The first fifteen share the
     * "itemInfo.jetpack" key start, so a prefix search on that text returns fifteen, not sixteen.
     */
    public static LocaleComp jetpackRecipe = new LocaleItemInfoComp("itemInfo.jetpackRecipe.name");
    public static LocaleComp jetpackArmor = new LocaleItemInfoComp("itemInfo.jetpackArmor.name");
    public static LocaleComp jetpackArmorDurability = new LocaleItemInfoComp("itemInfo.jetpackArmorDurability.name");
    public static LocaleComp jetpackJumpToFly = new LocaleItemInfoComp("itemInfo.jetpackJumpToFly.name");
    public static LocaleComp jetpackModeSwitch = new LocaleItemInfoComp("itemInfo.jetpackModeSwitch.name");
    public static LocaleComp jetpackToggle = new LocaleItemInfoComp("itemInfo.jetpackToggle.name");
    public static LocaleComp jetpackQuickToggle = new LocaleItemInfoComp("itemInfo.jetpackQuickToggle.name");
    public static LocaleComp jetpackToggleRocket = new LocaleItemInfoComp("itemInfo.jetpackToggleRocket.name");
    public static LocaleComp jetpackChargeRocket = new LocaleItemInfoComp("itemInfo.jetpackChargeRocket.name");
    public static LocaleComp jetpackReleaseRocket = new LocaleItemInfoComp("itemInfo.jetpackReleaseRocket.name");
    public static LocaleComp jetpackNuclearHeat = new LocaleItemInfoComp("itemInfo.jetpackNuclearHeat.name");
    public static LocaleComp jetpackNuclearCompHeat = new LocaleItemInfoComp("itemInfo.jetpackNuclearCompHeat.name");
    /**
     * jetpackOn and jetpackOff are two handles rather than one handle with a flag, so choosing
     * text for a state means choosing between fields. The same on/off split into separate fields
     * appears for lossless wrench mode, mowing, drill mode, hover, rocket mode, night vision and
     * painter auto-refill.
     */
    public static LocaleComp jetpackOn = new LocaleItemInfoComp("itemInfo.jetpackOn.name");
    public static LocaleComp jetpackOff = new LocaleItemInfoComp("itemInfo.jetpackOff.name");
    public static LocaleComp jetpackUsage = new LocaleItemInfoComp("itemInfo.jetpackUsage.name");
    public static LocaleComp rocketCharge = new LocaleItemInfoComp("itemInfo.rocketCharge.name");

    /**
     * Hover has four handles: on, an "Adv" on variant, off, and a forced off. Rocket mode just
     * below has only the on, off and forced-off trio, with no "Adv" form.
     */
    public static LocaleComp hoverModeOn = new LocaleItemInfoComp("itemInfo.hoverModeOn.name");
    public static LocaleComp hoverModeAdvOn = new LocaleItemInfoComp("itemInfo.hoverModeAdvOn.name");
    public static LocaleComp hoverModeOff = new LocaleItemInfoComp("itemInfo.hoverModeOff.name");
    public static LocaleComp hoverModeOffForced = new LocaleItemInfoComp("itemInfo.hoverModeOffForced.name");

    public static LocaleComp rocketModeOn = new LocaleItemInfoComp("itemInfo.rocketModeOn.name");
    public static LocaleComp rocketModeOff = new LocaleItemInfoComp("itemInfo.rocketModeOff.name");
    /**
     * This key reads "rocketModeForcedOff", with the last two words swapped compared with the
     * field name. hoverModeOffForced keeps the field's own word order in its key, so the two
     * forced-off keys follow different patterns.
     */
    public static LocaleComp rocketModeOffForced = new LocaleItemInfoComp("itemInfo.rocketModeForcedOff.name");

    /**
     * The six "qArmor" entries each carry one effect word after the prefix. The lowercase "q"
     * appears exactly the same way in both field and key, so field and key stay aligned throughout
     * this group.
     */
    public static LocaleComp qArmorRemovesFire = new LocaleItemInfoComp("itemInfo.qArmorRemovesFire.name");
    public static LocaleComp qArmorFeedsYou = new LocaleItemInfoComp("itemInfo.qArmorFeedsYou.name");
    public static LocaleComp qArmorRemovePotions = new LocaleItemInfoComp("itemInfo.qArmorRemovePotions.name");
    public static LocaleComp qArmorGivesAir = new LocaleItemInfoComp("itemInfo.qArmorGivesAir.name");
    public static LocaleComp qArmorHighJump = new LocaleItemInfoComp("itemInfo.qArmorHighJump.name");
    public static LocaleComp qArmorHighSpeed = new LocaleItemInfoComp("itemInfo.qArmorHighSpeed.name");

    public static LocaleComp staticBootsProduceEU = new LocaleItemInfoComp("itemInfo.staticBootsProduceEU.name");
    public static LocaleComp solarHelmetProduction = new LocaleItemInfoComp("itemInfo.solarHelmetProduction.name");

    /**
     * The four night-vision handles split into one description, one key-binding text, and a
     * separate enabled and disabled pair, each with its own key matching its field name.
     */
    public static LocaleComp nightVisionSeeInTheDark = new LocaleItemInfoComp("itemInfo.nightVisionSeeInTheDark.name");
    public static LocaleComp nightVisionHudKey = new LocaleItemInfoComp("itemInfo.nightVisionHudKey.name");
    public static LocaleComp nightVisionEnabled = new LocaleItemInfoComp("itemInfo.nightVisionEnabled.name");
    public static LocaleComp nightVisionDisabled = new LocaleItemInfoComp("itemInfo.nightVisionDisabled.name");

    public static LocaleComp rubberProvidesAir = new LocaleItemInfoComp("itemInfo.rubberProvidesAir.name");
    public static LocaleComp rubberPreventBurn = new LocaleItemInfoComp("itemInfo.rubberPreventBurn.name");

    public static LocaleComp chargesItems = new LocaleItemInfoComp("itemInfo.chargesItems.name");

    /**
     * The plural-named analyzerModes, miningLaserModes and euReaderModes are distinct from
     * laserMode and euReaderMode further down. Each of these has its own key, so changing one
     * leaves the similarly named one unchanged.
     */
    public static LocaleComp analyzerModes = new LocaleItemInfoComp("itemInfo.analyzerModes.name");
    public static LocaleComp miningLaserModes = new LocaleItemInfoComp("itemInfo.miningLaserModes.name");
    public static LocaleComp euReaderModes = new LocaleItemInfoComp("itemInfo.euReaderModes.name");
    public static LocaleComp euReaderToolTips = new LocaleItemInfoComp("itemInfo.euReaderToolTips.name");

    public static LocaleComp teleportPlayer = new LocaleItemInfoComp("itemInfo.teleportPlayer.name");
    public static LocaleComp teleportTargetSet = new LocaleItemInfoComp("itemInfo.teleportTargetSet.name");

    /**
     * rotateLayer and setLayer here, and layerSwitched and layerRotated further down, use four
     * separate keys. No field is shared between the two pairs.
     */
    public static LocaleComp rotateLayer = new LocaleItemInfoComp("itemInfo.rotateLayer.name");
    public static LocaleComp setLayer = new LocaleItemInfoComp("itemInfo.setLayer.name");

    public static LocaleComp takeTexture = new LocaleItemInfoComp("itemInfo.takeTexture.name");
    public static LocaleComp putTexture = new LocaleItemInfoComp("itemInfo.putTexture.name");
    public static LocaleComp putTextureAll = new LocaleItemInfoComp("itemInfo.putTextureAll.name");

    /**
     * These five fields and their keys begin with a capital "Scanner", while the eight scanner
     * entries further down start in lowercase. Java string comparison is case-sensitive, so
     * "itemInfo.ScannerAOE.name" and a spelling such as "itemInfo.scannerAOE.name" are different
     * keys.
     */
    public static LocaleComp ScannerAOE = new LocaleItemInfoComp("itemInfo.ScannerAOE.name");
    public static LocaleComp ScannerIncreaseRadius = new LocaleItemInfoComp("itemInfo.ScannerIncreaseRadius.name");
    public static LocaleComp ScannerDecreaseRadius = new LocaleItemInfoComp("itemInfo.ScannerDecreaseRadius.name");
    public static LocaleComp ScannerRadiusEffect = new LocaleItemInfoComp("itemInfo.ScannerRadiusEffect.name");
    public static LocaleComp ScannerLVLChange = new LocaleItemInfoComp("itemInfo.ScannerLVLChange.name");

    public static LocaleComp electricSprayerRange = new LocaleItemInfoComp("itemInfo.electricSprayerRange.name");
    public static LocaleComp toggleLosslessMode = new LocaleItemInfoComp("itemInfo.toggleLosslessMode.name");

    public static LocaleComp nanoSaberEffect = new LocaleItemInfoComp("itemInfo.nanoSaberEffect.name");

    public static LocaleComp toggleMachineToolMode = new LocaleItemInfoComp("itemInfo.toggleMachineToolMode.name");
    public static LocaleComp accessMachineToolData = new LocaleItemInfoComp("itemInfo.accessMachineToolData.name");
    public static LocaleComp switchAutoRefillMode = new LocaleItemInfoComp("itemInfo.switchAutoRefillMode.name");

    /**
     * painterRangeEffect here and painterRange further down are separate handles, and the
     * "itemInfo.painterRange" prefix matches both keys. painterAllSides has no counterpart in the
     * later painter block.
     */
    public static LocaleComp painterRangeEffect = new LocaleItemInfoComp("itemInfo.painterRangeEffect.name");
    public static LocaleComp painterAllSides = new LocaleItemInfoComp("itemInfo.painterAllSides.name");

    public static LocaleComp usbReset = new LocaleItemInfoComp("itemInfo.usbReset.name");

    public static LocaleComp isInverted = new LocaleItemInfoComp("itemInfo.isInverted.name");

    /**
     * The five boat handles here sit apart from boatForce and boatCharge near the end of the file.
     * All seven use the item class and "itemInfo." keys.
     */
    public static LocaleComp whileInBoat = new LocaleItemInfoComp("itemInfo.whileInBoat.name");
    public static LocaleComp accessTheBoatInventory = new LocaleItemInfoComp("itemInfo.accessTheBoatInventory.name");
    public static LocaleComp gainBoatForwardThrust = new LocaleItemInfoComp("itemInfo.gainBoatForwardThrust.name");
    public static LocaleComp gainBoatBackwardsThrust = new LocaleItemInfoComp("itemInfo.gainBoatBackwardsThrust.name");
    public static LocaleComp resetEngineThrust = new LocaleItemInfoComp("itemInfo.resetEngineThrust.name");

    //Upgrades
    public static LocaleComp invUpgradeNeedsBound = new LocaleItemInfoComp("itemInfo.invUpgradeNeedsBound.name");
    /**
     * Every entry from the Upgrades marker through craftingStuffed uses the item class and the
     * "itemInfo." prefix. The section markers group lines only visually and do not change how any
     * field is built.
     */
    public static LocaleComp invUpgradeSideInfo = new LocaleItemInfoComp("itemInfo.invUpgradeSideInfo.name");
    public static LocaleComp invUpgradeSideSet = new LocaleItemInfoComp("itemInfo.invUpgradeSideSet.name");
    public static LocaleComp invUpgradeBoundFailed = new LocaleItemInfoComp("itemInfo.invUpgradeBoundFailed.name");
    public static LocaleComp invUpgradeBoundSuccess = new LocaleItemInfoComp("itemInfo.invUpgradeBoundSuccess.name");
    public static LocaleComp invUpgradeAddSlotsToAll = new LocaleItemInfoComp("itemInfo.invUpgradeAddSlotsToAll.name");
    public static LocaleComp invUpgradeRemoveAllSlots = new LocaleItemInfoComp("itemInfo.invUpgradeRemoveAllSlots.name");
    public static LocaleComp invUpgradeInvertedSettings = new LocaleItemInfoComp("itemInfo.invUpgradeInvertedSettings.name");
    /**
     * invUpgradeStackSize, invUpgradeTypeStackSize, modifyStacksize and the later upgradeStackSize
     * are four separate keys. modifyStacksize writes "Stacksize" with a lowercase "s" in both
     * field and key, so a case-sensitive search for "StackSize" misses it.
     */
    public static LocaleComp invUpgradeStackSize = new LocaleItemInfoComp("itemInfo.invUpgradeStackSize.name");
    public static LocaleComp invUpgradeTypeStackSize = new LocaleItemInfoComp("itemInfo.invUpgradeTypeStackSize.name");
    public static LocaleComp automationInvert = new LocaleItemInfoComp("itemInfo.automationInvert.name");
    public static LocaleComp modifyStacksize = new LocaleItemInfoComp("itemInfo.modifyStacksize.name");
    public static LocaleComp modifyInverted = new LocaleItemInfoComp("itemInfo.modifyInverted.name");
    public static LocaleComp modifyBig = new LocaleItemInfoComp("itemInfo.modifyBig.name");

    public static LocaleComp invUpgradeLoadData = new LocaleItemInfoComp("itemInfo.invUpgradeLoadData.name");
    public static LocaleComp invUpgradeModifySide = new LocaleItemInfoComp("itemInfo.invUpgradeModifySide.name");
    public static LocaleComp invUpgradeSlotAccesses = new LocaleItemInfoComp("itemInfo.invUpgradeSlotAccesses.name");

    public static LocaleComp upgradeCreativeOnly = new LocaleItemInfoComp("itemInfo.upgradeCreativeOnly.name");
    /**
     * The field and the key both spell "upgradeLockt" the same way, so a search by either form
     * finds this line.
     */
    public static LocaleComp upgradeLockt = new LocaleItemInfoComp("itemInfo.upgradeLockt.name");
    public static LocaleComp upgradeDirection = new LocaleItemInfoComp("itemInfo.upgradeDirection.name");
    public static LocaleComp upgradeDirectionSet = new LocaleItemInfoComp("itemInfo.upgradeDirectionSet.name");
    public static LocaleComp upgradeOwner = new LocaleItemInfoComp("itemInfo.upgradeOwner.name");
    public static LocaleComp upgradeOwnerSet = new LocaleItemInfoComp("itemInfo.upgradeOwnerSet.name");
    /**
     * upgradeInjected, upgradeReachedMax and upgradeXPStored are plain item-class handles. Their
     * keys keep the same capitalization as their fields, including "XP" in upper case.
     */
    public static LocaleComp upgradeInjected = new LocaleItemInfoComp("itemInfo.upgradeInjected.name");
    public static LocaleComp upgradeReachedMax = new LocaleItemInfoComp("itemInfo.upgradeReachedMax.name");
    public static LocaleComp upgradeXPStored = new LocaleItemInfoComp("itemInfo.upgradeXPStored.name");

    public static LocaleComp layerSwitched = new LocaleItemInfoComp("itemInfo.layerSwitched.name");
    public static LocaleComp layerRotated = new LocaleItemInfoComp("itemInfo.layerRotated.name");
    public static LocaleComp targetSlot = new LocaleItemInfoComp("itemInfo.targetSlot.name");
    public static LocaleComp slotInfo = new LocaleItemInfoComp("itemInfo.slotInfo.name");
    /**
     * targetSlot and targetSlotChanged share the "itemInfo.targetSlot" key start, so a prefix
     * search returns both. modifyTargetSlot further down has its own key outside that prefix.
     */
    public static LocaleComp targetSlotChanged = new LocaleItemInfoComp("itemInfo.targetSlotChanged.name");

    public static LocaleComp upgradeFilter = new LocaleItemInfoComp("itemInfo.upgradeFilter.name");

    public static LocaleComp reactorTrackMode = new LocaleItemInfoComp("itemInfo.reactorTrackMode.name");
    public static LocaleComp reactorItemsToTrack = new LocaleItemInfoComp("itemInfo.reactorItemsToTrack.name");
    public static LocaleComp trackModeInsert = new LocaleItemInfoComp("itemInfo.trackModeInsert.name");
    public static LocaleComp trackModeExtract = new LocaleItemInfoComp("itemInfo.trackModeExtract.name");
    public static LocaleComp reactorTrackType = new LocaleItemInfoComp("itemInfo.reactorTrackType.name");
    /**
     * The six reactor-related entries from reactorTrackMode through invalidReactor include
     * trackModeInsert and trackModeExtract as two handles, not one with a parameter.
     */
    public static LocaleComp invalidReactor = new LocaleItemInfoComp("itemInfo.invalidReactor.name");

    public static LocaleComp craftingDelay = new LocaleItemInfoComp("itemInfo.craftingDelay.name");
    public static LocaleComp craftingOutput = new LocaleItemInfoComp("itemInfo.craftingOutput.name");
    /**
     * craftingCause0 through craftingCause4 are five separate fields rather than an array, so no
     * code here maps a number to one of them. Any mapping such as 3 to craftingCause3 has to be
     * written by the caller, and a value of 5 or more has no matching field.
     */
    public static LocaleComp craftingCause0 = new LocaleItemInfoComp("itemInfo.craftingCause0.name");
    public static LocaleComp craftingCause1 = new LocaleItemInfoComp("itemInfo.craftingCause1.name");
    public static LocaleComp craftingCause2 = new LocaleItemInfoComp("itemInfo.craftingCause2.name");
    public static LocaleComp craftingCause3 = new LocaleItemInfoComp("itemInfo.craftingCause3.name");
    public static LocaleComp craftingCause4 = new LocaleItemInfoComp("itemInfo.craftingCause4.name");
    public static LocaleComp craftingStuffed = new LocaleItemInfoComp("itemInfo.craftingStuffed.name");

    //CoverUpgrade
    public static LocaleComp upgradeStackSize = new LocaleItemInfoComp("itemInfo.upgradeStackSize.name");

    //TFBP
    public static LocaleComp extraDrops = new LocaleItemInfoComp("itemInfo.extraDrops.name");
    public static LocaleComp durabilityLeft = new LocaleItemInfoComp("itemInfo.durabilityLeft.name");
    public static LocaleComp setUpgradeOwner = new LocaleItemInfoComp("itemInfo.setUpgradeOwner.name");
    /**
     * setUpgradeSideOpposite and setUpgradeSide both start with "itemInfo.setUpgradeSide", so a
     * prefix search on that text returns two entries, not one.
     */
    public static LocaleComp setUpgradeSideOpposite = new LocaleItemInfoComp("itemInfo.setUpgradeSideOpposite.name");
    public static LocaleComp setUpgradeSide = new LocaleItemInfoComp("itemInfo.setUpgradeSide.name");
    public static LocaleComp modifyTargetSlot = new LocaleItemInfoComp("itemInfo.modifyTargetSlot.name");
    public static LocaleComp cobbleGenInfo = new LocaleItemInfoComp("itemInfo.cobbleGenInfo.name");
    public static LocaleComp setTransferMode = new LocaleItemInfoComp("itemInfo.setTransferMode.name");
    public static LocaleComp setTrackType = new LocaleItemInfoComp("itemInfo.setTrackType.name");
    public static LocaleComp createSnapshot = new LocaleItemInfoComp("itemInfo.createSnapshot.name");
    /**
     * Nine entries, tfbpRange through tfbpFlatificator, share the "itemInfo.tfbp" key start. They
     * are the only keys in the file with that start, so a prefix search on it finds exactly this
     * run.
     */
    public static LocaleComp tfbpRange = new LocaleItemInfoComp("itemInfo.tfbpRange.name");
    public static LocaleComp tfbpCost = new LocaleItemInfoComp("itemInfo.tfbpCost.name");
    public static LocaleComp tfbpBiomeChange = new LocaleItemInfoComp("itemInfo.tfbpBiomeChange.name");
    public static LocaleComp tfbpMushroom = new LocaleItemInfoComp("itemInfo.tfbpMushroom.name");
    public static LocaleComp tfbpIrrigation = new LocaleItemInfoComp("itemInfo.tfbpIrrigation.name");
    public static LocaleComp tfbpCultivation = new LocaleItemInfoComp("itemInfo.tfbpCultivation.name");
    public static LocaleComp tfbpChilling = new LocaleItemInfoComp("itemInfo.tfbpChilling.name");
    public static LocaleComp tfbpDesertification = new LocaleItemInfoComp("itemInfo.tfbpDesertification.name");
    public static LocaleComp tfbpFlatificator = new LocaleItemInfoComp("itemInfo.tfbpFlatificator.name");

    //MachineUpgrades
    public static LocaleComp upgradeRecipeTime = new LocaleItemInfoComp("itemInfo.upgradeRecipeTime.name");
    /**
     * The machine-upgrade handles come in pairs, a base key and a "Modifier" key, for recipe time,
     * speed, energy consumption and energy storage. upgradeExtraEnergyTier has no pair.
     * "Consumtion" is spelled identically in both fields and keys.
     */
    public static LocaleComp upgradeRecipeTimeModifier = new LocaleItemInfoComp("itemInfo.upgradeRecipeTimeModifier.name");
    public static LocaleComp upgradeSpeed = new LocaleItemInfoComp("itemInfo.upgradeSpeed.name");
    public static LocaleComp upgradeSpeedModifier = new LocaleItemInfoComp("itemInfo.upgradeSpeedModifier.name");
    public static LocaleComp upgradeEnergyConsumtion = new LocaleItemInfoComp("itemInfo.upgradeEnergyConsumtion.name");
    public static LocaleComp upgradeEnergyConsumtionModifier = new LocaleItemInfoComp("itemInfo.upgradeEnergyConsumtionModifier.name");
    public static LocaleComp upgradeEnergyStorage = new LocaleItemInfoComp("itemInfo.upgradeEnergyStorage.name");
    public static LocaleComp upgradeEnergyStorageModifier = new LocaleItemInfoComp("itemInfo.upgradeEnergyStorageModifier.name");
    public static LocaleComp upgradeExtraEnergyTier = new LocaleItemInfoComp("itemInfo.upgradeExtraEnergyTier.name");

    //CropNanahandschuh
    public static LocaleComp cropButton = new LocaleItemInfoComp("itemInfo.cropButton.name");
    /**
     * From this line through cropGain the tile class and "tileInfo." keys are used, while
     * cropButton just above uses the item class and "itemInfo.". Crop-related handles therefore
     * span both holder classes.
     */
    public static LocaleComp cropDropMode = new LocaleTileInfoComp("tileInfo.cropDropMode.name");
    public static LocaleComp cropSeeds = new LocaleTileInfoComp("tileInfo.cropSeeds.name");
    public static LocaleComp cropGain = new LocaleTileInfoComp("tileInfo.cropGain.name");

    /**
     * Ten tile-class beer handles follow. beerRatioWheat, beerRatioHops and beerRatioTime are
     * three separate handles sharing the "tileInfo.beerRatio" key start.
     */
    public static LocaleComp beerType = new LocaleTileInfoComp("tileInfo.beerType.name");
    public static LocaleComp beerAge = new LocaleTileInfoComp("tileInfo.beerAge.name");
    public static LocaleComp beerWater = new LocaleTileInfoComp("tileInfo.beerWater.name");
    public static LocaleComp beerWheat = new LocaleTileInfoComp("tileInfo.beerWheat.name");
    public static LocaleComp beerHops = new LocaleTileInfoComp("tileInfo.beerHops.name");
    public static LocaleComp beerRatioWheat = new LocaleTileInfoComp("tileInfo.beerRatioWheat.name");
    public static LocaleComp beerRatioHops = new LocaleTileInfoComp("tileInfo.beerRatioHops.name");
    public static LocaleComp beerRatioTime = new LocaleTileInfoComp("tileInfo.beerRatioTime.name");
    public static LocaleComp beerBeer = new LocaleTileInfoComp("tileInfo.beerBeer.name");
    public static LocaleComp beerRum = new LocaleTileInfoComp("tileInfo.beerRum.name");

    public static LocaleComp remoteDynamiteLinks = new LocaleItemInfoComp("itemInfo.remoteDynamiteLinks.name");
    /**
     * The two remote-dynamite keys share the "itemInfo.remoteDynamiteLink" start, so a prefix
     * search on it returns both, including the plural "Links" form.
     */
    public static LocaleComp remoteDynamiteLinkFailed = new LocaleItemInfoComp("itemInfo.remoteDynamiteLinkFailed.name");

    /**
     * Nine freqTransmitter handles follow. Dim, X, Y and Z each have a separate field and key, so
     * text for each coordinate part is a separate handle rather than one shared format.
     */
    public static LocaleComp freqTransmitterClear = new LocaleItemInfoComp("itemInfo.freqTransmitterClear.name");
    public static LocaleComp freqTransmitterSetTarget = new LocaleItemInfoComp("itemInfo.freqTransmitterSetTarget.name");
    public static LocaleComp freqTransmitterSameTarget = new LocaleItemInfoComp("itemInfo.freqTransmitterSameTarget.name");
    public static LocaleComp freqTransmitterNothingChanged = new LocaleItemInfoComp("itemInfo.freqTransmitterNothingChanged.name");
    public static LocaleComp freqTransmitterUpdatedTarget = new LocaleItemInfoComp("itemInfo.freqTransmitterUpdatedTarget.name");
    public static LocaleComp freqTransmitterDim = new LocaleItemInfoComp("itemInfo.freqTransmitterDim.name");
    public static LocaleComp freqTransmitterX = new LocaleItemInfoComp("itemInfo.freqTransmitterX.name");
    public static LocaleComp freqTransmitterY = new LocaleItemInfoComp("itemInfo.freqTransmitterY.name");
    public static LocaleComp freqTransmitterZ = new LocaleItemInfoComp("itemInfo.freqTransmitterZ.name");

    //Guis
    public static LocaleComp machineToolComparatorMode = new LocaleItemInfoComp("itemInfo.machineToolComparatorMode.name");
    public static LocaleComp machineToolInventoryMode = new LocaleItemInfoComp("itemInfo.machineToolInventoryMode.name");
    /**
     * This and machineToolInventoryMode above sit under the Guis marker with the item class, and
     * their keys match their field names.
     */
    public static LocaleComp machineToolSavedData = new LocaleItemInfoComp("itemInfo.machineToolSavedData.name");

    public static LocaleComp painterAutoRefillOn = new LocaleItemInfoComp("itemInfo.painterAutoRefillOn.name");
    public static LocaleComp painterAutoRefillOff = new LocaleItemInfoComp("itemInfo.painterAutoRefillOff.name");
    /**
     * painterRange is a separate key from painterRangeEffect in the earlier painter block,
     * although both share the "itemInfo.painterRange" start.
     */
    public static LocaleComp painterRange = new LocaleItemInfoComp("itemInfo.painterRange.name");

    public static LocaleComp sprayerSize = new LocaleItemInfoComp("itemInfo.sprayerSize.name");
    public static LocaleComp sprayerUses = new LocaleItemInfoComp("itemInfo.sprayerUses.name");

    public static LocaleComp badFoodCan = new LocaleItemInfoComp("itemInfo.badFoodCan.name");

    public static LocaleComp coinValue = new LocaleItemInfoComp("itemInfo.coinValue.name");

    /**
     * The key's middle segment is just "plasma", not the field name, so searching for
     * "madeInPlasma" in key text finds nothing.
     */
    public static LocaleComp madeInPlasma = new LocaleItemInfoComp("itemInfo.plasma.name");

    /**
     * Twenty-three euReader entries run from here through euReaderTeleporterHubTargetCost.
     * euReaderMode is singular and separate from the plural euReaderModes earlier in the file.
     */
    public static LocaleComp euReaderMode = new LocaleItemInfoComp("itemInfo.euReaderMode.name");
    public static LocaleComp euReaderCantFindPath = new LocaleItemInfoComp("itemInfo.euReaderCantFindPath.name");
    public static LocaleComp euReaderStartNewMeasuring = new LocaleItemInfoComp("itemInfo.euReaderStartNewMeasuring.name");
    public static LocaleComp euReaderSourceInfo = new LocaleItemInfoComp("itemInfo.euReaderSourceInfo.name");
    public static LocaleComp euReaderSinkInfo = new LocaleItemInfoComp("itemInfo.euReaderSinkInfo.name");
    public static LocaleComp euReaderCableLoss = new LocaleItemInfoComp("itemInfo.euReaderCableLoss.name");
    public static LocaleComp euReaderCableLimit = new LocaleItemInfoComp("itemInfo.euReaderCableLimit.name");
    public static LocaleComp euReaderAverageEU = new LocaleItemInfoComp("itemInfo.euReaderAverageEU.name");
    public static LocaleComp euReaderTotalEU = new LocaleItemInfoComp("itemInfo.euReaderTotalEU.name");
    public static LocaleComp euReaderAveragePacket = new LocaleItemInfoComp("itemInfo.euReaderAveragePacket.name");
    public static LocaleComp euReaderTotalPacket = new LocaleItemInfoComp("itemInfo.euReaderTotalPacket.name");
    public static LocaleComp euReaderEmittingPacket = new LocaleItemInfoComp("itemInfo.euReaderEmittingPacket.name");
    public static LocaleComp euReaderReceivingPacket = new LocaleItemInfoComp("itemInfo.euReaderReceivingPacket.name");
    public static LocaleComp euReaderTeleporterDistance = new LocaleItemInfoComp("itemInfo.euReaderTeleporterDistance.name");
    public static LocaleComp euReaderTeleporterCost = new LocaleItemInfoComp("itemInfo.euReaderTeleporterCost.name");
    public static LocaleComp euReaderTeleporterEntityWeight = new LocaleItemInfoComp("itemInfo.euReaderTeleporterEntityWeight.name");
    public static LocaleComp euReaderTeleporterItemWeight = new LocaleItemInfoComp("itemInfo.euReaderTeleporterItemWeight.name");
    public static LocaleComp euReaderTeleporterFluidWeight = new LocaleItemInfoComp("itemInfo.euReaderTeleporterFluidWeight.name");
    public static LocaleComp euReaderTeleporterEnergyWeight = new LocaleItemInfoComp("itemInfo.euReaderTeleporterEnergyWeight.name");
    public static LocaleComp euReaderTeleporterHubTargetCount = new LocaleItemInfoComp("itemInfo.euReaderTeleporterHubTargetCount.name");
    public static LocaleComp euReaderTeleporterHubTarget = new LocaleItemInfoComp("itemInfo.euReaderTeleporterHubTarget.name");
    public static LocaleComp euReaderTeleporterHubTargetDistance = new LocaleItemInfoComp("itemInfo.euReaderTeleporterHubTargetDistance.name");
    public static LocaleComp euReaderTeleporterHubTargetCost = new LocaleItemInfoComp("itemInfo.euReaderTeleporterHubTargetCost.name");

    /**
     * These eight lowercase scanner handles are distinct from the five capital-S ones earlier.
     * Both groups use the item class, but a case-sensitive search finds only one group at a time.
     */
    public static LocaleComp scannerRange = new LocaleItemInfoComp("itemInfo.scannerRange.name");
    public static LocaleComp scannerAll = new LocaleItemInfoComp("itemInfo.scannerAll.name");
    public static LocaleComp scannerFluid = new LocaleItemInfoComp("itemInfo.scannerFluid.name");
    public static LocaleComp scannerTargets = new LocaleItemInfoComp("itemInfo.scannerTargets.name");
    public static LocaleComp scannerNoTargets = new LocaleItemInfoComp("itemInfo.scannerNoTargets.name");
    public static LocaleComp scannerNextScanLevel = new LocaleItemInfoComp("itemInfo.scannerNextScanLevel.name");
    public static LocaleComp scannerOreDensity = new LocaleItemInfoComp("itemInfo.scannerOreDensity.name");
    public static LocaleComp scannerOreValue = new LocaleItemInfoComp("itemInfo.scannerOreValue.name");

    /**
     * Eleven laser handles follow. A prefix search on "itemInfo.laserMode" returns nine: laserMode
     * itself plus the eight mode variants. laserWrongAim and laserNeedsTarget fall outside that
     * prefix.
     */
    public static LocaleComp laserMode = new LocaleItemInfoComp("itemInfo.laserMode.name");
    public static LocaleComp laserModeMining = new LocaleItemInfoComp("itemInfo.laserModeMining.name");
    public static LocaleComp laserModeLowFocus = new LocaleItemInfoComp("itemInfo.laserModeLowFocus.name");
    public static LocaleComp laserModeLongRange = new LocaleItemInfoComp("itemInfo.laserModeLongRange.name");
    public static LocaleComp laserModeHorizontal = new LocaleItemInfoComp("itemInfo.laserModeHorizontal.name");
    public static LocaleComp laserModeSuperHeat = new LocaleItemInfoComp("itemInfo.laserModeSuperHeat.name");
    public static LocaleComp laserModeScatter = new LocaleItemInfoComp("itemInfo.laserModeScatter.name");
    public static LocaleComp laserModeExplosive = new LocaleItemInfoComp("itemInfo.laserModeExplosive.name");
    public static LocaleComp laserModeTracking = new LocaleItemInfoComp("itemInfo.laserModeTracking.name");
    public static LocaleComp laserWrongAim = new LocaleItemInfoComp("itemInfo.laserWrongAim.name");
    public static LocaleComp laserNeedsTarget = new LocaleItemInfoComp("itemInfo.laserNeedsTarget.name");

    /**
     * These six are built with LocaleTileInfoComp while their keys begin with "itemInfo.". The
     * class and the prefix are set independently on each line, so grouping handles by holder class
     * and grouping them by key prefix give different sets here.
     */
    public static LocaleComp cropAnalyzeMode = new LocaleTileInfoComp("itemInfo.cropAnalyzeMode.name");
    public static LocaleComp cropBreedMode = new LocaleTileInfoComp("itemInfo.cropBreedMode.name");
    public static LocaleComp cropListClear = new LocaleTileInfoComp("itemInfo.cropListClear.name");
    public static LocaleComp cropListProcess = new LocaleTileInfoComp("itemInfo.cropListProcess.name");
    public static LocaleComp cropEntryPoints = new LocaleTileInfoComp("itemInfo.cropEntryPoints.name");
    public static LocaleComp cropEntryChance = new LocaleTileInfoComp("itemInfo.cropEntryChance.name");

    /**
     * reactorHeat uses the tile class and a "tileInfo." key. compReactorHeat further down uses the
     * comparator class and its own key, so the two are independent handles.
     */
    public static LocaleComp reactorHeat = new LocaleTileInfoComp("tileInfo.reactorHeat.name");

    public static LocaleComp steamVentWater = new LocaleItemInfoComp("itemInfo.steamVentWater.name");
    public static LocaleComp steamVentHeat = new LocaleItemInfoComp("itemInfo.steamVentHeat.name");
    public static LocaleComp steamVentSteam = new LocaleItemInfoComp("itemInfo.steamVentSteam.name");

    /**
     * Fifteen entries across this block and the next two lines use the comparator class with
     * "comparatorInfo." keys. Each field name starts with "comp" and equals the key's middle
     * segment.
     */
    public static LocaleComp compAmplifier = new LocaleComparatorInfoComp("comparatorInfo.compAmplifier.name");
    public static LocaleComp compEuStorage = new LocaleComparatorInfoComp("comparatorInfo.compEuStorage.name");
    public static LocaleComp compXpStorage = new LocaleComparatorInfoComp("comparatorInfo.compXpStorage.name");
    public static LocaleComp compEnchanterMode = new LocaleComparatorInfoComp("comparatorInfo.compEnchanterMode.name");
    public static LocaleComp compMachineFuel = new LocaleComparatorInfoComp("comparatorInfo.compMachineFuel.name");
    public static LocaleComp compPersonalTank = new LocaleComparatorInfoComp("comparatorInfo.compPersonalTank.name");
    public static LocaleComp compMachineProgress = new LocaleComparatorInfoComp("comparatorInfo.compMachineProgress.name");
    public static LocaleComp compReactorHeat = new LocaleComparatorInfoComp("comparatorInfo.compReactorHeat.name");
    public static LocaleComp compHeat = new LocaleComparatorInfoComp("comparatorInfo.compHeat.name");
    public static LocaleComp compMachineSpeed = new LocaleComparatorInfoComp("comparatorInfo.compMachineSpeed.name");
    public static LocaleComp compUranEnricherFuel = new LocaleComparatorInfoComp("comparatorInfo.compUranEnricherFuel.name");
    public static LocaleComp compMachineSecondProgress = new LocaleComparatorInfoComp("comparatorInfo.compMachineSecondProgress.name");
    public static LocaleComp compWaterGeneratorWater = new LocaleComparatorInfoComp("comparatorInfo.compWaterGeneratorWater.name");

    public static LocaleComp compInventoryFilled = new LocaleComparatorInfoComp("comparatorInfo.compInventoryFilled.name");
    /**
     * The spelling "Partically" is the same in field and key. A search for a differently spelled
     * form finds neither.
     */
    public static LocaleComp compInventoryPartically = new LocaleComparatorInfoComp("comparatorInfo.compInventoryPartically.name");

    /**
     * The names here differ from their comparator counterparts: secondaryMachineProgress pairs in
     * wording with compMachineSecondProgress. A search on one wording does not find the other, and
     * each has a separate key and holder class.
     */
    public static LocaleComp machineFuel = new LocaleTileInfoComp("tileInfo.machineFuel.name");
    public static LocaleComp machineProgress = new LocaleTileInfoComp("tileInfo.machineProgress.name");
    public static LocaleComp machineNotifies = new LocaleTileInfoComp("tileInfo.machineNotifies.name");
    public static LocaleComp secondaryMachineProgress = new LocaleTileInfoComp("tileInfo.secondaryMachineProgress.name");
    public static LocaleComp machineSpeed = new LocaleTileInfoComp("tileInfo.machineSpeed.name");

    public static LocaleComp cableColor = new LocaleTileInfoComp("tileInfo.cableColor.name");
    /**
     * The field and key both spell "ampliefier", while the comparator entry compAmplifier spells
     * it differently, so a search on either spelling misses the other.
     */
    public static LocaleComp ampliefier = new LocaleTileInfoComp("tileInfo.ampliefier.name");
    public static LocaleComp itemTransferTier = new LocaleTileInfoComp("tileInfo.itemTransferTier.name");
    public static LocaleComp sinkTier = new LocaleTileInfoComp("tileInfo.sinkTier.name");
    public static LocaleComp sourceTier = new LocaleTileInfoComp("tileInfo.sourceTier.name");
    public static LocaleComp euTier = new LocaleTileInfoComp("tileInfo.euTier.name");
    public static LocaleComp euStorage = new LocaleTileInfoComp("tileInfo.euStorage.name");
    public static LocaleComp euOutput = new LocaleTileInfoComp("tileInfo.euOutput.name");
    /**
     * packetCount and euUsage close a run of ten tile-class handles. Their keys are independent of
     * the euReader packet keys, which use the item class.
     */
    public static LocaleComp packetCount = new LocaleTileInfoComp("tileInfo.packetCount.name");
    public static LocaleComp euUsage = new LocaleTileInfoComp("tileInfo.euUsage.name");

    public static LocaleComp cropMaxScan = new LocaleTileInfoComp("tileInfo.cropMaxScan.name");
    /**
     * cropScanIncrease and cropScanIncreaseFailed share a key start, so a prefix search on
     * "tileInfo.cropScanIncrease" returns both.
     */
    public static LocaleComp cropScanIncrease = new LocaleTileInfoComp("tileInfo.cropScanIncrease.name");
    public static LocaleComp cropScanIncreaseFailed = new LocaleTileInfoComp("tileInfo.cropScanIncreaseFailed.name");

    public static LocaleComp cropUnknown = new LocaleTileInfoComp("tileInfo.cropUnknown.name");
    public static LocaleComp cropName = new LocaleTileInfoComp("tileInfo.cropName.name");
    public static LocaleComp cropSize = new LocaleTileInfoComp("tileInfo.cropSize.name");
    public static LocaleComp cropNutrient = new LocaleTileInfoComp("tileInfo.cropNutrient.name");
    public static LocaleComp cropWater = new LocaleTileInfoComp("tileInfo.cropWater.name");
    public static LocaleComp cropWeedEx = new LocaleTileInfoComp("tileInfo.cropWeedEx.name");
    public static LocaleComp cropNutrientPoints = new LocaleTileInfoComp("tileInfo.cropNutrientPoints.name");
    public static LocaleComp cropHumidityPoints = new LocaleTileInfoComp("tileInfo.cropHumidityPoints.name");
    public static LocaleComp cropAirPoints = new LocaleTileInfoComp("tileInfo.cropAirPoints.name");
    public static LocaleComp cropGrowthPoints = new LocaleTileInfoComp("tileInfo.cropGrowthPoints.name");
    public static LocaleComp cropGrowStat = new LocaleTileInfoComp("tileInfo.cropGrowStat.name");
    /**
     * cropGainStat is a separate key from cropGain near the crop/beer block, although
     * "tileInfo.cropGain" is a prefix of both strings.
     */
    public static LocaleComp cropGainStat = new LocaleTileInfoComp("tileInfo.cropGainStat.name");
    public static LocaleComp cropResistanceStat = new LocaleTileInfoComp("tileInfo.cropResistanceStat.name");

    public static LocaleComp boatForce = new LocaleItemInfoComp("itemInfo.boatForce.name");

    /**
     * boatCharge and boatForce are item-class handles placed away from the earlier boat block.
     * Their keys match their field names.
     */
    public static LocaleComp boatCharge = new LocaleItemInfoComp("itemInfo.boatCharge.name");

    /**
     * The key uses "EUNeeded" with a capital E while the field starts with a lowercase "e". Every
     * handle from here to the end of the class uses the JEI holder class and the "jeiInfo."
     * prefix.
     */
    public static LocaleComp eUNeeded = new LocaleJEIInfoComp("jeiInfo.EUNeeded.name");

    public static LocaleComp dualRecipe = new LocaleJEIInfoComp("jeiInfo.dualRecipe.name");
    public static LocaleComp chargeRecipe = new LocaleJEIInfoComp("jeiInfo.chargeRecipe.name");
    public static LocaleComp dischargeRecipe = new LocaleJEIInfoComp("jeiInfo.dischargeRecipe.name");

    public static LocaleComp needEUReader = new LocaleJEIInfoComp("jeiInfo.needEUReader.name");

    public static LocaleComp switchedShowingMode = new LocaleJEIInfoComp("jeiInfo.switchedShowingMode.name");

    public static LocaleComp isFuelable = new LocaleJEIInfoComp("jeiInfo.isFuelable.name");
    /**
     * isFuelable and isFuelablePoints share the "jeiInfo.isFuelable" key start, so a prefix search
     * returns both.
     */
    public static LocaleComp isFuelablePoints = new LocaleJEIInfoComp("jeiInfo.isFuelablePoints.name");

    public static LocaleComp hiddenRecipe = new LocaleJEIInfoComp("jeiInfo.hiddenRecipe.name");

    public static LocaleComp xpProduction = new LocaleJEIInfoComp("jeiInfo.xpProduction.name");

    public static LocaleComp scrapboxChance = new LocaleJEIInfoComp("jeiInfo.scrapboxChance.name");

    public static LocaleComp randomAmount = new LocaleJEIInfoComp("jeiInfo.randomAmount.name");
    /**
     * randomAmount and randomDrop are two separate handles sharing the "jeiInfo.random" key start.
     */
    public static LocaleComp randomDrop = new LocaleJEIInfoComp("jeiInfo.randomDrop.name");


    public static LocaleComp fuelValue = new LocaleJEIInfoComp("jeiInfo.fuelValue.name");
    /**
     * fuelValue and fuelMultiplier have separate keys with no shared prefix beyond "jeiInfo.fuel".
     */
    public static LocaleComp fuelMultiplier = new LocaleJEIInfoComp("jeiInfo.fuelMultiplier.name");

    public static LocaleComp repairEffect = new LocaleJEIInfoComp("jeiInfo.repairEffect.name");

    public static LocaleComp burnTime = new LocaleJEIInfoComp("jeiInfo.burnTime.name");
    public static LocaleComp ticks = new LocaleJEIInfoComp("jeiInfo.ticks.name");
    /**
     * ticks and points are single-word keys. "jeiInfo.points.name" is distinct from keys that
     * merely contain "Points", such as isFuelablePoints or the crop point keys.
     */
    public static LocaleComp points = new LocaleJEIInfoComp("jeiInfo.points.name");

    /**
     * This is the last field declared, so it is the last one constructed during class
     * initialization. Its key is distinct from "jeiInfo.EUNeeded.name", even though that key ends
     * in the same word.
     */
    public static LocaleComp needed = new LocaleJEIInfoComp("jeiInfo.needed.name");
}
