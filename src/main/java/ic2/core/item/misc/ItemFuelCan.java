/*
 * Fuel can with an empty variant 0 and a filled variant 1, whose Fuel and MaxFuel amounts are kept
 * as NBT integers. fill builds a new filled stack, and drainFuel and the three-argument getFuel
 * take fuel out. When a can runs dry, its NBT keys are cleared and setDamage returns it to variant
 * 0. As a container item, a filled can yields a copy drained by one drainFuel step.
 */
package ic2.core.item.misc;

import ic2.api.classic.item.IFuelableItem;
import ic2.api.item.IBoxable;
import ic2.core.item.base.ItemIC2;
import ic2.core.platform.lang.components.base.LocaleComp;
import ic2.core.platform.lang.storage.Ic2InfoLang;
import ic2.core.platform.lang.storage.Ic2ItemLang;
import ic2.core.platform.registry.Ic2Items;
import ic2.core.util.misc.StackUtil;
import ic2.core.util.obj.IBootable;

import java.util.Arrays;
import java.util.List;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ItemFuelCan extends ItemIC2 implements IFuelableItem, IBoxable, IBootable {

    public ItemFuelCan() {
        this.func_77627_a(true);
        this.setTranslationKey(Ic2ItemLang.fuelCanItem);
        this.func_77625_d(1);
    }

    @Override
    public void onLoad() {
        Ic2Items.fuelCan = new ItemStack(this);
        Ic2Items.fullFuelCan = new ItemStack(this, 1, 1);
    }

    @Override
    public void func_77624_a(ItemStack stack, World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
        // Only the filled variant shows the fuel line, formatted with current and maximum fuel.
        if (stack.func_77960_j() == 1) tooltip.add(Ic2InfoLang.machineFuel.getLocalizedFormatted(this.getFuel(stack), this.getMaxFuel(stack)));
    }

    @Override
    public List<Integer> getValidVariants() {
        return Arrays.asList(0, 1);
    }

    @Override
    public int getTextureEntry(int meta) {
        return 18 + meta;
    }

    @Override
    public ItemStack fill(ItemStack emptyItem, int amount) {
        // emptyItem is never read. The result is a fresh filled stack whose Fuel and MaxFuel both
        // equal amount.
        ItemStack filled = new ItemStack(this, 1, 1);
        this.setFuel(filled, amount);
        this.setMaxFuel(filled, amount);
        return filled;
    }

    @Override
    public boolean canFill(ItemStack stack) {
        return stack.func_77960_j() == 0;
    }

    @Override
    public boolean hasFuel(ItemStack stack) {
        return stack.func_77960_j() == 1;
    }

    public int drainFuel(ItemStack stack, boolean doDrain) {
        // Takes at most 500 per call. Stored 1200 gives 500 and leaves 700; stored 300 gives 300
        // and empties the can. With doDrain false, only the amount is returned and nothing
        // changes.
        int fuel = 500;
        int stored = this.getFuel(stack);
        if (stored < fuel) fuel = stored;
        if (doDrain) {
            int newValue = stored - fuel;
            // Reaching 0 clears every NBT key, not just Fuel, and damage 0 makes the stack the
            // variant that canFill accepts.
            if (newValue <= 0) {
                StackUtil.getNbtData(stack).func_150296_c().clear();
                this.setDamage(stack, 0);
            } else this.setFuel(stack, newValue);
        }
        return fuel;
    }

    public void setFuel(ItemStack stack, int amount) { StackUtil.getOrCreateNbtData(stack).func_74768_a("Fuel", amount); }

    public void setMaxFuel(ItemStack stack, int amount) { StackUtil.getOrCreateNbtData(stack).func_74768_a("MaxFuel", amount); }

    public int getFuel(ItemStack stack) { return StackUtil.getNbtData(stack).func_74762_e("Fuel"); }

    public int getMaxFuel(ItemStack stack) { return StackUtil.getNbtData(stack).func_74762_e("MaxFuel"); }

    @Override
    public double getDurabilityForDisplay(ItemStack stack) { return 1 - ((double) this.getFuel(stack) / this.getMaxFuel(stack)); }

    @Override
    public boolean showDurabilityBar(ItemStack stack) { return stack.func_77960_j() == 1; }

    @Override
    public LocaleComp getLangComponent(ItemStack stack) {
        switch (stack.func_77960_j()) {
            case 0: return Ic2ItemLang.fuelCan;
            case 1: return Ic2ItemLang.fuelCanFilled;
        }
        return super.getLangComponent(stack);
    }

    @Override
    public boolean canBeStoredInToolbox(ItemStack stack) {
        return true;
    }

    @Override
    public boolean hasContainerItem(ItemStack stack) {
        return stack.func_77960_j() == 1;
    }

    @Override
    public int getFuel(ItemStack stack, int requested, boolean doDrain) {
        // Unlike drainFuel, this is capped by the request instead of 500. Requesting 800 from a
        // can holding 700 delivers 700 and empties the can when doDrain is set.
        if (stack.func_77960_j() == 0) return 0;
        int stored = this.getFuel(stack);
        int delivered = Math.min(requested, stored);
        if (doDrain) {
            int left = stored - delivered;
            if (left <= 0) {
                StackUtil.getNbtData(stack).func_150296_c().clear();
                this.setDamage(stack, 0);
            } else this.setFuel(stack, left);
        }
        return delivered;
    }

    @Deprecated
    public boolean func_77634_r() {
        return true;
    }

    @Override
    public ItemStack getContainerItem(ItemStack itemStack) {
        // An empty can returns a plain copy. A filled can returns a copy that has been through one
        // drainFuel step and then func_190920_e(1).
        if (itemStack.func_77960_j() == 0) return itemStack.func_77946_l();
        ItemStack copy = itemStack.func_77946_l();
        this.drainFuel(copy, true);
        copy.func_190920_e(1);
        return copy;
    }
}
