// Stand-in for the game's net.minecraft.util.ITickable (host): a tile the world updates every tick.
package net.minecraft.util;

public interface ITickable {
    void func_73660_a();
}
