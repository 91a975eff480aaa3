/*
 * Defines an electric shield that blocks only while it holds charge and pays for absorbed hits
 * from that charge. canBlock and damageShield share a rate of 50 energy per damage point. The
 * charge limit, tier and transfer limit set how it is filled, and the durability bar shows the
 * missing share of charge.
 */
package ic2.core.item.armor.electric;

import ic2.api.classic.item.IDamagelessElectricItem;
import ic2.api.item.ElectricItem;
import ic2.core.item.armor.base.ItemIC2ShieldBase;
import ic2.core.platform.lang.storage.Ic2ItemLang;
import ic2.core.platform.registry.Ic2Resources;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Enchantments;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;

public class ItemNanoShield extends ItemIC2ShieldBase implements IDamagelessElectricItem {
    public ItemNanoShield() {
        this.func_77656_e(0);
        this.setTranslationKey(Ic2ItemLang.nanoShield);
    }

    @Override
    public boolean canBlock(ItemStack item, EntityLivingBase base) {
        // Blocking needs at least 50 stored, the cost of one damage point.
        return ElectricItem.manager.canUse(item, 50.0);
    }

    @Override
    public void damageShield(ItemStack stack, int amount, EntityLivingBase base) {
        // Each damage point costs 50 energy, so a 3-point hit draws 150.
        ElectricItem.manager.use(stack, amount * 50, base);
    }

    @Override
    public ResourceLocation getTexture(ItemStack stack) {
        return Ic2Resources.nanoShield;
    }

    @Override
    public boolean canProvideEnergy(ItemStack stack) {
        // Returning false keeps the shield from acting as an energy source for other items.
        return false;
    }

    @Override
    public double getMaxCharge(ItemStack stack) {
        return 100000.0;
    }

    @Override
    public int getTier(ItemStack stack) {
        return 2;
    }

    @Override
    public double getTransferLimit(ItemStack stack) {
        return 300.0;
    }

    public boolean showDurabilityBar(ItemStack stack) {
        return true;
    }

    public double getDurabilityForDisplay(ItemStack stack) {
        // The bar shows the spent share, so 25000 of 100000 stored gives 0.75.
        return 1.0 - ElectricItem.manager.getCharge(stack) / this.getMaxCharge(stack);
    }

    @Override
    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> subItems) {
        if (!this.func_194125_a(tab)) {
            return;
        }
        ItemStack empty = new ItemStack(this, 1, 0);
        ItemStack charged = new ItemStack(this, 1, 0);
        // Both stacks start identical; one is drained and the other filled with the largest
        // amounts these calls accept, giving an empty entry and a full one.
        ElectricItem.manager.discharge(empty, 2.147483647E9, Integer.MAX_VALUE, true, false, false);
        ElectricItem.manager.charge(charged, 2.147483647E9, Integer.MAX_VALUE, true, false);
        subItems.add(empty);
        subItems.add(charged);
    }

    @Override
    public boolean isSpecialSupported(ItemStack item, Enchantment ench) {
        return false;
    }

    @Override
    public boolean isExcluded(ItemStack item, Enchantment ench) {
        // Only this one enchantment is excluded; every other enchantment returns false.
        if (ench == Enchantments.field_185296_A) {
            return true;
        }
        return false;
    }
}
