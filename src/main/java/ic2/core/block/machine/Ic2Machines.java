package ic2.core.block.machine;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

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
import ic2.core.platform.lang.components.base.LangComponentHolder;
import ic2.core.platform.registry.Ic2Items;
import ic2.core.util.obj.IBootable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.oredict.OreDictionary;

/**
 * The machines' part of the start. The recipe switches live in "machineRecipes.json" (recipe id to
 * whether it may register), recipes of the player's own in "customMachineRecipes.json", both in
 * the mod's config folder.
 */
public class Ic2Machines {
    static File folder;

    /** Pre-init: the three machine blocks with their items and tiles, and the empty recipe lists. */
    public static void init(File configFolder) throws IOException {
        folder = configFolder;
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
        RecipeManager.obj = read("machineRecipes.json");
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
        RecipeManager.loadRecipes(read("customMachineRecipes.json"));
        folder.mkdirs();
        try (Writer out = new OutputStreamWriter(new FileOutputStream(new File(folder, "machineRecipes.json")), StandardCharsets.UTF_8)) {
            new GsonBuilder().setPrettyPrinting().create().toJson(RecipeManager.obj, out);
        }
    }

    static JsonObject read(String name) throws IOException {
        File file = new File(folder, name);
        if (!file.exists()) return new JsonObject();
        try (Reader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(in).getAsJsonObject();
        }
    }

    static void register(Block block, String name, boolean hv) {
        ForgeRegistries.BLOCKS.register(block.setRegistryName(new ResourceLocation(IC2.MODID, name)));
        Item item = hv ? new ItemBlockMachineHV(block) : new ItemBlockRare(block).func_77627_a(true);
        ForgeRegistries.ITEMS.register(item.setRegistryName(block.getRegistryName()));
        ((IBootable) block).onLoad();
    }

    /** The crafting resources the machines make or use that no other part of the program gives. */
    static void registerResources() {
        Ic2Items.coalDust = resource(Ic2Items.coalDust, "dust_coal", "dustCoal");
        Ic2Items.charcoalDust = resource(Ic2Items.charcoalDust, "dust_charcoal", "dustCharcoal");
        Ic2Items.ironDust = resource(Ic2Items.ironDust, "dust_iron", "dustIron");
        Ic2Items.goldDust = resource(Ic2Items.goldDust, "dust_gold", "dustGold");
        Ic2Items.silverDust = resource(Ic2Items.silverDust, "dust_silver", "dustSilver");
        Ic2Items.copperDust = resource(Ic2Items.copperDust, "dust_copper", "dustCopper");
        Ic2Items.tinDust = resource(Ic2Items.tinDust, "dust_tin", "dustTin");
        Ic2Items.bronzeDust = resource(Ic2Items.bronzeDust, "dust_bronze", "dustBronze");
        Ic2Items.clayDust = resource(Ic2Items.clayDust, "dust_clay", "dustClay");
        Ic2Items.netherrackDust = resource(Ic2Items.netherrackDust, "dust_netherrack", "dustNetherrack");
        Ic2Items.obsidianDust = resource(Ic2Items.obsidianDust, "dust_obsidian", "dustObsidian");
        Ic2Items.rareEarthDust = resource(Ic2Items.rareEarthDust, "rare_earth_dust", null);
        Ic2Items.scrap = resource(Ic2Items.scrap, "scrap", null);
        Ic2Items.scrapMetal = resource(Ic2Items.scrapMetal, "scrap_metal", null);
        Ic2Items.scrapBox = resource(Ic2Items.scrapBox, "scrap_box", null);
        Ic2Items.tinCan = resource(Ic2Items.tinCan, "tin_can", null);
        Ic2Items.filledTinCan = resource(Ic2Items.filledTinCan, "filled_tin_can", null);
        Ic2Items.electrolyzedWaterCell = resource(Ic2Items.electrolyzedWaterCell, "electrolyzed_water_cell", null);
        Ic2Items.uraniumDrop = resource(Ic2Items.uraniumDrop, "uranium_drop", null);
        Ic2Items.grinPowder = resource(Ic2Items.grinPowder, "grin_powder", null);
        Ic2Items.coffeePowder = resource(Ic2Items.coffeePowder, "coffee_powder", null);
        Ic2Items.flour = resource(Ic2Items.flour, "flour", null);
        Ic2Items.bioRawFiber = resource(Ic2Items.bioRawFiber, "bio_raw_fiber", null);
        Ic2Items.rubber = resource(Ic2Items.rubber, "rubber", "itemRubber");
        Ic2Items.bioFuelCell = resource(Ic2Items.bioFuelCell, "bio_fuel_cell", null);
        Ic2Items.coalFuelCell = resource(Ic2Items.coalFuelCell, "coal_fuel_cell", null);
        Ic2Items.hydrationCell = resource(Ic2Items.hydrationCell, "hydration_cell", null);
    }

    static ItemStack resource(ItemStack current, String name, String ore) {
        if (!current.func_190926_b()) return current;
        Item item = new ItemPlain(new LangComponentHolder.LocaleItemComp("item." + name), 0).func_77637_a(IC2.tabIC2);
        ForgeRegistries.ITEMS.register(item.setRegistryName(new ResourceLocation(IC2.MODID, name)));
        ItemStack stack = new ItemStack(item);
        if (ore != null) OreDictionary.registerOre(ore, stack);
        return stack;
    }
}
