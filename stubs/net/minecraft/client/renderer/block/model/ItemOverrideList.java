// Stand-in for the game's net.minecraft.client.renderer.block.model.ItemOverrideList (host): an item model's overrides;
// no model here has any, so the model for a stack is the model itself.
package net.minecraft.client.renderer.block.model;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ItemOverrideList {
    public static final ItemOverrideList field_188022_a = new ItemOverrideList();

    public IBakedModel handleItemState(IBakedModel originalModel, ItemStack stack, World world, EntityLivingBase entity) {
        return originalModel;
    }
}
