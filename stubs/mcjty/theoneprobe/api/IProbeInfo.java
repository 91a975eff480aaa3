// Stand-in for TheOneProbe's mcjty.theoneprobe.api.IProbeInfo (other mod's API): the lines and bars the probe shows for a block.
package mcjty.theoneprobe.api;

public interface IProbeInfo {
    IProgressStyle defaultProgressStyle();

    IProbeInfo progress(int current, int max, IProgressStyle style);

    IProbeInfo text(String text);
}
