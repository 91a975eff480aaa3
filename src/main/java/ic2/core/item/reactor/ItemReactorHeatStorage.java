/*
 * Defines a reactor coolant cell item with three variants. Each variant's capacity, read through
 * getMaxCustomDamage, is both its custom damage ceiling and the HeatStorage value reported to the
 * reactor planner. onLoad publishes one stack per variant into the shared Ic2Items fields. The
 * listing, sub-part, ID and name methods all enumerate the same variants 0 to 2, so adding a
 * variant means extending every one of those switches and lists together.
 */
package ic2.core.item.reactor;

import ic2.api.classic.reactor.IReactorPlannerComponent;
import ic2.api.reactor.IReactor;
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

public class ItemReactorHeatStorage extends ItemReactorHeatStorageBase implements IBootable {

    public ItemReactorHeatStorage() {
        super();
        this.func_77627_a(true);
        this.setTranslationKey(Ic2ItemLang.heatStorage);
    }

    /**
     * Capacity per variant: 0 gives 10000, 1 gives 30000 and 2 gives 60000; any other variant
     * value falls through to 0.
     */
    @Override
    public int getMaxCustomDamage(ItemStack stack) {
        switch (stack.func_77960_j()) {
            case 0:
                return 10000;
            case 1:
                return 30000;
            case 2:
                return 60000;
        }
        return 0;
    }

    @Override
    public List<Integer> getValidVariants() {
        return Arrays.asList(new Integer[]{0, 1, 2});
    }

    /**
     * Variants 0, 1 and 2 map to texture entries 80, 81 and 82.
     */
    @Override
    public int getTextureEntry(int meta) {
        return 80 + meta;
    }

    @Override
    public LocaleComp getLangComponent(ItemStack stack) {
        switch (stack.func_77960_j()) {
            case 0:
                return Ic2ItemLang.heatStorageSingle;
            case 1:
                return Ic2ItemLang.heatStorageTriple;
            case 2:
                return Ic2ItemLang.heatStorageSix;
        }
        return super.getLangComponent(stack);
    }

    @Override
    public void onLoad() {
        Ic2Items.reactorCoolantCellSimple = new ItemStack(this, 1, 0);
        Ic2Items.reactorCoolantCellTriple = new ItemStack(this, 1, 1);
        Ic2Items.reactorCoolantCellSix = new ItemStack(this, 1, 2);
    }

    /**
     * Adds nothing when func_194125_a rejects the tab; otherwise it adds one stack for each
     * variant from 0 to 2.
     */
    @Override
    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items) {
        if (!this.func_194125_a(tab)) {
            return;
        }
        for (int meta = 0; meta < 3; meta++) {
            items.add(new ItemStack(this, 1, meta));
        }
    }

    @Override
    public ItemStack[] getSubParts() {
        return new ItemStack[]{new ItemStack(this, 1, 0), new ItemStack(this, 1, 1), new ItemStack(this, 1, 2)};
    }

    @Override
    public boolean hasSubParts() {
        return true;
    }

    @Override
    public ItemStack getReactorPart() {
        return ItemStack.field_190927_a;
    }

//IReactorPlannerComponent:

    @Override
    public short getID(ItemStack stack) {
        // Planner IDs are 12 plus the variant value, giving 12, 13 and 14, cast down to short.
        return (short) (12 + stack.func_77960_j());
    }

    @Override
    public ReactorComponentType getType(ItemStack stack) {
        return ReactorComponentType.CoolantCell;
    }

    /**
     * Only the HeatStorage stat is answered, with the same number getMaxCustomDamage gives, for
     * example 30000 for variant 1; every other stat gets nulltag.
     */
    @Override
    public NBTPrimitive getReactorStat(ReactorComponentStat stat, ItemStack stack) {
        if (stat == ReactorComponentStat.HeatStorage) return new NBTTagInt(this.getMaxCustomDamage(stack));
        else return nulltag;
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

    /**
     * Returns null rather than an empty list, so callers asking for extra stats must handle null.
     */
    @Override
    public List<ReactorComponentStat> getExtraStats(ItemStack stack) {
        return null;
    }
}
