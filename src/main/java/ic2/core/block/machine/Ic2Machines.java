package ic2.core.block.machine;


import ic2.api.classic.recipe.ClassicRecipes;
import ic2.api.info.Info;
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
import ic2.core.item.block.ItemBlockRare;
import ic2.core.item.recipe.CraftingConfig;
import ic2.core.platform.lang.components.base.LangComponentHolder;
import ic2.core.platform.registry.Ic2Items;

import java.io.IOException;

import net.minecraft.block.Block;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.oredict.OreDictionary;

/**
 * The machines' part of the start. The recipe switches live in "machineRecipes.json" (recipe id to
 * whether it may register), recipes of the player's own in "customMachineRecipes.json", both in
 * the mod's config folder.
 */
public class Ic2Machines {
    /** Pre-init: the three machine blocks with their items and tiles, and the empty recipe lists. */
    public static void init() throws IOException {
        registerResources();
        register(new BlockLVMachine(), "machine_lv", false);
        register(new BlockLVMachine2(), "machine_lv2", false);
        register(new BlockMVMachine(), "machine_mv", false);
        register(new BlockHVMachine(), "machine_hv", true);
        register(new BlockMiningPipe(), "mining_pipe", false);
        Class<?>[] tiles = {TileEntityIronFurnace.class, TileEntityElectricFurnace.class, TileEntityMacerator.class, TileEntityExtractor.class, TileEntityCompressor.class, TileEntityCanner.class,
            TileEntityRecycler.class, TileEntityElectrolyzer.class, TileEntityCropAnalyzer.class, TileEntityMagnetizer.class, TileEntityPump.class, TileEntityMiner.class, TileEntityCropmatron.class,
            TileEntitySoundBeacon.class, TileEntityStoneMacerator.class, TileEntityWoodGasser.class, TileEntityElectricWoodGasser.class, TileEntityRareEarthExtractor.class, TileEntitySeedManager.class,
            TileEntityMachineBuffer.class, TileEntityMachineTank.class, TileEntityIndustrialWorktable.class, TileEntitySawMill.class, TileEntityTerraformer.class, TileEntityMassFabricator.class,
            TileEntityTeleporter.class, TileEntityUraniumEnricher.class, TileEntityElectricEnchanter.class, TileEntityPlasmafier.class, TileEntityTeleporterHub.class,
            TileEntityCentrifugalExtractor.class, TileEntityRotaryMacerator.class, TileEntitySingularityCompressor.class, TileEntityVacuumCanner.class, TileEntityRangedPump.class};
        for (Class<?> tile : tiles) {
            GameRegistry.registerTileEntity(tile.asSubclass(TileEntity.class), new ResourceLocation(IC2.MODID, tile.getSimpleName().substring(10).toLowerCase()));
        }
        Info.itemInfo = new ItemInfo();
        RecipeManager.obj = CraftingConfig.read("machineRecipes.json");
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

    /** Init: the machines' own recipes. */
    public static void load() {
        TileEntityMacerator.init();
        TileEntityExtractor.init();
        TileEntityRecycler.init();
        TileEntityElectrolyzer.init();
        TileEntityRareEarthExtractor.init();
    }

    /** Post-init: recipes from other mods' ore names, the recycler blacklist, custom recipes; the switches are written back. */
    public static void postLoad() throws IOException {
        TileEntityMacerator.postInit();
        TileEntityRecycler.postLoad();
        RecipeManager.loadRecipes(CraftingConfig.read("customMachineRecipes.json"));
        CraftingConfig.write("machineRecipes.json", RecipeManager.obj);
    }

    static void register(Block block, String name, boolean hv) {
        IC2.registerBlock(block, hv ? new ItemBlockMachineHV(block) : new ItemBlockRare(block).func_77627_a(true), name);
    }

    /** The crafting resources the machines make or use that no other part of the program gives. */
    static void registerResources() {
        Ic2Items.coalDust = resource("dust_coal", "dustCoal");
        Ic2Items.charcoalDust = resource("dust_charcoal", "dustCharcoal");
        Ic2Items.ironDust = resource("dust_iron", "dustIron");
        Ic2Items.goldDust = resource("dust_gold", "dustGold");
        Ic2Items.silverDust = resource("dust_silver", "dustSilver");
        Ic2Items.copperDust = resource("dust_copper", "dustCopper");
        Ic2Items.tinDust = resource("dust_tin", "dustTin");
        Ic2Items.bronzeDust = resource("dust_bronze", "dustBronze");
        Ic2Items.clayDust = resource("dust_clay", "dustClay");
        Ic2Items.netherrackDust = resource("dust_netherrack", "dustNetherrack");
        Ic2Items.obsidianDust = resource("dust_obsidian", "dustObsidian");
        Ic2Items.rareEarthDust = resource("rare_earth_dust", null);
        Ic2Items.scrap = resource("scrap", null);
        Ic2Items.scrapMetal = resource("scrap_metal", null);
        Ic2Items.tinCan = resource("tin_can", null);
        Ic2Items.filledTinCan = resource("filled_tin_can", null);
        Ic2Items.electrolyzedWaterCell = resource("electrolyzed_water_cell", null);
        Ic2Items.uraniumDrop = resource("uranium_drop", null);
        Ic2Items.grinPowder = resource("grin_powder", null);
        Ic2Items.coffeePowder = resource("coffee_powder", null);
        Ic2Items.flour = resource("flour", null);
        Ic2Items.bioRawFiber = resource("bio_raw_fiber", null);
        Ic2Items.rubber = resource("rubber", "itemRubber");
        Ic2Items.bioFuelCell = resource("bio_fuel_cell", null);
        Ic2Items.coalFuelCell = resource("coal_fuel_cell", null);
        Ic2Items.hydrationCell = resource("hydration_cell", null);
    }

    static ItemStack resource(String name, String ore) {
        ItemStack stack = new ItemStack(IC2.registerItem(new ItemPlain(new LangComponentHolder.LocaleItemComp("item." + name), 0), name));
        if (ore != null) OreDictionary.registerOre(ore, stack);
        return stack;
    }
}
