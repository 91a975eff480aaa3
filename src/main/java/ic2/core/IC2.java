/*
 * Loads the mod in three loader phases. preInit reads the config, creates the energy net and
 * registers content, advancements and plugins. init sets up the item API, scrapbox drops, crafting
 * config and machines. postInit finishes the plugins and machines, then writes the crafting config
 * back. The static fields are shared services created when the class loads, except config, which
 * preInit fills. registerItem and registerBlock put objects into the game registries under this
 * mod's id and run their onLoad hook.
 */
package ic2.core;

import java.io.File;
import java.io.IOException;
import java.util.Random;

import ic2.api.classic.item.ClassicItems;
import ic2.api.classic.recipe.ClassicRecipes;
import ic2.api.energy.EnergyNet;
import ic2.core.audio.AudioManager;
import ic2.core.item.armor.Ic2Armor;
import ic2.core.item.base.Ic2Tools;
import ic2.core.block.crop.Ic2Crops;
import ic2.core.block.generator.PowerLoader;
import ic2.core.block.misc.Ic2MiscBlocks;
import ic2.core.block.machine.Ic2Machines;
import ic2.core.block.wiring.Ic2Wiring;
import ic2.core.energy.EnergyNetLocal;
import ic2.core.entity.VillagerHandler;
import ic2.core.item.recipe.CraftingConfig;
import ic2.core.item.recipe.ScrapBoxManager;
import ic2.core.item.upgrades.Ic2Upgrades;
import ic2.core.network.NetworkManager;
import ic2.core.platform.CallbackManager;
import ic2.core.platform.Keyboard;
import ic2.core.platform.Platform;
import ic2.core.platform.PluginLoader;
import ic2.core.platform.config.IC2Config;
import ic2.core.platform.player.IC2Advancements;
import ic2.core.platform.player.StatEventHandler;
import ic2.core.platform.registry.Ic2Items;
import ic2.core.platform.registry.Ic2Lang;
import ic2.core.platform.registry.Ic2States;
import ic2.core.platform.registry.ItemAPI;
import ic2.core.platform.textures.ClientProxy;
import ic2.core.platform.wind.WindManager;
import ic2.core.util.obj.IBootable;
import ic2.teleIntigration.TeleporterRegistry;

import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLInterModComms;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/**
 * The mod's start: the loader calls its lifecycle handlers in order.
 */
@Mod(modid = IC2.MODID)
public class IC2 {
    /**
     * Namespace of every registry name built by the two helpers, and also the name of the crafting
     * config folder.
     */
    public static final String MODID = "ic2";

    public static Platform platform = new Platform();
    /**
     * Null until preInit creates and loads it, so nothing may read it earlier.
     */
    public static IC2Config config;
    public static Random random = new Random();
    public static NetworkManager network = new NetworkManager();
    public static AudioManager audioManager = new AudioManager();
    public static Keyboard keyboard = new Keyboard();
    public static CallbackManager callbacks = new CallbackManager();
    public static PluginLoader loader = new PluginLoader();
    public static WindManager windManager = new WindManager();
    public static IC2Advancements achievements = new IC2Advancements();
    /**
     * The icon is read from Ic2Items each time the tab asks for it, so nanoHelmet only has to be
     * set by the time the tab is drawn.
     */
    public static CreativeTabs tabIC2 = new CreativeTabs("IC2") {
        @Override
        public ItemStack func_78016_d() {
            return Ic2Items.nanoHelmet;
        }
    };

    /** Registers the item in the mod's tab under the name, then runs its onLoad if it has one. */
    public static <T extends Item> T registerItem(T item, String name) {
        // The tab is set before registering, and the name is joined to MODID: for example, name
        // "machine" gives ic2:machine.
        ForgeRegistries.ITEMS.register(item.func_77637_a(tabIC2).setRegistryName(new ResourceLocation(MODID, name)));
        // onLoad runs only after registration, so the item already has its registry name when its
        // hook runs.
        if (item instanceof IBootable) ((IBootable) item).onLoad();
        return item;
    }

    /** Registers the block and, when there is one, its item under the name, then runs the block's onLoad if it has one. */
    public static <T extends Block> T registerBlock(T block, Item item, String name) {
        // The block and its item share one id, so the item form is found under the same name.
        ResourceLocation id = new ResourceLocation(MODID, name);
        ForgeRegistries.BLOCKS.register(block.setRegistryName(id));
        // A null item registers the block alone, with no item form.
        if (item != null) ForgeRegistries.ITEMS.register(item.setRegistryName(id));
        if (block instanceof IBootable) ((IBootable) block).onLoad();
        return block;
    }

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) throws IOException, ReflectiveOperationException {
        config = new IC2Config();
        // load returns how many entries it read from the file; the log line sets that against the
        // total number of entries the config knows.
        int read = config.load(event.getSuggestedConfigurationFile());
        platform.log("Config: " + config.getEntryCount() + " entries, " + read + " read from " + event.getSuggestedConfigurationFile());
        Ic2Lang.getInstance().init();
        // The crafting config lives in a folder named after the mod, beside the suggested config
        // file.
        CraftingConfig.folder = new File(event.getSuggestedConfigurationFile().getParentFile(), MODID);
        MinecraftForge.EVENT_BUS.register(callbacks);
        // The energy net is created and put on the event bus before any content group below is
        // initialised.
        EnergyNet.instance = new EnergyNetLocal();
        MinecraftForge.EVENT_BUS.register(EnergyNet.instance);
        Ic2Tools.init();
        Ic2Armor.init();
        Ic2Wiring.init();
        Ic2Crops.init();
        PowerLoader.preInit();
        Ic2MiscBlocks.init();
        Ic2Upgrades.init();
        Ic2Machines.init();
        // Stats and advancements last, once the items they show are loaded.
        achievements.registerAchievement("root", 0, 0, Ic2Items.machine, (ResourceLocation) null, false, IC2Advancements.makeStackRequirement(Ic2Items.machine));
        achievements.init();
        MinecraftForge.EVENT_BUS.register(new StatEventHandler());
        // The reinforced glass is not part of this program; air stands in for it.
        Ic2States.reinforcedGlass = Blocks.field_150350_a.func_176223_P();
        ClassicRecipes.teleRegistry = new TeleporterRegistry();
        // Plugins load for the running side, and the client proxy is set up only on a client.
        loader.load(event.getSide());
        if (event.getSide().isClient()) ClientProxy.init();
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) throws IOException {
        // The item API is initialised first and only then published through ClassicItems.itemAPI.
        ItemAPI.instance.init();
        ClassicItems.itemAPI = ItemAPI.instance;
        ClassicRecipes.scrapboxDrops = new ScrapBoxManager();
        PowerLoader.init();
        CraftingConfig.load();
        Ic2Armor.load();
        VillagerHandler.INSTANCE.init();
        Ic2Machines.load();
        // Tells the mod with id theoneprobe which class provides probe info; the class is passed
        // by name only.
        FMLInterModComms.sendFunctionMessage("theoneprobe", "getTheOneProbe", "ic2.core.block.base.util.info.misc.ProbeProvider");
    }

    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event) throws IOException {
        // Plugins finish before the machines' postLoad, and the crafting config is saved last,
        // after everything else has loaded.
        loader.postInit(event);
        Ic2Machines.postLoad();
        CraftingConfig.save();
    }
}
