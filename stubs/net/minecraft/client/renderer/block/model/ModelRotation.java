// Stand-in for the game's net.minecraft.client.renderer.block.model.ModelRotation (host): a model's rotation; only the
// unturned one is used, whose matrix (4x4 row-major float[16]) is the identity.
package net.minecraft.client.renderer.block.model;

import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.model.ITransformation;

public enum ModelRotation implements ITransformation {
    X0_Y0;

    @Override
    public float[] getMatrix() {
        return new float[]{1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1};
    }

    @Override
    public EnumFacing rotate(EnumFacing facing) {
        return facing;
    }
}
