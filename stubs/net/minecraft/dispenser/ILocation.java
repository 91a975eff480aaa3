// Stand-in for the game's net.minecraft.dispenser.ILocation (host): a point in a world.
package net.minecraft.dispenser;

import net.minecraft.world.World;

public interface ILocation extends IPosition {
    World func_82618_k();
}
