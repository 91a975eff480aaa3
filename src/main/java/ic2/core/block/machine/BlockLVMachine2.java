/*
 * Defines one block covering eight low-tier machines, metas 0 to 7. onLoad fills Ic2States and
 * Ic2Items per meta, createNewTileEntity maps metas to tiles, and the two drop methods decide what
 * breaking each meta yields. Metas 0 and 3 take the parent's item, and meta 3 alone keeps its meta
 * as the damage value. The other metas drop the item of Ic2Items.machine at damage 0.
 */
package ic2.core.block.machine;

import ic2.core.block.base.BlockMultiID;
import ic2.core.block.base.tile.TileEntityBlock;
import ic2.core.block.machine.low.TileEntityElectricWoodGasser;
import ic2.core.block.machine.low.TileEntityIndustrialWorktable;
import ic2.core.block.machine.low.TileEntityMachineBuffer;
import ic2.core.block.machine.low.TileEntityMachineTank;
import ic2.core.block.machine.low.TileEntityRareEarthExtractor;
import ic2.core.block.machine.low.TileEntitySawMill;
import ic2.core.block.machine.low.TileEntitySeedManager;
import ic2.core.block.machine.low.TileEntityWoodGasser;
import ic2.core.platform.lang.storage.Ic2BlockLang;
import ic2.core.platform.registry.Ic2Items;
import ic2.core.platform.registry.Ic2States;
import ic2.core.platform.textures.Ic2Icons;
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
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class BlockLVMachine2 extends BlockMultiID implements IBootable {
	
    public BlockLVMachine2() {
        super(Material.field_151573_f);
        this.func_149711_c(5.0F);
        this.func_149672_a(SoundType.field_185852_e);
        this.setTranslationKey(Ic2BlockLang.machinesLV2);
        this.setHarvestLevel("pickaxe", 1);
    }

	@Override
	public void onLoad() {
		// The registry metas here match the cases in createNewTileEntity. Adding a machine means
		// extending both of them and getValidMetas.
		Ic2States.woodGasser = this.func_176203_a(0);
		Ic2States.electricWoodGasser = this.func_176203_a(1);
		Ic2States.rareEarthExtractor  = this.func_176203_a(2);
		Ic2States.cropLibrary = this.func_176203_a(3);
		Ic2States.machineBuffer = this.func_176203_a(4);
		Ic2States.machineTime = this.func_176203_a(5);
		Ic2States.industrialWorktable = this.func_176203_a(6);
		Ic2States.sawMill = this.func_176203_a(7);
		Ic2Items.woodGasser = new ItemStack(this, 1, 0);
		Ic2Items.electricWoodGasser = new ItemStack(this, 1, 1);
		Ic2Items.rareEarthExtractor = new ItemStack(this, 1, 2);
		Ic2Items.cropLibary = new ItemStack(this, 1, 3);
		Ic2Items.machineBuffer = new ItemStack(this, 1, 4);
		Ic2Items.machineTank = new ItemStack(this, 1, 5);
		Ic2Items.industrialWorktable = new ItemStack(this, 1, 6);
		Ic2Items.sawMill = new ItemStack(this, 1, 7);
	}

	@Override
	public boolean needsRedstoneUpdates(int meta) {		
		// Only metas 4 and 5 ask for redstone updates.
		return meta == 4 || meta == 5;
	}
   
    @Override
	public List<IBlockState> getValidStates() {
		return this.func_176194_O().func_177619_a();
	}
    
    @Override
    public List<IBlockState> getValidStateList() {
        // Yields 8 metas × 6 facings × 2 active values = 96 states.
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
    public TileEntityBlock createNewTileEntity(World worldIn, int meta) {
        // Any meta outside 0 to 7 gets a plain TileEntityBlock.
        switch (meta) {
            case 0: return new TileEntityWoodGasser();
            case 1: return new TileEntityElectricWoodGasser();
            case 2: return new TileEntityRareEarthExtractor();
            case 3: return new TileEntitySeedManager();
            case 4: return new TileEntityMachineBuffer();
            case 5: return new TileEntityMachineTank();
            case 6: return new TileEntityIndustrialWorktable();
            case 7: return new TileEntitySawMill();
        default: return new TileEntityBlock();
        }
    }

    @Override
    public int func_180651_a(IBlockState state) {
    	// Only meta 3 keeps its meta as the dropped damage value. Meta 0, for example, drops with
    	// damage 0 even though it uses the parent's item.
    	int meta = this.func_176201_c(state);
        switch (meta) {
        	case 3: return 3;
        	default: return 0;
        }
    }

    @Nullable
    @Override
    public Item func_180660_a(IBlockState state, Random rand, int fortune) {
    	// Metas 0 and 3 use the parent's dropped item. Every other meta, such as meta 5, drops the
    	// item of Ic2Items.machine, which BlockLVMachine sets to its own meta 0 stack.
    	int meta = this.func_176201_c(state);
    	switch (meta) {
    		case 0: return super.func_180660_a(state,rand,fortune);
    		case 3: return super.func_180660_a(state,rand,fortune);
    		default: return Ic2Items.machine.func_77973_b();
        }
    }
    
    @Override
    public List<Integer> getValidMetas() {
        return Arrays.asList(0, 1, 2, 3, 4, 5, 6, 7);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public TextureAtlasSprite[] getIconSheet(int meta) {
        // One sheet serves all eight metas.
        return Ic2Icons.getTextures("bmach_lv_2");
    }
    
    @Override
	public TileEntity func_149915_a(World world, int meta) {
		// Routes the tile-provider hook to createNewTileEntity, so placed blocks and direct calls
		// get the same tile for each meta.
		return this.createNewTileEntity(world, meta);
	}
    
}
