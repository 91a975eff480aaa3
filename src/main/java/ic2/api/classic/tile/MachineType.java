/*
 * Names four recipe machine kinds; createEvent builds a MachineRecipeEvent that carries the kind
 * itself with the player, output stack and automated flag.
 */
package ic2.api.classic.tile;

import ic2.api.classic.event.MachineRecipeEvent;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/** The kinds of recipe machine. */
public enum MachineType {
    macerator,
    extractor,
    compressed,
    recylced;

    public MachineRecipeEvent createEvent(EntityPlayer player, ItemStack output, boolean automated) {
        return new MachineRecipeEvent(player, this, output, automated);
    }
}
