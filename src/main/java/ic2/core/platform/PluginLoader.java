package ic2.core.platform;

import ic2.api.classic.addon.IC2Plugin;
import ic2.api.classic.addon.PluginBase;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.relauncher.Side;

/** Holds the loaded plugins by the id of their @IC2Plugin annotation. */
public class PluginLoader {
    /** The mod's @IC2Plugin classes. */
    static final Class<?>[] PLUGINS = {ic2.jeiIntigration.SubModul.class, ic2.teleIntigration.SubModul.class};

    final Map<String, PluginBase> plugins = new LinkedHashMap<>();

    /** The loaded plugin with the id, or null when none is loaded or it is not of that type. */
    public <T> T getPlugin(String id, Class<T> type) {
        PluginBase plugin = this.plugins.get(id);
        return type.isInstance(plugin) ? type.cast(plugin) : null;
    }

    /** Makes each plugin class and keeps those that can load on the side. */
    public void load(Side side) throws ReflectiveOperationException {
        for (Class<?> type : PLUGINS) {
            PluginBase plugin = (PluginBase) type.getConstructor().newInstance();
            if (plugin.canLoad(side)) this.plugins.put(type.getAnnotation(IC2Plugin.class).id(), plugin);
        }
    }

    public void postInit(FMLPostInitializationEvent event) {
        for (PluginBase plugin : this.plugins.values()) {
            plugin.postInit(event);
        }
    }
}
