// Stand-in for the game's net.minecraft.world.Explosion (host): where an explosion happens, how big, and who caused it.
package net.minecraft.world;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.Vec3d;

public class Explosion {
    protected final World world;
    protected final Entity exploder;
    protected final double x, y, z;
    protected final float size;
    protected final boolean causesFire, damagesTerrain;

    public Explosion(World world, Entity exploder, double x, double y, double z, float size, boolean causesFire, boolean damagesTerrain) {
        this.world = world;
        this.exploder = exploder;
        this.x = x;
        this.y = y;
        this.z = z;
        this.size = size;
        this.causesFire = causesFire;
        this.damagesTerrain = damagesTerrain;
    }

    public Vec3d getPosition() {
        return new Vec3d(x, y, z);
    }

    public Entity getExploder() {
        return exploder;
    }

    public float getSize() {
        return size;
    }
}
