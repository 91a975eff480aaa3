package ic2.core.item.upgrades;

import ic2.core.IC2;

/** The start of the upgrade items: each registered and its onLoad run. */
public class Ic2Upgrades {
    public static void init() {
        IC2.registerItem(new ItemInventoryUpgrades(), "inventory_upgrade");
        IC2.registerItem(new ItemMachineUpgrades(), "machine_upgrade");
    }
}
