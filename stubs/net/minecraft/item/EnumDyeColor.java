// Stand-in for the game's net.minecraft.item.EnumDyeColor (host): the sixteen colours, with the wool/block metadata
// (0 = white) and the dye item damage (0 = black, = 15 - metadata).
package net.minecraft.item;

import net.minecraft.util.IStringSerializable;

/**
 * Only names and metadata here; the game's colours also carry an RGB colour value, map colour and
 * chat formatting.
 */
public enum EnumDyeColor implements IStringSerializable {
    WHITE("white", "white"),
    ORANGE("orange", "orange"),
    MAGENTA("magenta", "magenta"),
    LIGHT_BLUE("light_blue", "lightBlue"),
    YELLOW("yellow", "yellow"),
    LIME("lime", "lime"),
    PINK("pink", "pink"),
    GRAY("gray", "gray"),
    SILVER("silver", "silver"),
    CYAN("cyan", "cyan"),
    PURPLE("purple", "purple"),
    BLUE("blue", "blue"),
    BROWN("brown", "brown"),
    GREEN("green", "green"),
    RED("red", "red"),
    BLACK("black", "black");

    private final String name;
    private final String unlocalizedName;

    EnumDyeColor(String name, String unlocalizedName) {
        this.name = name;
        this.unlocalizedName = unlocalizedName;
    }

    public int func_176765_a() {
        return ordinal();
    }

    public int func_176767_b() {
        return 15 - ordinal();
    }

    public String func_176762_d() {
        return unlocalizedName;
    }

    public static EnumDyeColor func_176764_b(int meta) {
        return meta < 0 || meta >= 16 ? WHITE : values()[meta];
    }

    public static EnumDyeColor func_176766_a(int dyeDamage) {
        return dyeDamage < 0 || dyeDamage >= 16 ? BLACK : values()[15 - dyeDamage];
    }

    @Override
    public String func_176610_l() {
        return name;
    }

    @Override
    public String toString() {
        return unlocalizedName;
    }
}
