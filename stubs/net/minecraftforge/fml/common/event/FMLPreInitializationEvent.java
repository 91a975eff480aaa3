// Stand-in for Forge's pre-init event (host): hands the mod its suggested config file.
package net.minecraftforge.fml.common.event;

import java.io.File;

import net.minecraftforge.fml.relauncher.Side;

public class FMLPreInitializationEvent extends FMLStateEvent {
    private final File configFile;

    public FMLPreInitializationEvent(Side side, File configFile) {
        super(side);
        this.configFile = configFile;
    }

    public File getSuggestedConfigurationFile() {
        return configFile;
    }
}
