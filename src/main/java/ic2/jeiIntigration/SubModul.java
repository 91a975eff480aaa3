package ic2.jeiIntigration;

import ic2.api.classic.addon.IC2Plugin;
import ic2.api.classic.addon.PluginBase;

import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.relauncher.Side;

/** Loads when JEI is present; once the mod has loaded it lets JeiPlugin register the mod's recipes. */
@IC2Plugin(id = "jei", name = "JEI Integration", version = "1.0")
public class SubModul extends PluginBase {
    public static boolean load;

    @Override
    public boolean canLoad(Side side) {
        return Loader.isModLoaded("jei");
    }

    @Override
    public void postInit(FMLPostInitializationEvent event) {
        load = true;
    }
}
