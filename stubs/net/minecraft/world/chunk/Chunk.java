// Stand-in for the game's net.minecraft.world.chunk.Chunk (host): a 16x16 column area of a world; here only its biome
// ids by column (-1 = the world's default biome).
package net.minecraft.world.chunk;

import java.util.Arrays;

public class Chunk {
    private final byte[] biomes = new byte[256];

    public Chunk() {
        Arrays.fill(biomes, (byte) -1);
    }

    /** The biome ids, indexed (z & 15) << 4 | (x & 15). */
    public byte[] func_76605_m() {
        return biomes;
    }
}
