// Stand-in for TheOneProbe's mcjty.theoneprobe.api.IProgressStyle (other mod's API): the look of a progress bar.
package mcjty.theoneprobe.api;

public interface IProgressStyle {
    IProgressStyle filledColor(int color);

    IProgressStyle prefix(String prefix);
}
