package ic2.api.classic.reactor;

import ic2.api.reactor.IReactorComponent;

import net.minecraft.item.ItemStack;

/** A part that also works in a steam reactor; damageTick marks the ticks that wear parts. */
public interface ISteamReactorComponent extends IReactorComponent {
    void processTick(ISteamReactor reactor, ItemStack yourStack, int x, int y, boolean heatrun, boolean damageTick);
}
