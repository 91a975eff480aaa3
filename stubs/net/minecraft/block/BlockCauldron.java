// Stand-in for the game's net.minecraft.block.BlockCauldron (host): a cauldron with its water level 0..3 as meta.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;

public class BlockCauldron extends Block {
    public static final PropertyInteger field_176591_a = PropertyInteger.func_177719_a("level", 0, 3);

    public BlockCauldron() {
        super(Material.field_151573_f);
        func_180632_j(func_176223_P().func_177226_a(field_176591_a, 0));
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, field_176591_a);
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        // Masking folds any meta into 0..3 (6 gives 2), where the game's cauldron takes meta
        // unmasked and throws above 3.
        return func_176223_P().func_177226_a(field_176591_a, meta & 3);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(field_176591_a);
    }

    @Override
    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    @Override
    public boolean func_149686_d(IBlockState state) {
        return false;
    }
}
