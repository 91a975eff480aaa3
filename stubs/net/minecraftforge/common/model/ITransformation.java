// Stand-in for Forge's net.minecraftforge.common.model.ITransformation (host): a model transformation as a 4x4 row-major
// matrix (float[16]), and where it turns each side.
package net.minecraftforge.common.model;

import net.minecraft.util.EnumFacing;

public interface ITransformation {
    float[] getMatrix();

    EnumFacing rotate(EnumFacing facing);
}
