/*
 * Implements the heat switch, a reactor component with four variants keyed by item metadata. Each
 * variant stores a fixed maximum heat and two transfer limits, one for neighbouring parts and one
 * for the reactor hull. During a heat run, processChamber averages the fill ratio of the switch
 * with that of each heat-storing neighbour and, where enabled, the hull. It then moves heat toward
 * that average, clamped per participant, and books the net difference on the switch itself. Every
 * lookup goes through the `prop` map, so `onLoad` must run first; until then every metadata value
 * falls back to defaults (texture 0, max heat 0, planner id 0).
 */
package ic2.core.item.reactor;

import ic2.api.classic.reactor.ISteamReactor;
import ic2.api.reactor.IReactor;
import ic2.api.reactor.IReactorComponent;
import ic2.core.platform.lang.components.base.LocaleComp;
import ic2.core.platform.lang.storage.Ic2ItemLang;
import ic2.core.platform.registry.Ic2Items;
import ic2.core.util.helpers.ItemStackCoord;
import ic2.core.util.obj.IBootable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTPrimitive;
import net.minecraft.nbt.NBTTagInt;
import net.minecraft.util.NonNullList;

public class ItemHeatSwitch extends ItemReactorHeatStorageBase implements IBootable
{
	/**
	 * Variant table keyed by metadata. It stays empty until onLoad fills it, and any metadata
	 * missing from it gets the default branch of each lookup.
	 */
	Map<Integer, SwitchProperty> prop = new HashMap<Integer, SwitchProperty>();
	
    public ItemHeatSwitch()
    {
    	this.func_77627_a(true);
        this.setTranslationKey(Ic2ItemLang.heatSwitches);
    }

	@Override
	public void onLoad()
	{	        	
		// Arguments are texture, name, max heat, neighbour limit, hull limit and planner id. Meta
		// 1 has a neighbour limit of 0, so it trades only with the hull (up to 72 per tick). Meta
		// 2 has a hull limit of 0, so it trades only with neighbours (up to 36 each).
		prop.put(0, new SwitchProperty(16, Ic2ItemLang.heatSwitch, 2500, 12, 4, 27));        		
    	prop.put(1, new SwitchProperty(17, Ic2ItemLang.heatSwitchCore, 5000, 0, 72, 28));
    	prop.put(2, new SwitchProperty(18, Ic2ItemLang.heatSwitchSpread, 5000, 36, 0, 29));
    	prop.put(3, new SwitchProperty(19, Ic2ItemLang.heatSwitchAdvanced, 10000, 24, 8, 30));
        
        Ic2Items.reactorHeatSwitch = new ItemStack(this, 1, 0);
        Ic2Items.reactorHeatSwitchCore = new ItemStack(this, 1, 1);
        Ic2Items.reactorHeatSwitchGold = new ItemStack(this, 1, 2);
        Ic2Items.reactorHeatSwitchDiamond = new ItemStack(this, 1, 3);        
	}
	
	@Override
	public List<Integer> getValidVariants()
	{
		return getSortedList();
	}
	
	public List<Integer> getSortedList()
	{
		// HashMap key order is not specified, so the keys are copied and sorted to give ascending
		// metadata for the creative list and the planner parts.
		List<Integer> list = new ArrayList<Integer>(prop.keySet());
		Collections.sort(list);
		return list;
	}
	
	@Override
    public int getTextureEntry(int meta)
    {
		SwitchProperty entry = prop.get(meta);
		if(entry != null)
			return entry.getTexture();
		return 0;
    }
	
	@Override
	public LocaleComp getLangComponent(ItemStack item)
	{		
		SwitchProperty entry = prop.get(item.func_77960_j());
		if(entry != null)
			return entry.getName();		
		return super.getLangComponent(item);
	}
	
	@Override
    public int getMaxCustomDamage(ItemStack stack)
    {    	
    	SwitchProperty entry = prop.get(stack.func_77960_j());
		if(entry != null)
			return entry.getHeatSotrage();
		return 0;
    }

    @Override
    public void func_150895_a(CreativeTabs creativeTab, NonNullList<ItemStack> list) 
    {
        if(!this.func_194125_a(creativeTab))return;
        
        for(Integer meta: getSortedList())
        	list.add(new ItemStack(this, 1, meta.intValue()));
    }
    
	@Override
	public void processTick(ISteamReactor reactor, ItemStack yourStack, int x, int y, boolean heatrun, boolean damageTick)
	{
		// Steam reactors use the same exchange logic, and `damageTick` is ignored.
		this.processChamber(yourStack, reactor, x, y, heatrun);
	}
	
	@Override
	public void processChamber(ItemStack stack, IReactor reactor, int x, int y, boolean heatrun)
	{
		SwitchProperty prop = this.prop.get(stack.func_77960_j());
		// Heat moves only on the heat pass; unknown metadata does nothing.
		if(prop == null || !heatrun)return;
		
		int side = prop.getSelf();
		int react = prop.getReactor();
		int myHeat = 0;
		
		ArrayList<ItemStackCoord> heatAcceptors = new ArrayList<ItemStackCoord>();
		// `med` first collects the sum of fill ratios (0..1) of every participant and is later
		// divided into their mean.
		double med = this.getCurrentHeat(stack, reactor, x, y)/ (double)this.getMaxHeat(stack, reactor, x, y);
		
		// Counts the switch, plus the hull when it takes part; neighbours are counted through the
		// size of `heatAcceptors`.
		int c = 1;
		
		if(react > 0)
		{
			c++;
			med += (double)reactor.getHeat() / (double)reactor.getMaxHeat(); 
		}
		
		if(side > 0)
		{
			// Each call adds the neighbour's fill ratio and appends the neighbour to
			// `heatAcceptors`, but only if it can store heat.
			med += checkHeatAcceptor(reactor, x - 1, y, heatAcceptors);
			med += checkHeatAcceptor(reactor, x + 1, y, heatAcceptors);
			med += checkHeatAcceptor(reactor, x, y - 1, heatAcceptors);
			med += checkHeatAcceptor(reactor, x, y + 1, heatAcceptors);
		}

		// average to spread heat between switch and neighbour reactor components
		med /= (double)(c + heatAcceptors.size());
		
		if(side > 0)
		{
			// spread to all neighbours
			for(ItemStackCoord stackcoord: heatAcceptors)
			{
				IReactorComponent heatable= (IReactorComponent)stackcoord.stack.func_77973_b();
				
				// Gap between the average fill and the neighbour's current heat. A positive value
				// pushes heat into the neighbour, a negative one pulls heat out. Example for meta
				// 2: the switch holds 2500/5000 (0.5) and one neighbour holds 0/10000, so med =
				// 0.5/2 = 0.25 and add = 2500, which is clamped to 36.
				int add = (int)(med* (double)heatable.getMaxHeat(stackcoord.stack, reactor, stackcoord.x, stackcoord.y) -
						(double) heatable.getCurrentHeat(stackcoord.stack, reactor, stackcoord.x, stackcoord.y)); 
																						
				if(add > side) add = side;
				if(add < -side) add = -side;
				
				// The switch is first charged the full amount. `alterHeat`'s return is then added
				// back, so whatever the neighbour returns stays with the switch.
				myHeat -= add;
				add = heatable.alterHeat(stackcoord.stack, reactor, stackcoord.x, stackcoord.y, add);
				myHeat += add; 
			}			
		}
		
		if(react > 0)
		{
			// Same balancing against the hull, clamped to ± the hull limit. `setHeat` is applied
			// directly with no remainder.
			int add = (int)(med* (double)reactor.getMaxHeat() - reactor.getHeat());
			
			if(add > react) add = react;
			if(add < -react) add = -react;
			
			myHeat -= add;
			reactor.setHeat(reactor.getHeat() + add);
		}
		
		// Net result of all transfers; heat leaves or enters the switch exactly as it entered or
		// left the others, apart from int truncation of each `add`.
		alterHeat(stack, reactor, x, y, myHeat);
	}
	
	/**
	 * Returns the fill ratio of the part at (x, y), or 0 if it cannot store heat. A part whose max
	 * heat is 0 or less is still listed, so it raises the divisor while adding 0 to the sum.
	 */
	private double checkHeatAcceptor(IReactor reactor, int x, int y, ArrayList<ItemStackCoord> heatAcceptors)
	{
		ItemStack thing = reactor.getItemAt(x, y);
		if(thing.func_77973_b() instanceof IReactorComponent)
		{
			IReactorComponent comp = (IReactorComponent)thing.func_77973_b();
			if (comp.canStoreHeat(thing, reactor, x, y))
			{
				heatAcceptors.add(new ItemStackCoord(thing, x, y));
			    double max = comp.getMaxHeat(thing, reactor, x, y);
			    
			    if (max <= 0.0) return 0.0d;

			    double cur = comp.getCurrentHeat(thing, reactor, x,y);

			    return cur / max;
			}
		}
		return 0.0d;
	}
	
	/**
	 * Per-variant data: `self` caps each neighbour transfer, `reactor` caps the hull transfer and
	 * `id` is the planner id.
	 */
	public static class SwitchProperty
	{
		public int texture;
		public LocaleComp name;
		public int heatSotrage;
		public int reactor;
		public int self;
		public short id;		
		
		public SwitchProperty(int textureID, LocaleComp unlocalizedName, int max, int self, int reactor, int plannerID)
		{
			this.texture = textureID;
			this.name = unlocalizedName;
			this.heatSotrage = max;
			this.reactor = reactor;
			this.self = self;
			this.id = (short)plannerID;
		}
		
		public short getPlannerID()
		{
			return id;
		}
		public LocaleComp getName()
		{
			return this.name;
		}
		public int getTexture()
		{
			return this.texture;
		}
		public int getHeatSotrage()
		{
			return this.heatSotrage;
		}
		public int getReactor()
		{
			return this.reactor;
		}
		public int getSelf()
		{
			return this.self;
		}
	}

	@Override
	public ItemStack[] getSubParts()
	{
		// One entry per registered variant, in ascending metadata order.
		ItemStack[] items = new ItemStack[prop.size()];		
		int step = 0;
		for(Integer meta: getSortedList())
		{
			items[step] = new ItemStack(this, 1, meta);
			step++;
		}
		return items;
	}

	@Override
	public boolean hasSubParts() {
		return true;
	}

	@Override
	public ItemStack getReactorPart() {
		// Returns an empty stack because the planner takes the variants from getSubParts instead.
		return ItemStack.field_190927_a;
	}
	
	@Override
	public short getID(ItemStack stack) {
		SwitchProperty info = prop.get(stack.func_77960_j());		
		if(info == null)
			return 0;
		return info.getPlannerID();
	}

	@Override
	public ReactorComponentType getType(ItemStack stack) {
		return ReactorComponentType.HeatSwitch;
	}

	@Override
	public NBTPrimitive getReactorStat(ReactorComponentStat stat, ItemStack stack)
	{
		SwitchProperty info = prop.get(stack.func_77960_j());
		if(info != null)
		{			
			// `ReactorChange` reports the hull limit and `PartChange` the neighbour limit; every
			// other stat, and unknown metadata, gives `nulltag`.
			if(stat == ReactorComponentStat.ReactorChange)
				return new NBTTagInt(info.getReactor());
			if(stat == ReactorComponentStat.PartChange)
				return new NBTTagInt(info.getSelf());
		}
		return nulltag;
	}

	@Override
	public boolean isAdvancedStat(ReactorComponentStat par1, ItemStack par2) {
		return false;
	}

	@Override
	public NBTPrimitive getReactorStat(IReactor reactor, int x, int y, ItemStack stack, ReactorComponentStat stat) {
		return nulltag;
	}

	@Override
	public ReactorType getReactorInfo(ItemStack stack) {
		return ReactorType.Both;
	}
	
	@Override
	public List<ReactorComponentStat> getExtraStats(ItemStack stack) {
		return null;
	}
}
