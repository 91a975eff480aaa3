// Stand-in for the game's net.minecraft.util.IStringSerializable (host): a value with a name, as enum properties use.
package net.minecraft.util;

public interface IStringSerializable {
    String func_176610_l();
}
