/*
 * Shared logic for heat vents whose numbers come from a VentProperty that the subclass picks per
 * stack or per metadata. A null property makes most methods fall back to defaults or do nothing.
 * The property's type selects the behaviour. Type 0 vents the same way in both reactor kinds. Type
 * 2 is electric: it runs only through processChamber and costs output while venting. Type 1 is a
 * steam vent that, in steam reactors, turns its heat into steam using water buffered in the
 * stack's NBT. On heat runs the steam vent pulls reactor heat and then spends buffered water and
 * heat; on other ticks it refills that water from the reactor's water tank. The same type also
 * decides which planner stats and reactor kind are reported.
 */
package ic2.core.item.reactor.base;

import ic2.api.classic.reactor.IReactorPlannerComponent;
import ic2.api.classic.reactor.ISteamReactor;
import ic2.api.reactor.IReactor;
import ic2.core.IC2;
import ic2.core.fluid.IC2Fluid;
import ic2.core.item.reactor.ItemReactorHeatStorageBase;
import ic2.core.platform.lang.components.base.LocaleComp;
import ic2.core.platform.lang.storage.Ic2InfoLang;
import ic2.core.platform.registry.Ic2Lang;
import ic2.core.util.misc.StackUtil;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTPrimitive;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagFloat;
import net.minecraft.nbt.NBTTagInt;
import net.minecraft.world.World;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTank;

public abstract class ItemHeatVentBase
extends ItemReactorHeatStorageBase {
	/**
	 * Cached multiplier from the energyGeneratorSteamReactor config, read on first steam use. -1
	 * marks it unread, and a zero or negative config value becomes 1.
	 */
	protected double configMod = -1.0;

	@Override
	public int getTextureEntry(int meta) {
		VentProperty prop = this.getProperty(meta);
		if (prop != null) {
			return prop.getIconPlace();
		}
		return 0;
	}

	@Override
	public String getSheet(int meta) {
		VentProperty prop = this.getProperty(meta);
		if (prop != null) {
			return prop.getSprite();
		}
		// Default sheet when there is no property; it is the same value VentProperty always sets.
		return "i3";
	}

	public abstract VentProperty getProperty(ItemStack stack);

	public abstract VentProperty getProperty(int meta);

	@Override
	public int getMaxCustomDamage(ItemStack stack) {
		VentProperty prop = this.getProperty(stack);
		if (prop != null) {
			return prop.getMaxHeat();
		}
		return super.getMaxCustomDamage(stack);
	}

	@Override
	public LocaleComp getLangComponent(ItemStack stack) {
		VentProperty prop = this.getProperty(stack);
		if (prop != null) {
			return prop.getName();
		}
		return super.getLangComponent(stack);
	}

	@Override
	public void processChamber(ItemStack stack, IReactor reactor, int x, int y, boolean heatrun) {
		if (heatrun) {
			VentProperty prop = this.getProperty(stack);
			if (prop == null) {
				return;
			}
			boolean producing = reactor.produceEnergy();
			boolean electric = prop.getType() == 2;
			// Electric vents pull half their reactor rate when the reactor is not producing, using
			// integer division, so 36 becomes 18.
			int reactorVent = electric ? (producing ? prop.getReactor() : prop.getReactor() / 2) : prop.getReactor();
			int selfVent = prop.getSelf();
			if (reactorVent > 0) {
				int rheat = reactor.getHeat();
				// Drains at most reactorVent and never more than the reactor holds: heat 10 with a
				// vent of 36 drains 10.
				int reactorDrain = rheat;
				if (reactorDrain > reactorVent) {
					reactorDrain = reactorVent;
				}
				rheat -= reactorDrain;
				// The drain is pushed into the vent first. If alterHeat reports leftover heat, the
				// method stops before setHeat, so the reactor keeps its heat and no self cooling
				// happens this tick.
				if (this.alterHeat(stack, reactor, x, y, reactorDrain) > 0) {
					return;
				}
				reactor.setHeat(rheat);
			}
			if (electric) {
				if (producing) {
					// Self venting costs 0.005 output per point, so self 20 subtracts 0.1, and
					// only while producing.
					reactor.addOutput((float)(-prop.getSelf()) * 0.005f);
				}
				// Without production the electric vent cools itself at half rate and pays nothing.
				this.alterHeat(stack, reactor, x, y, producing ? -prop.getSelf() : -(prop.getSelf() / 2));
				return;
			}
			this.alterHeat(stack, reactor, x, y, -selfVent);
		}
	}

	@Override
	public void processTick(ISteamReactor reactor, ItemStack yourStack, int x, int y, boolean heatrun, boolean damageTick) {
		VentProperty prop = this.getProperty(yourStack);
		if (prop == null) {
			return;
		}
		int type = prop.getType();
		// Electric vents do nothing in steam reactors.
		if (type == 2) {
			return;
		}
		if (type == 0) {
			this.processChamber(yourStack, reactor, x, y, heatrun);
			return;
		}
		if (heatrun) {
			int reactorVent = prop.getReactor();
			int selfVent = prop.getSelf();
			if (reactorVent > 0) {
				int rheat = reactor.getHeat();
				int reactorDrain = rheat;
				if (reactorDrain > reactorVent) {
					reactorDrain = reactorVent;
				}
				rheat -= reactorDrain;
				if (this.alterHeat(yourStack, reactor, x, y, reactorDrain) > 0) {
					return;
				}
				reactor.setHeat(rheat);
			}
			int heat = this.getCustomDamage(yourStack);
			// Below 100 heat, or with no buffered water, no steam is made and the vent only loses
			// 1 heat on every 40th value of func_82737_E.
			if (heat < 100) {
				if (reactor.getWorldObj().func_82737_E() % 40L == 0L) {
					this.alterHeat(yourStack, reactor, x, y, -1);
				}
				return;
			}
			double water = this.getWater(yourStack);
			if (water <= 0.0) {
				if (reactor.getWorldObj().func_82737_E() % 40L == 0L) {
					this.alterHeat(yourStack, reactor, x, y, -1);
				}
				return;
			}
			if (this.configMod < 0.0) {
				float value = IC2.config.getFloat("energyGeneratorSteamReactor");
				this.configMod = Float.compare(value, 0.0f) <= 0 ? 1.0 : (double)value;
			}
			double heatStorage = this.getHeatStorage(yourStack);
			// Heat is scaled over maxHeat - 100: heat 500 with maxHeat 1100 gives 0.5, so self 40
			// with configMod 1 wants 0.5 water, capped by the buffer.
			double heatLevel = (double)heat / ((double)prop.getMaxHeat() - 100.0);
			double lvl = (double)selfVent * heatLevel / 40.0 * this.configMod;
			double consume = Math.min(water, lvl);
			if (consume <= 0.0) {
				return;
			}
			// Each unit of water becomes 160 steam. If the steam tank lacks room, the whole step
			// is skipped and no water or heat is spent.
			int steam = (int)(160.0 * consume);
			FluidTank tank = reactor.getSteamTank();
			if (steam <= 0 || tank.getCapacity() - tank.getFluidAmount() < steam) {
				return;
			}
			tank.fill(IC2Fluid.getFluidStack("steam", steam), true);
			// Output credited is steam / 3.2, so 80 steam adds 25.
			reactor.addOutput((float)steam / 1.6f / 2.0f);
			water -= consume;
			// Each unit of water removes 40 / configMod heat, gathered in the fractional buffer
			// first.
			heatStorage += consume * 40.0 / this.configMod;
			// only whole heat points are removed; the remainder stays buffered
			int copy = -((int)heatStorage);
			// Whatever alterHeat returns is also subtracted from the buffer along with the whole
			// points applied: a buffer of 2.7 with a return of 0 leaves 0.7.
			copy -= this.alterHeat(yourStack, reactor, x, y, copy);
			heatStorage += (double)copy;
			this.setWater(yourStack, water);
			this.setHeatStorage(yourStack, heatStorage);
		} else {
			// Ticks that are not heat runs only refill water.
			this.refill(reactor, yourStack, prop);
		}
	}

	private void refill(ISteamReactor reactor, ItemStack yourStack, VentProperty prop) {
		double water = this.getWater(yourStack);
		// The buffer holds up to getSelf() and refills once it is at least one unit short: with
		// self 40, 39.5 stored skips and 30 stored draws 10.
		if (water > (double)prop.getSelf() - 1.0) {
			return;
		}
		int needed = (int)((double)prop.getSelf() - water);
		FluidTank tank = reactor.getWaterTank();
		if (tank.getFluidAmount() <= 0) {
			return;
		}
		int min = Math.min(tank.getFluidAmount(), needed);
		// Only the amount actually drained from the tank is added to the buffer.
		FluidStack drained = tank.drain(min, true);
		if (drained != null) {
			water += (double)drained.amount;
			this.setWater(yourStack, water);
		}
	}

	private double getWater(ItemStack stack) {
		NBTTagCompound tank = StackUtil.getNbtData(stack);
		// Water and heat buffers are doubles in the stack's NBT, so they travel with the item; the
		// setters create the tag when it is missing.
		return tank.func_74769_h("WaterBuffer");
	}

	private void setWater(ItemStack stack, double water) {
		NBTTagCompound tank = StackUtil.getOrCreateNbtData(stack);
		tank.func_74780_a("WaterBuffer", water);
	}

	private double getHeatStorage(ItemStack stack) {
		NBTTagCompound tank = StackUtil.getNbtData(stack);
		return tank.func_74769_h("HeatStorage");
	}

	private void setHeatStorage(ItemStack stack, double amount) {
		NBTTagCompound tank = StackUtil.getOrCreateNbtData(stack);
		tank.func_74780_a("HeatStorage", amount);
	}

	@Override
	public void func_77624_a(ItemStack stack, World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
		super.func_77624_a(stack, worldIn, tooltip, flagIn);
		VentProperty prop = this.getProperty(stack);
		// Extra lines appear only for steam vents. When func_146272_n is false, only the
		// pressShift hint is added.
		if (prop == null || prop.getType() != 1) {
			return;
		}
		if (!GuiScreen.func_146272_n()) {
			tooltip.add(Ic2Lang.pressShift.getLocalized());
			return;
		}
		// Water is shown as a percent of the self rate, which is also the buffer capacity.
		int waterPer = (int)(this.getWater(stack) / (double)prop.getSelf() * 100.0);
		int hp = this.getCustomDamage(stack);
		// Estimates steam with processTick's formula: the heat fraction as a percent, times self /
		// 40, times the config value, times 160.
		double effizens = hp < 100 ? 0.0 : ((double)hp / ((double)this.getMaxCustomDamage(stack) - 100.0) * 100.0);
		double steamProduction = (double)prop.getSelf() * effizens;
		steamProduction /= 100.0;
		steamProduction /= 40.0;
		steamProduction *= (double)IC2.config.getFloat("energyGeneratorSteamReactor");
		steamProduction *= 160.0;
		tooltip.add(Ic2InfoLang.steamVentWater.getLocalizedFormatted(String.valueOf(waterPer) + "%"));
		tooltip.add(Ic2InfoLang.steamVentHeat.getLocalizedFormatted((int)effizens + "%"));
		tooltip.add(Ic2InfoLang.steamVentSteam.getLocalizedFormatted((int)steamProduction + "~ mB"));
	}

	public static class VentProperty {
		int self;
		int reactor;
		String sprite;
		int iconPlace;
		LocaleComp comp;
		int type;
		int maxHeat;
		short id;

		/**
		 * The sprite is always "i3", and the planner ID is narrowed to a short.
		 */
		public VentProperty(int type, int self, int reactor, int maxHeat, int icon, LocaleComp name, int plannerID) {
			this.type = type;
			this.self = self;
			this.reactor = reactor;
			this.maxHeat = maxHeat;
			this.sprite = "i3";
			this.iconPlace = icon;
			this.comp = name;
			this.id = (short)plannerID;
		}

		public short getPlannerID() {
			return this.id;
		}

		public int getType() {
			return this.type;
		}

		public int getIconPlace() {
			return this.iconPlace;
		}

		public int getReactor() {
			return this.reactor;
		}

		public int getSelf() {
			return this.self;
		}

		public int getMaxHeat() {
			return this.maxHeat;
		}

		public String getSprite() {
			return this.sprite;
		}

		public LocaleComp getName() {
			return this.comp;
		}
	}

	@Override
	public short getID(ItemStack stack) {
		VentProperty prop = this.getProperty(stack);
		if (prop != null) {
			return prop.getPlannerID();
		}
		return 0;
	}

	@Override
	public IReactorPlannerComponent.ReactorComponentType getType(ItemStack stack) {
		return IReactorPlannerComponent.ReactorComponentType.Vent;
	}

	@Override
	public NBTPrimitive getReactorStat(IReactorPlannerComponent.ReactorComponentStat stat, ItemStack stack) {
		VentProperty prop = this.getProperty(stack);
		if (prop != null) {
			if (stat == IReactorPlannerComponent.ReactorComponentStat.SelfCooling) {
				return new NBTTagInt(prop.getSelf());
			}
			if (stat == IReactorPlannerComponent.ReactorComponentStat.ReactorCooling) {
				return new NBTTagInt(prop.getReactor());
			}
			if (stat == IReactorPlannerComponent.ReactorComponentStat.EnergyUsage) {
				// Planner figures derive from self: energy at 0.005 per point as in
				// processChamber, and steam as 4 * self, which is 160 * self / 40 at full heat.
				return new NBTTagFloat(0.005f * (float)prop.getSelf());
			}
			if (stat == IReactorPlannerComponent.ReactorComponentStat.SteamProduction) {
				return new NBTTagFloat(4.0f * (float)prop.getSelf());
			}
			if (stat == IReactorPlannerComponent.ReactorComponentStat.WaterConsumtion) {
				return new NBTTagFloat((float)prop.getSelf() / 40.0f);
			}
			if (stat == IReactorPlannerComponent.ReactorComponentStat.WaterStorage) {
				return new NBTTagFloat(prop.getSelf());
			}
		}
		return nulltag;
	}

	@Override
	public boolean isAdvancedStat(IReactorPlannerComponent.ReactorComponentStat stat, ItemStack stack) {
		return false;
	}

	@Override
	public NBTPrimitive getReactorStat(IReactor reactor, int x, int y, ItemStack stack, IReactorPlannerComponent.ReactorComponentStat stat) {
		// No per-placement stats for vents.
		return nulltag;
	}

	@Override
	public IReactorPlannerComponent.ReactorType getReactorInfo(ItemStack stack) {
		VentProperty prop = this.getProperty(stack);
		if (prop != null) {
			// Steam vents are listed for steam reactors only, electric vents for normal reactors
			// only, and every other type for both.
			if (prop.getType() == 1) {
				return IReactorPlannerComponent.ReactorType.SteamReactor;
			}
			if (prop.getType() == 2) {
				return IReactorPlannerComponent.ReactorType.Reactor;
			}
		}
		return IReactorPlannerComponent.ReactorType.Both;
	}

	@Override
	public List<IReactorPlannerComponent.ReactorComponentStat> getExtraStats(ItemStack stack) {
		VentProperty prop = this.getProperty(stack);
		if (prop != null) {
			ArrayList<IReactorPlannerComponent.ReactorComponentStat> list;
			// Electric vents add energy usage, steam vents add the water and steam stats, and
			// other types add none.
			if (prop.getType() == 2) {
				list = new ArrayList<>();
				list.add(IReactorPlannerComponent.ReactorComponentStat.EnergyUsage);
				return list;
			}
			if (prop.getType() == 1) {
				list = new ArrayList<IReactorPlannerComponent.ReactorComponentStat>();
				list.add(IReactorPlannerComponent.ReactorComponentStat.WaterConsumtion);
				list.add(IReactorPlannerComponent.ReactorComponentStat.SteamProduction);
				list.add(IReactorPlannerComponent.ReactorComponentStat.WaterStorage);
				return list;
			}
		}
		return null;
	}
}
