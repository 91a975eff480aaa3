// Stand-in for the game's net.minecraft.block.BlockDirt (host): dirt, coarse dirt and podzol by meta; podzol drops dirt.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.IStringSerializable;

public class BlockDirt extends Block {
    public static final PropertyEnum<DirtType> field_176386_a = PropertyEnum.func_177709_a("variant", DirtType.class);

    protected BlockDirt() {
        super(Material.field_151578_c);
        func_180632_j(func_176223_P().func_177226_a(field_176386_a, DirtType.DIRT));
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, field_176386_a);
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        // Meta past 2 wraps round here, so 4 gives coarse dirt; the game turns any meta out of
        // range into plain dirt.
        return func_176223_P().func_177226_a(field_176386_a, DirtType.values()[meta % DirtType.values().length]);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(field_176386_a).ordinal();
    }

    @Override
    public int func_180651_a(IBlockState state) {
        DirtType type = state.func_177229_b(field_176386_a);
        return type == DirtType.PODZOL ? DirtType.DIRT.ordinal() : type.ordinal();
    }

    public enum DirtType implements IStringSerializable {
        DIRT, COARSE_DIRT, PODZOL;

        @Override
        public String func_176610_l() {
            return name().toLowerCase(java.util.Locale.ROOT);
        }
    }
}
