/*
 * Maps each rod metadata value to one of six uranium kinds and one of three rod sizes. The kind
 * comes from metadata / 3, looked up in the static types array, and the size from metadata % 3,
 * which gives Single, Dual or Quad with 1, 2 or 4 cells. onLoad must run before any lookup,
 * because types starts empty. It fills the array, hands the kinds to the enricher's recipe list
 * and publishes the 18 stacks to Ic2Items. The creative list and the sub-part list ask each
 * IUranium for its rod stacks instead of building them from metadata here.
 */
package ic2.core.item.reactor;

import ic2.core.block.machine.high.TileEntityUraniumEnricher;
import ic2.core.item.reactor.base.ItemUraniumRodBase;
import ic2.core.item.reactor.uranTypes.BlazeUranium;
import ic2.core.item.reactor.uranTypes.CharcoalUranium;
import ic2.core.item.reactor.uranTypes.EnderUranium;
import ic2.core.item.reactor.uranTypes.IUranium;
import ic2.core.item.reactor.uranTypes.NetherStarUranium;
import ic2.core.item.reactor.uranTypes.RedstoneUranium;
import ic2.core.item.reactor.uranTypes.StandartUranium;
import ic2.core.platform.lang.storage.Ic2ItemLang;
import ic2.core.platform.registry.Ic2Items;
import ic2.core.util.obj.IBootable;

import java.util.Arrays;
import java.util.List;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class ItemReactorUraniumRod
extends ItemUraniumRodBase
implements IBootable {
	/**
	 * Indexed by metadata % 3, so it lines up with the sizes from getRodType; stringOfCells keeps
	 * the same order.
	 */
	public static int[] numberOfCells = new int[]{1, 2, 4};
	public static String[] stringOfCells = new String[]{"Simple", "Dual", "Quad"};
	/**
	 * Empty until onLoad fills it with six entries; array order is the metadata block order, so
	 * index i owns metadata 3i to 3i+2.
	 */
	public static IUranium[] types = new IUranium[0];

	public ItemReactorUraniumRod() {
		super();
		this.setTranslationKey(Ic2ItemLang.uraniumRod);
		this.func_77627_a(true);
	}

	@Override
	public void onLoad() {
		types = new IUranium[6];
		ItemReactorUraniumRod.types[0] = new StandartUranium();
		ItemReactorUraniumRod.types[1] = new RedstoneUranium();
		ItemReactorUraniumRod.types[2] = new BlazeUranium();
		ItemReactorUraniumRod.types[3] = new EnderUranium();
		ItemReactorUraniumRod.types[4] = new NetherStarUranium();
		ItemReactorUraniumRod.types[5] = new CharcoalUranium();
		// Registers these same instances, in array order, as enricher recipes.
		TileEntityUraniumEnricher.RECIPE_LIST.addAll(Arrays.asList(types));
		// Each kind takes three consecutive metadata values with size in the low position: 10
		// gives 10 / 3 = 3 (ender) and 10 % 3 = 1 (dual).
		Ic2Items.reactorUraniumRodSingle = new ItemStack(this, 1, 0);
		Ic2Items.reactorUraniumRodDual = new ItemStack(this, 1, 1);
		Ic2Items.reactorUraniumRodQuad = new ItemStack(this, 1, 2);
		Ic2Items.reactorRedstoneUraniumRodSingle = new ItemStack(this, 1, 3);
		Ic2Items.reactorRedstoneUraniumRodDual = new ItemStack(this, 1, 4);
		Ic2Items.reactorRedstoneUraniumRodQuad = new ItemStack(this, 1, 5);
		Ic2Items.reactorBlazeUraniumRodSingle = new ItemStack(this, 1, 6);
		Ic2Items.reactorBlazeUraniumRodDual = new ItemStack(this, 1, 7);
		Ic2Items.reactorBlazeUraniumRodQuad = new ItemStack(this, 1, 8);
		Ic2Items.reactorEnderPearlUraniumRodSingle = new ItemStack(this, 1, 9);
		Ic2Items.reactorEnderPearlUraniumRodDual = new ItemStack(this, 1, 10);
		Ic2Items.reactorEnderPearlUraniumRodQuad = new ItemStack(this, 1, 11);
		Ic2Items.reactorNetherStarUraniumRodSingle = new ItemStack(this, 1, 12);
		Ic2Items.reactorNetherStarUraniumRodDual = new ItemStack(this, 1, 13);
		Ic2Items.reactorNetherStarUraniumRodQuad = new ItemStack(this, 1, 14);
		Ic2Items.reactorCharcoalUraniumRodSingle = new ItemStack(this, 1, 15);
		Ic2Items.reactorCharcoalUraniumRodDual = new ItemStack(this, 1, 16);
		Ic2Items.reactorCharcoalUraniumRodQuad = new ItemStack(this, 1, 17);
	}

	@Override
	public List<Integer> getValidVariants() {
		// Must cover 0 to types.length * 3 - 1, so adding a kind means extending this list and
		// onLoad together.
		return Arrays.asList(0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17);
	}

	@Override
	public int getTextureEntry(int meta) {
		return 0;
	}

	@Override
	public IUranium getUranium(ItemStack stack) {
		return this.getUranium(stack.func_77960_j());
	}

	@Override
	public IUranium.RodType getRodType(ItemStack stack) {
		return this.getRodType(stack.func_77960_j());
	}

	@Override
	public int getRodAmount(ItemStack stack) {
		// Metadata 14 gives 14 % 3 = 2, so 4 cells.
		return numberOfCells[stack.func_77960_j() % 3];
	}

	@Override
	public IUranium getUranium(int metadata) {
		return ItemReactorUraniumRod.getUran(metadata / 3);
	}

	@Override
	public IUranium.RodType getRodType(int metadata) {
		// A remainder of 0 falls through to SingleRod.
		switch (metadata % 3) {
			case 1: {
				return IUranium.RodType.DualRod;
			}
			case 2: {
				return IUranium.RodType.QuadRod;
			}
		}
		return IUranium.RodType.SingleRod;
	}

	public static IUranium getUran(int type) {
		// Indexes past the last kind fall back to entry 0: metadata 18 gives 18 / 3 = 6, which is
		// at least the length 6, so it reads as standard uranium.
		if (type >= types.length) {
			return types[0];
		}
		return types[type];
	}

	@Override
	public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items) {
		if (!this.func_194125_a(tab)) {
			return;
		}
		// The creative list is ordered by size first: all six single rods, then the duals, then
		// the quads. Null slots are skipped.
		for (IUranium.RodType rod : Arrays.asList(IUranium.RodType.SingleRod, IUranium.RodType.DualRod, IUranium.RodType.QuadRod)) {
			for (int i = 0; i < types.length; ++i) {
				IUranium uran = types[i];
				if (uran == null) {
					continue;
				}
				items.add(uran.getRodType(rod));
			}
		}
	}

	@Override
	public ItemStack[] getSubParts() {
		// Unlike the creative list, this is grouped by kind: slot i * 3 + x holds kind i at size
		// x, matching the metadata layout.
		ItemStack[] items = new ItemStack[types.length * 3];
		IUranium.RodType[] r = new IUranium.RodType[]{IUranium.RodType.SingleRod, IUranium.RodType.DualRod, IUranium.RodType.QuadRod};
		for (int i = 0; i < types.length; ++i) {
			int step = i * 3;
			for (int x = 0; x < r.length; ++x) {
				items[step + x] = types[i].getRodType(r[x]);
			}
		}
		return items;
	}

	@Override
	public boolean hasSubParts() {
		return true;
	}

	@Override
	public ItemStack getReactorPart() {
		// Returns the field_190927_a stack, while hasSubParts being true points callers to
		// getSubParts.
		return ItemStack.field_190927_a;
	}
}
