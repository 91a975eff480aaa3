/*
 * Provides the item for the six depleted (isotopic) uranium rod types. Metadata is used directly
 * as the index into the same uranium table that `ItemReactorUraniumRod.getUran` serves. The
 * creative list and the planner parts are built from each type's `getNewIsotopicRod` rather than
 * from plain metadata stacks. `onLoad` publishes one stack per type to the shared registry.
 */
package ic2.core.item.reactor;

import ic2.core.item.reactor.base.ItemDepletedUraniumRodBase;
import ic2.core.item.reactor.uranTypes.IUranium;
import ic2.core.platform.lang.storage.Ic2ItemLang;
import ic2.core.platform.registry.Ic2Items;
import ic2.core.util.obj.IBootable;

import java.util.Arrays;
import java.util.List;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class ItemReactorDepletedUranium extends ItemDepletedUraniumRodBase implements IBootable
{
	public ItemReactorDepletedUranium() 
    {
		this.func_77627_a(true);
    	this.setTranslationKey(Ic2ItemLang.depletedUran);
    }
	
	@Override
	public IUranium getUranium(ItemStack stack)
	{
		// Metadata 0..5 selects the uranium type; getValidVariants lists the same range.
		return ItemReactorUraniumRod.getUran(stack.func_77960_j());
	}
	
	@Override
	public List<Integer> getValidVariants()
	{
		return Arrays.asList(0, 1, 2, 3, 4, 5);
	}
	
	@Override
	public int getTextureEntry(int meta) {
		// Textures run from 160 (meta 0) to 165 (meta 5) on sheet "i3".
		return 160+meta;
	}

	@Override
	public String getSheet(int meta) {
		return "i3";
	}
	
	@Override
	public void func_150895_a(CreativeTabs creativeTab, NonNullList<ItemStack> list) 
    {
        if(!this.func_194125_a(creativeTab))return;
        
        // The bound of 6 must stay in step with getValidVariants and getSubParts.
        for(int i = 0; i < 6; i++)
        {
        	IUranium uran = ItemReactorUraniumRod.getUran(i);
        	list.add(uran.getNewIsotopicRod());
        }
    }
	
	@Override
	public void onLoad()
	{
        Ic2Items.reactorUraniumIsotopicRod = new ItemStack(this, 1, 0);
        Ic2Items.reactorRedstoneUraniumIsotopicRod = new ItemStack(this, 1, 1);
        Ic2Items.reactorBlazeUraniumIsotopicRod = new ItemStack(this, 1, 2);
        Ic2Items.reactorEnderPearlUraniumIsotopicRod = new ItemStack(this, 1, 3);
        Ic2Items.reactorNetherStarUraniumIsotopicRod = new ItemStack(this, 1, 4);
        Ic2Items.reactorCharcoalUraniumIsotopicRod = new ItemStack(this, 1, 5);
	}

	@Override
	public ItemStack[] getSubParts() 
	{
		ItemStack[] items = new ItemStack[6];
		for(int i = 0; i < 6; i++)
			items[i] = ItemReactorUraniumRod.getUran(i).getNewIsotopicRod();
		return items;
	}

	@Override
	public boolean hasSubParts() {
		return true;
	}

	@Override
	public ItemStack getReactorPart() {
		// Returns an empty stack because the planner uses the six sub-part rods instead.
		return ItemStack.field_190927_a;
	}
}
