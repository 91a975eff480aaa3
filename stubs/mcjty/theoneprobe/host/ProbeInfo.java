// Stand-in for TheOneProbe itself (other mod, host side): keeps the elements a provider adds, in order, for the host and
// tests to read; nothing is drawn.
package mcjty.theoneprobe.host;

import java.util.ArrayList;
import java.util.List;

import mcjty.theoneprobe.api.IProbeInfo;
import mcjty.theoneprobe.api.IProgressStyle;

public class ProbeInfo implements IProbeInfo {
    /** Each element is a String (a text line) or a Progress (a bar). */
    public final List<Object> elements = new ArrayList<Object>();

    @Override
    public IProgressStyle defaultProgressStyle() {
        return new ProgressStyle();
    }

    @Override
    public IProbeInfo progress(int current, int max, IProgressStyle style) {
        elements.add(new Progress(current, max));
        return this;
    }

    @Override
    public IProbeInfo text(String text) {
        elements.add(text);
        return this;
    }

    /** A bar's look; nothing is drawn, so it is not kept. */
    public static class ProgressStyle implements IProgressStyle {
        @Override
        public IProgressStyle filledColor(int color) {
            return this;
        }

        @Override
        public IProgressStyle prefix(String text) {
            return this;
        }
    }

    public static class Progress {
        public final int current, max;

        public Progress(int current, int max) {
            this.current = current;
            this.max = max;
        }
    }
}
