// Stand-in for the game's net.minecraft.entity.EntityCreature (host): a living entity that moves about on its own.
package net.minecraft.entity;

import net.minecraft.world.World;

public abstract class EntityCreature extends EntityLiving {
    public EntityCreature(World world) {
        super(world);
    }
}
