// Stand-in for Forge's net.minecraftforge.fml.client.registry.ClientRegistry (host): the special renderer bound to each
// tile entity class, kept so it can be read back.
package net.minecraftforge.fml.client.registry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;

public class ClientRegistry {
    private static final Map<Class<? extends TileEntity>, TileEntitySpecialRenderer<?>> renderers = new HashMap<>();

    public static <T extends TileEntity> void bindTileEntitySpecialRenderer(Class<T> tileEntityClass, TileEntitySpecialRenderer<? super T> specialRenderer) {
        renderers.put(tileEntityClass, specialRenderer);
    }

    @SuppressWarnings("unchecked")
    public static <T extends TileEntity> TileEntitySpecialRenderer<T> getRenderer(Class<T> tileEntityClass) {
        return (TileEntitySpecialRenderer<T>) renderers.get(tileEntityClass);
    }
}
