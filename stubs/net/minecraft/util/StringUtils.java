// Stand-in for the game's net.minecraft.util.StringUtils (host).
package net.minecraft.util;

public class StringUtils {
    public static boolean func_151246_b(String text) {
        return text == null || text.isEmpty();
    }
}
