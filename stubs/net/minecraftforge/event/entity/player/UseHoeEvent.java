// Stand-in for Forge's net.minecraftforge.event.entity.player.UseHoeEvent (host): posted when a player uses a hoe on a
// block; cancelling it stops the use.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.eventhandler.Cancelable;
import net.minecraftforge.fml.common.eventhandler.Event;

@Cancelable
public class UseHoeEvent extends Event {
    public UseHoeEvent(EntityPlayer player, ItemStack current, World world, BlockPos pos) {
    }
}
