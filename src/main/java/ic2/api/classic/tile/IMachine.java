/*
 * Shows an upgrade the machine's energy and how to spend it, the redstone sensitivity flag,
 * whether it is processing, where it stands, which inputs it accepts and which upgrade types it
 * supports.
 */
package ic2.api.classic.tile;

import ic2.api.classic.item.IMachineUpgradeItem;

import java.util.Set;

import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** A machine as its upgrades see it. */
public interface IMachine {
    double getEnergy();

    boolean useEnergy(double amount, boolean simulate);

    void setRedstoneSensitive(boolean active);

    boolean isRedstoneSensitive();

    boolean isProcessing();

    World getMachineWorld();

    BlockPos getMachinePos();

    boolean isValidInput(ItemStack stack);

    Set<IMachineUpgradeItem.UpgradeType> getSupportedTypes();
}
