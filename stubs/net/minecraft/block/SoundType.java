// Stand-in for the game's net.minecraft.block.SoundType (host): a block's sounds with their volume and pitch; only the
// placing sound is kept, as that is the one the mod reads.
package net.minecraft.block;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

public class SoundType {
    public static final SoundType field_185849_b = new SoundType(1.0F, 1.0F, "block.gravel.place");
    public static final SoundType field_185850_c = new SoundType(1.0F, 1.0F, "block.grass.place");
    public static final SoundType field_185851_d = new SoundType(1.0F, 1.0F, "block.stone.place");
    public static final SoundType field_185852_e = new SoundType(1.0F, 1.5F, "block.metal.place");
    public static final SoundType field_185853_f = new SoundType(1.0F, 1.0F, "block.glass.place");
    public static final SoundType field_185854_g = new SoundType(1.0F, 1.0F, "block.cloth.place");
    public static final SoundType field_185855_h = new SoundType(1.0F, 1.0F, "block.sand.place");

    public final float field_185860_m;
    public final float field_185861_n;
    private final SoundEvent placeSound;

    /**
     * Takes only the place sound, unlike the game's constructor, which also takes the break, step,
     * hit and fall sounds.
     */
    public SoundType(float volume, float pitch, SoundEvent placeSound) {
        this.field_185860_m = volume;
        this.field_185861_n = pitch;
        this.placeSound = placeSound;
    }

    private SoundType(float volume, float pitch, String placeSound) {
        this(volume, pitch, new SoundEvent(new ResourceLocation(placeSound)));
    }

    public float func_185843_a() {
        return field_185860_m;
    }

    public float func_185847_b() {
        return field_185861_n;
    }

    public SoundEvent func_185841_e() {
        return placeSound;
    }
}
