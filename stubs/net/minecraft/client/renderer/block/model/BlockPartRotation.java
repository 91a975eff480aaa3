// Stand-in for the game's net.minecraft.client.renderer.block.model.BlockPartRotation (host): the rotation of a model
// element; nothing here turns elements, so none is read from a model.
package net.minecraft.client.renderer.block.model;

public class BlockPartRotation {
}
