package ic2.core.platform.registry;

import net.minecraftforge.common.capabilities.Capability;

/** The mod's capabilities; the host has none registered for the sink limiter, so it stays null. */
public class Ic2Capabilities {
    public static Capability<?> SinkLimiterCapability = null;
}
