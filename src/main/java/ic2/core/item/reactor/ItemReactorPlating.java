/*
 * Defines a three-variant reactor plating item that holds no heat and ignores fuel pulses. Its
 * only effect is to raise the reactor's maximum heat and scale its heat effect modifier on each
 * heat run. getHeatModifier and getEffectModifier hold the per-variant numbers. Both the reactor
 * path (processChamber, also reached from processTick for steam reactors) and the planner path
 * (getReactorStat, influenceExplosion) read them, so a change there shows up in both.
 */
package ic2.core.item.reactor;

import ic2.api.classic.reactor.IReactorPlannerComponent;
import ic2.api.classic.reactor.ISteamReactor;
import ic2.api.classic.reactor.ISteamReactorComponent;
import ic2.api.reactor.IReactor;
import ic2.core.item.base.ItemIC2;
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

public class ItemReactorPlating extends ItemIC2 implements ISteamReactorComponent, IReactorPlannerComponent, IBootable {

    public ItemReactorPlating() {
        super();
        this.func_77627_a(true);
        this.func_77625_d(1);
        this.setTranslationKey(Ic2ItemLang.reactorPlating);
    }

    @Override
    public List<Integer> getValidVariants() {
        return Arrays.asList(new Integer[]{0, 1, 2});
    }

    @Override
    public String getSheet(int meta) {
        return "i3";
    }

    @Override
    public int getTextureEntry(int meta) {
        return 48 + meta;
    }


    /**
     * Acts only on heat runs, building on the values the reactor already holds, so several plates
     * stack. For example, two variant 0 plates add 2000 to max heat in total and leave the heat
     * effect modifier at 0.95 times 0.95, about 0.9025 of its starting value.
     */
    @Override
    public void processChamber(ItemStack stack, IReactor reactor, int x, int y, boolean heatrun) {
        if (heatrun) {
            reactor.setMaxHeat(reactor.getMaxHeat() + getHeatModifier(stack.func_77960_j()));
            reactor.setHeatEffectModifier(reactor.getHeatEffectModifier() * getEffectModifier(stack.func_77960_j()));
        }
    }

    @Override
    public boolean acceptUraniumPulse(ItemStack stack, IReactor reactor, ItemStack pulsingStack, int youX, int youY, int pulseX, int pulseY, boolean heatrun) {
        return false;
    }

    /**
     * canStoreHeat is false and the other heat queries, including alterHeat, all return 0, so
     * plating plays no part in moving heat.
     */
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
        return 0;
    }

    /**
     * Reports the effect modifier as its explosion influence only when it is below 1: variant 2
     * gives 0.9, while the 1.0 of an unknown variant is turned into 0.
     */
    @Override
    public float influenceExplosion(ItemStack stack, IReactor reactor) {
        float value = getEffectModifier(stack.func_77960_j());
        if (value >= 1F) {
            return 0F;
        } else {
            return value;
        }
    }

    /**
     * Steam reactors reach the same logic, so plating acts the same way in both reactor kinds.
     */
    @Override
    public void processTick(ISteamReactor reactor, ItemStack yourStack, int x, int y, boolean heatrun, boolean damageTick) {
        this.processChamber(yourStack, reactor, x, y, heatrun);
    }

    /**
     * Max heat added per plate: variant 0 adds 1000, variant 1 adds 2000, variant 2 adds 500 and
     * anything else adds 0.
     */
    private int getHeatModifier(int meta) {
        switch (meta) {
            case 0:
                return 1000;
            case 1:
                return 2000;
            case 2:
                return 500;
        }
        return 0;

    }

    /**
     * Multiplier for the heat effect modifier: 0.95, 0.99 and 0.9 for variants 0 to 2, and the
     * neutral 1.0 for anything else.
     */
    private float getEffectModifier(int meta) {
        switch (meta) {
            case 0:
                return 0.95F;
            case 1:
                return 0.99F;
            case 2:
                return 0.9F;
        }
        return 1.0f;

    }

    @Override
    public LocaleComp getLangComponent(ItemStack stack) {
        switch (stack.func_77960_j()) {
            case 0:
                return Ic2ItemLang.reactorPlating;
            case 1:
                return Ic2ItemLang.reactorPlatingHeat;
            case 2:
                return Ic2ItemLang.reactorPlatingExplosive;
        }
        return super.getLangComponent(stack);
    }
    @Override
    public void onLoad() {
        Ic2Items.reactorPlating = new ItemStack(this, 1, 0);
        Ic2Items.reactorPlatingHeat = new ItemStack(this, 1, 1);
        Ic2Items.reactorPlatingExplosive = new ItemStack(this, 1, 2);
    }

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
        // IDs are not in variant order: variant 0 is 31, variant 1 is 33 and variant 2 is 32;
        // unknown variants get 0.
        int meta = stack.func_77960_j();
        if (meta == 0) return 31;
        if (meta == 1) return 33;
        if (meta == 2) return 32;
        return 0;

    }

    @Override
    public ReactorComponentType getType(ItemStack stack) {
        return ReactorComponentType.Plating;
    }

    /**
     * Only ReactorMaxHeat is answered, with the added heat from getHeatModifier, for example 2000
     * for variant 1; other stats give nulltag.
     */
    @Override
    public NBTPrimitive getReactorStat(ReactorComponentStat stat, ItemStack stack) {
        if (stat == ReactorComponentStat.ReactorMaxHeat) return new NBTTagInt(this.getHeatModifier(stack.func_77960_j()));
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
