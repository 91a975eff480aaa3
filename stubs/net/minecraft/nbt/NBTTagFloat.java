// Stand-in for the game's net.minecraft.nbt.NBTTagFloat (host): a float tag.
package net.minecraft.nbt;

public class NBTTagFloat extends NBTPrimitive {
    private final float data;

    public NBTTagFloat(float data) {
        this.data = data;
    }

    @Override
    public byte func_74732_a() {
        return 5;
    }

    @Override
    public NBTTagFloat func_74737_b() {
        return new NBTTagFloat(data);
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
        return data + "f";
    }
}
