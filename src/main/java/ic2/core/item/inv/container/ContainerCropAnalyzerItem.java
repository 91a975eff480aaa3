package ic2.core.item.inv.container;

import ic2.core.inventory.container.ContainerComponent;
import ic2.core.inventory.filters.CommonFilters;
import ic2.core.inventory.slots.SlotCustom;
import ic2.core.inventory.slots.SlotOutput;
import ic2.core.item.inv.inventories.CropAnalyzerInventory;
import ic2.core.platform.lang.components.base.LocaleComp;
import ic2.core.platform.lang.storage.Ic2ItemLang;

import net.minecraft.entity.player.InventoryPlayer;

/** The hand-held crop analyzer's container: the seed slot, the scanned seed slot, the player. */
public class ContainerCropAnalyzerItem extends ContainerComponent<CropAnalyzerInventory> {
    public ContainerCropAnalyzerItem(InventoryPlayer player, CropAnalyzerInventory inventory) {
        super(inventory);
        this.func_75146_a(new SlotCustom(inventory, 0, 8, 7, CommonFilters.SeedFilter));
        this.func_75146_a(new SlotOutput(player.field_70458_d, inventory, 1, 41, 7));
        this.addPlayerInventory(player, 84);
    }

    /** Runs each tick while open: the scan, then the slot report. */
    @Override
    public void func_75142_b() {
        this.gui.scan();
        super.func_75142_b();
    }

    @Override
    public LocaleComp getGuiName() {
        return Ic2ItemLang.cropAnalyzer;
    }

    @Override
    public int guiInventorySize() {
        return 2;
    }
}
