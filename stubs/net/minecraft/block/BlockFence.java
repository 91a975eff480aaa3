// Stand-in for the game's net.minecraft.block.BlockFence (host): a fence post; the host has none of its own, the
// mod only asks whether a block is one.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockFence extends Block {
    public BlockFence(Material material) {
        super(material);
    }
}
