// Stand-in for the game's net.minecraft.entity.item.EntityEnderCrystal (host): an end crystal.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class EntityEnderCrystal extends Entity {
    public EntityEnderCrystal(World world) {
        super(world);
        func_70105_a(2.0F, 2.0F);
    }

    @Override
    public boolean func_70067_L() {
        return true;
    }
}
