package ic2.core.inventory.base;

import net.minecraft.util.EnumFacing;

/** An inventory whose side rules turn with the block's facing. */
public interface IRotatingInventory {
    boolean supportsRotation();

    EnumFacing getFacing();
}
