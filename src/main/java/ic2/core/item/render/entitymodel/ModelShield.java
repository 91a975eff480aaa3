package ic2.core.item.render.entitymodel;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;

/** A shield in pixels: the plate and the grip behind it. */
public class ModelShield extends ModelBase {
    private final ModelRenderer shield = new ModelRenderer(this, 0, 0)
            .func_78789_a(-7, -10, -2, 14, 20, 1)
            .func_78789_a(-1, -3, -1, 2, 6, 5);

    public void render() {
        this.shield.func_78785_a(0.0625F);
    }
}
