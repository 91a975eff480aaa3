// Stand-in for the game's net.minecraft.client.renderer.tileentity.TileEntityItemStackRenderer (host): draws items with
// a built-in renderer; instance is the one the game uses, replaceable by a mod. Draws nothing here.
package net.minecraft.client.renderer.tileentity;

import net.minecraft.item.ItemStack;

public class TileEntityItemStackRenderer {
    public static TileEntityItemStackRenderer field_179024_a = new TileEntityItemStackRenderer();

    public void func_179022_a(ItemStack itemStackIn) {
    }
}
