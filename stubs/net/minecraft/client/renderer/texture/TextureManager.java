// Stand-in for the game's net.minecraft.client.renderer.texture.TextureManager (host): binds textures for drawing; this
// host draws nothing, it keeps the texture bound last.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
    /** The host's own: the texture bound last. */
    public ResourceLocation boundTexture;

    public void func_110577_a(ResourceLocation resource) {
        this.boundTexture = resource;
    }
}
