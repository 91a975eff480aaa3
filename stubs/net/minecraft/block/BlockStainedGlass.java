// Stand-in for the game's net.minecraft.block.BlockStainedGlass (host): glass in the sixteen dye colours, colour = meta;
// drops nothing.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.EnumDyeColor;

/**
 * Stained glass is a BlockGlass here and so matches instanceof BlockGlass; in the game it extends
 * BlockBreakable instead.
 */
public class BlockStainedGlass extends BlockGlass {
    public static final PropertyEnum<EnumDyeColor> field_176547_a = PropertyEnum.func_177709_a("color", EnumDyeColor.class);

    public BlockStainedGlass(Material material) {
        super(material);
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, field_176547_a);
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        return func_176223_P().func_177226_a(field_176547_a, EnumDyeColor.values()[meta & 15]);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(field_176547_a).ordinal();
    }

    @Override
    public int func_180651_a(IBlockState state) {
        return func_176201_c(state);
    }
}
