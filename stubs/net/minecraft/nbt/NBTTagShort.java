// Stand-in for the game's net.minecraft.nbt.NBTTagShort (host): a short tag.
package net.minecraft.nbt;

/**
 * Unlike the game's tag, no binary write or read here.
 */
public class NBTTagShort extends NBTPrimitive {
    private final short data;

    public NBTTagShort(short data) {
        this.data = data;
    }

    @Override
    public byte func_74732_a() {
        return 2;
    }

    @Override
    public NBTTagShort func_74737_b() {
        return new NBTTagShort(data);
    }

    @Override
    protected Number value() {
        return data;
    }

    @Override
    public String toString() {
        return data + "s";
    }
}
