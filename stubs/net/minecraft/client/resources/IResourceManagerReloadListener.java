// Stand-in for the game's net.minecraft.client.resources.IResourceManagerReloadListener (host): told when resources reload.
package net.minecraft.client.resources;

public interface IResourceManagerReloadListener {
    void func_110549_a(IResourceManager resourceManager);
}
