// Stand-in for TheOneProbe's mcjty.theoneprobe.api.ITheOneProbe (other mod's API): what a mod's "getTheOneProbe" function
// receives, to register its providers.
package mcjty.theoneprobe.api;

public interface ITheOneProbe {
    void registerProvider(IProbeInfoProvider provider);
}
