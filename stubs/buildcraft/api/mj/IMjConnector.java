// Stand-in for BuildCraft's buildcraft.api.mj.IMjConnector (other mod's API): anything MJ power can be connected to.
package buildcraft.api.mj;

public interface IMjConnector {
    boolean canConnect(IMjConnector other);
}
