// Stand-in for the game's net.minecraft.world.biome.Biome (host): a biome with its name and rainfall, and
// the registry of biomes by id.
package net.minecraft.world.biome;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.RegistryNamespaced;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Biome extends IForgeRegistryEntry.Impl<Biome> {
    public static final RegistryNamespaced<ResourceLocation, Biome> field_185377_q = new RegistryNamespaced<>();

    private final String name;
    private final float rainfall;

    public Biome(String name, float rainfall) {
        this.name = name;
        this.rainfall = rainfall;
    }

    public String func_185359_l() {
        return name;
    }

    public float func_76727_i() {
        return rainfall;
    }

    public static int func_185362_a(Biome biome) {
        return field_185377_q.func_148757_b(biome);
    }

    public static Biome func_150568_d(int id) {
        return field_185377_q.func_148754_a(id);
    }

    /** Registers a vanilla biome under its id and "minecraft:" name. */
    public static Biome register(int id, String key, Biome biome) {
        ResourceLocation name = new ResourceLocation("minecraft", key);
        biome.setRegistryName(name);
        field_185377_q.func_177775_a(id, name, biome);
        return biome;
    }

    @Override
    public String toString() {
        return name;
    }
}
