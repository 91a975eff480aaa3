// Stand-in for the game's net.minecraft.entity.IEntityMultiPart (host): an entity made of several parts.
package net.minecraft.entity;

import net.minecraft.world.World;

public interface IEntityMultiPart {
    World func_82194_d();
}
