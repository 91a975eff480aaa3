// Stand-in for the game's net.minecraft.init.MobEffects (host): the vanilla status effects the mod names.
package net.minecraft.init;

import net.minecraft.potion.Potion;

public class MobEffects {
    public static final Potion field_76440_q = new Potion(true, 2039587) {}.func_76390_b("effect.blindness").setRegistryName("minecraft:blindness");
    public static final Potion field_76439_r = new Potion(false, 2039713) {}.func_76390_b("effect.nightVision").setRegistryName("minecraft:night_vision");
}
