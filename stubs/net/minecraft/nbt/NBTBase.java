// Stand-in for the game's net.minecraft.nbt.NBTBase (host): a value in a named-binary-tag tree.
package net.minecraft.nbt;

public abstract class NBTBase {
    public abstract byte func_74732_a();

    public abstract NBTBase func_74737_b();
}
