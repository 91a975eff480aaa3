// Stand-in for the game's net.minecraft.client.renderer.ItemModelMesher (host): finds the baked model of a stack through
// the item's mesh definition set with ModelLoader; the missing model when there is none.
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ModelManager;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.model.ModelLoader;

public class ItemModelMesher {
    private final ModelManager modelManager;

    public ItemModelMesher(ModelManager modelManager) {
        this.modelManager = modelManager;
    }

    public IBakedModel func_178089_a(ItemStack stack) {
        ItemMeshDefinition definition = ModelLoader.getCustomMeshDefinition(stack.func_77973_b());
        return modelManager.func_174953_a(definition == null ? null : definition.func_178113_a(stack));
    }
}
