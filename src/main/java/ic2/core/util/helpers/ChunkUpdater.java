package ic2.core.util.helpers;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** The loaded tiles of each world that keep their chunk watched. */
public class ChunkUpdater {
    static final Map<World, Set<BlockPos>> watchers = new HashMap<>();

    public static void addWatcher(World world, BlockPos pos) {
        watchers.computeIfAbsent(world, w -> new HashSet<>()).add(pos);
    }

    public static void removeWatcher(World world, BlockPos pos) {
        Set<BlockPos> set = watchers.get(world);
        if (set != null) set.remove(pos);
    }
}
