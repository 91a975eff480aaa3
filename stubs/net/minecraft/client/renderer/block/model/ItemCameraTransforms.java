// Stand-in for the game's net.minecraft.client.renderer.block.model.ItemCameraTransforms (host): a model's transform for
// each way an item is shown; the default transform where the model gives none.
package net.minecraft.client.renderer.block.model;

import java.util.EnumMap;
import java.util.Map;

import net.minecraftforge.common.model.IModelPart;

public class ItemCameraTransforms {
    public static final ItemCameraTransforms field_178357_a = new ItemCameraTransforms(new EnumMap<>(TransformType.class));

    private final Map<TransformType, ItemTransformVec3f> transforms;

    public ItemCameraTransforms(Map<TransformType, ItemTransformVec3f> transforms) {
        this.transforms = transforms;
    }

    public ItemTransformVec3f func_181688_b(TransformType type) {
        return transforms.getOrDefault(type, ItemTransformVec3f.field_178366_a);
    }

    public boolean func_181687_c(TransformType type) {
        return func_181688_b(type) != ItemTransformVec3f.field_178366_a;
    }

    public enum TransformType implements IModelPart {
        NONE,
        THIRD_PERSON_LEFT_HAND,
        THIRD_PERSON_RIGHT_HAND,
        FIRST_PERSON_LEFT_HAND,
        FIRST_PERSON_RIGHT_HAND,
        HEAD,
        GUI,
        GROUND,
        FIXED
    }
}
