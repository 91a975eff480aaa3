/*
 * Wear is kept as a counter under "customDamage" in the stack's NBT, read and written through
 * StackUtil, and its ceiling is the item's maximum damage.
 */
package ic2.core.item.base;

import ic2.api.item.ICustomDamageItem;
import ic2.core.util.misc.StackUtil;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;

/** An item that wears through an NBT counter instead of its meta, so it stacks one at a time. */
public abstract class ItemGrandualInt extends ItemIC2 implements ICustomDamageItem {

    public ItemGrandualInt() {
        this.func_77625_d(1);
    }

    @Override
    public int getCustomDamage(ItemStack stack) {
        // A stack without the tag reads as 0.
        return StackUtil.getNbtData(stack).func_74762_e("customDamage");
    }

    @Override
    public int getMaxCustomDamage(ItemStack stack) {
        return this.func_77612_l();
    }

    @Override
    public void setCustomDamage(ItemStack stack, int damage) {
        StackUtil.getOrCreateNbtData(stack).func_74768_a("customDamage", damage);
    }

    @Override
    public boolean applyCustomDamage(ItemStack stack, int damage, EntityLivingBase src) {
        // Adds to the stored count without capping it at getMaxCustomDamage and reports success
        // every time: 5 plus 3 stores 8.
        this.setCustomDamage(stack, this.getCustomDamage(stack) + damage);
        return true;
    }
}
