/*
 * Defines one block whose metadata picks the medium-tier machine, with a tile for each machine
 * meta and a bare tile for the casing. onLoad publishes its states and item stacks into the shared
 * Ic2States and Ic2Items fields. createNewTileEntity maps a meta to its tile. The three list
 * methods tell the rest of the program which metas and states exist, and the last one filters the
 * block's full state list by the meta list.
 */
package ic2.core.block.machine;

import ic2.core.block.base.BlockMultiID;
import ic2.core.block.base.tile.TileEntityBlock;
import ic2.core.block.machine.med.TileEntityCentrifugalExtractor;
import ic2.core.block.machine.med.TileEntityRangedPump;
import ic2.core.block.machine.med.TileEntityRotaryMacerator;
import ic2.core.block.machine.med.TileEntitySingularityCompressor;
import ic2.core.block.machine.med.TileEntityVacuumCanner;
import ic2.core.platform.lang.storage.Ic2BlockLang;
import ic2.core.platform.registry.Ic2Items;
import ic2.core.platform.registry.Ic2States;
import ic2.core.platform.textures.Ic2Icons;
import ic2.core.util.obj.IBootable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * The medium-tier machines, which no block of the program places: meta 0 the advanced machine
 * casing, 2 rotary macerator, 3 centrifugal extractor, 4 singularity compressor, 5 vacuum
 * canner, 13 ranged pump. Each drops itself.
 */
public class BlockMVMachine extends BlockMultiID implements IBootable {
    /**
     * Hardness, sound and harvest rule are set once for the whole block, so every meta shares
     * them; mining it needs a pickaxe of harvest level 1 or higher.
     */
    public BlockMVMachine() {
        super(Material.field_151573_f);
        this.func_149711_c(5.0F);
        this.func_149672_a(SoundType.field_185852_e);
        this.setTranslationKey(Ic2BlockLang.machinesMV);
        this.setHarvestLevel("pickaxe", 1);
    }

    @Override
    public void onLoad() {
        // The metas used here have to match getValidMetas and createNewTileEntity, or a published
        // state would be one that getValidStateList leaves out.
        Ic2States.advMachine = this.func_176203_a(0);
        Ic2States.rotaryMacerator = this.func_176203_a(2);
        Ic2States.centrifugalExtractor = this.func_176203_a(3);
        Ic2States.singularityCompressor = this.func_176203_a(4);
        Ic2States.vacuumCanner = this.func_176203_a(5);
        Ic2States.rangedPump = this.func_176203_a(13);
        Ic2Items.advMachine = new ItemStack(this, 1, 0);
        Ic2Items.rotaryMacerator = new ItemStack(this, 1, 2);
        Ic2Items.centrifugalExtractor = new ItemStack(this, 1, 3);
        Ic2Items.singularityCompressor = new ItemStack(this, 1, 4);
        Ic2Items.vacuumCanner = new ItemStack(this, 1, 5);
    }

    @Override
    public TileEntityBlock createNewTileEntity(World world, int meta) {
        // Metas 2 to 5 and 13 get their machine's tile; meta 0 (the casing) and any other meta get
        // a bare TileEntityBlock, so a new machine meta needs a case here as well as an entry in
        // getValidMetas.
        switch (meta) {
            case 2: return new TileEntityRotaryMacerator();
            case 3: return new TileEntityCentrifugalExtractor();
            case 4: return new TileEntitySingularityCompressor();
            case 5: return new TileEntityVacuumCanner();
            case 13: return new TileEntityRangedPump();
            default: return new TileEntityBlock();
        }
    }

    @Override
    public int func_180651_a(IBlockState state) {
        // The drop's damage is the block's own meta, so breaking a vacuum canner (meta 5) gives a
        // stack with damage 5, the same kind onLoad stores in Ic2Items.vacuumCanner.
        return this.func_176201_c(state);
    }

    @Override
    public List<Integer> getValidMetas() {
        return Arrays.asList(0, 2, 3, 4, 5, 13);
    }

    @Override
    public List<IBlockState> getValidStates() {
        return this.func_176194_O().func_177619_a();
    }

    @Override
    public List<IBlockState> getValidStateList() {
        List<IBlockState> states = new ArrayList<>();
        for (IBlockState state : this.getValidStates()) {
            // A state is kept only if its metadata value is in getValidMetas, so a state with meta
            // 1 is left out and one with meta 13 is kept.
            if (this.getValidMetas().contains(state.func_177229_b(metadata))) states.add(state);
        }
        return states;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public TextureAtlasSprite[] getIconSheet(int meta) {
        // The meta argument is not used here, so every meta gets the same sheet.
        return Ic2Icons.getTextures("bmach_mv");
    }
}
