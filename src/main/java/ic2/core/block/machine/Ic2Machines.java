/*
 * Registers the machine blocks, tiles, crafting resources and recipe lists across three start
 * phases: init runs in pre-init, load in init and postLoad in post-init. init fills the Ic2Items
 * resource fields first, then registers the blocks and tiles and creates the empty ClassicRecipes
 * lists. load fills those lists from the machines' own init methods and from copies of the
 * Ic2Items stacks made in init. RecipeManager.obj is read in init and written at the end of
 * postLoad, and it is shared across all three, so the phases have to run in that order.
 */
package ic2.core.block.machine;


import ic2.api.classic.recipe.ClassicRecipes;
import ic2.api.info.Info;
import ic2.api.item.ICustomDamageItem;
import ic2.core.IC2;
import ic2.core.block.machine.high.TileEntityElectricEnchanter;
import ic2.core.block.machine.high.TileEntityMassFabricator;
import ic2.core.block.machine.high.TileEntityPlasmafier;
import ic2.core.block.machine.high.TileEntityTeleporter;
import ic2.core.block.machine.high.TileEntityTeleporterHub;
import ic2.core.block.machine.high.TileEntityTerraformer;
import ic2.core.block.machine.high.TileEntityUraniumEnricher;
import ic2.core.block.machine.low.*;
import ic2.core.block.machine.med.*;
import ic2.core.block.machine.recipes.managers.BasicMachineRecipeList;
import ic2.core.block.misc.BlockMiningPipe;
import ic2.core.block.machine.recipes.managers.CannerRegistry;
import ic2.core.block.machine.recipes.managers.ElectricFurnaceRecipeList;
import ic2.core.block.machine.recipes.managers.ElectrolyzerRecipeList;
import ic2.core.block.machine.recipes.managers.RareEarthRecipeList;
import ic2.core.block.machine.recipes.managers.RecipeManager;
import ic2.core.block.machine.recipes.managers.RecyclerRecipeList;
import ic2.core.item.ItemInfo;
import ic2.core.item.base.ItemPlain;
import ic2.core.item.block.ItemBlockMachineHV;
import ic2.core.item.block.ItemBlockMachineLV;
import ic2.core.item.block.ItemBlockRare;
import ic2.core.item.recipe.CraftingConfig;
import ic2.core.item.recipe.entry.RecipeInputItemStack;
import ic2.core.platform.registry.Ic2Items;

import java.io.IOException;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.GameRegistry;

/**
 * The machines' part of the start. The recipe switches live in "machineRecipes.json" (recipe id to
 * whether it may register), recipes of the player's own in "customMachineRecipes.json", both in
 * the mod's config folder.
 */
public class Ic2Machines {
    /** Pre-init: the three machine blocks with their items and tiles, and the empty recipe lists. */
    public static void init() throws IOException {
        // This runs first so the Ic2Items resource fields already hold their items before anything
        // later in the start reads them; load's compressor, canner and scrap box entries all copy
        // these stacks.
        registerResources();
        Block lv = new BlockLVMachine();
        // The LV block is the only one given its own item class here; the others go through
        // register, which picks between the HV item and a generic one.
        IC2.registerBlock(lv, new ItemBlockMachineLV(lv), "machine_lv");
        register(new BlockLVMachine2(), "machine_lv2", false);
        register(new BlockMVMachine(), "machine_mv", false);
        // This is the only call that passes true, so this block alone gets ItemBlockMachineHV.
        register(new BlockHVMachine(), "machine_hv", true);
        register(new BlockMiningPipe(), "mining_pipe", false);
        // Each entry has to be a TileEntity subclass, because asSubclass in the loop throws
        // ClassCastException otherwise and stops the start.
        Class<?>[] tiles = {TileEntityIronFurnace.class, TileEntityElectricFurnace.class, TileEntityMacerator.class, TileEntityExtractor.class, TileEntityCompressor.class, TileEntityCanner.class,
            TileEntityRecycler.class, TileEntityElectrolyzer.class, TileEntityCropAnalyzer.class, TileEntityMagnetizer.class, TileEntityPump.class, TileEntityMiner.class, TileEntityCropmatron.class,
            TileEntitySoundBeacon.class, TileEntityStoneMacerator.class, TileEntityWoodGasser.class, TileEntityElectricWoodGasser.class, TileEntityRareEarthExtractor.class, TileEntitySeedManager.class,
            TileEntityMachineBuffer.class, TileEntityMachineTank.class, TileEntityIndustrialWorktable.class, TileEntitySawMill.class, TileEntityTerraformer.class, TileEntityMassFabricator.class,
            TileEntityTeleporter.class, TileEntityUraniumEnricher.class, TileEntityElectricEnchanter.class, TileEntityPlasmafier.class, TileEntityTeleporterHub.class,
            TileEntityCentrifugalExtractor.class, TileEntityRotaryMacerator.class, TileEntitySingularityCompressor.class, TileEntityVacuumCanner.class, TileEntityRangedPump.class};
        for (Class<?> tile : tiles) {
            // substring(10) cuts off the ten-character "TileEntity" prefix, so
            // TileEntityRangedPump is registered under the mod id as "rangedpump". Every class
            // name here must therefore start with that prefix, and a simple name shorter than ten
            // characters would throw StringIndexOutOfBoundsException.
            GameRegistry.registerTileEntity(tile.asSubclass(TileEntity.class), new ResourceLocation(IC2.MODID, tile.getSimpleName().substring(10).toLowerCase()));
        }
        Info.itemInfo = new ItemInfo();
        // This is read before the lists below are created and before load and postLoad add any
        // recipe, so the switches are in place for every recipe registered after it.
        RecipeManager.obj = CraftingConfig.read("machineRecipes.json");
        // These five lists share BasicMachineRecipeList and differ only in the string passed; the
        // other five lists each have a class of their own.
        ClassicRecipes.macerator = new BasicMachineRecipeList("macerator");
        ClassicRecipes.extractor = new BasicMachineRecipeList("extractor");
        ClassicRecipes.compressor = new BasicMachineRecipeList("compressor");
        ClassicRecipes.sawMill = new BasicMachineRecipeList("sawmill");
        ClassicRecipes.massfabAmplifier = new BasicMachineRecipeList("massFab");
        ClassicRecipes.recycler = new RecyclerRecipeList();
        ClassicRecipes.furnace = new ElectricFurnaceRecipeList();
        ClassicRecipes.electrolyzer = new ElectrolyzerRecipeList();
        ClassicRecipes.earthExtractor = new RareEarthRecipeList();
        ClassicRecipes.canningMachine = new CannerRegistry();
    }

    /** Init: the machines' own recipes, then the program's few compressor recipes, canner entries and scrap box drops. */
    public static void load() {
        // Each machine's own init fills its list first; the entries that follow are the few the
        // program keeps in this class.
        TileEntityMacerator.init();
        TileEntityExtractor.init();
        TileEntityRecycler.init();
        TileEntityElectrolyzer.init();
        TileEntityRareEarthExtractor.init();
        // Stacks are copied with func_77946_l, so a recipe never holds the very stack stored in
        // Ic2Items.
        ClassicRecipes.compressor.addRecipe(new RecipeInputItemStack(Ic2Items.uraniumDrop.func_77946_l()), Ic2Items.uraniumIngot.func_77946_l(), "uraniumCompressing");
        // The 4 on the input asks for four sand per sandstone.
        ClassicRecipes.compressor.addRecipe(new RecipeInputItemStack(new ItemStack(Blocks.field_150354_m), 4), new ItemStack(Blocks.field_150322_A), "sandstoneCompressing");
        // An empty cell and a bio ball can together into a bio cell.
        ClassicRecipes.canningMachine.registerCanningItem(Ic2Items.emptyCell, new RecipeInputItemStack(Ic2Items.bioBall.func_77946_l()), Ic2Items.bioCell.func_77946_l());
        // The cast requires the sprayer's item to implement ICustomDamageItem; if it does not, a
        // ClassCastException stops the start.
        ClassicRecipes.canningMachine.registerRepair((ICustomDamageItem) Ic2Items.cfSprayer.func_77973_b(), -1, new RecipeInputItemStack(Ic2Items.constructionFoamPellet.func_77946_l()), -100);
        // A coal fuel cell is given 1000, twice the 500 that a bio fuel cell gets on the next
        // line.
        ClassicRecipes.canningMachine.registerFuelValue(Ic2Items.coalFuelCell, 1000);
        ClassicRecipes.canningMachine.registerFuelValue(Ic2Items.bioFuelCell, 500);
        // These four drops are ranked by the float passed: coal dust's 3 is six times gold dust's
        // 0.5.
        ClassicRecipes.scrapboxDrops.addDrop(Ic2Items.coalDust.func_77946_l(), 3F);
        ClassicRecipes.scrapboxDrops.addDrop(Ic2Items.stickyResin.func_77946_l(), 2F);
        ClassicRecipes.scrapboxDrops.addDrop(Ic2Items.ironDust.func_77946_l(), 1F);
        ClassicRecipes.scrapboxDrops.addDrop(Ic2Items.goldDust.func_77946_l(), 0.5F);
    }

    /** Post-init: recipes from other mods' ore names, the recycler blacklist, custom recipes; the switches are written back. */
    public static void postLoad() throws IOException {
        // The macerator and recycler steps come first and the custom recipes after them, with the
        // write last. That way the file gets RecipeManager.obj as it stands once every phase has
        // added its recipes.
        TileEntityMacerator.postInit();
        TileEntityRecycler.postLoad();
        RecipeManager.loadRecipes(CraftingConfig.read("customMachineRecipes.json"));
        CraftingConfig.write("machineRecipes.json", RecipeManager.obj);
    }

    static void register(Block block, String name, boolean hv) {
        // When hv is false the block gets an ItemBlockRare set to have subtypes, so each meta is
        // its own item kind, told apart by damage.
        IC2.registerBlock(block, hv ? new ItemBlockMachineHV(block) : new ItemBlockRare(block).func_77627_a(true), name);
    }

    /** The crafting resources the machines make or use that no other part of the program gives. */
    static void registerResources() {
        // The second argument is a further name given to the dusts and rubber, and null for the
        // rest. The order among these calls does not matter, but all of them must finish before
        // load reads the fields.
        Ic2Items.coalDust = ItemPlain.register("dust_coal", "dustCoal");
        Ic2Items.charcoalDust = ItemPlain.register("dust_charcoal", "dustCharcoal");
        Ic2Items.ironDust = ItemPlain.register("dust_iron", "dustIron");
        Ic2Items.goldDust = ItemPlain.register("dust_gold", "dustGold");
        Ic2Items.silverDust = ItemPlain.register("dust_silver", "dustSilver");
        Ic2Items.copperDust = ItemPlain.register("dust_copper", "dustCopper");
        Ic2Items.tinDust = ItemPlain.register("dust_tin", "dustTin");
        Ic2Items.bronzeDust = ItemPlain.register("dust_bronze", "dustBronze");
        Ic2Items.clayDust = ItemPlain.register("dust_clay", "dustClay");
        Ic2Items.netherrackDust = ItemPlain.register("dust_netherrack", "dustNetherrack");
        Ic2Items.obsidianDust = ItemPlain.register("dust_obsidian", "dustObsidian");
        Ic2Items.rareEarthDust = ItemPlain.register("rare_earth_dust", null);
        Ic2Items.scrap = ItemPlain.register("scrap", null);
        Ic2Items.scrapMetal = ItemPlain.register("scrap_metal", null);
        Ic2Items.tinCan = ItemPlain.register("tin_can", null);
        Ic2Items.filledTinCan = ItemPlain.register("filled_tin_can", null);
        Ic2Items.electrolyzedWaterCell = ItemPlain.register("electrolyzed_water_cell", null);
        Ic2Items.uraniumDrop = ItemPlain.register("uranium_drop", null);
        Ic2Items.grinPowder = ItemPlain.register("grin_powder", null);
        Ic2Items.coffeePowder = ItemPlain.register("coffee_powder", null);
        Ic2Items.flour = ItemPlain.register("flour", null);
        Ic2Items.bioRawFiber = ItemPlain.register("bio_raw_fiber", null);
        Ic2Items.rubber = ItemPlain.register("rubber", "itemRubber");
        Ic2Items.bioFuelCell = ItemPlain.register("bio_fuel_cell", null);
        Ic2Items.coalFuelCell = ItemPlain.register("coal_fuel_cell", null);
        Ic2Items.hydrationCell = ItemPlain.register("hydration_cell", null);
        Ic2Items.bioBall = ItemPlain.register("bio_ball", null);
        Ic2Items.bioCell = ItemPlain.register("bio_cell", null);
        Ic2Items.charcoalBlock = ItemPlain.register("charcoal_block", null);
        Ic2Items.coffeeBeans = ItemPlain.register("coffee_beans", null);
        Ic2Items.constructionFoamPellet = ItemPlain.register("cf_pellet", null);
        Ic2Items.deadMagnet = ItemPlain.register("dead_magnet", null);
        Ic2Items.magnet = ItemPlain.register("magnet", null);
        Ic2Items.fertilizer = ItemPlain.register("fertilizer", null);
        Ic2Items.hydratedCoalCell = ItemPlain.register("hydrated_coal_cell", null);
        Ic2Items.plantBall = ItemPlain.register("plant_ball", null);
        Ic2Items.rareEarthChunk = ItemPlain.register("rare_earth_chunk", null);
        Ic2Items.refinedIronIngot = ItemPlain.register("refined_iron_ingot", null);
        Ic2Items.rubberSapling = ItemPlain.register("rubber_sapling", null);
        Ic2Items.uuMatter = ItemPlain.register("uu_matter", null);
        Ic2Items.uraniumIngot = ItemPlain.register("uranium_ingot", null);
        Ic2Items.redstoneUraniumIngot = ItemPlain.register("redstone_uranium_ingot", null);
        Ic2Items.blazeUraniumIngot = ItemPlain.register("blaze_uranium_ingot", null);
        Ic2Items.enderPearlUraniumIngot = ItemPlain.register("ender_pearl_uranium_ingot", null);
        Ic2Items.netherStarUraniumIngot = ItemPlain.register("nether_star_uranium_ingot", null);
        Ic2Items.charcoalUraniumIngot = ItemPlain.register("charcoal_uranium_ingot", null);
    }

}
