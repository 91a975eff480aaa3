// Stand-in for Forge's net.minecraftforge.client.model.PerspectiveMapWrapper (host): a model's transforms by camera
// type, from its camera transforms (only those the model sets) or from a model state.
package net.minecraftforge.client.model;

import java.util.EnumMap;
import java.util.Map;
import java.util.Optional;

import com.google.common.collect.ImmutableMap;

import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms.TransformType;
import net.minecraftforge.common.model.IModelState;
import net.minecraftforge.common.model.TRSRTransformation;

/**
 * Maps each camera type to its transform, skipping types with no custom camera transform or no
 * state value; Forge's class also wraps a baked model.
 */
public class PerspectiveMapWrapper {
    public static ImmutableMap<TransformType, TRSRTransformation> getTransforms(ItemCameraTransforms transforms) {
        Map<TransformType, TRSRTransformation> map = new EnumMap<>(TransformType.class);
        for (TransformType type : TransformType.values()) {
            if (transforms.func_181687_c(type)) {
                map.put(type, TRSRTransformation.blockCenterToCorner(new TRSRTransformation(transforms.func_181688_b(type))));
            }
        }
        return ImmutableMap.copyOf(map);
    }

    public static ImmutableMap<TransformType, TRSRTransformation> getTransforms(IModelState state) {
        Map<TransformType, TRSRTransformation> map = new EnumMap<>(TransformType.class);
        for (TransformType type : TransformType.values()) {
            Optional<TRSRTransformation> transform = state.apply(Optional.of(type));
            if (transform.isPresent()) map.put(type, transform.get());
        }
        return ImmutableMap.copyOf(map);
    }
}
