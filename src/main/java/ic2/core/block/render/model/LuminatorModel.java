package ic2.core.block.render.model;

import ic2.core.platform.textures.models.QuadModel;

import net.minecraft.block.state.IBlockState;

/** A luminator's model, for a placed state or (item) the default one. Its art is missing, so it is blank. */
public class LuminatorModel extends QuadModel {
    public LuminatorModel(IBlockState state, boolean item) {
    }

    @Override
    public void init() {
    }
}
