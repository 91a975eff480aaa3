// Stand-in for the game's net.minecraft.block.BlockRedstoneComparator (host): only its two modes are used.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.util.IStringSerializable;

public class BlockRedstoneComparator extends Block {
    public BlockRedstoneComparator() {
        super(Material.field_151594_q);
    }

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
