// Stand-in for Forge's net.minecraftforge.client.model.ModelLoader (host): the custom item mesh definitions and block
// state mappers mods set; the item and block model lookups use them, and they can be read back.
package net.minecraftforge.client.model;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.ItemMeshDefinition;
import net.minecraft.client.renderer.block.model.ModelBakery;
import net.minecraft.client.renderer.block.statemap.IStateMapper;
import net.minecraft.item.Item;

public final class ModelLoader extends ModelBakery {
    private static final Map<Item, ItemMeshDefinition> customMeshDefinitions = new HashMap<>();
    private static final Map<Block, IStateMapper> customStateMappers = new HashMap<>();

    public static void setCustomMeshDefinition(Item item, ItemMeshDefinition meshDefinition) {
        customMeshDefinitions.put(item, meshDefinition);
    }

    public static void setCustomStateMapper(Block block, IStateMapper mapper) {
        customStateMappers.put(block, mapper);
    }

    public static ItemMeshDefinition getCustomMeshDefinition(Item item) {
        return customMeshDefinitions.get(item);
    }

    public static IStateMapper getCustomStateMapper(Block block) {
        return customStateMappers.get(block);
    }
}
