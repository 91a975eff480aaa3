// Stand-in for the game's net.minecraft.block.BlockRedstoneComparator (host): only its two modes are used.
package net.minecraft.block;

import net.minecraft.util.IStringSerializable;

public class BlockRedstoneComparator {
    public enum Mode implements IStringSerializable {
        COMPARE("compare"), SUBTRACT("subtract");

        private final String name;

        Mode(String name) {
            this.name = name;
        }

        @Override
        public String func_176610_l() {
            return name;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
