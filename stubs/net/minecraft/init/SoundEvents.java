// Stand-in for the game's net.minecraft.init.SoundEvents (host): the vanilla sounds the mod names.
package net.minecraft.init;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

public class SoundEvents {
    public static final SoundEvent field_187539_bB = sound("entity.generic.explode");
    public static final SoundEvent field_187630_M = sound("item.bucket.fill");
    public static final SoundEvent field_187633_N = sound("item.bucket.fill_lava");
    public static final SoundEvent field_187646_bt = sound("block.fire.extinguish");
    public static final SoundEvent field_187719_p = sound("item.armor.equip_generic");
    public static final SoundEvent field_187693_cj = sound("item.hoe.till");
    public static final SoundEvent field_187737_v = sound("entity.arrow.shoot");

    private static SoundEvent sound(String name) {
        // Left unregistered here; the game's class fetches each from the sound registry instead.
        return new SoundEvent(new ResourceLocation(name));
    }
}
