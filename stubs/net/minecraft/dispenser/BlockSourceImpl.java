// Stand-in for the game's net.minecraft.dispenser.BlockSourceImpl (host): a dispenser position in a world.
package net.minecraft.dispenser;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Unlike the game's class, this gives no way to fetch the dispenser's tile entity.
 */
public class BlockSourceImpl implements IBlockSource {
    private final World world;
    private final BlockPos pos;

    public BlockSourceImpl(World world, BlockPos pos) {
        this.world = world;
        this.pos = pos;
    }

    @Override
    public World func_82618_k() {
        return world;
    }

    @Override
    public double func_82615_a() {
        return pos.func_177958_n() + 0.5D;
    }

    @Override
    public double func_82617_b() {
        return pos.func_177956_o() + 0.5D;
    }

    @Override
    public double func_82616_c() {
        return pos.func_177952_p() + 0.5D;
    }

    @Override
    public BlockPos func_180699_d() {
        return pos;
    }

    @Override
    public IBlockState func_189992_e() {
        return world.func_180495_p(pos);
    }
}
