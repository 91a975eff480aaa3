// Stand-in for the game's net.minecraft.client.renderer.RenderItem (host): item models for stacks; drawing does nothing.
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ModelManager;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class RenderItem {
    private final ItemModelMesher itemModelMesher;

    public RenderItem(ModelManager modelManager) {
        this.itemModelMesher = new ItemModelMesher(modelManager);
    }

    public ItemModelMesher func_175037_a() {
        return itemModelMesher;
    }

    public IBakedModel func_184393_a(ItemStack stack, World world, EntityLivingBase entity) {
        IBakedModel model = itemModelMesher.func_178089_a(stack);
        return model.func_188617_f().handleItemState(model, stack, world, entity);
    }

    /**
     * Empty here, unlike the game, which draws the stack at this screen position.
     */
    public void func_180450_b(ItemStack stack, int x, int y) {
    }
}
