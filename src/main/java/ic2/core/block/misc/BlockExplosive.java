/*
 * Defines explosive blocks with one block-state property, type, from 0 to 3, which maps directly
 * to metadata. Placement takes its metadata argument as the type. When another explosion destroys
 * the block, only the server spawns a dynamite entity at the block's center.
 */
package ic2.core.block.misc;

import ic2.core.entity.explosion.EntityDynamite;
import ic2.core.platform.lang.ILocaleBlock;
import ic2.core.platform.lang.components.base.LocaleComp;
import ic2.core.platform.lang.storage.Ic2BlockLang;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;

/** Placed explosives by type: 2 is dynamite, 3 dynamite linked to a remote. Set off by an explosion, it goes off a moment later. */
public class BlockExplosive extends Block implements ILocaleBlock {
    /**
     * The range 0-3 fits the two low bits of metadata.
     */
    public static final PropertyInteger types = PropertyInteger.func_177719_a("type", 0, 3);

    public BlockExplosive() {
        super(Material.field_151590_u);
        // Zero hardness lets the block break at once.
        this.func_149711_c(0.0F);
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, types);
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        // Masking with 3 keeps any metadata in range; for example, 6 & 3 = 2.
        return this.func_176223_P().func_177226_a(types, meta & 3);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(types);
    }

    @Override
    public IBlockState getStateForPlacement(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer, EnumHand hand) {
        // The state comes straight from the metadata passed in, so the placing item decides the
        // type.
        return this.func_176203_a(meta);
    }

    @Override
    public void func_180652_a(World world, BlockPos pos, Explosion explosion) {
        // Adding 0.5 to each coordinate centers the entity in the block, and the remote check
        // keeps clients from spawning a copy.
        if (!world.field_72995_K) world.func_72838_d(new EntityDynamite(world, pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D, 5));
    }

    @Override
    public LocaleComp getName() {
        return Ic2BlockLang.explosive;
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
