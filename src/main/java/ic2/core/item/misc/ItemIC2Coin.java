/*
 * Coin item in six variants; variant n is worth 8 to the power n, from 1 up to 32768. That value
 * drives both the tooltip and the ICoinItem money value. generateCoins splits an amount into coin
 * stacks greedily, largest variant first, and needs onLoad to have set Ic2Items.industrialCoin.
 */
package ic2.core.item.misc;

import ic2.api.classic.item.ICoinItem;
import ic2.core.item.base.ItemIC2;
import ic2.core.platform.lang.components.base.LocaleComp;
import ic2.core.platform.lang.storage.Ic2InfoLang;
import ic2.core.platform.lang.storage.Ic2ItemLang;
import ic2.core.platform.registry.Ic2Items;
import ic2.core.util.obj.IBootable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;

public class ItemIC2Coin extends ItemIC2 implements ICoinItem, IBootable {

    public ItemIC2Coin() {
        this.func_77627_a(true);
        this.setTranslationKey(Ic2ItemLang.coins);
    }

    @Override
    public void onLoad() {
        Ic2Items.industrialCoin = new ItemStack(this, 1, 0);
        Ic2Items.industrialCoinX8 = new ItemStack(this, 1, 1);
        Ic2Items.industrialCoinX64 = new ItemStack(this, 1, 2);
        Ic2Items.industrialCoinX512 = new ItemStack(this, 1, 3);
        Ic2Items.industrialCoinX4096 = new ItemStack(this, 1, 4);
        Ic2Items.industrialCoinX32768 = new ItemStack(this, 1, 5);
    }

    @Override
    public void func_77624_a(ItemStack stack, World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
        int money = this.getMoneyValue(stack);
        tooltip.add(Ic2InfoLang.coinValue.getLocalizedFormatted(money));
    }

    @Override
    public LocaleComp getLangComponent(ItemStack stack) {
        int meta = stack.func_77960_j();
        switch (meta) {
            case 0: return Ic2ItemLang.coin;
            case 1: return Ic2ItemLang.coinX1;
            case 2: return Ic2ItemLang.coinX2;
            case 3: return Ic2ItemLang.coinX3;
            case 4: return Ic2ItemLang.coinX4;
            case 5: return Ic2ItemLang.coinX5;
        }
        return super.getLangComponent(stack);
    }

    @Override
    public String getSheet(int meta) {
        return "i0";
    }

    @Override
    public List<Integer> getValidVariants() {
        return Arrays.asList(0, 1, 2, 3, 4, 5);
    }

    @Override
    public int getMoneyValue(ItemStack stack) {
        return getAmountFromMeta(stack.func_77960_j());
    }

    /**
     * Any variant outside 0 to 5 is worth 0.
     */
    private static int getAmountFromMeta(int meta) {
        switch (meta) {
            case 0: return 1;
            case 1: return 8;
            case 2: return 64;
            case 3: return 512;
            case 4: return 4096;
            case 5: return 32768;
        }
        return 0;
    }

    @Override
    public int getTextureEntry(int meta) {
        // The six variants use texture indices 192 to 197.
        return 192 + meta;
    }

    /**
     * For 600: 512 fits once and leaves 88, 64 fits once and leaves 24, and 8 fits three times and
     * leaves 0. The result is stacks of variant 3 × 1, variant 2 × 1 and variant 1 × 3. The loop
     * ends because the chosen variant is never worth more than the remaining amount, so each pass
     * removes at least one coin's worth. Counts are not limited to any stack size.
     */
    public static List<ItemStack> generateCoins(int amount) {
        if (amount <= 0) return new ArrayList<>();
        List<ItemStack> lists = new ArrayList<>();
        while (amount > 0) {
            int meta = getMetaFromAmount(amount);
            int count = getCountFromMeta(meta, amount);
            amount -= getAmountFromMeta(meta) * count;
            lists.add(new ItemStack(Ic2Items.industrialCoin.func_77973_b(), count, meta));
        }
        return lists;
    }

    /**
     * Integer division gives how many whole coins of that variant fit, e.g. 88 / 64 = 1.
     */
    private static int getCountFromMeta(int meta, int amount) { return amount/ getAmountFromMeta(meta); }

    /**
     * Picks the largest variant whose value does not exceed amount; 1 to 7 use variant 0.
     */
    private static int getMetaFromAmount(int amount) {
        if (amount >= 32768) return 5;
        if (amount >= 4096) return 4;
        if (amount >= 512) return 3;
        if (amount >= 64) return 2;
        if (amount >= 8) return 1;
        return 0;
    }

    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items) {
        if (!this.func_194125_a(tab)) return;
        // Lists the variants 0 to 5 when func_194125_a allows the tab.
        for (int i = 0; i < 6; ++i) items.add(new ItemStack(this, 1, i));
    }
}
