// Stand-in for the game's net.minecraft.client.resources.IResourceManager (host): finds the client's resource files.
package net.minecraft.client.resources;

import java.io.IOException;

import net.minecraft.util.ResourceLocation;

public interface IResourceManager {
    IResource func_110536_a(ResourceLocation location) throws IOException;
}
