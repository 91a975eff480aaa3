// Stand-in for the game's net.minecraft.util.DamageSource (host): a named kind of damage.
package net.minecraft.util;

public class DamageSource {
    public static final DamageSource field_76372_a = new DamageSource("inFire").func_76348_h();
    public static final DamageSource field_76370_b = new DamageSource("onFire").func_76348_h();
    public static final DamageSource field_76371_c = new DamageSource("lava");
    public static final DamageSource field_76379_h = new DamageSource("fall").func_76348_h();
    public static final DamageSource field_76377_j = new DamageSource("generic").func_76348_h();

    public final String field_76373_n;
    private boolean unblockable;

    public DamageSource(String damageType) {
        this.field_76373_n = damageType;
    }

    public DamageSource func_76348_h() {
        this.unblockable = true;
        return this;
    }

    public boolean func_76363_c() {
        return unblockable;
    }

    public String func_76355_l() {
        return field_76373_n;
    }
}
