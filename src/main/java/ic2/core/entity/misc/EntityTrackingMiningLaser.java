/*
 * A mining beam that re-aims at its target before each of its parent's updates, so its path bends
 * toward the target as both move. It passes false for explosive, so it never explodes on blocks.
 */
package ic2.core.entity.misc;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

/** A mining laser beam that turns toward its target every tick. */
public class EntityTrackingMiningLaser extends EntityMiningLaser {
    public Entity target;

    public EntityTrackingMiningLaser(World world, EntityLivingBase owner, float power, float range, int blockBreaks, Entity target) {
        super(world, owner, power, range, blockBreaks, false);
        this.target = target;
        this.track();
    }

    @Override
    public void func_70071_h_() {
        // A null or dead target leaves the last aim in place and the beam flies on straight.
        if (this.target != null && !this.target.field_70128_L) this.track();
        super.func_70071_h_();
    }

    private void track() {
        double dx = this.target.field_70165_t - this.field_70165_t;
        double dy = this.target.field_70163_u + this.target.field_70131_O / 2.0D - this.field_70163_u;
        double dz = this.target.field_70161_v - this.field_70161_v;
        // Aims at the target's middle height, inverting aim's formulas; a target 4 blocks along +z
        // whose middle is level with the beam gives yaw 0 and pitch 0, and one above gives a
        // negative pitch, so aim sends it upward.
        this.aim(Math.toDegrees(Math.atan2(-dx, dz)), Math.toDegrees(-Math.atan2(dy, Math.sqrt(dx * dx + dz * dz))));
    }
}
