package ic2.core.audio;

import ic2.api.classic.audio.PositionSpec;

import net.minecraft.util.ResourceLocation;

/**
 * A sound attached to an object. This host has no sound output, so a source only keeps whether
 * it is playing and whether it has been removed.
 */
public class AudioSource {
    final Object owner;
    final PositionSpec position;
    final ResourceLocation sound;
    final boolean loop;
    final float volume;
    private boolean playing;
    private boolean removed;

    AudioSource(Object owner, PositionSpec position, ResourceLocation sound, boolean loop, float volume) {
        this.owner = owner;
        this.position = position;
        this.sound = sound;
        this.loop = loop;
        this.volume = volume;
    }

    public void play() {
        if (!this.removed) this.playing = true;
    }

    public void pause() {
        this.playing = false;
    }

    public void stop() {
        this.playing = false;
    }

    /** Stops the source for good; a removed source never plays again. */
    public void remove() {
        this.playing = false;
        this.removed = true;
    }

    public boolean isPlaying() {
        return this.playing;
    }

    public boolean isRemoved() {
        return this.removed;
    }
}
