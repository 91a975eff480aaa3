// Stand-in for Forge's net.minecraftforge.fml.common.registry.GameRegistry (host): tile entity classes by name.
package net.minecraftforge.fml.common.registry;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

public class GameRegistry {
    private static final Map<ResourceLocation, Class<? extends TileEntity>> TILES = new LinkedHashMap<>();

    public static void registerTileEntity(Class<? extends TileEntity> tileClass, ResourceLocation key) {
        // Kept only in this map, whereas Forge registers the class in TileEntity's own registry.
        if (TILES.putIfAbsent(key, tileClass) != null) throw new IllegalArgumentException("Duplicate tile entity id: " + key);
    }

    public static Map<ResourceLocation, Class<? extends TileEntity>> getTileEntities() {
        return Collections.unmodifiableMap(TILES);
    }
}
