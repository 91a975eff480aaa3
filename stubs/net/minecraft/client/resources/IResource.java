// Stand-in for the game's net.minecraft.client.resources.IResource (host): one resource file, read as a stream.
package net.minecraft.client.resources;

import java.io.InputStream;

public interface IResource {
    InputStream func_110527_b();
}
