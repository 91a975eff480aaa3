// Stand-in for Forge's net.minecraftforge.fml.common.FMLLog (host): the loader's log, written through java.util.logging.
package net.minecraftforge.fml.common;

import java.util.logging.Logger;

public class FMLLog {
    public static final Logger log = Logger.getLogger("FML");

    public static Logger getLogger() {
        return log;
    }
}
