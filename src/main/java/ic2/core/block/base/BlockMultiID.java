/*
 * Builds a block whose stored meta, 0 to 15, selects the machine. The subclass supplies the valid
 * metas, the tile for each meta and a sprite sheet per meta. Only the meta is saved in the world.
 * Facing and active are read from the tile whenever the actual state is built. Texture lookup
 * turns the world side into the block's own frame with Direction.rotate, then picks from the
 * meta's sheet row, adding 6 for the active set.
 */
package ic2.core.block.base;

import ic2.core.Direction;
import ic2.core.IC2;
import ic2.core.block.base.tile.TileEntityBlock;
import ic2.core.platform.textures.obj.ITexturedBlock;
import ic2.core.util.helpers.BlockStateContainerIC2;

import java.util.List;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * One block for several machines: the meta (saved in the world) picks the machine and its tile,
 * facing and active come from the tile. Each meta has a row of its block's sprite sheet: six sides
 * idle, then six sides active.
 */
public abstract class BlockMultiID extends BlockCommonContainer implements ITexturedBlock {
    /**
     * Sixteen values, which is what four bits of saved meta can hold.
     */
    public static final PropertyInteger metadata = PropertyInteger.func_177719_a("metadata", 0, 15);
    public static final PropertyDirection allFacings = PropertyDirection.func_177714_a("facing");
    public static final PropertyBool active = PropertyBool.func_177716_a("active");

    public BlockMultiID(Material material) {
        super(material);
        this.func_149647_a(IC2.tabIC2);
    }

    public PropertyInteger getMetadataProperty() {
        return metadata;
    }

    public abstract List<Integer> getValidMetas();

    public abstract List<IBlockState> getValidStateList();

    public abstract TileEntityBlock createNewTileEntity(World world, int meta);

    @SideOnly(Side.CLIENT)
    public abstract TextureAtlasSprite[] getIconSheet(int meta);

    @Override
    public TileEntity func_149915_a(World world, int meta) {
        return this.createNewTileEntity(world, meta);
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        // All three properties are in the state container, though only metadata is written to the
        // saved meta.
        return new BlockStateContainerIC2(this, new IProperty[] {metadata, allFacings, active});
    }

    @Override
    public IBlockState getDefaultBlockState() {
        // North is the frame Direction.rotate leaves unturned, so the default state reads the
        // sheet unrotated.
        return this.func_176194_O().func_177621_b().func_177226_a(metadata, 0).func_177226_a(allFacings, EnumFacing.NORTH).func_177226_a(active, false);
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        // Decoding sets only the meta; facing and active keep their defaults until the actual
        // state reads the tile.
        return this.func_176223_P().func_177226_a(metadata, meta);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        // Only the metadata property is saved; facing and active are left to the tile.
        return state.func_177229_b(metadata);
    }

    @Override
    public IBlockState func_176221_a(IBlockState state, IBlockAccess world, BlockPos pos) {
        TileEntity tile = world.func_175625_s(pos);
        // Without a TileEntityBlock at the position, the state is returned with whatever facing
        // and active it already has.
        if (!(tile instanceof TileEntityBlock)) return state;
        TileEntityBlock block = (TileEntityBlock) tile;
        return state.func_177226_a(allFacings, block.getFacing()).func_177226_a(active, block.getActive());
    }

    @Override
    public IBlockState getStateFromStack(ItemStack stack) {
        // The stack's damage value is used as the meta, so item stacks of this block carry the
        // machine number there.
        return this.func_176203_a(stack.func_77960_j());
    }

    @Override
    public void func_149666_a(CreativeTabs tab, NonNullList<ItemStack> items) {
        // One stack per valid meta, so only the metas the subclass lists are offered.
        for (int meta : this.getValidMetas()) {
            items.add(new ItemStack(this, 1, meta));
        }
    }

    @Override
    public AxisAlignedBB getRenderBoundingBox(IBlockState state) {
        return field_185505_j;
    }

    public int getMaxSheetSize(int meta) {
        // Each meta's row is 16 sprites wide, so its row starts at meta times this: meta 3 starts
        // at 48.
        return 16;
    }

    public int getIconMeta(IBlockState state) {
        return this.func_176201_c(state);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public TextureAtlasSprite getTextureFromState(IBlockState state, EnumFacing side) {
        int meta = this.getIconMeta(state);
        return this.getTextureFromState(state, meta, meta * this.getMaxSheetSize(meta), side);
    }

    /** The sprite at index of the meta's sheet, moved on by the side as the block faces and by 6 when active. */
    @SideOnly(Side.CLIENT)
    public TextureAtlasSprite getTextureFromState(IBlockState state, int meta, int index, EnumFacing side) {
        TextureAtlasSprite[] sheet = this.getIconSheet(meta);
        // The rotated side's index, 0 to 5, picks one of the six idle sprites, and active adds 6.
        // For example, meta 3 facing east, asked for its east side while active: the front maps to
        // north (index 2), so 48 + 2 + 6 = 56.
        int offset = Direction.rotate(state.func_177229_b(allFacings), side).func_176745_a() + (state.func_177229_b(active) ? 6 : 0);
        // The modulo wraps the index into the sheet, so a sheet shorter than the computed index
        // reuses its earlier sprites.
        return sheet[(index + offset) % sheet.length];
    }

    @Override
    @SideOnly(Side.CLIENT)
    public TextureAtlasSprite getParticleTexture(IBlockState state) {
        // Particles take the sprite of the world's north side, rotated like any other side.
        return this.getTextureFromState(state, EnumFacing.NORTH);
    }
}
