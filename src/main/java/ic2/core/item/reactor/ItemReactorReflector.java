/*
 * Defines a three-variant reflector item that accepts fuel pulses from neighbouring slots. On heat
 * runs it wears by one custom damage point per pulse, and it is removed from the grid once that
 * would pass getMaxCustomDamage. All of its behaviour lives in acceptUraniumPulse, which also
 * counts pulses for a collecting planner and, in non-steam reactors, adds output on the non-heat
 * run; the tick and chamber hooks do nothing. The planner methods report the same durabilities
 * that govern wear.
 */
package ic2.core.item.reactor;

import ic2.api.classic.reactor.IReactorPlanner;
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

public class ItemReactorReflector extends ItemGrandualInt implements IReactorPlannerComponent, ISteamReactorComponent, IBootable {

    public ItemReactorReflector() {
        super();
        this.func_77656_e(0);
        this.func_77627_a(true);
        this.setTranslationKey(Ic2ItemLang.reflectors);
    }

    @Override
    public void onLoad() {
        Ic2Items.reactorReflector = new ItemStack(this, 1, 0);
        Ic2Items.reactorReflectorThick = new ItemStack(this, 1, 1);
        Ic2Items.reactorReflectorIridium = new ItemStack(this, 1, 2);
    }

    /**
     * Nothing is added when func_194125_a rejects the tab; otherwise the three variants are added
     * one by one.
     */
    @Override
    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items) {
        if (!this.func_194125_a(tab)) {
            return;
        }
        items.add(new ItemStack(this, 1, 0));
        items.add(new ItemStack(this, 1, 1));
        items.add(new ItemStack(this, 1, 2));
    }

    @Override
    public String getSheet(int meta) {
        return "i3";
    }

    @Override
    public void processTick(ISteamReactor reactor, ItemStack yourStack, int x, int y, boolean heatrun, boolean damageTick) {
    }

    @Override
    public void processChamber(ItemStack stack, IReactor reactor, int x, int y, boolean heatrun) {
    }

    @Override
    public boolean acceptUraniumPulse(ItemStack stack, IReactor reactor, ItemStack pulsingStack, int youX, int youY, int pulseX, int pulseY, boolean heatrun) {
        int meta = stack.func_77960_j();
        // Once another point would exceed its maximum, variant 2 refuses the pulse by returning
        // false. It then stays in place worn out, taking no wear, instead of being cleared on a
        // heat run like variants 0 and 1.
        if (meta == 2 && this.getCustomDamage(stack) + 1 > this.getMaxCustomDamage(stack)) {
            return false;
        } else {
            // A collecting planner counts the pulse before any wear is applied, in both reactor
            // kinds.
            if (reactor instanceof IReactorPlanner) {
                IReactorPlanner planner = (IReactorPlanner) reactor;
                if (planner.isCollecting()) planner.addFuelPulse();
            }
            // In a steam reactor an accepted pulse only causes wear, and only on heat runs; it
            // never adds output.
            if (reactor instanceof ISteamReactor) {
                if (heatrun) {
                    // Wear check: a variant 1 reflector (max 40000) at damage 39999 moves to
                    // 40000, since 40000 is not above the maximum. The next pulse would give
                    // 40001, so the slot is set to ItemStack.field_190927_a instead.
                    if (this.getCustomDamage(stack) + 1 > this.getMaxCustomDamage(stack)) {
                        reactor.setItemAt(youX, youY, ItemStack.field_190927_a);
                    } else {
                        this.setCustomDamage(stack, this.getCustomDamage(stack) + 1);
                    }
                }
                return true;
            } else {
                // For other reactors, the 1.0 output per accepted pulse is added only on the
                // non-heat run and wear only on the heat run, so each pass does exactly one of the
                // two.
                if (!heatrun) {
                    reactor.addOutput(1.0F);
                } else {
                    if (this.getCustomDamage(stack) + 1 > this.getMaxCustomDamage(stack)) {
                        reactor.setItemAt(youX, youY, ItemStack.field_190927_a);
                    } else {
                        this.setCustomDamage(stack, this.getCustomDamage(stack) + 1);
                    }
                }
                return true;
            }
        }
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

    /**
     * Returns the offered heat unchanged and keeps none, consistent with canStoreHeat being false
     * and the heat queries above returning 0.
     */
    @Override
    public int alterHeat(ItemStack stack, IReactor reactor, int x, int y, int heat) {
        return heat;
    }

    /**
     * A fixed -1 for every variant, unlike plating, which derives its value per variant.
     */
    @Override
    public float influenceExplosion(ItemStack stack, IReactor reactor) {
        return -1F;
    }

    @Override
    public List<Integer> getValidVariants() {
        return Arrays.asList(new Integer[]{0, 1, 2});
    }

    @Override
    public int getTextureEntry(int meta) {
        return 65 + meta;
    }

    /**
     * Durability per variant: 10000, 40000 and 320000 for variants 0 to 2; other values defer to
     * the ItemGrandualInt parent.
     */
    @Override
    public int getMaxCustomDamage(ItemStack stack) {
        switch (stack.func_77960_j()) {
            case 0:
                return 10000;
            case 1:
                return 40000;
            case 2:
                return 320000;
        }
        return super.getMaxCustomDamage(stack);
    }

    @Override
    public LocaleComp getLangComponent(ItemStack stack) {
        switch (stack.func_77960_j()) {
            case 0:
                return Ic2ItemLang.reflector;
            case 1:
                return Ic2ItemLang.reflectorThick;
            case 2:
                return Ic2ItemLang.reflectorIridium;
        }
        return super.getLangComponent(stack);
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

    /**
     * Variants 0 and 1 map to 34 and 35, while variant 2 breaks the pattern with 53 rather than
     * 36.
     */
    @Override
    public short getID(ItemStack stack) {
        int meta = stack.func_77960_j();
        if (meta == 2) return 53;
        return (short) (34 + meta);
    }

    @Override
    public ReactorComponentType getType(ItemStack stack) {
        return ReactorComponentType.Reflection;
    }

    /**
     * MaxDurability is answered for every variant and Rechargeable only for variant 2, both with
     * getMaxCustomDamage, for example 320000; all other requests give nulltag.
     */
    @Override
    public NBTPrimitive getReactorStat(ReactorComponentStat stat, ItemStack stack) {
        if (stat == ReactorComponentStat.MaxDurability || (stack.func_77960_j() == 2 && stat == ReactorComponentStat.Rechargeable))
            return new NBTTagInt(this.getMaxCustomDamage(stack));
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

    @Override
    public boolean canBePlacedIn(ItemStack stack, IReactor reactor) {
        return true;
    }

    @Override
    public List<ReactorComponentStat> getExtraStats(ItemStack stack) {
        return null;
    }
}
