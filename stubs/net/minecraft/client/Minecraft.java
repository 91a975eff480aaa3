// Stand-in for the game's net.minecraft.client.Minecraft (host): the client's parts the mod reaches through it; nothing
// is drawn. refreshResources runs the client's resource load: texture stitch and model bake, then every reload listener.
package net.minecraft.client;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.BlockRendererDispatcher;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.renderer.block.model.ModelManager;
import net.minecraft.client.renderer.color.BlockColors;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.resources.SimpleReloadableResourceManager;

public class Minecraft {
    private static Minecraft instance;

    public EntityPlayerSP field_71439_g;
    public int field_71443_c = 854;
    public int field_71440_d = 480;
    public FontRenderer field_71466_p = new FontRenderer();
    private final SimpleReloadableResourceManager resourceManager = new SimpleReloadableResourceManager();
    private final TextureManager textureManager = new TextureManager();
    private final TextureMap textureMapBlocks = new TextureMap();
    private final ModelManager modelManager = new ModelManager(textureMapBlocks);
    private final BlockColors blockColors = new BlockColors();
    private final RenderItem renderItem = new RenderItem(modelManager);
    private final BlockRendererDispatcher blockRendererDispatcher = new BlockRendererDispatcher(modelManager.func_174954_c());

    public static Minecraft func_71410_x() {
        // The game sets its single instance once in its own constructor at start-up; this stub
        // makes one on the first call instead.
        if (instance == null) {
            instance = new Minecraft();
        }
        return instance;
    }

    public void func_110436_a() {
        modelManager.func_110549_a(resourceManager);
        resourceManager.notifyReloadListeners();
    }

    public IResourceManager func_110442_L() {
        return resourceManager;
    }

    public TextureManager func_110434_K() {
        return textureManager;
    }

    public TextureMap func_147117_R() {
        return textureMapBlocks;
    }

    public RenderItem func_175599_af() {
        return renderItem;
    }

    public BlockRendererDispatcher func_175602_ab() {
        return blockRendererDispatcher;
    }

    public BlockColors func_184125_al() {
        return blockColors;
    }
}
