// Stand-in for the game's net.minecraft.util.EnumHand (host).
package net.minecraft.util;

public enum EnumHand {
    MAIN_HAND, OFF_HAND
}
