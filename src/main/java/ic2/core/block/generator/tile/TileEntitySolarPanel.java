package ic2.core.block.generator.tile;

import ic2.core.block.base.tile.TileEntityBlock;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** The tile of the solar panel; the compacted generator block places the LV, MV and HV panels. */
public class TileEntitySolarPanel extends TileEntityBlock {
    /** The sun shines on the position: a world with a sky, daytime, no rain, and nothing above that stops light. */
    public static boolean isSunVisible(World world, BlockPos pos) {
        return world.field_73011_w.func_191066_m() && world.func_72935_r() && !world.func_72896_J() && world.func_175710_j(pos);
    }

    public static class TileEntityLVSolarPanel extends TileEntitySolarPanel {
    }

    public static class TileEntityMVSolarPanel extends TileEntitySolarPanel {
    }

    public static class TileEntityHVSolarPanel extends TileEntitySolarPanel {
    }
}
