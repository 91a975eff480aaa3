// Stand-in for the game's net.minecraft.block.BlockStaticLiquid (host): still water or lava.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockStaticLiquid extends BlockLiquid {
    protected BlockStaticLiquid(Material material) {
        super(material);
    }
}
