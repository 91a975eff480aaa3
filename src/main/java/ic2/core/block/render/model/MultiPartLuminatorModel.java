package ic2.core.block.render.model;

import ic2.core.platform.textures.models.QuadModel;

/** A multipart luminator's model. Its art is missing, so it is blank. */
public class MultiPartLuminatorModel extends QuadModel {
    @Override
    public void init() {
    }
}
