package ic2.api.classic.energy.tile;

import ic2.api.energy.tile.IEnergyConductor;

import net.minecraft.item.EnumDyeColor;

/**
 * A conductor with a wire colour: coloured conductors connect only to Blank or the same colour.
 */
public interface IEnergyConductorColored extends IEnergyConductor {
    WireColor getConductorColor();

    /** Blank, then the sixteen dye colours in their metadata order. */
    enum WireColor {
        Blank, White, Orange, Magenta, LightBlue, Yellow, Lime, Pink, Gray, Silver, Cyan, Purple, Blue, Brown, Green, Red, Black;

        public static WireColor fromColor(EnumDyeColor color) {
            return color == null ? Blank : values()[color.func_176765_a() + 1];
        }

        /** Null for Blank. */
        public EnumDyeColor toColor() {
            return this == Blank ? null : EnumDyeColor.func_176764_b(this.ordinal() - 1);
        }
    }
}
