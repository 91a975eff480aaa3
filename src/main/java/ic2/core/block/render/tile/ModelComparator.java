package ic2.core.block.render.tile;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;

/**
 * The advanced comparator in pixels: a plate with two input torches and an output torch. It lies
 * on x 0 to 16 and z -16 to 0, the cell RenderComparator turns and moves it into.
 */
public class ModelComparator extends ModelBase {
    private final ModelRenderer body = new ModelRenderer(this, 0, 0)
            .func_78789_a(0, 0, -16, 16, 2, 16)
            .func_78789_a(3, 2, -13, 2, 5, 2)
            .func_78789_a(11, 2, -13, 2, 5, 2)
            .func_78789_a(7, 2, -5, 2, 4, 2);

    public void render(float scale) {
        this.body.func_78785_a(scale);
    }
}
