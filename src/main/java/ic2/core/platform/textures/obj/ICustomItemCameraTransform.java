package ic2.core.platform.textures.obj;

import net.minecraft.util.ResourceLocation;

/** An item whose metas may be held with the camera transforms of another model file. */
public interface ICustomItemCameraTransform {
    boolean hasCustomTransform(int meta);

    ResourceLocation getCustomTransform(int meta);
}
