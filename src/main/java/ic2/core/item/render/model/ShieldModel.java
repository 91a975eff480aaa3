package ic2.core.item.render.model;

import ic2.core.platform.textures.models.QuadModel;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;

/** A shield, raised or not, that knows the model of its other state. Shields are drawn by the stack renderer. */
public class ShieldModel extends QuadModel {
    final boolean blocking;
    ModelResourceLocation other;

    public ShieldModel(boolean blocking) {
        this.blocking = blocking;
    }

    public ShieldModel setOther(ModelResourceLocation other) {
        this.other = other;
        return this;
    }

    @Override
    public void init() {
    }

    @Override
    public boolean func_188618_c() {
        return true;
    }
}
