// Stand-in for the game's net.minecraft.entity.MultiPartEntityPart (host): one part of a multi-part entity; the host
// has none, the mod only asks whether an entity is one.
package net.minecraft.entity;

import net.minecraft.world.World;

public class MultiPartEntityPart extends Entity {
    public MultiPartEntityPart(World world) {
        super(world);
    }
}
