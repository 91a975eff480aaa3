package ic2.core.item.upgrades;

import ic2.core.IC2;
import ic2.core.util.obj.IBootable;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/** The start of the upgrade items: each registered and its onLoad run. */
public class Ic2Upgrades {
    public static void init() {
        register(new ItemInventoryUpgrades(), "inventory_upgrade");
        register(new ItemMachineUpgrades(), "machine_upgrade");
    }

    static void register(Item item, String name) {
        ForgeRegistries.ITEMS.register(item.func_77637_a(IC2.tabIC2).setRegistryName(new ResourceLocation(IC2.MODID, name)));
        ((IBootable) item).onLoad();
    }
}
