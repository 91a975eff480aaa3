/*
 * A reactor component that holds no heat itself but, on each heat run, takes 4 heat from each of
 * its four orthogonal neighbours that can store heat. Normal reactors call processChamber. Steam
 * reactors call processTick, which forwards to it, so both kinds behave the same. On the planner
 * side it reports a fixed cooling of 4 per part, and, for a concrete placement, 4 times the number
 * of neighbouring heat-storing components.
 */
package ic2.core.item.reactor;

import ic2.api.classic.reactor.IReactorPlannerComponent;
import ic2.api.classic.reactor.ISteamReactor;
import ic2.api.classic.reactor.ISteamReactorComponent;
import ic2.api.reactor.IReactor;
import ic2.api.reactor.IReactorComponent;
import ic2.core.item.base.ItemIC2;
import ic2.core.platform.lang.storage.Ic2ItemLang;

import java.util.Arrays;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTPrimitive;
import net.minecraft.nbt.NBTTagInt;
import net.minecraft.util.EnumFacing;

public class ItemReactorVentSpread
extends ItemIC2
implements ISteamReactorComponent,
IReactorPlannerComponent {
	public ItemReactorVentSpread() {
		super();
		this.setTranslationKey(Ic2ItemLang.spreadVent);
		this.func_77625_d(1);
	}

	@Override
	public List<Integer> getValidVariants() {
		return Arrays.asList(0);
	}

	@Override
	public int getTextureEntry(int meta) {
		return 4;
	}

	@Override
	public String getSheet(int meta) {
		return "i3";
	}

	@Override
	public void processChamber(ItemStack stack, IReactor reactor, int x, int y, boolean heatrun) {
		// Only the heat run does work; the other pass leaves the neighbours untouched.
		if (heatrun) {
			this.cool(reactor, x - 1, y);
			this.cool(reactor, x + 1, y);
			this.cool(reactor, x, y - 1);
			this.cool(reactor, x, y + 1);
		}
	}

	@Override
	public boolean acceptUraniumPulse(ItemStack stack, IReactor reactor, ItemStack pulsingStack, int youX, int youY, int pulseX, int pulseY, boolean heatrun) {
		// Never accepts pulses, so adjacent rods gain nothing from this slot.
		return false;
	}

	@Override
	public boolean canStoreHeat(ItemStack stack, IReactor reactor, int x, int y) {
		return false;
	}

	@Override
	public int getMaxHeat(ItemStack stack, IReactor reactor, int x, int y) {
		return 0;
	}

	@Override
	public int getCurrentHeat(ItemStack stack, IReactor reactor, int x, int y) {
		return 0;
	}

	@Override
	public int alterHeat(ItemStack stack, IReactor reactor, int x, int y, int heat) {
		// Hands all offered heat back unchanged, telling the caller that none was absorbed here.
		return heat;
	}

	@Override
	public float influenceExplosion(ItemStack stack, IReactor reactor) {
		return 0.0f;
	}

	@Override
	public void processTick(ISteamReactor reactor, ItemStack yourStack, int x, int y, boolean heatrun, boolean damageTick) {
		this.processChamber(yourStack, reactor, x, y, heatrun);
	}

	/**
	 * Acts only when the item from func_77973_b is an IReactorComponent that reports canStoreHeat.
	 * The -4 goes through that component's own alterHeat, and the return value is not read.
	 */
	private void cool(IReactor reactor, int x, int y) {
		ItemStack stack = reactor.getItemAt(x, y);
		if (stack.func_77973_b() instanceof IReactorComponent) {
			IReactorComponent comp = (IReactorComponent)stack.func_77973_b();
			if (comp.canStoreHeat(stack, reactor, x, y)) {
				comp.alterHeat(stack, reactor, x, y, -4);
			}
		}
	}

	@Override
	public ItemStack[] getSubParts() {
		return null;
	}

	@Override
	public boolean hasSubParts() {
		return false;
	}

	@Override
	public ItemStack getReactorPart() {
		return new ItemStack(this);
	}

	@Override
	public short getID(ItemStack stack) {
		// Fixed planner ID for this part.
		return 26;
	}

	@Override
	public IReactorPlannerComponent.ReactorComponentType getType(ItemStack stack) {
		return IReactorPlannerComponent.ReactorComponentType.VentSpread;
	}

	@Override
	public NBTPrimitive getReactorStat(IReactorPlannerComponent.ReactorComponentStat stat, ItemStack stack) {
		if (stat == IReactorPlannerComponent.ReactorComponentStat.PartCooling) {
			// Flat per-neighbour figure; the placement overload below multiplies it by the number
			// of qualifying neighbours.
			return new NBTTagInt(4);
		}
		return nulltag;
	}

	@Override
	public boolean isAdvancedStat(IReactorPlannerComponent.ReactorComponentStat stat, ItemStack stack) {
		return stat == IReactorPlannerComponent.ReactorComponentStat.PartCooling;
	}

	@Override
	public NBTPrimitive getReactorStat(IReactor reactor, int x, int y, ItemStack stack, IReactorPlannerComponent.ReactorComponentStat stat) {
		if (stat == IReactorPlannerComponent.ReactorComponentStat.PartCooling) {
			// Counts the neighbours in field_176754_o that could take cooling; two heat-storing
			// parts next to the vent give 4 * 2 = 8.
			int sides = 0;
			for (EnumFacing facing : EnumFacing.field_176754_o) {
				int newX = x + facing.func_82601_c();
				int newY = y + facing.func_82599_e();
				ItemStack other = reactor.getItemAt(newX, newY);
				// An empty slot or an item that is not a component adds nothing.
				if (other == null || !(other.func_77973_b() instanceof IReactorComponent)) {
					continue;
				}
				IReactorComponent comp = (IReactorComponent)other.func_77973_b();
				if (!comp.canStoreHeat(other, reactor, newX, newY)) {
					continue;
				}
				++sides;
			}
			return new NBTTagInt(4 * sides);
		}
		return nulltag;
	}

	@Override
	public IReactorPlannerComponent.ReactorType getReactorInfo(ItemStack stack) {
		// Fits both reactor kinds, since processTick does the same as processChamber.
		return IReactorPlannerComponent.ReactorType.Both;
	}

	@Override
	public boolean canBePlacedIn(ItemStack stack, IReactor reactor) {
		return true;
	}

	@Override
	public List<IReactorPlannerComponent.ReactorComponentStat> getExtraStats(ItemStack stack) {
		return null;
	}
}
