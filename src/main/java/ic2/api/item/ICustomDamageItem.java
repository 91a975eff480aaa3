package ic2.api.item;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;

/** An item whose wear is kept apart from its meta. */
public interface ICustomDamageItem {
    int getCustomDamage(ItemStack stack);

    int getMaxCustomDamage(ItemStack stack);

    void setCustomDamage(ItemStack stack, int damage);

    boolean applyCustomDamage(ItemStack stack, int damage, EntityLivingBase src);
}
