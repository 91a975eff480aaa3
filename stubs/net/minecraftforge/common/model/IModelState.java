// Stand-in for Forge's net.minecraftforge.common.model.IModelState (host): the transformation of each part of a model,
// if it has one.
package net.minecraftforge.common.model;

import java.util.Optional;

public interface IModelState {
    Optional<TRSRTransformation> apply(Optional<? extends IModelPart> part);
}
