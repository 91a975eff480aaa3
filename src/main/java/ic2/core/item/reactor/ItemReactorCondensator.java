/*
 * Implements the condensator, a reactor heat sink in two variants whose absorbed heat is kept as
 * custom damage (20000 for meta 0, 100000 for meta 1). It has no per-tick behaviour of its own and
 * takes heat only when a neighbour calls `alterHeat`. Because it always reports zero current heat,
 * a heat switch's averaging always sees it as empty and pushes heat into it until `canStoreHeat`
 * turns false.
 */
package ic2.core.item.reactor;

import ic2.api.classic.reactor.IReactorPlannerComponent;
import ic2.api.classic.reactor.ISteamReactor;
import ic2.api.classic.reactor.ISteamReactorComponent;
import ic2.api.reactor.IReactor;
import ic2.core.item.base.ItemGrandualInt;
import ic2.core.platform.lang.components.base.LocaleComp;
import ic2.core.platform.lang.storage.Ic2ItemLang;
import ic2.core.platform.registry.Ic2Items;
import ic2.core.util.obj.IBootable;

import java.util.Arrays;
import java.util.List;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTPrimitive;
import net.minecraft.nbt.NBTTagInt;
import net.minecraft.util.NonNullList;

public class ItemReactorCondensator extends ItemGrandualInt implements IReactorPlannerComponent, ISteamReactorComponent, IBootable
{
    public ItemReactorCondensator()
    {
    	this.setTranslationKey(Ic2ItemLang.condensators);
    	this.func_77627_a(true);        
    }
    
	@Override
	public void onLoad()
	{
		Ic2Items.reactorCondensator = new ItemStack(this, 1, 0);
        Ic2Items.reactorCondensatorLap = new ItemStack(this, 1, 1);
	}
    
    @Override
    public void func_150895_a(CreativeTabs creativeTab, NonNullList<ItemStack> list) 
    {
        if(!this.func_194125_a(creativeTab))return;
        
        list.add(new ItemStack(this, 1, 0));
        list.add(new ItemStack(this, 1, 1));
    }

	@Override
	public void processChamber(ItemStack stack, IReactor reactor, int x, int y, boolean heatrun)
	{
	}

	@Override
	public boolean acceptUraniumPulse(ItemStack stack, IReactor reactor, ItemStack pulsingStack, int youX, int youY, int pulseX, int pulseY, boolean heatrun)
	{
		return false;
	}

	@Override
	public boolean canStoreHeat(ItemStack stack, IReactor reactor, int x, int y) {
		// One point of capacity is always kept free. With max 20000, damage 19998 still accepts
		// (19999 < 20000) and damage 19999 does not.
		return this.getCustomDamage(stack)+1<this.getMaxCustomDamage(stack);
	}

	@Override
	public int getMaxHeat(ItemStack stack, IReactor reactor, int x, int y) {
		return this.getMaxCustomDamage(stack);
	}

	@Override
	public int getCurrentHeat(ItemStack stack, IReactor reactor, int x, int y) {
		// Always 0, whatever damage is stored, so it enters the heat switch average with ratio 0.
		return 0;
	}

	@Override
	public int alterHeat(ItemStack stack, IReactor reactor, int x, int y, int heat) {
		// Room left while keeping one point spare. Example: max 20000, damage 19990, heat 50 gives
		// can = 9, damage becomes 19999 and 41 is returned as not absorbed. A negative request
		// lowers the damage by the full amount and returns 0.
		int can = this.getMaxCustomDamage(stack)-(this.getCustomDamage(stack)+1);
		if(can > heat) can = heat;
		heat-=can;
		this.setCustomDamage(stack, this.getCustomDamage(stack)+can);
		return heat;
	}

	@Override
	public float influenceExplosion(ItemStack stack, IReactor reactor) {
		return 0;
	}

	@Override
	public int getTextureEntry(int meta) {
		// Meta 0 and 1 use texture entries 5 and 6 on sheet "i3".
		return 5+meta;
	}

	@Override
	public String getSheet(int meta) {
		return "i3";
	}

	@Override
	public List<Integer> getValidVariants() {
		return Arrays.asList(0, 1);
	}

	@Override
	public LocaleComp getLangComponent(ItemStack item)
	{
		switch(item.func_77960_j())
		{
		case 0:
			return Ic2ItemLang.condensatorRed;
		case 1:
			return Ic2ItemLang.condensatorLap;
		}
		// Metadata other than 0 and 1 falls back to the parent name and parent max damage.
		return super.getLangComponent(item);
	}

	@Override
	public int getMaxCustomDamage(ItemStack stack) {
		switch(stack.func_77960_j())
		{
		case 0:
			return 20000;
		case 1:
			return 100000;
		}
		return super.getMaxCustomDamage(stack);
	}

	@Override
	public void processTick(ISteamReactor reactor, ItemStack yourStack, int x, int y, boolean heatrun, boolean damageTick){}

	@Override
	public ItemStack[] getSubParts() {
		return new ItemStack[]{new ItemStack(this, 1, 0), new ItemStack(this, 1, 1)};
	}

	@Override
	public boolean hasSubParts() {
		return true;
	}

	@Override
	public ItemStack getReactorPart() {
		return ItemStack.field_190927_a;
	}
	
	@Override
	public short getID(ItemStack stack) {
		// Planner ids are 15 for meta 0 and 16 for meta 1.
		return (short)(15 + stack.func_77960_j());
	}

	@Override
	public ReactorComponentType getType(ItemStack stack) {
		return ReactorComponentType.Conensator;
	}

	@Override
	public NBTPrimitive getReactorStat(ReactorComponentStat stat, ItemStack stack)
	{
		// Both the heat storage stat and the rechargeable stat report the full capacity.
		if(stat == ReactorComponentStat.HeatStorage || stat == ReactorComponentStat.Rechargeable)
			return new NBTTagInt(this.getMaxCustomDamage(stack));

		return nulltag;
	}

	@Override
	public boolean isAdvancedStat(ReactorComponentStat stat, ItemStack stack) {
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
	public boolean canBePlacedIn(ItemStack stack, IReactor reactor) {
		return true;
	}
	
	@Override
	public List<ReactorComponentStat> getExtraStats(ItemStack stack) {
		return null;
	}
}
