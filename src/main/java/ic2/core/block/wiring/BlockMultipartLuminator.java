/*
 * Luminator that shares its block space with coloured cable connections kept in a
 * TileEntityMultipartLuminator. The block has one fixed state, and lighting, colours and rendering
 * all come from the tile: getLightValue reads its active flag, getExtendedState passes its entry
 * to MultiPartLuminatorModel, and dyeing recolours a single side or the whole wire. Left-clicking
 * with a cutter item hands the block to that item's insulation-cutting code. It asks for redstone
 * updates and drops nothing through the normal item-drop count.
 */
package ic2.core.block.wiring;

import ic2.api.classic.energy.tile.IEnergyConductorColored;
import ic2.api.classic.item.ICutterItem;
import ic2.core.block.base.BlockCommonContainer;
import ic2.core.block.render.model.MultiPartLuminatorModel;
import ic2.core.block.wiring.tile.TileEntityMultipartLuminator;
import ic2.core.platform.lang.storage.Ic2BlockLang;
import ic2.core.platform.registry.Ic2Items;
import ic2.core.platform.registry.Ic2States;
import ic2.core.platform.textures.models.BaseModel;
import ic2.core.platform.textures.obj.ICustomModeledBlock;
import ic2.core.util.helpers.BlockStateContainerIC2;
import ic2.core.util.obj.IBootable;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class BlockMultipartLuminator extends BlockCommonContainer implements ICustomModeledBlock, IBootable {
    public BlockMultipartLuminator() {
        super(Material.field_151592_s);
        this.func_149672_a(SoundType.field_185853_f);
        this.func_149711_c(0.3F);
        this.func_149752_b(0.5F);
        this.setTranslationKey(Ic2BlockLang.luminatorMultipart);
        this.setHarvestLevel("pickaxe", 1);
    }

    @Override
    public TileEntity func_149915_a(World worldIn, int meta) {
        return new TileEntityMultipartLuminator();
    }

    @Override
    public IBlockState getDefaultBlockState() {
        return this.func_176223_P();
    }

    @Override
    public int func_176201_c(IBlockState state) {
        return 0;
    }

    /**
     * Every meta, including ones never written, maps back to the single default state.
     */
    @Override
    public IBlockState func_176203_a(int meta) {
        return this.func_176223_P();
    }

    @Override
    public int getLightValue(IBlockState state, IBlockAccess world, BlockPos pos) {
        TileEntity tile = world.func_175625_s(pos);
        if (tile instanceof TileEntityMultipartLuminator) {
            // Light comes only from the tile's active flag, giving 15 or 0. The state-only light
            // method below always returns 0, because this block's state carries no lit flag.
            return ((TileEntityMultipartLuminator)tile).getActive() ? 15 : 0;
        }
        return 0;
    }

    @Override
    public int func_149750_m(IBlockState state) {
        return 0;
    }

    @Override
    public BlockFaceShape func_193383_a(IBlockAccess world, IBlockState state, BlockPos pos, EnumFacing side) {
        return BlockFaceShape.UNDEFINED;
    }

    @Override
    public boolean isSideSolid(IBlockState base_state, IBlockAccess world, BlockPos pos, EnumFacing side) {
        return false;
    }

    @Override
    public boolean func_149686_d(IBlockState state) {
        return false;
    }

    @Override
    public boolean func_149721_r(IBlockState state) {
        return false;
    }

    @Override
    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    @Override
    public boolean recolorBlock(World world, BlockPos pos, EnumFacing side, EnumDyeColor color) {
        TileEntity tile = world.func_175625_s(pos);
        if (tile instanceof TileEntityMultipartLuminator) {
            TileEntityMultipartLuminator lumi = (TileEntityMultipartLuminator)tile;
            // Dyeing a face that has a connection, checked by its facing index, recolours just
            // that side. A null side, or a face with no connection, recolours the whole wire.
            // Returns true whenever the tile exists, even if the colour is unchanged.
            if (side != null && lumi.hasSide(side.func_176745_a())) {
                lumi.setSideColor(side, IEnergyConductorColored.WireColor.fromColor(color));
            } else {
                lumi.setWireColor(IEnergyConductorColored.WireColor.fromColor(color));
            }
            return true;
        }
        return false;
    }

    @Override
    public void func_180649_a(World worldIn, BlockPos pos, EntityPlayer playerIn) {
        // Only the main-hand stack is checked; a cutter item there handles cutting insulation at
        // this position itself.
        ItemStack stack = playerIn.func_184586_b(EnumHand.MAIN_HAND);
        if (stack != null && stack.func_77973_b() instanceof ICutterItem) {
            ((ICutterItem)stack.func_77973_b()).cutInsulationFrom(stack, worldIn, pos, playerIn);
        }
    }

    /**
     * Zero items from the normal drop count.
     */
    public int func_149745_a(Random random) {
        return 0;
    }

    @Override
    public void onLoad() {
        Ic2States.luminatorMultipart = this.func_176223_P();
        Ic2Items.luminatorMultipart = new ItemStack(this, 1, 0);
    }

    @Override
    public List<IBlockState> getValidModelStates() {
        // A single model state, because this block never changes its state.
        return Arrays.asList(this.func_176223_P());
    }

    @Override
    @SideOnly(value=Side.CLIENT)
    public BaseModel getModelFromState(IBlockState state) {
        return new MultiPartLuminatorModel();
    }

    @Override
    public IBlockState getStateFromStack(ItemStack stack) {
        return this.func_176223_P();
    }

    @Override
    @SideOnly(value=Side.CLIENT)
    public BlockRenderLayer func_180664_k() {
        // Cutout layer: pixels are either drawn or skipped, with no blending, unlike the
        // translucent single luminator.
        return BlockRenderLayer.CUTOUT;
    }

    @Override
    public boolean needsRedstoneUpdates(int meta) {
        return true;
    }

    @Override
    public IBlockState getExtendedState(IBlockState state, IBlockAccess world, BlockPos pos) {
        TileEntity tile = world.func_175625_s(pos);
        if (tile instanceof TileEntityMultipartLuminator) {
            // The tile's entry goes into the extended state for the model. A position without this
            // tile falls back to the parent's extended state.
            return new BlockStateContainerIC2.IC2BlockState(state, ((TileEntityMultipartLuminator)tile).getEntry());
        }
        return super.getExtendedState(state, world, pos);
    }
}
