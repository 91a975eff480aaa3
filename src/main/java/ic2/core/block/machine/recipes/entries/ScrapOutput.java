/*
 * Adds a chance-based scrap byproduct to a machine recipe, with the odds improved by efficiency
 * upgrades. applyEfficiency adds to boost, and getRecipeOutput subtracts boost from getBaseChance
 * before rolling. Subclasses can change the odds or the item by overriding getBaseChance and
 * getItem.
 */
package ic2.core.block.machine.recipes.entries;

import ic2.api.classic.recipe.machine.MachineOutput;
import ic2.core.platform.registry.Ic2Items;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class ScrapOutput extends MachineOutput {

    double boost;

    public ScrapOutput() {
        super(create(), new ArrayList<>());
    }

    private static NBTTagCompound create() {
        NBTTagCompound nbt = new NBTTagCompound();
        nbt.func_74757_a("consume_containers", true);
        return nbt;
    }

    @Override
    public boolean canOverride() {
        return false;
    }

    @Override
    public List<ItemStack> getRecipeOutput(Random rand, NBTTagCompound subData) {
        // The roll is one in (8 minus boost), never below one: boost 3 gives a 1-in-5 roll, and
        // boost 7 or more makes every run pass.
        int chance = Math.max(1, this.getBaseChance() - (int) this.boost);
        if (rand.nextInt(chance) == 0) {
            ItemStack stack = getItem(rand);
            // An item with a size of zero or less counts as no drop, and an empty list is
            // returned.
            if (stack.func_190916_E() > 0) {
                return Arrays.asList(stack);
            }
        }
        return new ArrayList<>();
    }

    @Override
    public List<ItemStack> getAllOutputs() {
        // Passes a null Random, so any getItem override must accept null.
        return Arrays.asList(this.getItem(null));
    }

    public int getBaseChance() {
        return 8;
    }

    public ItemStack getItem(Random rand) {
        return Ic2Items.scrap.func_77946_l();
    }

    @Override
    public boolean canApplyEfficiency(EfficiencyType type, EfficiencyEffect effect) {
        return effect == EfficiencyEffect.SubProducts;
    }

    @Override
    public void applyEfficiency(EfficiencyType type, EfficiencyEffect effect, int amount) {
        if (type != EfficiencyType.Technology) {
            // amount / 2 is integer division done before adding, so amount 3 adds 1 and amount 1
            // adds nothing.
            this.boost += amount / 2;
        } else {
            this.boost += amount * 2;
        }
    }

    @Override
    public MachineOutput copy() {
        // The copy starts with zero boost.
        return new ScrapOutput();
    }
}
