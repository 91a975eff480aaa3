// Stand-in for Forge's net.minecraftforge.client.ForgeHooksClient (host): the tile entity class drawn for an item and
// meta by the built-in item renderer, kept so it can be read back.
package net.minecraftforge.client;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.Item;
import net.minecraft.tileentity.TileEntity;

public class ForgeHooksClient {
    private static final Map<Item, Map<Integer, Class<? extends TileEntity>>> tileItemMap = new HashMap<>();

    public static void registerTESRItemStack(Item item, int metadata, Class<? extends TileEntity> tileClass) {
        tileItemMap.computeIfAbsent(item, key -> new HashMap<>()).put(metadata, tileClass);
    }

    public static Class<? extends TileEntity> getTESRItemStackClass(Item item, int metadata) {
        Map<Integer, Class<? extends TileEntity>> map = tileItemMap.get(item);
        return map == null ? null : map.get(metadata);
    }
}
