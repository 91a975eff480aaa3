// Stand-in for the game's net.minecraft.client.renderer.block.model.ModelManager (host): the baked models by location.
// A reload posts TextureStitchEvent.Pre (mods register their sprites) and bakes: the registry starts with the missing
// model and ModelBakeEvent lets mods put theirs in; there are no vanilla models.
package net.minecraft.client.renderer.block.model;

import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.renderer.BlockModelShapes;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.resources.IResourceManagerReloadListener;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.registry.RegistrySimple;
import net.minecraftforge.client.event.ModelBakeEvent;
import net.minecraftforge.client.event.TextureStitchEvent;
import net.minecraftforge.common.MinecraftForge;

public class ModelManager implements IResourceManagerReloadListener {
    private final BlockModelShapes modelProvider;
    private final TextureMap textures;
    private final IBakedModel defaultModel;
    private RegistrySimple<ModelResourceLocation, IBakedModel> modelRegistry = new RegistrySimple<>();

    public ModelManager(TextureMap textures) {
        this.textures = textures;
        this.modelProvider = new BlockModelShapes(this);
        Map<EnumFacing, List<BakedQuad>> faceQuads = new EnumMap<>(EnumFacing.class);
        for (EnumFacing facing : EnumFacing.values()) {
            faceQuads.put(facing, Collections.emptyList());
        }
        this.defaultModel = new SimpleBakedModel(Collections.emptyList(), faceQuads, true, false, textures.func_174944_f(), ItemOverrideList.field_188022_a);
    }

    @Override
    public void func_110549_a(IResourceManager resourceManager) {
        MinecraftForge.EVENT_BUS.post(new TextureStitchEvent.Pre(textures));
        modelRegistry = new RegistrySimple<>();
        // The game takes the missing model from the freshly baked registry and has the block model
        // shapes reload their cache. Here the default model stays the one built in the
        // constructor, no cache is refreshed, and no TextureStitchEvent.Post follows.
        modelRegistry.func_82595_a(ModelBakery.field_177604_a, defaultModel);
        MinecraftForge.EVENT_BUS.post(new ModelBakeEvent(modelRegistry));
    }

    public IBakedModel func_174953_a(ModelResourceLocation modelLocation) {
        IBakedModel model = modelLocation == null ? null : modelRegistry.func_82594_a(modelLocation);
        return model == null ? defaultModel : model;
    }

    public IBakedModel func_174951_a() {
        return defaultModel;
    }

    public BlockModelShapes func_174954_c() {
        return modelProvider;
    }
}
