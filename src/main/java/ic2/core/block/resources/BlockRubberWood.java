/*
 * Defines rubber wood with three properties (has-resin, resin facing and collectable) packed into
 * four meta bits. When the block is ticked, a spot that has resin but is not collectable becomes
 * collectable again; the tick is the only place here that changes the state. Both names come from
 * one LocaleComp.
 */
package ic2.core.block.resources;

import java.util.Arrays;
import java.util.Random;

import ic2.core.platform.lang.ILocaleBlock;
import ic2.core.platform.lang.components.base.LocaleComp;
import ic2.core.platform.lang.storage.Ic2BlockLang;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Rubber wood: a log that may carry a resin spot on one horizontal side. A tapped spot is dry
 * (not collectable) until the block tick the treetap schedules refills it.
 */
public class BlockRubberWood extends Block implements ILocaleBlock {
    public static final PropertyBool resin = PropertyBool.func_177716_a("resin");
    /**
     * Only the four horizontal faces are allowed, which is what lets the facing fit in two meta
     * bits.
     */
    public static final PropertyDirection resinFacing = PropertyDirection.func_177713_a("facing", Arrays.asList(EnumFacing.NORTH, EnumFacing.SOUTH, EnumFacing.WEST, EnumFacing.EAST));
    public static final PropertyBool collectable = PropertyBool.func_177716_a("collectable");

    public BlockRubberWood() {
        super(Material.field_151575_d);
        this.func_149711_c(1.0F);
        // The default state has no resin, faces north and is not collectable.
        this.func_180632_j(this.func_176223_P().func_177226_a(resin, false).func_177226_a(resinFacing, EnumFacing.NORTH).func_177226_a(collectable, false));
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, resin, resinFacing, collectable);
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        // Bits 0 and 1 give the horizontal index, bit 2 is resin and bit 3 is collectable. For
        // example, meta 13 = 8 + 4 + 1 gives horizontal index 1, with resin and collectable both
        // true.
        return this.func_176223_P().func_177226_a(resinFacing, EnumFacing.func_176731_b(meta & 3)).func_177226_a(resin, (meta & 4) != 0).func_177226_a(collectable, (meta & 8) != 0);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        // The inverse of the decoding above. Since the facing is always horizontal, every state
        // gives a meta from 0 to 15 that reads back as the same state.
        return state.func_177229_b(resinFacing).func_176736_b() | (state.func_177229_b(resin) ? 4 : 0) | (state.func_177229_b(collectable) ? 8 : 0);
    }

    @Override
    public void func_180650_b(World world, BlockPos pos, IBlockState state, Random rand) {
        // Does nothing for a log without resin or for a spot that is already collectable, so a
        // repeated tick cannot set the state twice.
        if (state.func_177229_b(resin) && !state.func_177229_b(collectable)) world.func_175656_a(pos, state.func_177226_a(collectable, true));
    }

    @Override
    public LocaleComp getName() {
        return Ic2BlockLang.rubberLog;
    }

    @Override
    public String func_149739_a() {
        return this.getName().getUnlocalized();
    }

    @Override
    public String func_149732_F() {
        return this.getName().getLocalized();
    }
}
