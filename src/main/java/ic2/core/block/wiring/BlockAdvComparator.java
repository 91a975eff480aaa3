package ic2.core.block.wiring;

import ic2.api.classic.tile.IAdvancedComparatorProvider;
import ic2.core.IC2;
import ic2.core.block.base.BlockCommonContainer;
import ic2.core.block.wiring.tile.TileEntityAdvComparator;
import ic2.core.platform.lang.storage.Ic2BlockLang;

import net.minecraft.block.Block;
import net.minecraft.block.BlockRedstoneComparator;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * The advanced comparator: it lies on the face it was placed against and sends its signal toward
 * its tile's side. It reads the block behind it (that block's comparator output for that side,
 * else its redstone power) against the strongest redstone at its two other sides, as the game's
 * comparator does in its mode. A click switches the mode, a sneaking click turns it.
 */
public class BlockAdvComparator extends BlockCommonContainer {

    public BlockAdvComparator() {
        super(Material.field_151573_f);
        this.setTranslationKey(Ic2BlockLang.advComparator);
    }

    @Override
    public IBlockState getDefaultBlockState() {
        return this.func_176223_P();
    }

    @Override
    public TileEntity func_149915_a(World world, int meta) {
        return new TileEntityAdvComparator();
    }

    /** Drawn by its tile renderer alone. */
    @Override
    public EnumBlockRenderType func_149645_b(IBlockState state) {
        return EnumBlockRenderType.ENTITYBLOCK_ANIMATED;
    }

    @Override
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        TileEntity tile = world.func_175625_s(pos);
        if (!(tile instanceof TileEntityAdvComparator)) return false;
        if (IC2.platform.isRendering()) return true;
        TileEntityAdvComparator comparator = (TileEntityAdvComparator) tile;
        if (player.func_70093_af()) {
            comparator.rotate();
        } else {
            comparator.setMode(comparator.getMode() == BlockRedstoneComparator.Mode.COMPARE ? BlockRedstoneComparator.Mode.SUBTRACT : BlockRedstoneComparator.Mode.COMPARE);
        }
        this.update(world, pos);
        return true;
    }

    @Override
    public void func_189540_a(IBlockState state, World world, BlockPos pos, Block block, BlockPos fromPos) {
        this.update(world, pos);
    }

    @Override
    public void onNeighborChange(IBlockAccess world, BlockPos pos, BlockPos neighbor) {
        if (world instanceof World) this.update((World) world, pos);
    }

    @Override
    public boolean func_149744_f(IBlockState state) {
        return true;
    }

    /** The output goes only to the block the comparator sends toward. */
    @Override
    public int getCommonPower(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side) {
        TileEntity tile = world.func_175625_s(pos);
        if (tile instanceof TileEntityAdvComparator && ((TileEntityAdvComparator) tile).getSide() == side.func_176734_d()) {
            return ((TileEntityAdvComparator) tile).getOutputStrength();
        }
        return 0;
    }

    /** Works out the output again; a change is shown on the tile and told to its neighbours and the front block's. */
    void update(World world, BlockPos pos) {
        TileEntity tile = world.func_175625_s(pos);
        if (!(tile instanceof TileEntityAdvComparator)) return;
        TileEntityAdvComparator comparator = (TileEntityAdvComparator) tile;
        EnumFacing front = comparator.getSide();
        BlockPos back = pos.func_177972_a(front.func_176734_d());
        IBlockState state = world.func_180495_p(back);
        Block block = state.func_177230_c();
        int input = block instanceof IAdvancedComparatorProvider ? ((IAdvancedComparatorProvider) block).getComparatorOutput(state, world, back, front)
                : block.func_149740_M(state) ? block.func_180641_l(state, world, back) : world.func_175651_c(back, front.func_176734_d());
        int sides = 0;
        for (EnumFacing side : EnumFacing.field_82609_l) {
            if (side.func_176740_k() != front.func_176740_k() && side.func_176740_k() != comparator.getAxis()) {
                sides = Math.max(sides, world.func_175651_c(pos.func_177972_a(side), side));
            }
        }
        int output = comparator.getMode() == BlockRedstoneComparator.Mode.SUBTRACT ? Math.max(input - sides, 0) : input >= sides ? input : 0;
        if (output != comparator.getOutputStrength()) {
            comparator.setOutputStrength((byte) output);
            comparator.setActive(output > 0);
            world.func_175685_c(pos, this, false);
            world.func_175685_c(pos.func_177972_a(front), this, false);
        }
    }
}
