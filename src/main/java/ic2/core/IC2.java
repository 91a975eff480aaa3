package ic2.core;

import java.io.IOException;
import java.util.Random;

import ic2.core.platform.Platform;
import ic2.core.platform.config.IC2Config;
import ic2.core.platform.registry.Ic2Lang;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

/**
 * The mod's start: the loader calls its lifecycle handlers in order.
 */
@Mod(modid = IC2.MODID)
public class IC2 {
    public static final String MODID = "ic2";

    public static Platform platform = new Platform();
    public static IC2Config config;
    public static Random random = new Random();

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) throws IOException {
        config = new IC2Config();
        int read = config.load(event.getSuggestedConfigurationFile());
        platform.log("Config: " + config.getEntryCount() + " entries, " + read + " read from " + event.getSuggestedConfigurationFile());
        Ic2Lang.getInstance().init();
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
    }

    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event) {
    }
}
