// Stand-in for the game's net.minecraft.block.BlockMycelium (host): mycelium, which like grass breaks into dirt.
package net.minecraft.block;

public class BlockMycelium extends BlockGrass {
}
