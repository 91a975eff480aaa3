// Stand-in for the game's net.minecraft.client.renderer.texture.TextureAtlasSprite (host): a named sprite of the texture
// atlas; the art is missing, so it holds only its name.
package net.minecraft.client.renderer.texture;

public class TextureAtlasSprite {
    private final String iconName;

    protected TextureAtlasSprite(String spriteName) {
        this.iconName = spriteName;
    }

    public String func_94215_i() {
        return iconName;
    }

    @Override
    public String toString() {
        return "TextureAtlasSprite{name='" + iconName + "'}";
    }
}
