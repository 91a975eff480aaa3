/*
 * Lets an electric tool choose, per stack, its enchantment category and which enchantments it also
 * allows or rules out.
 */
package ic2.api.classic.item;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnumEnchantmentType;
import net.minecraft.item.ItemStack;

/** Enchanting rules of an electric tool. */
public interface IElectricTool {
    EnumEnchantmentType getType(ItemStack item);

    boolean isSpecialSupported(ItemStack item, Enchantment ench);

    boolean isExcluded(ItemStack item, Enchantment ench);
}
