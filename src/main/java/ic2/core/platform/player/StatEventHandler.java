package ic2.core.platform.player;

import ic2.api.classic.event.MachineRecipeEvent;
import ic2.api.classic.tile.MachineType;
import ic2.core.IC2;

import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;

/** Passes the items a player takes from a crafting grid, a furnace or an extractor to the stat hooks. */
public class StatEventHandler {
	@SubscribeEvent
	public void onCrafted(PlayerEvent.ItemCraftedEvent event) {
		IC2.achievements.onCrafting(event.player, event.crafting);
	}

	@SubscribeEvent
	public void onSmelted(PlayerEvent.ItemSmeltedEvent event) {
		IC2.achievements.onSmelting(event.player, event.smelting, false);
	}

	@SubscribeEvent
	public void onMachineOutput(MachineRecipeEvent event) {
		if (event.type == MachineType.extractor) IC2.achievements.onExtract(event.player, event.output, event.automated);
	}
}
