// Stand-in for the game's net.minecraft.client.renderer.texture.TextureManager (host): binds textures for drawing; this
// host draws nothing.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
    public void func_110577_a(ResourceLocation resource) {
    }
}
