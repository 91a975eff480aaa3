// Stand-in for the game's net.minecraft.nbt.NBTTagInt (host): a int tag.
package net.minecraft.nbt;

/**
 * Unlike the game's tag, no binary write or read here.
 */
public class NBTTagInt extends NBTPrimitive {
    private final int data;

    public NBTTagInt(int data) {
        this.data = data;
    }

    @Override
    public byte func_74732_a() {
        return 3;
    }

    @Override
    public NBTTagInt func_74737_b() {
        return new NBTTagInt(data);
    }

    @Override
    protected Number value() {
        return data;
    }

    @Override
    public String toString() {
        return data + "";
    }
}
