/*
 * Implements the heat pack, a reactor-only component that adds heat to the hull in proportion to
 * its stack size. It stops adding once the hull reaches 1000 heat per item. It stores no heat, so
 * heat switches skip it. It is barred from steam reactors and adds to explosion strength by stack
 * size.
 */
package ic2.core.item.reactor;

import ic2.api.classic.reactor.IReactorPlannerComponent;
import ic2.api.classic.reactor.ISteamReactor;
import ic2.api.reactor.IReactor;
import ic2.core.item.base.ItemIC2;
import ic2.core.platform.lang.storage.Ic2ItemLang;

import java.util.Arrays;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTPrimitive;
import net.minecraft.nbt.NBTTagInt;

public class ItemReactorHeatPack extends ItemIC2 implements IReactorPlannerComponent
{
	public ItemReactorHeatPack()
    {
		this.setTranslationKey(Ic2ItemLang.heatPack);
    }
	
	@Override
	public List<Integer> getValidVariants() {
		return Arrays.asList(0);
	}
    
    @Override
	public void processChamber(ItemStack stack, IReactor reactor, int x, int y, boolean heatrun)
    {
    	// Works only on the heat pass, and the whole stack count drives the amount.
    	if (heatrun) this.heat(reactor, stack.func_190916_E());
    }

	@Override
	public boolean acceptUraniumPulse(ItemStack stack, IReactor reactor, ItemStack pulsingStack, int youX, int youY, int pulseX, int pulseY, boolean heatrun)
	{
		return false;
	}

	@Override
	public boolean canStoreHeat(ItemStack stack, IReactor reactor, int x, int y)
	{
		return false;
	}

	@Override
	public int getMaxHeat(ItemStack stack, IReactor reactor, int x, int y)
	{
		return 0;
	}

	@Override
	public int getCurrentHeat(ItemStack stack, IReactor reactor, int x, int y) {
		return 0;
	}

	@Override
	public int alterHeat(ItemStack stack, IReactor reactor, int x, int y, int heat) {
		return 0;
	}

	@Override
	public float influenceExplosion(ItemStack stack, IReactor reactor) {
		// Integer division happens before the float conversion: stacks 1–9 give 0, 10 gives 1 and
		// 64 gives 6.
		return stack.func_190916_E()/10;
	}

	private void heat(IReactor reactor, int stacksize) {
		// Example: a stack of 5 sets the threshold at 5000 and adds 5 heat per heat pass while the
		// hull is below it. The check comes before `addHeat`, so the last addition can take the
		// hull past the threshold.
		int want = 1000*stacksize;

		if(reactor.getHeat() >= want) return;

		reactor.addHeat(stacksize);
	}

	@Override
	public int getTextureEntry(int meta)
	{
		return 64;
	}

	@Override
	public String getSheet(int meta)
	{
		return "i3";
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
		// A single-part item with no variants, so the planner gets one plain stack.
		return new ItemStack(this, 1);
	}
	
	@Override
	public short getID(ItemStack stack) {
		return 17;
	}

	@Override
	public ReactorComponentType getType(ItemStack stack) {
		return ReactorComponentType.HeatPack;
	}

	@Override
	public NBTPrimitive getReactorStat(ReactorComponentStat stat, ItemStack stack)
	{
		// Matches what processChamber feeds `addHeat` each pass: one heat per item in the stack.
		if(stat == ReactorComponentStat.HeatProduction)
			return new NBTTagInt(stack.func_190916_E());
		
		return nulltag;
	}

	@Override
	public boolean isAdvancedStat(ReactorComponentStat par1, ItemStack par2) {
		return false;
	}

	@Override
	public NBTPrimitive getReactorStat(IReactor reactor, int x, int y, ItemStack stack, ReactorComponentStat stat)
	{
		if(stat == ReactorComponentStat.HeatProduction)
			return new NBTTagInt(stack.func_190916_E());
		
		return nulltag;
	}

	@Override
	public ReactorType getReactorInfo(ItemStack stack)
	{
		return ReactorType.Reactor;
	}
	
	@Override
	public boolean canBePlacedIn(ItemStack stack, IReactor reactor)
	{
		// Steam reactors are rejected, in line with getReactorInfo reporting `Reactor` only.
		return !(reactor instanceof ISteamReactor);
	}

	@Override
	public List<ReactorComponentStat> getExtraStats(ItemStack stack) {
		return null;
	}
}
