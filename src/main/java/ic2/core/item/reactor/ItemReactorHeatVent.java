/*
 * Defines one reactor vent item whose variants are the keys of the vents map, each mapped to a
 * VentProperty that the vent base reads through getProperty. onLoad fills that map and publishes a
 * stack per variant into Ic2Items. It must run before getValidVariants, the tab listing or
 * getSubParts, because all of them derive from the map and see nothing while it is empty. Variant
 * values are not contiguous: they come in blocks 0 to 3, 10 to 13 and 20 to 23, and every
 * enumeration goes through getSortedList so they come out in ascending order.
 */
package ic2.core.item.reactor;

import ic2.core.item.reactor.base.ItemHeatVentBase;
import ic2.core.platform.lang.storage.Ic2ItemLang;
import ic2.core.platform.registry.Ic2Items;
import ic2.core.util.obj.IBootable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class ItemReactorHeatVent extends ItemHeatVentBase implements IBootable {

    /**
     * Keyed by variant value; a value with no entry has no VentProperty, and getProperty then
     * returns null because HashMap.get does.
     */
    Map<Integer, VentProperty> vents = new HashMap<>();

    public ItemReactorHeatVent() {
        super();
        this.func_77627_a(true);
        this.setTranslationKey(Ic2ItemLang.heatVents);
    }

    @Override
    public List<Integer> getValidVariants() {
        return this.getSortedList();
    }

    /**
     * The first VentProperty argument is shared within each block of four keys: 0 for keys 0 to 3,
     * 1 for 10 to 13 and 2 for 20 to 23.
     */
    @Override
    public void onLoad() {
        vents.put(0, new VentProperty(0, 6, 0, 1000, 0, Ic2ItemLang.heatVent, 18));
        vents.put(1, new VentProperty(0, 5, 5, 1000, 1, Ic2ItemLang.heatVentCore, 19));
        vents.put(2, new VentProperty(0, 20, 36, 1000, 2, Ic2ItemLang.heatVentOverclockt, 21));
        vents.put(3, new VentProperty(0, 12, 0, 1000, 3, Ic2ItemLang.heatVentAdvanced, 20));
        vents.put(10, new VentProperty(1, 6, 0, 1100, 32, Ic2ItemLang.steamVent, 22));
        vents.put(11, new VentProperty(1, 5, 5, 1100, 33, Ic2ItemLang.steamVentCore, 23));
        vents.put(12, new VentProperty(1, 20, 36, 1100, 34, Ic2ItemLang.steamVentOverclockt, 24));
        vents.put(13, new VentProperty(1, 12, 0, 1100, 35, Ic2ItemLang.steamVentAdvanced, 25));
        vents.put(20, new VentProperty(2, 12, 0, 10000, 7, Ic2ItemLang.electricVent, 48));
        vents.put(21, new VentProperty(2, 10, 10, 10000, 8, Ic2ItemLang.electricVentCore, 49));
        vents.put(22, new VentProperty(2, 40, 72, 10000, 9, Ic2ItemLang.electricVentOverclockt, 50));
        vents.put(23, new VentProperty(2, 24, 0, 10000, 10, Ic2ItemLang.electricVentAdvaned, 51));
        Ic2Items.reactorVent = new ItemStack(this, 1, 0);
        Ic2Items.reactorVentCore = new ItemStack(this, 1, 1);
        Ic2Items.reactorVentGold = new ItemStack(this, 1, 2);
        Ic2Items.reactorVentDiamond = new ItemStack(this, 1, 3);
        Ic2Items.reactorSteamVent = new ItemStack(this, 1, 10);
        Ic2Items.reactorSteamVentCore = new ItemStack(this, 1, 11);
        Ic2Items.reactorSteamVentGold = new ItemStack(this, 1, 12);
        Ic2Items.reactorSteamVentDiamond = new ItemStack(this, 1, 13);
        Ic2Items.reactorElectricVent = new ItemStack(this, 1, 20);
        Ic2Items.reactorElectricVentCore = new ItemStack(this, 1, 21);
        Ic2Items.reactorElectricVentGold = new ItemStack(this, 1, 22);
        Ic2Items.reactorElectricVentDiamond = new ItemStack(this, 1, 23);
    }

    @Override
    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items) {
        if (!this.func_194125_a(tab)) {
            return;
        }
        for (int meta : this.getSortedList()) {
            items.add(new ItemStack(this, 1, meta));
        }
    }

    @Override
    public VentProperty getProperty(int meta) {
        return vents.get(meta);
    }

    @Override
    public VentProperty getProperty(ItemStack stack) {
        return getProperty(stack.func_77960_j());
    }

    /**
     * Copies the keys before sorting because HashMap iteration order is unspecified; the result is
     * a fresh list, so callers may change it without touching the map.
     */
    public List<Integer> getSortedList() {
        List<Integer> list = new ArrayList<>(vents.keySet());
        Collections.sort(list);
        return list;
    }

    @Override
    public ItemStack[] getSubParts() {
        // Sized from the map, so an empty array comes back before onLoad has filled it; step fills
        // slots in the sorted order 0, 1, 2, 3, 10 and so on up to 23.
        ItemStack[] items = new ItemStack[this.vents.size()];
        int step = 0;
        for (int meta : getSortedList()) {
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
        return ItemStack.field_190927_a;
    }


}
