// Stand-in for the game's net.minecraft.nbt.NBTTagDouble (host): a double tag.
package net.minecraft.nbt;

public class NBTTagDouble extends NBTPrimitive {
    private final double data;

    public NBTTagDouble(double data) {
        this.data = data;
    }

    @Override
    public byte func_74732_a() {
        return 6;
    }

    @Override
    public NBTTagDouble func_74737_b() {
        return new NBTTagDouble(data);
    }

    /**
     * Boxed equality makes NaN match itself, unlike the game's ==.
     */
    @Override
    protected Number value() {
        return data;
    }

    @Override
    public String toString() {
        return data + "d";
    }
}
