/*
 * Holds one static, mutable field for each recipe list or registry. Other mods read the lists
 * through these fields. Each field stays null until assigned, so reading one before it is set
 * yields null.
 */
package ic2.api.classic.recipe;

import ic2.api.classic.recipe.crafting.ICraftingRecipeList;
import ic2.api.classic.recipe.custom.IClassicScrapBoxManager;
import ic2.api.classic.recipe.custom.ILiquidFuelGeneratorRegistry;
import ic2.api.classic.recipe.machine.ICannerRegistry;
import ic2.api.classic.recipe.machine.IElectrolyzerRecipeList;
import ic2.api.classic.recipe.machine.IMachineRecipeList;
import ic2.api.classic.recipe.machine.IRareEarthExtractorRecipeList;
import ic2.api.classic.recipe.machine.IRecyclerRecipeList;
import ic2.api.classic.tile.ITeleporterRegistry;

/** The mod's recipe lists, filled by the mod at start and open to other mods. */
public class ClassicRecipes {
    /**
     * The macerator, extractor, compressor, saw mill, furnace and amplifier lists share one
     * interface. The recycler, electrolyzer and rare earth extractor each have their own.
     */
    public static IMachineRecipeList macerator;
    public static IMachineRecipeList extractor;
    public static IMachineRecipeList compressor;
    public static IRecyclerRecipeList recycler;
    public static IMachineRecipeList sawMill;
    public static IMachineRecipeList furnace;
    public static IMachineRecipeList massfabAmplifier;
    public static IElectrolyzerRecipeList electrolyzer;
    public static IRareEarthExtractorRecipeList earthExtractor;
    public static ICannerRegistry canningMachine;
    public static IClassicScrapBoxManager scrapboxDrops;
    public static ICraftingRecipeList advCrafting;
    public static ILiquidFuelGeneratorRegistry fluidGenerator;
    /**
     * The teleporter registry is not a recipe list, but it is kept here with them.
     */
    public static ITeleporterRegistry teleRegistry;
}
