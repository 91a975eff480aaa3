package ic2.core.audio;

/**
 * A sound attached to an object. This host has no sound output, so a source only keeps whether
 * it has been removed.
 */
public class AudioSource {
    private boolean removed;

    public void play() {
    }

    public void pause() {
    }

    public void stop() {
    }

    /** Stops the source for good. */
    public void remove() {
        this.removed = true;
    }

    public boolean isRemoved() {
        return this.removed;
    }
}
