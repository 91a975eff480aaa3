// The host example, a stand-in for the game and its mod loader: it constructs the mod's @Mod class, fires its lifecycle
// events in order (pre-init, init, post-init) as the loader would, then runs a server world's tick loop and prints what
// loaded.
package host;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import net.minecraft.item.Item;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.FMLModContainer;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;

public class HostExample {
    public static final String MOD_CLASS = "ic2.core.IC2";
    public static Object mod;
    public static WorldServer world;

    /** Loads the mod once per run; later calls return the loaded mod. */
    public static synchronized Object boot() throws Exception {
        if (mod != null) return mod;
        Class<?> modClass = Class.forName(MOD_CLASS);
        if (!modClass.isAnnotationPresent(Mod.class)) throw new IllegalStateException(MOD_CLASS + " is not a @Mod class");
        Item.func_150900_l();
        CraftingManager.func_193377_a();
        Object instance = modClass.getConstructor().newInstance();
        FMLModContainer container = new FMLModContainer(instance);
        Loader.instance().registerMod(container);
        Loader.instance().setActiveModContainer(container);
        File config = new File("target/run/config/" + modClass.getAnnotation(Mod.class).modid() + ".cfg");
        fire(instance, new FMLPreInitializationEvent(Side.SERVER, config));
        fire(instance, new FMLInitializationEvent(Side.SERVER));
        fire(instance, new FMLPostInitializationEvent(Side.SERVER));
        Loader.instance().setActiveModContainer(null);
        world = FMLCommonHandler.instance().getMinecraftServerInstance().func_71218_a(0);
        mod = instance;
        return mod;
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
        boot();
        int ticks = args.length > 0 ? Integer.parseInt(args[0]) : 20;
        for (int i = 0; i < ticks; i++) FMLCommonHandler.instance().getMinecraftServerInstance().tick();
        Class<?> modClass = mod.getClass();
        System.out.println("Loaded " + modClass.getAnnotation(Mod.class).modid() + " (" + modClass.getName() + ")");
        System.out.println("Blocks registered: " + ForgeRegistries.BLOCKS.getValuesCollection().size());
        System.out.println("Items registered: " + ForgeRegistries.ITEMS.getValuesCollection().size());
        System.out.println("Tile entities registered: " + GameRegistry.getTileEntities().size());
        System.out.println("Crafting recipes registered: " + ForgeRegistries.RECIPES.getValuesCollection().size());
        System.out.println("World ticked " + world.func_82737_E() + " times");
    }
}
