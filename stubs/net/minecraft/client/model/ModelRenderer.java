// Stand-in for the game's net.minecraft.client.model.ModelRenderer (host): a model part made of boxes in pixels; render
// draws them at the given scale, which here records each box where the GL matrix puts it.
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.GlStateManager;

public class ModelRenderer {
    private final List<float[]> boxes = new ArrayList<>();

    public ModelRenderer(ModelBase model, int textureOffsetX, int textureOffsetY) {
    }

    public ModelRenderer func_78789_a(float x, float y, float z, int width, int height, int depth) {
        boxes.add(new float[]{x, y, z, x + width, y + height, z + depth});
        return this;
    }

    public void func_78785_a(float scale) {
        for (float[] box : boxes) {
            GlStateManager.drawBox(box[0] * scale, box[1] * scale, box[2] * scale, box[3] * scale, box[4] * scale, box[5] * scale);
        }
    }
}
