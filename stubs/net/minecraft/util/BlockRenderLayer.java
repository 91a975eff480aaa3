// Stand-in for the game's net.minecraft.util.BlockRenderLayer (host): the render passes a block can name.
package net.minecraft.util;

public enum BlockRenderLayer {
    SOLID, CUTOUT_MIPPED, CUTOUT, TRANSLUCENT
}
