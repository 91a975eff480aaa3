// Stand-in for the game's net.minecraft.util.math.Vec3i (host): an immutable integer triple, ordered by y, then z, then x.
package net.minecraft.util.math;

public class Vec3i implements Comparable<Vec3i> {
    private final int x, y, z;

    public Vec3i(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int func_177958_n() { return x; }
    public int func_177956_o() { return y; }
    public int func_177952_p() { return z; }

    public double func_177951_i(Vec3i other) {
        double dx = x - other.func_177958_n(), dy = y - other.func_177956_o(), dz = z - other.func_177952_p();
        return dx * dx + dy * dy + dz * dz;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Vec3i)) return false;
        Vec3i o = (Vec3i) obj;
        return func_177958_n() == o.func_177958_n() && func_177956_o() == o.func_177956_o() && func_177952_p() == o.func_177952_p();
    }

    @Override
    public int hashCode() {
        return (func_177956_o() + func_177952_p() * 31) * 31 + func_177958_n();
    }

    @Override
    public int compareTo(Vec3i o) {
        if (func_177956_o() != o.func_177956_o()) return func_177956_o() - o.func_177956_o();
        if (func_177952_p() != o.func_177952_p()) return func_177952_p() - o.func_177952_p();
        return func_177958_n() - o.func_177958_n();
    }

    @Override
    public String toString() {
        // Prints "(x, y, z)", unlike the game, which prints the class name followed by {x=..,
        // y=.., z=..}.
        return "(" + func_177958_n() + ", " + func_177956_o() + ", " + func_177952_p() + ")";
    }
}
