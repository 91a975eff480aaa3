// Stand-in for the game's net.minecraft.util.DamageSource (host): a kind of damage, whether it is unblockable, and where
// it comes from (nowhere for these plain sources).
package net.minecraft.util;

import net.minecraft.util.math.Vec3d;

public class DamageSource {
    public static final DamageSource field_76379_h = new DamageSource("fall").func_76348_h();
    public static final DamageSource field_76377_j = new DamageSource("generic").func_76348_h();

    private boolean unblockable;

    public DamageSource(String damageType) {
    }

    public DamageSource func_76348_h() {
        this.unblockable = true;
        return this;
    }

    public boolean func_76363_c() {
        return unblockable;
    }

    public Vec3d func_188404_v() {
        return null;
    }
}
