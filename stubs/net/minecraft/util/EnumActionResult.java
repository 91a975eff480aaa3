// Stand-in for the game's net.minecraft.util.EnumActionResult (host).
package net.minecraft.util;

public enum EnumActionResult {
    SUCCESS, PASS, FAIL
}
