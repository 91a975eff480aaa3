package ic2.core.platform.textures.models;

import net.minecraft.client.renderer.block.model.IBakedModel;

/** A model of the mod: registered at model bake, built by init() when the resources reload. */
public abstract class BaseModel implements IBakedModel {
    public abstract void init();
}
