// Stand-in for the game's net.minecraft.nbt.NBTTagByte (host): a byte tag.
package net.minecraft.nbt;

/**
 * Byte tag as in the game, but with no binary read or write.
 */
public class NBTTagByte extends NBTPrimitive {
    private final byte data;

    public NBTTagByte(byte data) {
        this.data = data;
    }

    @Override
    public byte func_74732_a() {
        return 1;
    }

    @Override
    public NBTTagByte func_74737_b() {
        return new NBTTagByte(data);
    }

    @Override
    protected Number value() {
        return data;
    }

    @Override
    public String toString() {
        return data + "b";
    }
}
