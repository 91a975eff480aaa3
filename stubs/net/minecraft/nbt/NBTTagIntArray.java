// Stand-in for the game's net.minecraft.nbt.NBTTagIntArray (host): an int array tag.
package net.minecraft.nbt;

import java.util.Arrays;

/**
 * Unlike the game's tag, this stub has no List<Integer> constructor and no binary write or read.
 */
public class NBTTagIntArray extends NBTBase {
    private final int[] data;

    public NBTTagIntArray(int[] data) {
        this.data = data;
    }

    @Override
    public byte func_74732_a() {
        return 11;
    }

    @Override
    public NBTTagIntArray func_74737_b() {
        return new NBTTagIntArray(data.clone());
    }

    public int[] func_150302_c() {
        return data;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof NBTTagIntArray && Arrays.equals(data, ((NBTTagIntArray) obj).data);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(data);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("[I;");
        for (int i = 0; i < data.length; i++) builder.append(i == 0 ? "" : ",").append(data[i]);
        return builder.append(']').toString();
    }
}
