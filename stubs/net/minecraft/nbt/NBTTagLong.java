// Stand-in for the game's net.minecraft.nbt.NBTTagLong (host): a long tag.
package net.minecraft.nbt;

/**
 * Unlike the game's tag, no binary write or read here.
 */
public class NBTTagLong extends NBTPrimitive {
    private final long data;

    public NBTTagLong(long data) {
        this.data = data;
    }

    @Override
    public byte func_74732_a() {
        return 4;
    }

    @Override
    public NBTTagLong func_74737_b() {
        return new NBTTagLong(data);
    }

    @Override
    protected Number value() {
        return data;
    }

    @Override
    public String toString() {
        return data + "L";
    }
}
