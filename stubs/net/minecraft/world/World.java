// Stand-in for the game's net.minecraft.world.World (host): a server world holding block states and tiles by position,
// with the list of ticking tiles that each tick updates.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ITickable;
import net.minecraft.util.math.BlockPos;

public class World {
    public final boolean field_72995_K;
    public Random field_73012_v = new Random();
    public final List<TileEntity> field_175730_i = new ArrayList<>();
    protected final Map<BlockPos, IBlockState> states = new HashMap<>();
    protected final Map<BlockPos, TileEntity> tiles = new HashMap<>();
    protected long totalTime;

    public World(boolean isRemote) {
        this.field_72995_K = isRemote;
    }

    public IBlockState func_180495_p(BlockPos pos) {
        IBlockState state = states.get(pos);
        return state == null ? Blocks.field_150350_a.func_176223_P() : state;
    }

    /** Sets the state at a position (flags 3: notify and send). */
    public boolean func_175656_a(BlockPos pos, IBlockState state) {
        states.put(pos.func_185334_h(), state);
        return true;
    }

    public boolean func_175668_a(BlockPos pos, boolean allowEmpty) {
        return pos.func_177956_o() >= 0 && pos.func_177956_o() < 256;
    }

    public long func_82737_E() {
        return totalTime;
    }

    /** One server tick: every ticking tile updates once, in the order they were added. */
    public void tick() {
        totalTime++;
        for (TileEntity tile : new ArrayList<>(field_175730_i)) {
            if (tile instanceof ITickable) ((ITickable) tile).func_73660_a();
        }
    }
}
