// Stand-in for the game's net.minecraft.client.resources.IReloadableResourceManager (host): a resource manager that tells
// its listeners when resources reload.
package net.minecraft.client.resources;

public interface IReloadableResourceManager extends IResourceManager {
    void func_110542_a(IResourceManagerReloadListener reloadListener);
}
