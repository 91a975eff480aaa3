package ic2.api.reactor;

import net.minecraft.item.ItemStack;

/**
 * A reactor part, ticked twice a reactor tick: once with heatrun false (pulses and output), once
 * with heatrun true (heat).
 */
public interface IReactorComponent extends IBaseReactorComponent {
    void processChamber(ItemStack stack, IReactor reactor, int x, int y, boolean heatrun);

    /** Whether the part takes the pulse a rod at pulseX/pulseY sends it. */
    boolean acceptUraniumPulse(ItemStack stack, IReactor reactor, ItemStack pulsingStack, int youX, int youY, int pulseX, int pulseY, boolean heatrun);

    boolean canStoreHeat(ItemStack stack, IReactor reactor, int x, int y);

    int getMaxHeat(ItemStack stack, IReactor reactor, int x, int y);

    int getCurrentHeat(ItemStack stack, IReactor reactor, int x, int y);

    /** Adds heat (negative cools) and returns what the part could not take. */
    int alterHeat(ItemStack stack, IReactor reactor, int x, int y, int heat);

    float influenceExplosion(ItemStack stack, IReactor reactor);
}
