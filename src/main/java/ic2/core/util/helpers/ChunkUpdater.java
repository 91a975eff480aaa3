package ic2.core.util.helpers;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** Keeps the chunks of loaded tiles watched; the host keeps every chunk loaded, so there is nothing to keep. */
public class ChunkUpdater {
    public static void addWatcher(World world, BlockPos pos) {
    }

    public static void removeWatcher(World world, BlockPos pos) {
    }
}
