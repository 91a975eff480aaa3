/*
 * Gives reactor parts a heat store kept as their custom damage. These parts do nothing in a
 * chamber or steam tick, refuse uranium pulses, add nothing to an explosion and fit in any
 * reactor. Heat is read from and written to the custom damage, and only a part with a maximum
 * above 0 counts as able to store heat.
 */
package ic2.core.item.reactor;

import ic2.api.classic.reactor.IReactorPlannerComponent;
import ic2.api.classic.reactor.ISteamReactor;
import ic2.api.classic.reactor.ISteamReactorComponent;
import ic2.api.reactor.IReactor;
import ic2.core.item.base.ItemGrandualInt;

import net.minecraft.item.ItemStack;

/** A reactor part that holds heat as its custom damage, up to its maximum. */
public abstract class ItemReactorHeatStorageBase extends ItemGrandualInt implements IReactorPlannerComponent, ISteamReactorComponent {

    @Override
    public void processChamber(ItemStack stack, IReactor reactor, int x, int y, boolean heatrun) {
    }

    @Override
    public void processTick(ISteamReactor reactor, ItemStack yourStack, int x, int y, boolean heatrun, boolean damageTick) {
    }

    @Override
    public boolean acceptUraniumPulse(ItemStack stack, IReactor reactor, ItemStack pulsingStack, int youX, int youY, int pulseX, int pulseY, boolean heatrun) {
        return false;
    }

    @Override
    public boolean canStoreHeat(ItemStack stack, IReactor reactor, int x, int y) {
        // A maximum of 0 means the part holds no heat.
        return this.getMaxCustomDamage(stack) > 0;
    }

    @Override
    public int getMaxHeat(ItemStack stack, IReactor reactor, int x, int y) {
        return this.getMaxCustomDamage(stack);
    }

    @Override
    public int getCurrentHeat(ItemStack stack, IReactor reactor, int x, int y) {
        return this.getCustomDamage(stack);
    }

    /** Keeps the heat between 0 and the maximum and returns the part that did not fit; a part pushed past its maximum breaks. */
    @Override
    public int alterHeat(ItemStack stack, IReactor reactor, int x, int y, int heat) {
        int value = this.getCustomDamage(stack) + heat;
        int max = this.getMaxCustomDamage(stack);
        // Example with max 1000: heat 900 plus 300 gives value 1200 and left 200, so 1000 is
        // stored. Heat 100 minus 300 gives value -200 and left -200, so 0 is stored. The leftover
        // is returned with its sign.
        int left = value > max ? value - max : (value < 0 ? value : 0);
        this.setCustomDamage(stack, value - left);
        // Only overflow removes the part from the grid; a negative leftover leaves it in place.
        // The damage is set first, on the stack that is then removed.
        if (left > 0) reactor.setItemAt(x, y, ItemStack.field_190927_a);
        return left;
    }

    @Override
    public float influenceExplosion(ItemStack stack, IReactor reactor) {
        return 0;
    }

    @Override
    public boolean canBePlacedIn(ItemStack stack, IReactor reactor) {
        return true;
    }
}
