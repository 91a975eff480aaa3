// Stand-in for Forge's net.minecraftforge.fml.common.ModContainer (host): a loaded mod.
package net.minecraftforge.fml.common;

public interface ModContainer {
    String getModId();
}
