// Stand-in for TheOneProbe's mcjty.theoneprobe.api.ProbeMode (other mod's API): how much the probe shows (extended while sneaking).
package mcjty.theoneprobe.api;

public enum ProbeMode {
    NORMAL, EXTENDED, DEBUG
}
