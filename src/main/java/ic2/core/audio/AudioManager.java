package ic2.core.audio;

import ic2.api.classic.audio.PositionSpec;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

/** Creates and tracks the sound sources of objects such as tiles and players. */
public class AudioManager {
    public float defaultVolume = 1.0F;

    /** The sources of each owner, until removed. */
    public final Map<Object, List<AudioSource>> sources = new IdentityHashMap<>();

    public float getDefaultVolume() {
        return this.defaultVolume;
    }

    public AudioSource createSource(Object owner, PositionSpec position, ResourceLocation sound, boolean loop, boolean priorized, float volume) {
        AudioSource source = new AudioSource();
        List<AudioSource> list = this.sources.get(owner);
        if (list == null) {
            list = new ArrayList<>();
            this.sources.put(owner, list);
        }
        list.add(source);
        return source;
    }

    /** Removes every source of the owner. */
    public void removeSources(Object owner) {
        List<AudioSource> list = this.sources.remove(owner);
        if (list != null) {
            for (AudioSource source : list) source.remove();
        }
    }

    /** Plays a sound once at the owner; with no sound output there is nothing to keep. */
    public void playOnce(Object owner, PositionSpec position, ResourceLocation sound, boolean priorized, float volume) {
    }
}
