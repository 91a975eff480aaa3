// Stand-in for the game's net.minecraft.world.WorldProvider (host): which dimension a world is. The nether has no sky;
// other dimension ids behave as the overworld.
package net.minecraft.world;

public class WorldProvider {
    private int dimension;

    public int getDimension() {
        return dimension;
    }

    public void setDimension(int dimension) {
        this.dimension = dimension;
    }

    public DimensionType func_186058_p() {
        for (DimensionType type : DimensionType.values()) {
            if (type.func_186068_a() == dimension) return type;
        }
        return DimensionType.OVERWORLD;
    }

    public boolean func_191066_m() {
        return func_186058_p() != DimensionType.NETHER;
    }
}
