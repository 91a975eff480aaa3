package ic2.core.inventory.base;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;

/** An item that opens an inventory GUI; the open GUI's id is kept on the stack (-1 for none). */
public interface IHandHeldInventory {
    IHasGui getInventory(EntityPlayer player, EnumHand hand, ItemStack stack);

    int getGuiId(ItemStack stack);

    void setGuiID(ItemStack stack, int id);
}
