/*
 * Holds the GUI texts as public static entries, created when the class first loads. Every entry
 * but mcInv is a LocaleGuiComp keyed "guiInfo.<name>.name". GUIs see them only as LocaleComp, so
 * any entry could be swapped for another kind.
 */
package ic2.core.platform.lang.storage;

import ic2.core.platform.lang.components.base.LangComponentHolder.LocaleGuiComp;
import ic2.core.platform.lang.components.base.LocaleComp;
import ic2.core.platform.lang.components.special.VanillaLocaleComponent;

/** Texts of the mod's GUIs. */
public class Ic2GuiLang {
    /**
     * This is the only entry built from VanillaLocaleComponent, and the only key without the
     * "guiInfo." prefix.
     */
    public static LocaleComp mcInv = new VanillaLocaleComponent("container.inventory");
    /**
     * LocaleGuiComp does not override getUnlocalizedFully, so, unlike block and item entries,
     * nothing adds ".name"; it is written into each key here instead.
     */
    public static LocaleComp machineSpeed = new LocaleGuiComp("guiInfo.machineSpeed.name");
    public static LocaleComp machinePressure = new LocaleGuiComp("guiInfo.machinePressure.name");
    public static LocaleComp energyStorageCharge = new LocaleGuiComp("guiInfo.energyStorageCharge.name");
    public static LocaleComp energyStorageOutput = new LocaleGuiComp("guiInfo.energyStorageOutput.name");
    /**
     * The fields are not final, so other code could replace an entry; each reader gets whatever
     * entry the field holds at that moment.
     */
    public static LocaleComp invUpgradeSlotID = new LocaleGuiComp("guiInfo.invUpgradeSlotID.name");
    public static LocaleComp invUpgradeSlotType = new LocaleGuiComp("guiInfo.invUpgradeSlotType.name");
    public static LocaleComp saveButton = new LocaleGuiComp("guiInfo.saveButton.name");
    /**
     * A field's name and its key are separate: renaming the field keeps the key, while editing the
     * key changes the text that is found.
     */
    public static LocaleComp cropGrowth = new LocaleGuiComp("guiInfo.cropGrowth.name");
    public static LocaleComp cropGain = new LocaleGuiComp("guiInfo.cropGain.name");
    public static LocaleComp cropResistance = new LocaleGuiComp("guiInfo.cropResistance.name");
    public static LocaleComp cropUnknown = new LocaleGuiComp("guiInfo.cropUnknown.name");
    public static LocaleComp categoryCoolant = new LocaleGuiComp("guiInfo.categoryCoolant.name");
    public static LocaleComp categoryCondensators = new LocaleGuiComp("guiInfo.categoryCondensators.name");
    public static LocaleComp categoryRods = new LocaleGuiComp("guiInfo.categoryRods.name");
    public static LocaleComp categoryHeatPacks = new LocaleGuiComp("guiInfo.categoryHeatPacks.name");
    public static LocaleComp categoryIsotopics = new LocaleGuiComp("guiInfo.categoryIsotopics.name");
    public static LocaleComp categoryPlates = new LocaleGuiComp("guiInfo.categoryPlates.name");
    public static LocaleComp categoryReflectors = new LocaleGuiComp("guiInfo.categoryReflectors.name");
    public static LocaleComp categoryVents = new LocaleGuiComp("guiInfo.categoryVents.name");
    public static LocaleComp categorySpreadVents = new LocaleGuiComp("guiInfo.categorySpreadVents.name");
    public static LocaleComp categorySwitches = new LocaleGuiComp("guiInfo.categorySwitches.name");
    /**
     * A missing recipe and a missing sub-recipe get separate keys, so their messages can differ.
     */
    public static LocaleComp noRecipeFound = new LocaleGuiComp("guiInfo.noRecipeFound.name");
    public static LocaleComp noSubRecipeFound = new LocaleGuiComp("guiInfo.noSubRecipeFound.name");
    public static LocaleComp requiredReqursive = new LocaleGuiComp("guiInfo.requiredReqursive.name");
    public static LocaleComp toMuchOverflow = new LocaleGuiComp("guiInfo.toMuchOverflow.name");
    public static LocaleComp toDeepRecipe = new LocaleGuiComp("guiInfo.toDeepRecipe.name");
    public static LocaleComp recipeToComplex = new LocaleGuiComp("guiInfo.recipeToComplex.name");
    public static LocaleComp subCraftFailed = new LocaleGuiComp("guiInfo.subCraftFailed.name");
    public static LocaleComp subCraftFailedUnknown = new LocaleGuiComp("guiInfo.subCraftFailedUnknown.name");
    /**
     * The four manual refill entries are separate keys, one for each outcome: a failure, no
     * inventory, no items and success.
     */
    public static LocaleComp manualRefilFail = new LocaleGuiComp("guiInfo.manualRefilFail.name");
    public static LocaleComp manualRefilFailNoInv = new LocaleGuiComp("guiInfo.manualRefilFailNoInv.name");
    public static LocaleComp manualRefilFailNoItems = new LocaleGuiComp("guiInfo.manualRefilFailNoItems.name");
    public static LocaleComp manualRefilSuccess = new LocaleGuiComp("guiInfo.manualRefilSuccess.name");
}
