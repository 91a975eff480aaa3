/*
 * Implements a climbable scaffold block whose integer strength (0–15) falls by one per step away
 * from a column that rests on a solid block, and which can be reinforced with an upgrade item.
 * func_180650_b is the single place where strength is recomputed. It takes the result of
 * getStrengthFrom, writes it back only when it changes, and breaks the block when it goes
 * negative. Placement, neighbour changes (through a scheduled update with delay 1) and clicks that
 * extend the structure all run that recomputation. Subclasses supply the strength levels, climb
 * speed, textures, upgrade item and scaffold item test.
 */
package ic2.core.block.misc;

import ic2.core.IC2;
import ic2.core.platform.lang.ILocaleBlock;
import ic2.core.platform.textures.obj.ITexturedBlock;
import ic2.core.util.misc.StackUtil;
import ic2.core.util.obj.IBootable;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public abstract class BlockScaffoldBase extends Block implements ITexturedBlock, IBootable, ILocaleBlock {

	public BlockScaffoldBase(final Material material) {
		super(material);
		// New states start at strength 0 until the first recomputation assigns the derived value.
		this.func_180632_j(func_176223_P().func_177226_a((IProperty) BlockScaffoldBase.strength, Integer.valueOf(0)));
	}

	public String func_149739_a() {
		return this.getName().getUnlocalized();
	}

	public String func_149732_F() {
		return this.getName().getLocalized();
	}

	protected BlockStateContainer func_180661_e() {
		return new BlockStateContainer((Block) this, new IProperty[] { (IProperty) BlockScaffoldBase.strength });
	}

	public abstract double getMaxSpeed();

	public abstract int getReinforcedStrength();

	public abstract int getStandartStrength();

	public abstract ItemStack getUpgradeItem();

	public abstract boolean isSameScaffold(ItemStack p0);

	@SideOnly(Side.CLIENT)
	public abstract TextureAtlasSprite getSideTexture();

	@SideOnly(Side.CLIENT)
	public abstract TextureAtlasSprite getTopTexture();

	@SideOnly(Side.CLIENT)
	public abstract TextureAtlasSprite getUpgradedSideTexture();

	@SideOnly(Side.CLIENT)
	public TextureAtlasSprite getTextureFromState(final IBlockState state, final EnumFacing side) {
		// Faces on the vertical axis (top and bottom) always use the top texture, whatever the
		// strength.
		if (side.func_176740_k().func_176720_b()) {
			return this.getTopTexture();
		}
		// Only a strength exactly equal to the reinforced level counts as upgraded, for both the
		// side texture and the extra drop.
		if ((int) state.func_177229_b((IProperty) BlockScaffoldBase.strength) == this.getReinforcedStrength()) {
			return this.getUpgradedSideTexture();
		}
		return this.getSideTexture();
	}

	@SideOnly(Side.CLIENT)
	public TextureAtlasSprite getParticleTexture(final IBlockState state) {
		return this.getTopTexture();
	}

	public IBlockState getStateFromStack(final ItemStack stack) {
		return this.func_176223_P();
	}

	public List<IBlockState> getValidStates() {
		final List<IBlockState> states = new ArrayList<>();
		// Lists every state of the container, one for each strength value from 0 to 15.
		states.addAll(this.func_176194_O().func_177619_a());
		return states;
	}

	public int func_176201_c(final IBlockState state) {
		return (int) state.func_177229_b((IProperty) BlockScaffoldBase.strength);
	}

	/**
	 * Metadata is stored directly as strength, which works because the 0–15 range fits the four
	 * metadata bits.
	 */
	public IBlockState func_176203_a(final int meta) {
		return this.func_176223_P().func_177226_a((IProperty) BlockScaffoldBase.strength, Integer.valueOf(meta));
	}

	@SideOnly(Side.CLIENT)
	public BlockRenderLayer func_180664_k() {
		return BlockRenderLayer.CUTOUT;
	}

	public boolean isSideSolid(final IBlockState base_state, final IBlockAccess world, final BlockPos pos,
			final EnumFacing side) {
		// Only the top and bottom faces report solid. isPillar relies on this through
		// world.isSideSolid, so a different scaffold block below, whose top is solid, can still
		// carry a column.
		return side.func_176740_k().func_176720_b();
	}

	public boolean func_149662_c(final IBlockState state) {
		return false;
	}

	public boolean func_149721_r(final IBlockState state) {
		return true;
	}

	public boolean func_149686_d(final IBlockState state) {
		return false;
	}

	public boolean func_149637_q(final IBlockState state) {
		return true;
	}

	public AxisAlignedBB getRenderBoundingBox(final IBlockState state) {
		return BlockScaffoldBase.field_185505_j;
	}

	public AxisAlignedBB func_185496_a(final IBlockState state, final IBlockAccess source, final BlockPos pos) {
		return BlockScaffoldBase.field_185505_j;
	}

	@Deprecated
	@Nullable
	public AxisAlignedBB func_180646_a(final IBlockState blockState, final IBlockAccess access, final BlockPos pos) {
		final float factor = 1.0f;
		final float min = factor / 16.0f;
		final float max = factor - min;
		// The collision box is inset by 1/16 on each horizontal side, from 0.0625 to 0.9375, and
		// spans the full height.
		return new AxisAlignedBB((double) min, 0.0, (double) min, (double) max, 1.0, (double) max);
	}

	public boolean isLadder(final IBlockState state, final IBlockAccess world, final BlockPos pos,
			final EntityLivingBase entity) {
		return false;
	}

	public void func_180634_a(final World worldIn, final BlockPos pos, final IBlockState state,
			final Entity entityIn) {
		if (entityIn instanceof EntityPlayer) {
			final EntityPlayer player = (EntityPlayer) entityIn;
			// Clearing the fall distance means a player who lands after touching the scaffold
			// takes no fall damage for the drop before it.
			player.field_70143_R = 0.0f;
			final double motionX = player.field_70159_w;
			final double motionZ = player.field_70179_y;
			// Horizontal speed is clamped to ±0.15. For example, 0.3 becomes 0.15, −0.4 becomes
			// −0.15, and 0.1 is left unchanged.
			player.field_70159_w = ((motionX > 0.15) ? 0.15 : ((motionX < -0.15) ? -0.15 : player.field_70159_w));
			player.field_70179_y = ((motionZ > 0.15) ? 0.15 : ((motionZ < -0.15) ? -0.15 : player.field_70179_y));
			// Caps the downward speed so the player slides down slowly instead of falling.
			if (player.field_70181_x < -0.15) {
				player.field_70181_x = -0.15;
			}
			// Sneaking overrides the cap with a small upward speed of 0.08.
			if (player.func_70093_af()) {
				player.field_70181_x = 0.08;
			}
			// Holding forward climbs at the subclass speed. The 0.2 guard keeps a faster upward
			// motion from being reduced.
			if (IC2.keyboard.isForwardKeyDown(player) && player.field_70181_x < 0.2) {
				player.field_70181_x = this.getMaxSpeed();
			}
		}
	}

	public List<ItemStack> getDrops(final IBlockAccess world, final BlockPos pos, final IBlockState state,
			final int fortune) {
		final List<ItemStack> items = new ArrayList<>();
		// One plain block always drops. A reinforced block also returns its upgrade item.
		items.add(new ItemStack((Block) this, 1));
		if ((int) state.func_177229_b((IProperty) BlockScaffoldBase.strength) == this.getReinforcedStrength()) {
			items.add(this.getUpgradeItem());
		}
		return items;
	}

	public boolean func_176196_c(final World worldIn, final BlockPos pos) {
		// A position is placeable only if the strength derived there is at least 0, so a scaffold
		// never appears where it would break at once.
		return this.getStrengthFrom(worldIn, pos) > -1 && super.func_176196_c(worldIn, pos);
	}

	/**
	 * Takes the best of standard+1 (when the column below is supported) and each non-up
	 * neighbour's capped strength, then subtracts one. With standard 5: a supported column gives
	 * 6−1 = 5, a lone neighbour at 3 gives 2, and no support at all gives −1.
	 */
	public int getStrengthFrom(final World world, final BlockPos pos) {
		int strength = 0;
		if (this.isPillar(world, pos.func_177977_b())) {
			strength = this.getStandartStrength() + 1;
		}
		for (final EnumFacing facing : EnumFacing.field_82609_l) {
			if (facing != EnumFacing.UP) {
				final int other = this.getConnectedStrength(world, pos.func_177972_a(facing));
				if (other > strength) {
					strength = other;
				}
			}
		}
		return strength - 1;
	}

	public boolean isPillar(final World world, final BlockPos pos) {
		// walk down past all scaffolds of this type to the block carrying the column
		BlockPos realPos;
		// Starts at pos itself, which is the block below when called from getStrengthFrom and the
		// block itself when called from the tick or activation code.
		for (realPos = pos; world.func_180495_p(realPos).func_177230_c() == this; realPos = realPos.func_177977_b())
			;
		// The column counts as supported when whatever ends the walk reports a solid top face.
		return world.isSideSolid(realPos, EnumFacing.UP, false);
	}

	public int getConnectedStrength(final World world, final BlockPos pos) {
		// A position that is not loaded contributes 0, the same as a non-scaffold block.
		if (!world.func_175668_a(pos, false)) {
			return 0;
		}
		final IBlockState state = world.func_180495_p(pos);
		if (state.func_177230_c() == this) {
			int cu = (int) state.func_177229_b((IProperty) BlockScaffoldBase.strength);
			// Neighbour strength is capped at the reinforced level, so a reinforced block passes
			// on at most reinforced−1.
			if (cu > this.getReinforcedStrength()) {
				cu = this.getReinforcedStrength();
			}
			return cu;
		}
		return 0;
	}

	public void func_180650_b(final World worldIn, final BlockPos pos, final IBlockState state, final Random rand) {
		if (state.func_177230_c() != this) {
			return;
		}
		// A reinforced block keeps its strength while its column is supported. Once support is
		// lost, it drops the upgrade item and falls back to the derived strength. Any other block
		// simply takes the derived value.
		int ownStrength = (int) state.func_177229_b((IProperty) BlockScaffoldBase.strength);
		if (ownStrength >= this.getReinforcedStrength()) {
			if (!this.isPillar(worldIn, pos)) {
				ownStrength = this.getStrengthFrom(worldIn, pos);
				final ItemStack drop = this.getUpgradeItem();
				if (drop != null) {
					Block.func_180635_a(worldIn, pos, drop);
				}
			}
		} else {
			ownStrength = this.getStrengthFrom(worldIn, pos);
		}
		// A negative strength breaks the block. Drops are computed from the default state, so only
		// the plain block drops here, and any upgrade item has already dropped above.
		if (ownStrength < 0) {
			this.func_176226_b(worldIn, pos, this.func_176223_P(), 0);
			worldIn.func_175698_g(pos);
		} else if (ownStrength != (int) state.func_177229_b((IProperty) BlockScaffoldBase.strength)) {
			worldIn.func_175656_a(pos,
					state.func_177226_a((IProperty) BlockScaffoldBase.strength, Integer.valueOf(ownStrength)));
			// Marks the single position for re-rendering so the side texture follows the new
			// strength.
			worldIn.func_175704_b(pos, pos);
		}
	}

	public void func_180633_a(final World worldIn, final BlockPos pos, final IBlockState state,
			final EntityLivingBase placer, final ItemStack stack) {
		// Passes null for the Random, which the recomputation never reads.
		this.func_180650_b(worldIn, pos, state, null);
	}

	public void func_189540_a(final IBlockState state, final World worldIn, final BlockPos pos, final Block blockIn,
			final BlockPos fromPos) {
		// Defers recomputation to a scheduled update one tick later instead of doing it inside the
		// neighbour notification.
		worldIn.func_180497_b(pos, (Block) this, 1, 0);
	}

	public boolean func_180639_a(final World worldIn, final BlockPos pos, final IBlockState state,
			final EntityPlayer playerIn, final EnumHand hand, final EnumFacing facing, final float hitX,
			final float hitY, final float hitZ) {
		// Sneaking players skip the upgrade, so their right click falls through to normal item
		// use.
		if (playerIn.func_70093_af()) {
			return false;
		}
		final ItemStack current = playerIn.func_184586_b(hand);
		final ItemStack upgrade = this.getUpgradeItem();
		// The held stack must match the upgrade item and hold at least as many items as the
		// upgrade stack.
		if (StackUtil.isStackEqual(current, upgrade) && current.func_190916_E() >= upgrade.func_190916_E()) {
			// Only an unreinforced block on a supported column can be upgraded. Creative players
			// keep their items.
			if ((int) state.func_177229_b((IProperty) BlockScaffoldBase.strength) != this.getReinforcedStrength()
					&& this.isPillar(worldIn, pos)) {
				if (!playerIn.field_71075_bZ.field_75098_d) {
					current.func_190918_g(upgrade.func_190916_E());
				}
				worldIn.func_175656_a(pos, state.func_177226_a((IProperty) BlockScaffoldBase.strength,
						this.getReinforcedStrength()));
				worldIn.func_175704_b(pos, pos);
				// Sends the block change to network clients so they show the reinforced texture.
				IC2.network.get().announceBlockUpdate(worldIn, pos);
				return true;
			}
			return false;
		} else {
			return false;
		}
	}

	public void func_180649_a(final World worldIn, final BlockPos pos, final EntityPlayer playerIn) {
		// handleSideScaffold returns false only when the player's y is at or below the block's y.
		// In every other case it returns true, so the upward extension runs only for a player at
		// or below the clicked block.
		if (this.handleSideScaffold(worldIn, pos, playerIn)) {
			return;
		}
		this.handleStandartScaffold(worldIn, pos, playerIn);
	}

	public boolean handleSideScaffold(final World world, final BlockPos pos, final EntityPlayer player) {
		if (player.field_70163_u <= pos.func_177956_o()) {
			return false;
		}
		// The horizontal direction comes from the player's yaw.
		final EnumFacing facing = EnumFacing.func_176733_a(player.field_70177_z);
		ItemStack stack = player.func_184614_ca();
		if (this.isSameScaffold(stack)) {
			BlockPos cuPos;
			// Walks along the facing past every scaffold of this type to the first other block,
			// which becomes the spot for the new one.
			for (cuPos = pos; world.func_180495_p(cuPos).func_177230_c() == this; cuPos = cuPos.func_177972_a(facing))
				;
			if (this.func_176196_c(world, cuPos)) {
				world.func_175656_a(cuPos, this.func_176223_P());
				// Recomputes strength at once instead of waiting for a tick, so the new block
				// takes its derived value or breaks immediately.
				this.func_180650_b(world, cuPos, this.func_176223_P(), BlockScaffoldBase.RANDOM);
				if (!player.field_71075_bZ.field_75098_d) {
					stack.func_190918_g(1);
				}
				return true;
			}
		}
		// The off hand is tried only if the main hand did not place a block.
		stack = player.func_184592_cb();
		if (this.isSameScaffold(stack)) {
			BlockPos cuPos;
			for (cuPos = pos; world.func_180495_p(cuPos).func_177230_c() == this; cuPos = cuPos.func_177972_a(facing))
				;
			if (this.func_176196_c(world, cuPos)) {
				world.func_175656_a(cuPos, this.func_176223_P());
				this.func_180650_b(world, cuPos, this.func_176223_P(), BlockScaffoldBase.RANDOM);
				if (!player.field_71075_bZ.field_75098_d) {
					stack.func_190918_g(1);
				}
				return true;
			}
		}
		return true;
	}

	public void handleStandartScaffold(final World world, final BlockPos pos, final EntityPlayer player) {
		ItemStack stack = player.func_184614_ca();
		if (this.isSameScaffold(stack)) {
			BlockPos cuPos;
			// Walks upward past the scaffold stack to the first block of another kind.
			for (cuPos = pos; world.func_180495_p(cuPos).func_177230_c() == this; cuPos = cuPos.func_177984_a())
				;
			// The new position must also lie below the world height limit.
			if (this.func_176196_c(world, cuPos) && cuPos.func_177956_o() < world.func_72940_L()) {
				world.func_175656_a(cuPos, this.func_176223_P());
				this.func_180650_b(world, cuPos, this.func_176223_P(), BlockScaffoldBase.RANDOM);
				if (!player.field_71075_bZ.field_75098_d) {
					stack.func_190918_g(1);
				}
				// For this material, a stack reaching from a click at y ≤ 5 to a new block at y ≥
				// 255 issues the "scaffolded" stat.
				if (this.field_149764_J == Material.field_151573_f && pos.func_177956_o() <= 5
						&& cuPos.func_177956_o() >= 255) {
					IC2.achievements.issueStat(player, "scaffolded");
				}
				return;
			}
		}
		stack = player.func_184592_cb();
		if (this.isSameScaffold(stack)) {
			BlockPos cuPos;
			for (cuPos = pos; world.func_180495_p(cuPos).func_177230_c() == this; cuPos = cuPos.func_177984_a())
				;
			if (this.func_176196_c(world, cuPos) && cuPos.func_177956_o() < world.func_72940_L()) {
				world.func_175656_a(cuPos, this.func_176223_P());
				this.func_180650_b(world, cuPos, this.func_176223_P(), BlockScaffoldBase.RANDOM);
				if (!player.field_71075_bZ.field_75098_d) {
					stack.func_190918_g(1);
				}
				if (this.field_149764_J == Material.field_151573_f && pos.func_177956_o() <= 5
						&& cuPos.func_177956_o() >= 255) {
					IC2.achievements.issueStat(player, "scaffolded");
				}
			}
		}
	}

	/**
	 * The one static property is shared by every subclass, so all scaffold types use strengths
	 * from 0 to 15.
	 */
	public static PropertyInteger strength;

	static {
		BlockScaffoldBase.strength = PropertyInteger.func_177719_a("strength", 0, 15);
	}

}
