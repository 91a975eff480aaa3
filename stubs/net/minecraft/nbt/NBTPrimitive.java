// Stand-in for the game's net.minecraft.nbt.NBTPrimitive (host): a numeric tag readable as any number type.
package net.minecraft.nbt;

public abstract class NBTPrimitive extends NBTBase {
    public abstract long func_150291_c();

    public abstract int func_150287_d();

    public abstract short func_150289_e();

    public abstract byte func_150290_f();

    public abstract double func_150286_g();

    public abstract float func_150288_h();

    protected abstract Number value();

    @Override
    public boolean equals(Object obj) {
        return obj != null && obj.getClass() == getClass() && value().equals(((NBTPrimitive) obj).value());
    }

    @Override
    public int hashCode() {
        return value().hashCode() * 31 + func_74732_a();
    }
}
