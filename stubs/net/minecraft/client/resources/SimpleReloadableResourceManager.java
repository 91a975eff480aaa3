// Stand-in for the game's net.minecraft.client.resources.SimpleReloadableResourceManager (host): the class path is the one
// resource pack, "domain:path" is read from assets/domain/path; a missing file throws FileNotFoundException as in the game.
package net.minecraft.client.resources;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.ResourceLocation;

public class SimpleReloadableResourceManager implements IReloadableResourceManager {
    private final List<IResourceManagerReloadListener> reloadListeners = new ArrayList<>();

    @Override
    public IResource func_110536_a(ResourceLocation location) throws FileNotFoundException {
        final InputStream stream = SimpleReloadableResourceManager.class.getClassLoader().getResourceAsStream("assets/" + location.func_110624_b() + "/" + location.func_110623_a());
        if (stream == null) {
            throw new FileNotFoundException(location.toString());
        }
        return new IResource() {
            @Override
            public InputStream func_110527_b() {
                return stream;
            }
        };
    }

    @Override
    public void func_110542_a(IResourceManagerReloadListener reloadListener) {
        reloadListeners.add(reloadListener);
        reloadListener.func_110549_a(this);
    }

    /**
     * Public so the host can trigger a reload; in the game this method is private.
     */
    public void notifyReloadListeners() {
        for (IResourceManagerReloadListener listener : new ArrayList<>(reloadListeners)) {
            listener.func_110549_a(this);
        }
    }
}
