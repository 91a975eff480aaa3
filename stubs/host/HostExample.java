// Stand-in for the game and its mod loader (the host example): it constructs the mod's @Mod class, fires its lifecycle
// events in order (pre-init, init, post-init) as a game client's loader would, with JEI present (once the mod has loaded,
// JEI runs the mod's JEI plugin) and TheOneProbe present (after init it takes the messages sent to it), loads the
// client's resources, then runs a server world's tick loop and prints what loaded.
package host;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.Callable;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JEIPlugin;
import mezz.jei.host.JeiHost;
import mcjty.theoneprobe.host.TheOneProbe;
import net.minecraft.client.Minecraft;
import net.minecraft.item.Item;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.FMLModContainer;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLInterModComms;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;

public class HostExample {
    public static final String MOD_CLASS = "ic2.core.IC2";
    public static final String JEI_PLUGIN_CLASS = "ic2.jeiIntigration.core.JeiPlugin";
    public static Object mod;
    public static WorldServer world;
    /** JEI with what the mod's plugin registered. */
    public static JeiHost jei;
    public static TheOneProbe theOneProbe;
    private static boolean clientLoaded;

    /** Loads the mod once per run; later calls return the loaded mod. */
    public static synchronized Object boot() throws Exception {
        if (mod != null) return mod;
        Item.func_150900_l();
        CraftingManager.func_193377_a();
        Object instance = Class.forName(MOD_CLASS).getConstructor().newInstance();
        FMLModContainer container = new FMLModContainer(instance);
        Loader.instance().registerMod(container);
        JeiHost jeiHost = new JeiHost();
        Loader.instance().registerMod(jeiHost);
        TheOneProbe probe = new TheOneProbe();
        Loader.instance().registerMod(probe);
        Loader.instance().setActiveModContainer(container);
        File config = new File("target/run/config/" + container.getModId() + ".cfg");
        Side side = FMLCommonHandler.instance().getSide();
        fire(instance, new FMLPreInitializationEvent(side, config));
        fire(instance, new FMLInitializationEvent(side));
        probe.receive(FMLInterModComms.fetch(probe.getModId()));
        fire(instance, new FMLPostInitializationEvent(side));
        Loader.instance().setActiveModContainer(null);
        Class<?> plugin = Class.forName(JEI_PLUGIN_CLASS);
        if (!plugin.isAnnotationPresent(JEIPlugin.class)) throw new IllegalStateException(JEI_PLUGIN_CLASS + " is not a @JEIPlugin class");
        jeiHost.load((IModPlugin) plugin.getConstructor().newInstance());
        jei = jeiHost;
        theOneProbe = probe;
        world = FMLCommonHandler.instance().getMinecraftServerInstance().func_71218_a(0);
        mod = instance;
        return mod;
    }

    /** Loads the mod, then once loads the client's resources: texture stitch, model bake and the reload listeners. */
    public static synchronized Object bootClient() throws Exception {
        boot();
        if (!clientLoaded) {
            Minecraft.func_71410_x().func_110436_a();
            clientLoaded = true;
        }
        return mod;
    }

    /** Runs a task on the client side (the effective side the mod sees), then goes back to the server side. */
    public static <T> T onClient(Callable<T> task) throws Exception {
        FMLCommonHandler.instance().setEffectiveSide(Side.CLIENT);
        try {
            return task.call();
        } finally {
            FMLCommonHandler.instance().setEffectiveSide(Side.SERVER);
        }
    }

    private static void fire(Object instance, Object event) throws Exception {
        for (Method method : instance.getClass().getMethods()) {
            if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterCount() == 1 && method.getParameterTypes()[0] == event.getClass()) {
                try {
                    method.invoke(instance, event);
                } catch (InvocationTargetException e) {
                    throw (Exception) e.getCause();
                }
            }
        }
    }

    public static void main(String[] args) throws Exception {
        bootClient();
        int ticks = args.length > 0 ? Integer.parseInt(args[0]) : 20;
        for (int i = 0; i < ticks; i++) FMLCommonHandler.instance().getMinecraftServerInstance().tick();
        Class<?> modClass = mod.getClass();
        System.out.println("Loaded " + modClass.getAnnotation(Mod.class).modid() + " (" + modClass.getName() + ")");
        System.out.println("Blocks registered: " + ForgeRegistries.BLOCKS.getValuesCollection().size());
        System.out.println("Items registered: " + ForgeRegistries.ITEMS.getValuesCollection().size());
        System.out.println("Tile entities registered: " + GameRegistry.getTileEntities().size());
        System.out.println("JEI categories: " + jei.categories.keySet());
        System.out.println("Crafting recipes registered: " + ForgeRegistries.RECIPES.getValuesCollection().size());
        System.out.println("World ticked " + world.func_82737_E() + " times");
    }
}
