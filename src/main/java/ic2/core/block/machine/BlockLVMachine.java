/*
 * Defines one block covering sixteen low-tier machines, metas 0 to 15. It maps each meta to its
 * tile entity, registry stack and state, dropped damage value, redstone needs and client-side
 * particles. onLoad fills the shared Ic2States and Ic2Items fields from the same metas that
 * createNewTileEntity switches on. The random display tick reads the actual state to learn whether
 * the machine is active. It then adds flame and smoke at the front of meta 1, and smoke near the
 * top of metas 3 and 15. Meta 15 also supplies its own sound through getSoundFromState.
 */
package ic2.core.block.machine;

import ic2.core.block.base.BlockMultiID;
import ic2.core.block.base.tile.TileEntityBlock;
import ic2.core.block.machine.low.TileEntityCanner;
import ic2.core.block.machine.low.TileEntityCompressor;
import ic2.core.block.machine.low.TileEntityCropAnalyzer;
import ic2.core.block.machine.low.TileEntityCropmatron;
import ic2.core.block.machine.low.TileEntityElectricFurnace;
import ic2.core.block.machine.low.TileEntityElectrolyzer;
import ic2.core.block.machine.low.TileEntityExtractor;
import ic2.core.block.machine.low.TileEntityIronFurnace;
import ic2.core.block.machine.low.TileEntityMacerator;
import ic2.core.block.machine.low.TileEntityMagnetizer;
import ic2.core.block.machine.low.TileEntityMiner;
import ic2.core.block.machine.low.TileEntityPump;
import ic2.core.block.machine.low.TileEntityRecycler;
import ic2.core.block.machine.low.TileEntitySoundBeacon;
import ic2.core.block.machine.low.TileEntityStoneMacerator;
import ic2.core.platform.lang.storage.Ic2BlockLang;
import ic2.core.platform.registry.Ic2Items;
import ic2.core.platform.registry.Ic2States;
import ic2.core.platform.textures.Ic2Icons;
import ic2.core.util.obj.IBootable;
import ic2.core.util.obj.IMetaSoundBlock;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class BlockLVMachine extends BlockMultiID implements IBootable, IMetaSoundBlock {

	public BlockLVMachine() {
		// All sixteen machines share the iron material, hardness 5 and pickaxe level 1 set here.
		super(Material.field_151573_f);
		this.func_149711_c(5.0F);
		this.func_149672_a(SoundType.field_185852_e);
		this.setTranslationKey(Ic2BlockLang.machinesLV);
		this.setHarvestLevel("pickaxe", 1);
	}

	@Override
	public void onLoad() {
		// Meta 0 gets a registry state and stack but has no case of its own in
		// createNewTileEntity, so it gets a plain TileEntityBlock.
		Ic2States.machine = this.func_176203_a(0);
		Ic2States.ironFurnace = this.func_176203_a(1);
		Ic2States.electroFurnace = this.func_176203_a(2);
		Ic2States.macerator = this.func_176203_a(3);
		Ic2States.extractor = this.func_176203_a(4);
		Ic2States.compressor = this.func_176203_a(5);
		Ic2States.canner = this.func_176203_a(6);
		Ic2States.recycler = this.func_176203_a(7);
		Ic2States.electrolyzer = this.func_176203_a(8);
		Ic2States.cropAnaylzer = this.func_176203_a(9);
		Ic2States.magnetizer = this.func_176203_a(10);
		Ic2States.pump = this.func_176203_a(11);
		Ic2States.miner = this.func_176203_a(12);
		Ic2States.cropmatron = this.func_176203_a(13);
		Ic2States.soundBeacon = this.func_176203_a(14);
		Ic2States.stoneMacerator = this.func_176203_a(15);
		Ic2Items.machine = new ItemStack(this, 1, 0);
		Ic2Items.ironFurnace = new ItemStack(this, 1, 1);
		Ic2Items.electroFurnace = new ItemStack(this, 1, 2);
		Ic2Items.macerator = new ItemStack(this, 1, 3);
		Ic2Items.extractor = new ItemStack(this, 1, 4);
		Ic2Items.compressor = new ItemStack(this, 1, 5);
		Ic2Items.canner = new ItemStack(this, 1, 6);
		Ic2Items.recycler = new ItemStack(this, 1, 7);
		Ic2Items.electrolyzer = new ItemStack(this, 1, 8);
		Ic2Items.cropAnalyzerBlock = new ItemStack(this, 1, 9);
		Ic2Items.magnetizer = new ItemStack(this, 1, 10);
		Ic2Items.pump = new ItemStack(this, 1, 11);
		Ic2Items.miner = new ItemStack(this, 1, 12);
		Ic2Items.cropmatron = new ItemStack(this, 1, 13);
		Ic2Items.soundBeacon = new ItemStack(this, 1, 14);
		Ic2Items.stoneMacerator = new ItemStack(this, 1, 15);
	}

	@Override
	public boolean needsRedstoneUpdates(int meta) {

		// Metas 2 through 7 and meta 10 need redstone updates. For example, meta 8 falls past both
		// checks and gets false.
		if (meta >= 2 && meta <= 7) {
			return true;
		}
		return meta == 10;

	}

	@Override
	public List<IBlockState> getValidStates() {
		// Returns every state held by the block's state container, unlike getValidStateList, which
		// builds the meta, facing and active combinations itself.
		return this.func_176194_O().func_177619_a();
	}

	@Override
	public List<IBlockState> getValidStateList() {
		// Yields 16 metas × 6 facings × 2 active values = 192 states.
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
		// Meta 0 and any value outside 1 to 15 fall to the default plain TileEntityBlock.
		switch (meta) {
			case 1:
				return new TileEntityIronFurnace();
			case 2:
				return new TileEntityElectricFurnace();
			case 3:
				return new TileEntityMacerator();
			case 4:
				return new TileEntityExtractor();
			case 5:
				return new TileEntityCompressor();
			case 6:
				return new TileEntityCanner();
			case 7:
				return new TileEntityRecycler();
			case 8:
				return new TileEntityElectrolyzer();
			case 9:
				return new TileEntityCropAnalyzer();
			case 10:
				return new TileEntityMagnetizer();
			case 11:
				return new TileEntityPump();
			case 12:
				return new TileEntityMiner();
			case 13:
				return new TileEntityCropmatron();
			case 14:
				return new TileEntitySoundBeacon();
			case 15:
				return new TileEntityStoneMacerator();
			default:
				return new TileEntityBlock();
		}
	}

	@Override
	public int func_180651_a(IBlockState state) {
		// Metas 1, 2 and 15 keep their own meta as the dropped damage value. Every other meta
		// drops with damage 0, so a meta 3 block, for example, reports 0.
		int meta = this.func_176201_c(state);
		switch (meta) {
			case 1:
				return meta;
			case 2:
				return meta;
			case 15:
				return meta;
			default:
				return 0;
		}
	}

	@Override
	public List<Integer> getValidMetas() {
		return Arrays.asList(0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public TextureAtlasSprite[] getIconSheet(int meta) {
		// One sheet serves all sixteen metas, and the meta argument is unused.
		return Ic2Icons.getTextures("bmach_lv");
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void func_180655_c(IBlockState state, World world, BlockPos pos, Random rand) {

		// The actual state is fetched first because the active flag is read from it. When the
		// machine is inactive, no particles spawn at all.
		state = this.func_176221_a(state, world, pos);
		if (state.func_177229_b(this.active)) {

			int meta = this.func_176201_c(state);
			if (meta == 1) {

				TileEntity te = world.func_175625_s(pos);
				// The facing is the tile's EnumFacing index: 0 down, 1 up, 2 north, 3 south, 4
				// west, 5 east. Without a TileEntityBlock it falls back to 0, and neither 0 nor 1
				// matches a branch below, so no particles spawn in those cases.
				int facing = te instanceof TileEntityBlock ? ((TileEntityBlock) te).getFacing().func_176745_a() : 0;
				float baseX = pos.func_177958_n() + 0.5F;
				// The particle height lies between the block's bottom and 6/16 of a block above
				// it.
				float baseY = pos.func_177956_o() + 0.0F + world.field_73012_v.nextFloat() * 6.0F / 16.0F;
				float baseZ = pos.func_177952_p() + 0.5F;
				// An offset of 0.52 from the centre puts the particle 0.02 outside the face. The
				// jitter spreads it by up to 0.3 either way along that face.
				float offset = 0.52F;
				float jitter = world.field_73012_v.nextFloat() * 0.6F - 0.3F;
				double x = 0.0;
				double y = 0.0;
				double z = 0.0;
				boolean spawn = false;

				// For facing 2 at block x=10, z=20 with jitter 0.1, the particle lands at x 10.6
				// and z 19.98, just outside the north face.
				if (facing == 2) {
					x = baseX + jitter;
					y = baseY;
					z = baseZ - offset;
					spawn = true;
				} else if (facing == 3) {
					x = baseX + jitter;
					y = baseY;
					z = baseZ + offset;
					spawn = true;
				} else if (facing == 4) {
					x = baseX - offset;
					y = baseY;
					z = baseZ + jitter;
					spawn = true;
				} else if (facing == 5) {
					x = baseX + offset;
					y = baseY;
					z = baseZ + jitter;
					spawn = true;
				}

				if (spawn) {
					world.func_175688_a(EnumParticleTypes.SMOKE_NORMAL, x, y, z, 0.0, 0.0, 0.0, new int[0]);
					world.func_175688_a(EnumParticleTypes.FLAME, x, y, z, 0.0, 0.0, 0.0, new int[0]);
				}
			}

			// Four smoke puffs are placed relative to the block's upper corner (x+1, y+1, z+1).
			// Each one sits 0.2 to 0.8 back in x and z, and within 0.1 of the top in y.
			if (meta == 3 || meta == 15) {

				float maxX = pos.func_177958_n() + 1.0F;
				float maxY = pos.func_177956_o() + 1.0F;
				float maxZ = pos.func_177952_p() + 1.0F;

				for (int i = 0; i < 4; ++i) {

					float dx = -0.2F - rand.nextFloat() * 0.6F;
					float dy = -0.1F + rand.nextFloat() * 0.2F;
					float dz = -0.2F - rand.nextFloat() * 0.6F;
					world.func_175688_a(EnumParticleTypes.SMOKE_NORMAL, maxX + dx, maxY + dy, maxZ + dz, 0.0, 0.0, 0.0, new int[0]);

				}

			}

		}

	}

	@Override
	public SoundType getSoundFromState(IBlockState state) {

		// Meta 15 uses the stone sound type, and every other meta gets null from here.
		if (state.func_177229_b(this.getMetadataProperty()) == 15) {
			return SoundType.field_185851_d;
		}

		return null;

	}

	@Override
	public TileEntity func_149915_a(World world, int meta) {
		// Routes the tile-provider hook to createNewTileEntity, so both paths share the same
		// meta-to-tile switch.
		return this.createNewTileEntity(world, meta);
	}

}
