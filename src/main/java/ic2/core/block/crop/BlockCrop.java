/*
 * Crop stick block that always carries a TileEntityCrop and can only be placed where the registry
 * recognises farmland below it. It is neither opaque nor a full cube, and it drops a crop stick. A
 * right-click plants a base seed matched from the held stack and takes that seed's stack size from
 * players who are not in creative mode.
 */
package ic2.core.block.crop;

import ic2.api.classic.crops.ClassicCrops;
import ic2.api.crops.BaseSeed;
import ic2.core.platform.registry.Ic2Items;
import ic2.core.platform.registry.Ic2States;
import ic2.core.util.obj.IBootable;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * The crop stick block: it stands on farmland, holds a TileEntityCrop, and takes base seeds (such
 * as seeds registered by CropLoader) by right-click.
 */
public class BlockCrop extends Block implements IBootable {
    public BlockCrop() {
        super(Material.field_151585_k);
        this.func_149672_a(SoundType.field_185850_c);
        this.func_149663_c("blockCrop");
    }

    @Override
    public void onLoad() {
        // Publishes this block's default state for other code once loading has reached this block.
        Ic2States.cropStick = this.func_176223_P();
    }

    @Override
    public boolean func_176196_c(World world, BlockPos pos) {
        // The block below must be a state that getFarmland accepts, and in Ic2Crops that is only
        // vanilla farmland.
        return super.func_176196_c(world, pos) && ClassicCrops.instance.getFarmland(world.func_180495_p(pos.func_177977_b())) != null;
    }

    @Override
    public boolean func_149662_c(IBlockState state) {
        // Not an opaque cube, so the faces of neighbouring blocks against the stick still render.
        return false;
    }

    @Override
    public boolean func_149686_d(IBlockState state) {
        return false;
    }

    @Override
    public boolean hasTileEntity(IBlockState state) {
        return true;
    }

    @Override
    public TileEntity createTileEntity(World world, IBlockState state) {
        // Each placed stick gets its own crop tile, which holds the planted seed.
        return new TileEntityCrop();
    }

    @Override
    public Item func_180660_a(IBlockState state, Random rand, int fortune) {
        // The drop is the crop stick item rather than this block.
        return Ic2Items.cropStick.func_77973_b();
    }

    @Override
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        ItemStack stack = player.func_184586_b(hand);
        BaseSeed seed = ClassicCrops.instance.getBaseSeed(stack);
        TileEntity tile = world.func_175625_s(pos);
        // Returns false so the click goes on to other handling when the stack is no base seed,
        // when the tile is missing or not a crop, or when the crop refuses the seed.
        if (seed == null || !(tile instanceof TileEntityCrop) || !((TileEntityCrop) tile).tryPlantSeed(seed, 0)) {
            return false;
        }
        // Creative players keep their stack. Everyone else loses the count the seed was registered
        // with, so a seed registered from a stack of 2 takes 2 items.
        if (!player.field_71075_bZ.field_75098_d) {
            stack.func_190918_g(seed.stackSize);
        }
        return true;
    }
}
