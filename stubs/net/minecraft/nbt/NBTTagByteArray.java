// Stand-in for the game's net.minecraft.nbt.NBTTagByteArray (host): a byte array tag.
package net.minecraft.nbt;

import java.util.Arrays;

/**
 * Byte array tag like the game's in text form and copying, but without binary read or write.
 */
public class NBTTagByteArray extends NBTBase {
    private final byte[] data;

    public NBTTagByteArray(byte[] data) {
        this.data = data;
    }

    @Override
    public byte func_74732_a() {
        return 7;
    }

    @Override
    public NBTTagByteArray func_74737_b() {
        return new NBTTagByteArray(data.clone());
    }

    public byte[] func_150292_c() {
        return data;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof NBTTagByteArray && Arrays.equals(data, ((NBTTagByteArray) obj).data);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(data);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("[B;");
        for (int i = 0; i < data.length; i++) builder.append(i == 0 ? "" : ",").append(data[i]).append('B');
        return builder.append(']').toString();
    }
}
