// Stand-in for the game's net.minecraft.block.BlockDoublePlant (host): a two-block plant (sunflower, lilac, rose bush,
// peony, tall grass, large fern). The lower half keeps the kind as meta, the upper half meta 8; the upper half drops
// nothing, and the grass kinds drop nothing.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

public class BlockDoublePlant extends BlockBush {
    public static final PropertyEnum<EnumPlantType> field_176493_a = PropertyEnum.func_177709_a("variant", EnumPlantType.class);
    public static final PropertyEnum<EnumBlockHalf> field_176492_b = PropertyEnum.func_177709_a("half", EnumBlockHalf.class);

    public BlockDoublePlant() {
        func_180632_j(func_176223_P().func_177226_a(field_176493_a, EnumPlantType.SUNFLOWER).func_177226_a(field_176492_b, EnumBlockHalf.LOWER));
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, field_176493_a, field_176492_b);
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        if ((meta & 8) != 0) return func_176223_P().func_177226_a(field_176492_b, EnumBlockHalf.UPPER);
        // Kinds 6 and 7 wrap to SUNFLOWER and SYRINGA here; the game maps any kind out of range to
        // SUNFLOWER.
        return func_176223_P().func_177226_a(field_176492_b, EnumBlockHalf.LOWER).func_177226_a(field_176493_a, EnumPlantType.values()[(meta & 7) % 6]);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(field_176492_b) == EnumBlockHalf.UPPER ? 8 : state.func_177229_b(field_176493_a).func_176936_a();
    }

    /** The upper half takes its kind from the lower half. */
    @Override
    public IBlockState func_176221_a(IBlockState state, IBlockAccess world, BlockPos pos) {
        if (state.func_177229_b(field_176492_b) == EnumBlockHalf.UPPER) {
            IBlockState below = world.func_180495_p(pos.func_177977_b());
            if (below.func_177230_c() == this) state = state.func_177226_a(field_176493_a, below.func_177229_b(field_176493_a));
        }
        return state;
    }

    @Override
    public Item func_180660_a(IBlockState state, Random rand, int fortune) {
        EnumPlantType type = state.func_177229_b(field_176493_a);
        // Lower grass never drops anything here, whereas the game's lower grass half gives wheat
        // seeds one time in eight.
        if (state.func_177229_b(field_176492_b) == EnumBlockHalf.UPPER || type == EnumPlantType.GRASS || type == EnumPlantType.FERN) {
            return Item.func_150898_a(Blocks.field_150350_a);
        }
        return Item.func_150898_a(this);
    }

    @Override
    public int func_180651_a(IBlockState state) {
        return state.func_177229_b(field_176493_a).func_176936_a();
    }

    public enum EnumBlockHalf implements IStringSerializable {
        UPPER, LOWER;

        @Override
        public String func_176610_l() {
            return this == UPPER ? "upper" : "lower";
        }
    }

    public enum EnumPlantType implements IStringSerializable {
        SUNFLOWER, SYRINGA, GRASS, FERN, ROSE, PAEONIA;

        public int func_176936_a() {
            return ordinal();
        }

        @Override
        public String func_176610_l() {
            return name().toLowerCase(java.util.Locale.ROOT);
        }
    }
}
