// Stand-in for the game's net.minecraft.util.EnumBlockRenderType (host).
package net.minecraft.util;

public enum EnumBlockRenderType {
    INVISIBLE, LIQUID, ENTITYBLOCK_ANIMATED, MODEL
}
