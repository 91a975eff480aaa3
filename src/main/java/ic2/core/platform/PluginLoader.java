package ic2.core.platform;

import ic2.api.classic.addon.PluginBase;

import java.util.LinkedHashMap;
import java.util.Map;

/** Holds the loaded plugins by the id of their @IC2Plugin annotation. */
public class PluginLoader {
    final Map<String, PluginBase> plugins = new LinkedHashMap<>();

    /** The loaded plugin with the id, or null when none is loaded or it is not of that type. */
    public <T> T getPlugin(String id, Class<T> type) {
        PluginBase plugin = this.plugins.get(id);
        return type.isInstance(plugin) ? type.cast(plugin) : null;
    }
}
