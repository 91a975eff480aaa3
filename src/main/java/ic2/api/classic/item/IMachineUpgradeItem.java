/*
 * Describes how an upgrade stack changes a machine. Getters give additive amounts and multipliers
 * for process time, energy demand, energy storage and tier, plus a sound volume factor and a
 * redstone inverter flag. The on-methods are hooks for installing, each tick and the end of a
 * process. Every method receives both the stack and the machine, so one item can answer
 * differently for each machine.
 */
package ic2.api.classic.item;

import ic2.api.classic.recipe.machine.MachineOutput;
import ic2.api.classic.tile.IMachine;
import ic2.api.classic.tile.IStackOutput;
import ic2.api.recipe.IRecipeInput;

import java.util.List;

import net.minecraft.item.ItemStack;

/**
 * An item that upgrades a machine from its upgrade slots. Additive values count once per item in
 * the stack, multipliers are raised to the stack size.
 */
public interface IMachineUpgradeItem {
    UpgradeType getType(ItemStack upgrade);

    int getExtraProcessTime(ItemStack upgrade, IMachine machine);

    double getProcessTimeMultiplier(ItemStack upgrade, IMachine machine);

    int getExtraEnergyDemand(ItemStack upgrade, IMachine machine);

    double getEnergyDemandMultiplier(ItemStack upgrade, IMachine machine);

    int getExtraEnergyStorage(ItemStack upgrade, IMachine machine);

    double getEnergyStorageMultiplier(ItemStack upgrade, IMachine machine);

    int getExtraTier(ItemStack upgrade, IMachine machine);

    float getSoundVolumeMultiplier(ItemStack upgrade, IMachine machine);

    boolean useRedstoneInverter(ItemStack upgrade, IMachine machine);

    void onInstalling(ItemStack upgrade, IMachine machine);

    void onTick(ItemStack upgrade, IMachine machine);

    /**
     * Receives the consumed input, the recipe's output and the list of stack outputs, so the
     * upgrade sees what the finished process produced.
     */
    void onProcessEndPost(ItemStack upgrade, IMachine machine, IRecipeInput input, MachineOutput output, List<IStackOutput> outputs);

    void onProcessFinished(ItemStack upgrade, IMachine machine);

    enum UpgradeType {
        ImportExport,
        MachineModifierA,
        MachineModifierB,
        Custom
    }
}
