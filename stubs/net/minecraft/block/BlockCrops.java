// Stand-in for the game's net.minecraft.block.BlockCrops (host): a crop plant; the host has no crop block of its own,
// the mod only asks whether a block is one.
package net.minecraft.block;

public class BlockCrops extends BlockBush {
}
