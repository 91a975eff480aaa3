/*
 * Holds a stack and, once late loading runs, copies the baked quads and particle sprite of that
 * stack's item model into itself. Nothing is built in init, as the display item's model is only
 * read when onLaterLoad is called.
 */
package ic2.core.item.render.model;

import ic2.core.platform.textures.models.QuadModel;
import ic2.core.platform.textures.obj.ILateModel;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.item.ItemStack;

/** A crop seed that shows its crop's display item: built late, from that item's model. */
public class CropSeedModel extends QuadModel implements ILateModel {
    final ItemStack display;

    public CropSeedModel(ItemStack display) {
        this.display = display;
    }

    @Override
    public void init() {
    }

    @Override
    public void onLaterLoad() {
        // Cleared first so a repeated late load does not stack quads on the old ones.
        this.clear();
        // Takes the display stack's model from the item renderer's mesher.
        IBakedModel model = Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178089_a(this.display);
        // Only the quads returned for a null side are copied.
        this.quads.addAll(model.func_188616_a(null, null, 0L));
        // The particle sprite follows the display item's model as well.
        this.particle = model.func_177554_e();
    }

    @Override
    public boolean func_177556_c() {
        return false;
    }
}
