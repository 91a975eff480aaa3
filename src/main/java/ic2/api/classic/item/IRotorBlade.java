package ic2.api.classic.item;

import net.minecraft.item.ItemStack;

/** A rotor blade for the wind turbine. */
public interface IRotorBlade {
    float getWeight(ItemStack stack);

    float getEnergyEfficiency(ItemStack stack);

    float getMaxSpeed(ItemStack stack);

    /** Wears the blade; true when it broke. */
    boolean reduceDurability(ItemStack stack, int amount);
}
