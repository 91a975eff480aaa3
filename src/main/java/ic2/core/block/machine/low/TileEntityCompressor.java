package ic2.core.block.machine.low;

import ic2.api.classic.recipe.machine.MachineOutput;
import ic2.core.block.base.tile.TileEntityBlock;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;

/** The compressor's tile; only its water-to-snow output is used (by the singularity compressor). */
public class TileEntityCompressor extends TileEntityBlock {
    /** A snowball compressed from a pump's water. */
    public static class SnowballOutput extends MachineOutput {
        public SnowballOutput() {
            super(null, new ItemStack(Items.field_151126_ay));
        }

        @Override
        public MachineOutput copy() {
            return new SnowballOutput();
        }
    }
}
