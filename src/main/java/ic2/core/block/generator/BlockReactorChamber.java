/*
 * Defines one block with two variants, chosen by the boolean "steam" property and stored as
 * metadata 0 (electric chamber) or 1 (steam chamber), each backed by its own tile entity. onLoad
 * publishes both variants as item stacks and states for other code to use. A chamber stays only
 * while exactly one matching reactor touches it: func_189540_a enforces this by dropping the block
 * as an item and clearing the position otherwise. getReactor resolves the chamber's tile to its
 * reactor and runs the same removal path on any mismatch. Both right-click GUI opening and the
 * client heat particles go through getReactor.
 */
package ic2.core.block.generator;

import ic2.api.classic.reactor.ISteamReactor;
import ic2.api.classic.reactor.ISteamReactorChamber;
import ic2.api.reactor.IReactor;
import ic2.core.IC2;
import ic2.core.block.base.BlockCommonContainer;
import ic2.core.block.base.tile.TileEntityReactorChamberBase;
import ic2.core.block.generator.tile.TileEntityReactorChamberElectric;
import ic2.core.block.generator.tile.TileEntitySteamReactorChamber;
import ic2.core.inventory.base.IHasGui;
import ic2.core.platform.lang.storage.Ic2BlockLang;
import ic2.core.platform.registry.Ic2Items;
import ic2.core.platform.registry.Ic2States;
import ic2.core.platform.textures.Ic2Icons;
import ic2.core.platform.textures.obj.ITexturedBlock;
import ic2.core.util.misc.StackUtil;
import ic2.core.util.obj.IBootable;

import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class BlockReactorChamber extends BlockCommonContainer implements ITexturedBlock, IBootable {

    public BlockReactorChamber() {
        super(Material.field_151573_f);
        this.func_149711_c(5.0F);
        this.func_149672_a(SoundType.field_185852_e);
        this.setTranslationKey(Ic2BlockLang.reactorChambers);
        this.setHarvestLevel("pickaxe", 1);
    }

    /**
     * This is the block's only property, so there are exactly two states; true is the steam
     * chamber.
     */
    public static PropertyBool steam = PropertyBool.func_177716_a("steam");

    @Override
    public void onLoad() {
        // The stacks and states reference this block instance, and metadata 0 and 1 match the
        // mapping in func_176203_a.
        Ic2Items.reactorChamber = new ItemStack(this, 1, 0);
        Ic2Items.steamReactorChamber = new ItemStack(this, 1, 1);
        Ic2States.reactorChamber = this.func_176203_a(0);
        Ic2States.steamReactorChamber = this.func_176203_a(1);
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, steam);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        // Metadata mirrors the property: steam gives 1 and electric gives 0.
        return state.func_177229_b(steam) ? 1 : 0;
    }

    @Override
    @Deprecated
    public IBlockState func_176203_a(int meta) {
        // Only meta 1 maps to steam; every other value, including out-of-range ones, falls back to
        // the electric state.
        return this.func_176223_P().func_177226_a(steam, meta == 1);
    }

    @Override
    public TileEntity func_149915_a(World worldIn, int meta) {
        // Unlike func_176203_a, metadata outside 0 and 1 yields no tile entity rather than the
        // electric one.
        switch (meta) {
            case 0: return new TileEntityReactorChamberElectric();
            case 1: return new TileEntitySteamReactorChamber();
            default: return null;
        }
    }

    @Override
    public IBlockState getDefaultBlockState() {
        return this.func_176223_P().func_177226_a(steam, false);
    }

    @Override
    public AxisAlignedBB getRenderBoundingBox(IBlockState state) {
        return field_185505_j;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public TextureAtlasSprite getTextureFromState(IBlockState state, EnumFacing side) {
        boolean isSteam = state.func_177229_b(steam);
        if (side == EnumFacing.DOWN) {
            // Each variant has its own bottom, top and side sprite in the same "b0" sheet, picked
            // by the steam flag.
            return Ic2Icons.getTextures("b0")[isSteam ? 18 : 16];
        } else if (side == EnumFacing.UP) {
            return Ic2Icons.getTextures("b0")[isSteam ? 19 : 17];
        }
        return Ic2Icons.getTextures("b0")[isSteam ? 68 : 67];
    }

    @SideOnly(Side.CLIENT)
    @Override
    public TextureAtlasSprite getParticleTexture(IBlockState state) {
        // Uses the same side sprite as getTextureFromState, so particles match the block's sides.
        return Ic2Icons.getTextures("b0")[state.func_177229_b(steam) ? 68 : 67];
    }

    @Override
    public List<IBlockState> getValidStates() {
        return func_176194_O().func_177619_a();
    }

    @Override
    public IBlockState getStateFromStack(ItemStack stack) {
        return this.func_176203_a(stack.func_77960_j());
    }

    @Override
    public boolean func_176196_c(World worldIn, BlockPos pos) {
        // Placement is accepted at any position; adjacency to a reactor is checked only in
        // func_189540_a.
        return true;
    }

    @Override
    public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos) {
        boolean isSteam = state.func_177229_b(steam);
        // Staying requires exactly one matching reactor, so a chamber touching none, or touching
        // two, falls through to removal.
        if (this.isReactorNearby(worldIn, pos, isSteam)) {
            return;
        }
        // On the client nothing happens here, so the drop and removal are done only on the
        // simulating side.
        if (IC2.platform.isRendering()) {
            return;
        }
        // Drops the registry stack for this variant, then clears the position.
        StackUtil.dropAsEntity(worldIn, pos, (isSteam ? Ic2Items.steamReactorChamber : Ic2Items.reactorChamber).func_77946_l());
        worldIn.func_175698_g(pos);
    }

    public boolean isReactorNearby(World world, BlockPos pos, boolean steam) {
        int count = 0;
        // Checks all six neighbours and counts matches; for example, reactors both above and below
        // give a count of 2, so the method returns false.
        for (EnumFacing facing : EnumFacing.field_82609_l) {
            if (isReactorAt(world, pos.func_177972_a(facing), steam)) {
                count++;
            }
        }
        return count == 1;
    }

    public boolean isReactorAt(World world, BlockPos pos, boolean steam) {
        TileEntity tile = world.func_175625_s(pos);
        // Steam chambers accept only ISteamReactor tiles, and electric chambers accept IReactor
        // tiles that are not steam reactors, so the two kinds never serve each other.
        if (steam) {
            return tile instanceof ISteamReactor;
        }
        return tile instanceof IReactor && !(tile instanceof ISteamReactor);
    }

    public IReactor getReactor(World world, BlockPos pos, boolean steam) {
        TileEntity tile = world.func_175625_s(pos);
        // For a wrong or missing tile, the block's own update handler runs with itself as the
        // changed neighbour, which removes the chamber unless exactly one matching reactor is
        // adjacent, and null is returned.
        if (!(tile instanceof TileEntityReactorChamberBase)) {
            this.func_189540_a(world.func_180495_p(pos), world, pos, this, pos);
            return null;
        }
        TileEntityReactorChamberBase base = (TileEntityReactorChamberBase)tile;
        // The tile's kind must agree with the state's steam flag; a steam state with an electric
        // tile, or the reverse, is handled like a missing tile.
        if (steam) {
            if (base instanceof ISteamReactorChamber) {
                return base.getReactorInstance();
            }
            this.func_189540_a(world.func_180495_p(pos), world, pos, this, pos);
            return null;
        } else {
            if (base instanceof ISteamReactorChamber) {
                this.func_189540_a(world.func_180495_p(pos), world, pos, this, pos);
                return null;
            }
            return base.getReactorInstance();
        }
    }

    @Override
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        if (super.func_180639_a(worldIn, pos, state, playerIn, hand, facing, hitX, hitY, hitZ)) {
            return true;
        }
        // Base-class handling takes priority; a sneaking player gets false here, so no GUI is
        // opened.
        if (playerIn.func_70093_af()) {
            return false;
        }
        IReactor reactor = this.getReactor(worldIn, pos, state.func_177229_b(steam));
        if (reactor == null) {
            return false;
        }
        // On the client this reports success for any IHasGui reactor without opening anything;
        // only the simulating side calls launchGui, and its result is returned.
        return reactor instanceof IHasGui && (IC2.platform.isRendering() || IC2.platform.launchGui(playerIn, (IHasGui)reactor, hand));
    }

    @SideOnly(Side.CLIENT)
    public void func_180655_c(IBlockState stateIn, World worldIn, BlockPos pos, Random rand) {
        IReactor reactor = this.getReactor(worldIn, pos, stateIn.func_177229_b(steam));
        if (reactor == null) {
            return;
        }
        // The particle count scales with reactor heat in steps of 1000, so below 1000 heat nothing
        // is shown.
        int r = reactor.getHeat() / 1000;
        if (r <= 0) {
            return;
        }
        // For example, heat 9000 gives r = 9, then a random 0 to 8 smoke puffs; subtracting 3 to 6
        // leaves at most 5 flames, so flames appear only when the drawn count exceeds the
        // subtraction.
        r = worldIn.field_73012_v.nextInt(r);
        int j;
        for (j = 0; j < r; ++j) {
            double d0 = (float)pos.func_177958_n() + rand.nextFloat();
            double d1 = (float)pos.func_177956_o() + 0.95F;
            double d2 = (float)pos.func_177952_p() + rand.nextFloat();
            worldIn.func_175688_a(EnumParticleTypes.SMOKE_NORMAL, d0, d1, d2, 0.0D, 0.0D, 0.0D);
        }
        r -= rand.nextInt(4) + 3;
        for (j = 0; j < r; ++j) {
            double d0 = (float)pos.func_177958_n() + rand.nextFloat();
            double d1 = (float)pos.func_177956_o() + 1.0F;
            double d2 = (float)pos.func_177952_p() + rand.nextFloat();
            worldIn.func_175688_a(EnumParticleTypes.FLAME, d0, d1, d2, 0.0D, 0.0D, 0.0D);
        }
    }

    @Override
    public void func_149666_a(CreativeTabs itemIn, NonNullList<ItemStack> items) {
        // Both variants are listed, metadata 0 then 1.
        items.add(new ItemStack(this, 1, 0));
        items.add(new ItemStack(this, 1, 1));
    }

    @Deprecated
    public boolean func_149740_M(IBlockState state) {
        return true;
    }

    @Override
    public boolean needsRedstoneUpdates(int meta) {
        return false;
    }
}
