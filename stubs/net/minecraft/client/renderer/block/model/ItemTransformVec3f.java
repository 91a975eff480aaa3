// Stand-in for the game's net.minecraft.client.renderer.block.model.ItemTransformVec3f (host): one camera transform of a
// model: rotation in degrees, translation in blocks and scale, each {x, y, z}.
package net.minecraft.client.renderer.block.model;

public class ItemTransformVec3f {
    public static final ItemTransformVec3f field_178366_a = new ItemTransformVec3f(new float[3], new float[3], new float[]{1, 1, 1});

    public final float[] field_178364_b;
    public final float[] field_178365_c;
    public final float[] field_178363_d;

    public ItemTransformVec3f(float[] rotation, float[] translation, float[] scale) {
        this.field_178364_b = rotation;
        this.field_178365_c = translation;
        this.field_178363_d = scale;
    }
}
