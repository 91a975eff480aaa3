package ic2.api.classic.event;

import ic2.api.classic.tile.MachineType;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.eventhandler.Event;

/** Posted when a machine's output reaches a player, directly or (automated) through an upgrade. */
public class MachineRecipeEvent extends Event {
    public final EntityPlayer player;
    public final MachineType type;
    public final ItemStack output;
    public final boolean automated;

    public MachineRecipeEvent(EntityPlayer player, MachineType type, ItemStack output, boolean automated) {
        this.player = player;
        this.type = type;
        this.output = output;
        this.automated = automated;
    }
}
