/*
 * Defines a rotor blade item with a fixed weight, energy efficiency and maximum speed per item
 * instance. It stacks to one and uses the given durability as its maximum damage.
 */
package ic2.core.item.misc;

import ic2.api.classic.item.IRotorBlade;
import ic2.core.IC2;
import ic2.core.item.base.ItemPlain;
import ic2.core.platform.lang.components.base.LocaleComp;

import net.minecraft.item.ItemStack;

/** A rotor blade for the wind turbine's rotor slot; the turbine's wear is its damage. */
public class ItemRotorBlade extends ItemPlain implements IRotorBlade {
    final float weight;
    final float efficiency;
    final float maxSpeed;

    public ItemRotorBlade(LocaleComp name, int durability, float weight, float efficiency, float maxSpeed) {
        super(name, 0);
        // One per stack, so durability damage falls on a single blade.
        this.func_77625_d(1);
        this.func_77656_e(durability);
        this.weight = weight;
        this.efficiency = efficiency;
        this.maxSpeed = maxSpeed;
    }

    @Override
    public float getWeight(ItemStack stack) {
        return this.weight;
    }

    @Override
    public float getEnergyEfficiency(ItemStack stack) {
        return this.efficiency;
    }

    @Override
    public float getMaxSpeed(ItemStack stack) {
        return this.maxSpeed;
    }

    @Override
    public boolean reduceDurability(ItemStack stack, int amount) {
        // Returns true once the damage exceeds the durability, meaning the blade is used up. No
        // player is passed, so the damage is applied without one.
        return stack.func_96631_a(amount, IC2.random, null);
    }
}
