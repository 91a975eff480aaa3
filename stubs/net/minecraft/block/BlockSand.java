// Stand-in for the game's net.minecraft.block.BlockSand (host): sand and red sand by meta.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.IStringSerializable;

public class BlockSand extends Block {
    public static final PropertyEnum<EnumType> field_176504_a = PropertyEnum.func_177709_a("variant", EnumType.class);

    public BlockSand() {
        super(Material.field_151595_p);
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, field_176504_a);
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        // Meta 3 wraps round to red sand here, where the game falls back to plain sand for any
        // meta out of range.
        return func_176223_P().func_177226_a(field_176504_a, EnumType.values()[meta % 2]);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(field_176504_a).ordinal();
    }

    @Override
    public int func_180651_a(IBlockState state) {
        return func_176201_c(state);
    }

    public enum EnumType implements IStringSerializable {
        SAND, RED_SAND;

        @Override
        public String func_176610_l() {
            return name().toLowerCase(java.util.Locale.ROOT);
        }
    }
}
