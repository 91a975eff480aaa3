/*
 * Defines one block that holds nine generator variants, chosen by meta 0–8: three tiers each of
 * solar panel, water mill and RF producer. onLoad publishes an item stack and a state for each
 * meta into the shared Ic2Items and Ic2States registries, and createNewTileEntity maps each meta
 * to its tile entity. The placement, removal and wrench hooks issue "cleanEnergy" or "dirtyEnergy"
 * stats, weighted by getCount. The meta numbering is hard-coded separately in onLoad,
 * createNewTileEntity, getValidMetas, getCount and the meta range checks, so all of them must
 * change together.
 */
package ic2.core.block.generator;

import ic2.core.IC2;
import ic2.core.block.base.BlockMultiID;
import ic2.core.block.base.tile.TileEntityBlock;
import ic2.core.block.generator.tile.TileEntityLVRFProducer;
import ic2.core.block.generator.tile.TileEntitySolarPanel;
import ic2.core.block.generator.tile.TileEntityWaterGenerator;
import ic2.core.platform.lang.storage.Ic2BlockLang;
import ic2.core.platform.registry.Ic2Items;
import ic2.core.platform.registry.Ic2States;
import ic2.core.platform.textures.Ic2Icons;
import ic2.core.util.helpers.BlockStateContainerIC2;
import ic2.core.util.obj.IBootable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class BlockCompactedGenerator extends BlockMultiID implements IBootable {

    /**
     * Harvesting needs a pickaxe of harvest level 1 or higher.
     */
    public BlockCompactedGenerator() {
        super(Material.field_151573_f);
        this.func_149711_c(5.0F);
        this.func_149672_a(SoundType.field_185852_e);
        this.setTranslationKey(Ic2BlockLang.compactedGenerator);
        this.setHarvestLevel("pickaxe", 1);
    }

    /**
     * Each meta n gets both a stack of count 1 and the state for n. Other code reads these static
     * fields, so they stay unset until this has run.
     */
    @Override
    public void onLoad() {
        Ic2Items.lvSolarPanel = new ItemStack(this, 1, 0);
        Ic2Items.mvSolarPanel = new ItemStack(this, 1, 1);
        Ic2Items.hvSolarPanel = new ItemStack(this, 1, 2);
        Ic2Items.lvWaterMill = new ItemStack(this, 1, 3);
        Ic2Items.mvWaterMill = new ItemStack(this, 1, 4);
        Ic2Items.hvWaterMill = new ItemStack(this, 1, 5);
        Ic2Items.lvRFProducer = new ItemStack(this, 1, 6);
        Ic2Items.mvRFProducer = new ItemStack(this, 1, 7);
        Ic2Items.hvRFProducer = new ItemStack(this, 1, 8);
        Ic2States.lvSolarPanel = this.func_176203_a(0);
        Ic2States.mvSolarPanel = this.func_176203_a(1);
        Ic2States.hvSolarPanel = this.func_176203_a(2);
        Ic2States.lvWaterMill = this.func_176203_a(3);
        Ic2States.mvWaterMill = this.func_176203_a(4);
        Ic2States.hvWaterMill = this.func_176203_a(5);
        Ic2States.lvRFProducer = this.func_176203_a(6);
        Ic2States.mvRFProducer = this.func_176203_a(7);
        Ic2States.hvRFProducer = this.func_176203_a(8);
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainerIC2(this, this.getMetadataProperty(), this.active, this.allFacings);
    }

    /**
     * Solar panels (meta 0–2) always return false whatever the entity is; every other meta defers
     * to super.
     */
    @Override
    @Deprecated
    public boolean func_189872_a(IBlockState state, Entity entityIn) {
        int meta = this.func_176201_c(state);
        if (meta >= 0 && meta <= 2) {
            return false;
        }
        return super.func_189872_a(state, entityIn);
    }

    /**
     * Returns the meta itself, so the dropped item keeps its variant.
     */
    @Override
    public int func_180651_a(IBlockState state) {
        return this.func_176201_c(state);
    }

    @Override
    public List<IBlockState> getValidStates() {
        return this.func_176194_O().func_177619_a();
    }

    /**
     * Builds every combination of meta, each facing in EnumFacing.field_82609_l and active
     * false/true. With 9 metas, 6 facings and 2 active values that gives 9 × 6 × 2 = 108 states.
     */
    @Override
    public List<IBlockState> getValidStateList() {
        ArrayList<IBlockState> states = new ArrayList<>();
        IBlockState def = this.func_176223_P();
        for (Integer meta : this.getValidMetas()) {
            for (EnumFacing side : EnumFacing.field_82609_l) {
                states.add(def.func_177226_a(this.getMetadataProperty(), meta).func_177226_a(this.active, false).func_177226_a(this.allFacings, side));
                states.add(def.func_177226_a(this.getMetadataProperty(), meta).func_177226_a(this.active, true).func_177226_a(this.allFacings, side));
            }
        }
        return states;
    }

    /**
     * Any meta outside 0–8 yields null. The three RF producer tiers are TileEntityLVRFProducer and
     * its nested MV and HV subclasses.
     */
    @Override
    public TileEntityBlock createNewTileEntity(World worldIn, int meta) {
        switch (meta) {
            case 0:
                return new TileEntitySolarPanel.TileEntityLVSolarPanel();
            case 1:
                return new TileEntitySolarPanel.TileEntityMVSolarPanel();
            case 2:
                return new TileEntitySolarPanel.TileEntityHVSolarPanel();
            case 3:
                return new TileEntityWaterGenerator.TileEntityLVWaterGen();
            case 4:
                return new TileEntityWaterGenerator.TileEntityMVWaterGen();
            case 5:
                return new TileEntityWaterGenerator.TileEntityHVWaterGen();
            case 6:
                return new TileEntityLVRFProducer();
            case 7:
                return new TileEntityLVRFProducer.TileEntityMVRFProducer();
            case 8:
                return new TileEntityLVRFProducer.TileEntityHVRFProducer();
        }
        return null;
    }

    @Override
    public List<Integer> getValidMetas() {
        return Arrays.asList(0, 1, 2, 3, 4, 5, 6, 7, 8);
    }

    /**
     * Every meta shares the single "bgenComp" sheet; the meta argument is not used.
     */
    @SideOnly(Side.CLIENT)
    @Override
    public TextureAtlasSprite[] getIconSheet(int meta) {
        return Ic2Icons.getTextures("bgenComp");
    }

    /**
     * Super runs first. Only a player placer gets the "cleanEnergy" stat, scaled by getCount. RF
     * producers count 0, so placing one issues nothing.
     */
    @Override
    public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
        super.func_180633_a(worldIn, pos, state, placer, stack);
        if (placer instanceof EntityPlayer) {
            int amount = this.getCount(state);
            if (amount > 0) {
                IC2.achievements.issueStat((EntityPlayer) placer, "cleanEnergy", amount);
            }
        }
    }

    /**
     * Only RF producers (meta 6–8) look at the placer's field_70125_A, rounded to an int as pitch.
     * Pitch ≥ 65 faces UP, pitch ≤ -65 faces DOWN, and anything between falls back to super. For
     * example, 64.6 rounds to 65 and gives UP, while 64.4 rounds to 64 and goes to super.
     */
    @Override
    public EnumFacing getDefaultPlacementFacing(IBlockState state, EntityLivingBase placer) {
        int meta = this.func_176201_c(state);
        if (meta >= 6 && meta <= 8) {
            int pitch = Math.round(placer.field_70125_A);
            if (pitch >= 65) {
                return EnumFacing.UP;
            } else if (pitch <= -65) {
                return EnumFacing.DOWN;
            } else {
                return super.getDefaultPlacementFacing(state, placer);
            }
        } else {
            return super.getDefaultPlacementFacing(state, placer);
        }
    }

    /**
     * The "dirtyEnergy" stat is issued before super runs, whatever super then returns.
     */
    @Override
    public boolean removedByPlayer(IBlockState state, World world, BlockPos pos, EntityPlayer player, boolean willHarvest) {
        int amount = this.getCount(state);
        if (amount > 0) {
            IC2.achievements.issueStat(player, "dirtyEnergy", amount);
        }
        return super.removedByPlayer(state, world, pos, player, willHarvest);
    }

    /**
     * Wrenching issues the same "dirtyEnergy" stat as breaking, scaled by getCount, before super
     * builds the drops.
     */
    @Override
    public List<ItemStack> getWrenchDrops(World world, BlockPos pos, IBlockState state, TileEntity te, EntityPlayer player, int fortune) {
        int amount = this.getCount(state);
        if (amount > 0) {
            IC2.achievements.issueStat(player, "dirtyEnergy", amount);
        }
        return super.getWrenchDrops(world, pos, state, te, player, fortune);
    }

    /**
     * Stat weight per variant: tiers step 8, 64, 512, each eight times the one before, for both
     * solar panels (0–2) and water mills (3–5). RF producers and unknown metas give 0, which the
     * callers treat as "issue no stat".
     */
    public int getCount(IBlockState state) {
        switch (this.func_176201_c(state)) {
            case 0:
                return 8;
            case 1:
                return 64;
            case 2:
                return 512;
            case 3:
                return 8;
            case 4:
                return 64;
            case 5:
                return 512;
            default:
                break;
        }
        return 0;
    }

    /**
     * Only the RF producers (meta 6–8) ask for redstone updates.
     */
    @Override
    public boolean needsRedstoneUpdates(int meta) {
        return meta >= 6 && meta <= 8;
    }

    /**
     * Delegates, so both tile creation entry points give the same tile type for a meta.
     */
    @Override
    public TileEntity func_149915_a(World world, int meta) {
        return this.createNewTileEntity(world, meta);
    }

}
