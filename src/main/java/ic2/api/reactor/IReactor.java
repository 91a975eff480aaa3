package ic2.api.reactor;

import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/** A reactor: a hull with heat and a grid of components. */
public interface IReactor {
    World getWorldObj();

    int getHeat();

    void setHeat(int heat);

    void addHeat(int amount);

    int getMaxHeat();

    void setMaxHeat(int maxHeat);

    float getHeatEffectModifier();

    void setHeatEffectModifier(float modifier);

    /** The output gathered this tick. */
    float getReactorEnergyOutput();

    void addOutput(float amount);

    ItemStack getItemAt(int x, int y);

    void setItemAt(int x, int y, ItemStack stack);

    /** False while the reactor is shut off (redstone). */
    boolean produceEnergy();
}
