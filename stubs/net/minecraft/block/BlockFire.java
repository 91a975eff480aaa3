// Stand-in for the game's net.minecraft.block.BlockFire (host): fire with its age as meta; no collision, replaceable, no
// drops. It does not spread.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

public class BlockFire extends Block {
    public static final PropertyInteger field_176543_a = PropertyInteger.func_177719_a("age", 0, 15);

    protected BlockFire() {
        super(Material.field_151581_o);
        func_180632_j(func_176223_P().func_177226_a(field_176543_a, 0));
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        // Only age is a property here; the game's fire also has north, east, south, west and upper
        // flags worked out from its neighbours.
        return new BlockStateContainer(this, field_176543_a);
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        return func_176223_P().func_177226_a(field_176543_a, meta & 15);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(field_176543_a);
    }

    @Override
    public AxisAlignedBB func_180646_a(IBlockState state, IBlockAccess world, BlockPos pos) {
        return field_185506_k;
    }

    @Override
    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    @Override
    public boolean func_149686_d(IBlockState state) {
        return false;
    }

    @Override
    public boolean func_149703_v() {
        return false;
    }

    @Override
    public int func_149745_a(Random random) {
        return 0;
    }
}
