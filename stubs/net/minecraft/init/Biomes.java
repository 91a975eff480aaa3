// Stand-in for the game's net.minecraft.init.Biomes (host): the vanilla biomes the mod names.
package net.minecraft.init;

import net.minecraft.world.biome.Biome;

public class Biomes {
    /**
     * Made and registered here; the game's class only looks each up in the registry.
     */
    public static final Biome field_76772_c = Biome.register(1, "plains", new Biome("Plains", 0.4F));
    public static final Biome field_76769_d = Biome.register(2, "desert", new Biome("Desert", 0.0F));
    public static final Biome field_76767_f = Biome.register(4, "forest", new Biome("Forest", 0.8F));
    public static final Biome field_76780_h = Biome.register(6, "swampland", new Biome("Swampland", 0.9F));
    public static final Biome field_76774_n = Biome.register(12, "ice_flats", new Biome("Ice Plains", 0.5F));
    public static final Biome field_76789_p = Biome.register(14, "mushroom_island", new Biome("MushroomIsland", 1.0F));
    public static final Biome field_76782_w = Biome.register(21, "jungle", new Biome("Jungle", 0.9F));
}
