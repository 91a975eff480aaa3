// Stand-in for the game's net.minecraft.client.resources.IResourceManager (host).
package net.minecraft.client.resources;

public interface IResourceManager {
}
