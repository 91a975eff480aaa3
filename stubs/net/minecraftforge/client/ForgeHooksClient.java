// Stand-in for Forge's net.minecraftforge.client.ForgeHooksClient (host): the tile entity class drawn for an item and
// meta by the built-in item renderer, kept so it can be read back.
package net.minecraftforge.client;

import com.google.common.collect.HashBasedTable;
import com.google.common.collect.Table;

import net.minecraft.item.Item;
import net.minecraft.tileentity.TileEntity;

public class ForgeHooksClient {
    private static final Table<Item, Integer, Class<? extends TileEntity>> tileItemMap = HashBasedTable.create();

    public static void registerTESRItemStack(Item item, int metadata, Class<? extends TileEntity> tileClass) {
        tileItemMap.put(item, metadata, tileClass);
    }

    public static Class<? extends TileEntity> getTESRItemStackClass(Item item, int metadata) {
        return tileItemMap.get(item, metadata);
    }
}
