// Stand-in for the game's net.minecraft.client.gui.Gui (host): the drawing helpers of every GUI element; they draw nothing.
package net.minecraft.client.gui;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;

public class Gui {
    protected float field_73735_i;

    public void func_73729_b(int x, int y, int textureX, int textureY, int width, int height) {
    }

    public void func_175175_a(int x, int y, TextureAtlasSprite sprite, int width, int height) {
    }
}
