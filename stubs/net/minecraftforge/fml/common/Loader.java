// Stand-in for Forge's net.minecraftforge.fml.common.Loader (host): the mods the host has loaded (registerMod) and the
// one whose code is running (the active container, which gives registry names their domain).
package net.minecraftforge.fml.common;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class Loader {
    private static final Loader INSTANCE = new Loader();

    private final Map<String, ModContainer> mods = new LinkedHashMap<>();
    private ModContainer active;

    public static Loader instance() {
        return INSTANCE;
    }

    public static boolean isModLoaded(String modname) {
        return INSTANCE.mods.containsKey(modname);
    }

    /** The host's own: a mod it has loaded. */
    public void registerMod(ModContainer mod) {
        mods.put(mod.getModId(), mod);
    }

    public ModContainer activeModContainer() {
        return active;
    }

    public void setActiveModContainer(ModContainer container) {
        this.active = container;
    }

    public Map<String, ModContainer> getIndexedModList() {
        return Collections.unmodifiableMap(mods);
    }
}
