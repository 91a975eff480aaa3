// Stand-in for BuildCraft's buildcraft.api.mj.MjAPI (other mod's API): the MJ unit and the capabilities MJ power is
// offered through. Power is counted in micro-MJ.
package buildcraft.api.mj;

import net.minecraftforge.common.capabilities.Capability;

public final class MjAPI {
    public static final long ONE_MINECRAFT_JOULE = 1_000_000L;
    public static final Capability<IMjConnector> CAP_CONNECTOR = new Capability<IMjConnector>(IMjConnector.class.getName());
    public static final Capability<IMjReceiver> CAP_RECEIVER = new Capability<IMjReceiver>(IMjReceiver.class.getName());

    private MjAPI() {
    }
}
