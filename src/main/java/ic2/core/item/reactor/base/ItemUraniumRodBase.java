/*
 * Fuel rod items for classic reactors, steam reactors and the reactor planner, with subclasses
 * supplying the uranium type, rod type and rod count. On each reactor call, every rod in the stack
 * pulses itself and counts the pulses it exchanges with neighbouring components. In a heat run,
 * that pulse count becomes heat, which is shared among neighbours that can store heat, and
 * whatever they refuse goes to the reactor hull. Durability is kept as custom damage, and once it
 * runs out the slot becomes either near-depleted rods or empty. The planner stats apply the same
 * pulse and heat formulas, either without neighbours or against the actual reactor.
 */
package ic2.core.item.reactor.base;

import ic2.api.classic.reactor.IReactorPlanner;
import ic2.api.classic.reactor.IReactorPlannerComponent;
import ic2.api.classic.reactor.ISteamReactor;
import ic2.api.classic.reactor.ISteamReactorComponent;
import ic2.api.reactor.IReactor;
import ic2.api.reactor.IReactorComponent;
import ic2.core.IC2;
import ic2.core.item.base.ItemGrandualInt;
import ic2.core.item.reactor.uranTypes.IUranium;
import ic2.core.platform.lang.components.base.LocaleComp;
import ic2.core.util.helpers.ItemStackCoord;
import ic2.core.util.misc.StackUtil;

import java.util.LinkedList;
import java.util.List;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTPrimitive;
import net.minecraft.nbt.NBTTagFloat;
import net.minecraft.nbt.NBTTagInt;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * The rod count scales the pulses, heat and explosion effect, while the uranium type supplies the
 * per-pulse values, textures, names and durability.
 */
public abstract class ItemUraniumRodBase extends ItemGrandualInt implements ISteamReactorComponent, IReactorPlannerComponent {

	public abstract IUranium getUranium(ItemStack stack);
	public abstract IUranium.RodType getRodType(ItemStack stack);
	public abstract int getRodAmount(ItemStack stack);
	public abstract IUranium getUranium(int meta);
	public abstract IUranium.RodType getRodType(int meta);
	
	
	@Override
	@SideOnly(Side.CLIENT)
	public TextureAtlasSprite getTexture(int meta) {
		// The texture comes from the uranium type for this metadata, keyed by that metadata's rod
		// type.
		return this.getUranium(meta).getTexture(this.getRodType(meta));
	}

	@Override
	public LocaleComp getLangComponent(ItemStack stack) {
		// The rod type is resolved from the stack's metadata through the int overload.
		return this.getUranium(stack).getName(this.getRodType(stack.func_77960_j()));
	}

	@Override
	public int getMaxCustomDamage(ItemStack stack) {
		// Durability depends only on the uranium type, so every rod type of one uranium shares the
		// same maximum.
		return this.getUranium(stack).getMaxDurability();
	}
	
	//---------------------------------------------
	// ISteamReactorComponent
	//---------------------------------------------
	
	@Override
	public void processChamber(ItemStack stack, IReactor reactor, int x, int y, boolean heatrun) {
		// When the reactor produces no energy, the method returns before any pulses and before the
		// durability check.
		if (!reactor.produceEnergy()) return;
		int count = this.getRodAmount(stack);
		IUranium uran = this.getUranium(stack);
		for(int iteration = 0; iteration < count; ++iteration) {
			int pulsePerTick = uran.getPulsesPerTick();
			// Integer division sets the self pulses: with one pulse per tick, a single rod gets 1,
			// a dual gets 2 and a quad gets 3.
			int pulses = (1 + count/2) * pulsePerTick;
			// Outside a heat run, the rod pulses itself for output and then sends one pulse to
			// each neighbour in its pulse area.
			if (!heatrun) {
				for(int i = 0; i < pulses; ++i) {
					acceptUraniumPulse(stack, reactor, stack, x, y, x, y, heatrun);
				}

				for(int i = 0; i < pulsePerTick; ++i)
					for(int[] array : uran.getPulseArea(i))
						pulses += checkPulseable(reactor, x + array[0],y + array[1], stack, x, y, heatrun, uran);
			} else {
				// In a heat run, each neighbour that accepts the pulse adds the uranium's
				// connection pulses to the count.
				for(int i = 0; i < pulsePerTick; ++i)
					for(int[] array : uran.getPulseArea(i))
						pulses += checkPulseable(reactor, x + array[0],y + array[1], stack, x, y, heatrun, uran);

				// Heat is the triangular number of the pulses: 3 pulses give sumUp 6, times 4 is
				// 24, then the heat modifier is applied and the result is truncated to int.
				int heat = (int)(sumUp(pulses) * 4 * uran.getHeatModifier());
				LinkedList<ItemStackCoord> targets = new LinkedList();
				for(int[] array : uran.getAcceptorTargets())
					checkHeatAcceptor(reactor, x + array[0],y + array[1], targets);
				// Heat is split evenly over the remaining targets, so 24 heat on 3 targets gives
				// 8, then 16/2=8, then 8. Whatever alterHeat hands back is returned to the pool
				// for later targets, and any final leftover goes to the hull.
				while(targets.size() > 0 && heat > 0) {
					int dheat = heat / targets.size();
					heat -= dheat;
					ItemStackCoord target = targets.remove();
					dheat = ((IReactorComponent)target.stack.func_77973_b()).alterHeat(target.stack, reactor, target.x, target.y, dheat);
					heat += dheat;
				}
				if (heat > 0) reactor.addHeat(heat);
			}
		}
		
		// The depletion check also runs outside heat runs, but damage only grows in heat runs.
		// Once the next point would pass the maximum, there is a 1 in 3 chance of near-depleted
		// rods of the same count; otherwise the slot is emptied.
		if (this.getCustomDamage(stack) + 1 > this.getMaxCustomDamage(stack)) {
			if(IC2.random.nextInt(3) == 0) {
				reactor.setItemAt(x, y, StackUtil.copyWithSize(uran.getRodType(IUranium.RodType.NearDepletedRod), count));
			} else {
				reactor.setItemAt(x, y, ItemStack.field_190927_a);
			}
		} else if (heatrun) {
			this.setCustomDamage(stack, this.getCustomDamage(stack) + 1);
		}
	}
	
	/**
	 * This is the steam reactor path: the same pulse and heat logic, but neighbours receive
	 * damageTick as their flag, and durability changes only on damage ticks, whether or not it is
	 * a heat run.
	 */
	@Override
	public void processTick(ISteamReactor reactor, ItemStack yourStack, int x, int y, boolean heatrun, boolean damageTick) {
		if (!reactor.produceEnergy()) return;
		int count = this.getRodAmount(yourStack);
		IUranium uran = this.getUranium(yourStack);
		for(int iteration = 0; iteration < count; ++iteration) {
			int pulsePerTick = uran.getPulsesPerTick();
			int pulses = (1 + count/2) * pulsePerTick;
			if (!heatrun) {
				for(int i = 0; i < pulses; ++i) {
					acceptUraniumPulse(yourStack, reactor, yourStack, x, y, x, y, heatrun);
				}

				for(int i = 0; i < pulsePerTick; ++i)
					for(int[] array : uran.getPulseArea(i))
						pulses += checkPulseable(reactor, x + array[0],y + array[1], yourStack, x, y, damageTick, uran);
			} else {
				for(int i = 0; i < pulsePerTick; ++i)
					for(int[] array : uran.getPulseArea(i))
						pulses += checkPulseable(reactor, x + array[0],y + array[1], yourStack, x, y, damageTick, uran);

				int heat = (int)(sumUp(pulses) * 4 * uran.getHeatModifier());
				LinkedList<ItemStackCoord> targets = new LinkedList();
				for(int[] array : uran.getAcceptorTargets())
					checkHeatAcceptor(reactor, x + array[0],y + array[1], targets);
				while(targets.size() > 0 && heat > 0) {
					int dheat = heat / targets.size();
					heat -= dheat;
					ItemStackCoord target = targets.remove();
					dheat = ((IReactorComponent)target.stack.func_77973_b()).alterHeat(target.stack, reactor, target.x, target.y, dheat);
					heat += dheat;
				}
				if (heat > 0) reactor.addHeat(heat);
			}
		}
		
		if (damageTick) {
			if (this.getCustomDamage(yourStack) + 1 > this.getMaxCustomDamage(yourStack)) {
				if(IC2.random.nextInt(3) == 0) {
					reactor.setItemAt(x, y, StackUtil.copyWithSize(uran.getRodType(IUranium.RodType.NearDepletedRod), count));
				} else {
					reactor.setItemAt(x, y, ItemStack.field_190927_a);
				}
			} else {
				this.setCustomDamage(yourStack, this.getCustomDamage(yourStack) + 1);
			}
		}
	}
	
	/**
	 * A collecting planner counts every pulse. Steam reactors get no EU from pulses, and other
	 * reactors only get EU outside heat runs. Returning true makes this rod count as a connection
	 * for neighbouring rods.
	 */
	@Override
	public boolean acceptUraniumPulse(ItemStack stack, IReactor reactor, ItemStack pulsingStack, int youX, int youY, int pulseX, int pulseY, boolean heatrun) {
		if (reactor instanceof IReactorPlanner) {
			IReactorPlanner planner = (IReactorPlanner)reactor;
			if (planner.isCollecting()) {
				planner.addFuelPulse();
			}
		}
		if (reactor instanceof ISteamReactor) return true;
		if (!heatrun) reactor.addOutput(this.getUranium(stack).getEUPerPulse());
		return true;
	}
	
	@Override
	public boolean canStoreHeat(ItemStack stack, IReactor reactor, int x, int y) {
		// Rods hold no heat, so checkHeatAcceptor never picks them as targets for neighbouring
		// rods' heat.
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
		// The full amount is handed back, meaning a rod takes none of the heat offered to it.
		return heat;
	}
	
	@Override
	public float influenceExplosion(ItemStack stack, IReactor reactor) {
		// The uranium's explosion effect grows linearly with the number of rods in the stack.
		return this.getUranium(stack).getExplosionEffectModifier() * this.getRodAmount(stack);
	}
	
	@Override
	public boolean applyCustomDamage(ItemStack stack, int damage, EntityLivingBase src) {
		super.applyCustomDamage(stack, damage, src);
		// Returns true once the damage has passed the maximum after it is applied.
		return this.getCustomDamage(stack) > this.getMaxCustomDamage(stack);
	}
	
	//---------------------------------------------
	// IReactorPlannerComponent
	//---------------------------------------------
	
	@Override
	public short getID(ItemStack stack) {
		// The planner ID combines the uranium type with the rod type.
		return this.getUranium(stack).getRodID(this.getRodType(stack));
	}

	@Override
	public IReactorPlannerComponent.ReactorComponentType getType(ItemStack stack) {
		return IReactorPlannerComponent.ReactorComponentType.FuelRod;
	}

	@Override
	public NBTPrimitive getReactorStat(ReactorComponentStat stat, ItemStack stack) {
		IUranium uran = this.getUranium(stack);
		int rodAmount = this.getRodAmount(stack);
		if (stat == ReactorComponentStat.HeatProduction) {
			int amount = 0;
			for(int i = 0; i < rodAmount; ++i) {
				// This estimate counts only self pulses. For 2 rods at one pulse per tick:
				// sumUp(2)=3, times 4 is 12 per rod, scaled by the heat modifier. The compound
				// assignment truncates each rod's share into the int.
				amount += sumUp((1 + rodAmount/2) * uran.getPulsesPerTick()) * 4 * uran.getHeatModifier();
			}
			return new NBTTagInt(amount);
		} else if (stat == ReactorComponentStat.EnergyProduction) {
			float amount = 0;
			// The total equals rods times (1 + rods/2) times pulses per tick times EU per pulse,
			// added one pulse at a time.
			for(int i = 0; i < rodAmount; ++i) {
				int pulses = (1 + rodAmount/2) * uran.getPulsesPerTick();
				for (int z = 0; z < pulses; ++z) {
					amount += uran.getEUPerPulse();
				}
			}
			return new NBTTagFloat(amount);
		} else if (stat == ReactorComponentStat.MaxDurability) {
			return new NBTTagInt(this.getMaxCustomDamage(stack));
		} else if (stat == ReactorComponentStat.RodAmount) {
			return new NBTTagInt(rodAmount);
		} else if (stat == ReactorComponentStat.PulseAmount) {
			// Counts only the rods' own pulses, not the pulses exchanged with neighbours.
			return new NBTTagInt((1 + rodAmount/2) * uran.getPulsesPerTick() * rodAmount);
		}
		return nulltag;
	}

	@Override
	public boolean isAdvancedStat(ReactorComponentStat stat, ItemStack stack) {
		// Only energy and heat production are flagged as advanced stats.
		return (stat == ReactorComponentStat.EnergyProduction) || (stat == ReactorComponentStat.HeatProduction);
	}

	@Override
	public NBTPrimitive getReactorStat(IReactor reactor, int x, int y, ItemStack stack, ReactorComponentStat stat) {
		IUranium uran = this.getUranium(stack);
		int rodAmount = this.getRodAmount(stack);
		if (stat == ReactorComponentStat.HeatProduction) {
			int amount = 0;
			int pulsePerTick = uran.getPulsesPerTick();
			for(int i = 0; i < rodAmount; ++i) {
				// Unlike the stack-only stat, this adds connection pulses from the actual
				// neighbours in the reactor, with heatrun false.
				int pulses = (1 + rodAmount/2) * uran.getPulsesPerTick();

				for(int z = 0; z < pulsePerTick; ++z)
					for(int[] array : uran.getPulseArea(z))
						pulses += checkPulseable(reactor, x + array[0],y + array[1], stack, x, y, false, uran);

				amount = (int)(amount + sumUp(pulses) * 4 * uran.getHeatModifier());
			}
			return new NBTTagInt(amount);
		} else if (stat == ReactorComponentStat.EnergyProduction) {
			// The pulses are really fed into the reactor, and the reported value is the reactor's
			// whole energy output rather than a sum for this rod alone.
			for(int i = 0; i < rodAmount; ++i) {
				int pulsePerTick = uran.getPulsesPerTick();
				int pulses = (1 + rodAmount/2) * pulsePerTick;
				for(int z = 0; z < pulses; ++z) {
					acceptUraniumPulse(stack, reactor, stack, x, y, x, y, false);
				}

				for(int z = 0; z < pulsePerTick; ++z)
					for(int[] array : uran.getPulseArea(z))
						pulses += checkPulseable(reactor, x + array[0],y + array[1], stack, x, y, false, uran);
			}
			return new NBTTagFloat(reactor.getReactorEnergyOutput());
		}
		return nulltag;
	}

	@Override
	public IReactorPlannerComponent.ReactorType getReactorInfo(ItemStack stack) {
		return IReactorPlannerComponent.ReactorType.Both;
	}

	@Override
	public boolean canBePlacedIn(ItemStack stack, IReactor reactor) {
		return true;
	}

	@Override
	public List<IReactorPlannerComponent.ReactorComponentStat> getExtraStats(ItemStack stack) {
		// Returns null rather than an empty list.
		return null;
	}
	
	//---------------------------------------------
	// Own methods
	//---------------------------------------------

	protected int checkPulseable(IReactor reactor, int x, int y, ItemStack me, int mex, int mey, boolean heatrun, IUranium type) {
		// A neighbour adds connection pulses only if its item is a reactor component and it
		// accepts the pulse; otherwise the result is 0.
		ItemStack other = reactor.getItemAt(x, y);
		if (other.func_77973_b() instanceof IReactorComponent) {
			if(((IReactorComponent)other.func_77973_b()).acceptUraniumPulse(other, reactor, me, x, y, mex, mey, heatrun)) {
				return type.getPulsesForConnection();
			}
		}
		return 0;
	}
	/**
	 * Targets are collected in the order of the acceptor offsets, and that order fixes which
	 * target receives heat first.
	 */
	protected void checkHeatAcceptor(IReactor reactor, int x, int y, List<ItemStackCoord> heatAcceptors) {
		ItemStack thing = reactor.getItemAt(x, y);
		if (thing.func_77973_b() instanceof IReactorComponent) {
			if(((IReactorComponent)thing.func_77973_b()).canStoreHeat(thing, reactor, x, y)) {
				heatAcceptors.add(new ItemStackCoord(thing, x, y));
			}
		}

	}
	/**
	 * The triangular number 1 + 2 + ... + x, so 4 gives 10 and any x of zero or less gives 0.
	 */
	protected int sumUp(int x) {
		int sum = 0;
		for(int i = 1; i <= x; ++i) {
			sum += i;
		}
		return sum;
	}
}
