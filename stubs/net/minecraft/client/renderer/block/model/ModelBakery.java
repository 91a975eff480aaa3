// Stand-in for the game's net.minecraft.client.renderer.block.model.ModelBakery (host): the location of the missing
// model; the item variants a mod registers are not kept, as nothing here reads them.
package net.minecraft.client.renderer.block.model;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;

public class ModelBakery {
    public static final ModelResourceLocation field_177604_a = new ModelResourceLocation("builtin/missing", "missing");

    public static void registerItemVariants(Item item, ResourceLocation... names) {
    }
}
