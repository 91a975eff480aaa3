package ic2.core.inventory.slots;

import ic2.api.classic.tile.IRecipeMachine;
import ic2.core.inventory.base.IHasInventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;

/** A slot items only come out of; a player taking a recipe machine's output posts its MachineRecipeEvent. */
public class SlotOutput extends SlotBase {
    public SlotOutput(EntityPlayer player, IHasInventory inv, int index, int x, int y) {
        super(inv, index, x, y);
    }

    @Override
    public boolean func_75214_a(ItemStack stack) {
        return false;
    }

    @Override
    public ItemStack func_190901_a(EntityPlayer player, ItemStack stack) {
        if (this.inv instanceof IRecipeMachine) MinecraftForge.EVENT_BUS.post(((IRecipeMachine) this.inv).getType().createEvent(player, stack, false));
        return super.func_190901_a(player, stack);
    }
}
