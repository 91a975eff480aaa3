// Stand-in for the game's net.minecraft.world.Explosion (host): an explosion, handed to the blocks it breaks; the host
// keeps nothing of it.
package net.minecraft.world;

import net.minecraft.entity.Entity;

public class Explosion {
    public Explosion(World world, Entity exploder, double x, double y, double z, float size, boolean causesFire, boolean damagesTerrain) {
    }
}
