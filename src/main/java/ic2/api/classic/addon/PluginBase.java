package ic2.api.classic.addon;

import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.relauncher.Side;

/** Base of a plugin: it is loaded only where canLoad allows, then told of the mod's phases. */
public abstract class PluginBase {
    public abstract boolean canLoad(Side side);

    public void postInit(FMLPostInitializationEvent event) {
    }
}
