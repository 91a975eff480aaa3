/*
 * Lets an armour item say, for each stack and wearer, whether it counts as metal.
 */
package ic2.api.item;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/** Armour made of metal. */
public interface IMetalArmor {
    boolean isMetalArmor(ItemStack stack, EntityPlayer player);
}
