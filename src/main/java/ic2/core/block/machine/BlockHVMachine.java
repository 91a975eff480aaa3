/*
 * Defines one block that stands for seven high-tier machines, told apart by metadata 0 to 6, and
 * maps each meta to its tile entity, registry entries, placement facing, drops and rendering.
 * onLoad fills the shared Ic2Items stacks and Ic2States states, so any code that reads those
 * fields depends on it having run. Two metas get special handling. Meta 2 is always turned to face
 * up when it comes from an item. Meta 5 is drawn by a separate custom model, so it is left out of
 * the ordinary state list and listed on its own by getValidModelStates.
 */
package ic2.core.block.machine;

import ic2.core.block.base.BlockMultiID;
import ic2.core.block.base.tile.TileEntityBlock;
import ic2.core.block.machine.high.TileEntityElectricEnchanter;
import ic2.core.block.machine.high.TileEntityMassFabricator;
import ic2.core.block.machine.high.TileEntityPlasmafier;
import ic2.core.block.machine.high.TileEntityTeleporter;
import ic2.core.block.machine.high.TileEntityTeleporterHub;
import ic2.core.block.machine.high.TileEntityTerraformer;
import ic2.core.block.machine.high.TileEntityUraniumEnricher;
import ic2.core.block.render.model.PlasmafierModel;
import ic2.core.platform.lang.storage.Ic2BlockLang;
import ic2.core.platform.registry.Ic2Items;
import ic2.core.platform.registry.Ic2States;
import ic2.core.platform.textures.Ic2Icons;
import ic2.core.platform.textures.models.BaseModel;
import ic2.core.platform.textures.obj.ICustomModeledBlock;
import ic2.core.util.obj.IBootable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class BlockHVMachine extends BlockMultiID implements IBootable, ICustomModeledBlock {

    /**
     * Iron material, hardness 5 and pickaxe level 1 apply to every meta alike, because one block
     * instance serves all seven machines.
     */
    public BlockHVMachine() {
        super(Material.field_151573_f);
        this.func_149711_c(5.0F);
        this.func_149672_a(SoundType.field_185852_e);
        this.setTranslationKey(Ic2BlockLang.machinesHV);
        this.setHarvestLevel("pickaxe", 1);
    }

    @Override
    public void onLoad() {
        // Each registry stack and state uses the same meta that createNewTileEntity maps to a
        // tile, so these lines and that switch must be kept in step when a meta is added or moved.
        Ic2Items.terraformer = new ItemStack(this, 1, 0);
        Ic2Items.massfabricator = new ItemStack(this, 1, 1);
        Ic2Items.teleporter = new ItemStack(this, 1, 2);
        Ic2Items.uraniumEnricher = new ItemStack(this, 1, 3);
        Ic2Items.electricEnchanter = new ItemStack(this, 1, 4);
        Ic2Items.plasmafier = new ItemStack(this, 1, 5);
        Ic2Items.teleporterHub = new ItemStack(this, 1, 6);
        Ic2States.terraformer = this.func_176203_a(0);
        Ic2States.massfabricator = this.func_176203_a(1);
        Ic2States.teleporter = this.func_176203_a(2);
        Ic2States.uraniumEnricher = this.func_176203_a(3);
        Ic2States.electricEnchanter = this.func_176203_a(4);
        Ic2States.plasmafier = this.func_176203_a(5);
        Ic2States.teleporterHub = this.func_176203_a(6);
    }

    @Override
    public List<IBlockState> getValidStates() {
        // Builds every meta, facing and active combination except meta 5. With six metas, six
        // facings and two active values this yields 72 states.
        IBlockState def = this.func_176223_P();
        List<IBlockState> states = new ArrayList<>();

        for (Integer meta : this.getValidMetas()) {
            // the plasmafier states come from getValidModelStates instead
            if (meta == 5) {
                continue;
            }

            for (EnumFacing side : EnumFacing.field_82609_l) {
                states.add(def.func_177226_a(this.getMetadataProperty(), meta).func_177226_a(this.allFacings, side).func_177226_a(this.active, false));
                states.add(def.func_177226_a(this.getMetadataProperty(), meta).func_177226_a(this.allFacings, side).func_177226_a(this.active, true));
            }
        }

        return states;
    }

    @Override
    public List<IBlockState> getValidStateList() {
        // Unlike getValidStates this keeps meta 5, giving 7 × 6 × 2 = 84 states.
        IBlockState def = this.func_176223_P();
        List<IBlockState> states = new ArrayList<>();

        for (Integer meta : this.getValidMetas()) {
            for (EnumFacing side : EnumFacing.field_82609_l) {
                states.add(def.func_177226_a(this.getMetadataProperty(), meta).func_177226_a(this.allFacings, side).func_177226_a(this.active, false));
                states.add(def.func_177226_a(this.getMetadataProperty(), meta).func_177226_a(this.allFacings, side).func_177226_a(this.active, true));
            }
        }

        return states;
    }

    @Override
    public IBlockState getStateFromStack(ItemStack stack) {
        // Meta 2 is forced to face up when its state comes from an item, which matches
        // getDefaultPlacementFacing below. Every other meta takes the parent's state for the
        // stack.
        if (stack.func_77960_j() == 2) {
            return this.func_176203_a(2).func_177226_a(this.allFacings, EnumFacing.UP);
        } else {
            return super.getStateFromStack(stack);
        }
    }

    @Override
    public TileEntityBlock createNewTileEntity(World worldIn, int meta) {
        // Any meta outside 0 to 6 yields a plain TileEntityBlock rather than failing.
        switch (meta) {
            case 0:
                return new TileEntityTerraformer();
            case 1:
                return new TileEntityMassFabricator();
            case 2:
                return new TileEntityTeleporter();
            case 3:
                return new TileEntityUraniumEnricher();
            case 4:
                return new TileEntityElectricEnchanter();
            case 5:
                return new TileEntityPlasmafier();
            case 6:
                return new TileEntityTeleporterHub();
            default:
                return new TileEntityBlock();
        }
    }

    @Override
    public boolean needsRedstoneUpdates(int meta) {
        // Only metas 1 and 2 ask for redstone updates.
        return meta == 2 || meta == 1;
    }

    @Deprecated
    @Override
    public boolean func_149686_d(IBlockState state) {
        // Meta 5 reports that it is not a full cube, which fits its cutout custom model. All other
        // metas use the parent's answer.
        if (this.func_176201_c(state) == 5) {
            return false;
        } else {
            return super.func_149686_d(state);
        }
    }

    @Override
    public List<Integer> getValidMetas() {
        return Arrays.asList(0, 1, 2, 3, 4, 5, 6);
    }

    @Override
    public EnumFacing getDefaultPlacementFacing(IBlockState state, EntityLivingBase placer) {
        if (this.func_176201_c(state) == 2) {
            return EnumFacing.UP;
        } else {
            return super.getDefaultPlacementFacing(state, placer);
        }
    }

    @Override
    public int func_180651_a(IBlockState state) {
        // Every meta reports damage 0 for its drop, and func_180660_a below always names the item
        // of Ic2Items.advMachine. Together they make the drop the same whichever of the seven
        // machines was broken.
        return 0;
    }

    @Nullable
    @Override
    public Item func_180660_a(IBlockState state, Random rand, int fortune) {
        return Ic2Items.advMachine.func_77973_b();
    }

    @Deprecated
    @Override
    public boolean func_149710_n(IBlockState state) {
        int meta = this.func_176201_c(state);
        // Metas 4 and 5 always return true here, and the rest defer to the parent.
        if (meta != 4 && meta != 5) {
            return super.func_149710_n(state);
        } else {
            return true;
        }
    }

    @Override
    public boolean canRenderInLayer(IBlockState state, BlockRenderLayer layer) {
        // Meta 5 renders only in the cutout layer, while every other meta keeps the parent's layer
        // choice.
        if (this.func_176201_c(state) == 5) {
            return layer == BlockRenderLayer.CUTOUT;
        } else {
            return super.canRenderInLayer(state, layer);
        }
    }

    @SideOnly(Side.CLIENT)
    @Override
    public TextureAtlasSprite[] getIconSheet(int meta) {
        // The same sheet is returned for every meta, and the meta argument is not consulted.
        return Ic2Icons.getTextures("bmach_hv");
    }

    @Override
    public List<IBlockState> getValidModelStates() {
        // Lists the 12 meta-5 states (six facings times two active values) that the custom model
        // covers. These are exactly the states getValidStates leaves out.
        IBlockState def = this.func_176223_P();
        List<IBlockState> states = new ArrayList<>();

        for (EnumFacing side : EnumFacing.field_82609_l) {
            states.add(def.func_177226_a(this.getMetadataProperty(), 5).func_177226_a(this.allFacings, side).func_177226_a(this.active, false));
            states.add(def.func_177226_a(this.getMetadataProperty(), 5).func_177226_a(this.allFacings, side).func_177226_a(this.active, true));
        }

        return states;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public BaseModel getModelFromState(IBlockState state) {
        // No meta check happens here, so a new PlasmafierModel is built for any state passed in.
        return new PlasmafierModel(this, state);
    }

    @Override
    public TileEntity func_149915_a(World world, int meta) {
        // Routes the tile-provider hook to createNewTileEntity, so both paths share one
        // meta-to-tile mapping.
        return this.createNewTileEntity(world, meta);
    }
}
