// Stand-in for the game's net.minecraft.nbt.NBTPrimitive (host): a numeric tag readable as any number type.
package net.minecraft.nbt;

public abstract class NBTPrimitive extends NBTBase {
    protected abstract Number value();

    /** The value as a whole number: a float or double is rounded down first, as the game does. */
    private Number whole() {
        Number value = value();
        return value instanceof Float || value instanceof Double ? Math.floor(value.doubleValue()) : value;
    }

    public int func_150287_d() {
        return whole().intValue();
    }

    public short func_150289_e() {
        return whole().shortValue();
    }

    public byte func_150290_f() {
        return whole().byteValue();
    }

    public double func_150286_g() {
        return value().doubleValue();
    }

    public float func_150288_h() {
        return value().floatValue();
    }

    @Override
    public boolean equals(Object obj) {
        return obj != null && obj.getClass() == getClass() && value().equals(((NBTPrimitive) obj).value());
    }

    @Override
    public int hashCode() {
        return value().hashCode() * 31 + func_74732_a();
    }
}
