package ic2.core.inventory.slots;

import ic2.core.inventory.base.IHasInventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/** A slot items only come out of. */
public class SlotOutput extends SlotBase {
    public SlotOutput(EntityPlayer player, IHasInventory inv, int index, int x, int y) {
        super(inv, index, x, y);
    }

    @Override
    public boolean func_75214_a(ItemStack stack) {
        return false;
    }
}
