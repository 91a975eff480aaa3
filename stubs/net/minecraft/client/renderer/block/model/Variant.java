// Stand-in for the game's net.minecraft.client.renderer.block.model.Variant (host): one blockstate variant: model
// location, rotation, uv lock (the weight is not kept: nothing picks among variants).
package net.minecraft.client.renderer.block.model;

import net.minecraft.util.ResourceLocation;

public class Variant {
    private final ResourceLocation modelLocation;
    private final ModelRotation rotation;
    private final boolean uvLock;

    public Variant(ResourceLocation modelLocationIn, ModelRotation rotationIn, boolean uvLockIn, int weightIn) {
        this.modelLocation = modelLocationIn;
        this.rotation = rotationIn;
        this.uvLock = uvLockIn;
    }

    public ResourceLocation func_188046_a() {
        return modelLocation;
    }

    public ModelRotation func_188048_b() {
        return rotation;
    }

    public boolean func_188049_c() {
        return uvLock;
    }
}
