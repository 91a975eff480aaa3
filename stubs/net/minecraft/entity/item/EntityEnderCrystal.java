// Stand-in for the game's net.minecraft.entity.item.EntityEnderCrystal (host): an end crystal; the host has none, the
// mod only asks whether an entity is one.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class EntityEnderCrystal extends Entity {
    public EntityEnderCrystal(World world) {
        super(world);
    }
}
