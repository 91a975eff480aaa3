package ic2.core.item.inv.inventories;

import ic2.api.crops.ICropSeed;
import ic2.api.item.ElectricItem;
import ic2.core.block.personal.base.misc.PersonalInventory;
import ic2.core.inventory.base.IHasGui;
import ic2.core.inventory.container.ContainerIC2;
import ic2.core.inventory.gui.GuiComponentContainer;
import ic2.core.item.crop.ItemCropAnalyzer;
import ic2.core.item.inv.container.ContainerCropAnalyzerItem;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/**
 * The hand-held crop analyzer's GUI: a seed put in slot 0 is scanned one level each tick the GUI
 * is open, paid from the analyzer's charge, and moves to slot 1 once fully scanned (level 4).
 * Seeds left in it go back to the player when the GUI closes.
 */
public class CropAnalyzerInventory extends PersonalInventory implements IHasGui {
    /** EU per scan, by the seed's current scan level 0 to 3. */
    static final int[] cost = {10, 90, 900, 9000};

    final EntityPlayer player;
    final ItemStack analyzer;

    public CropAnalyzerInventory(EntityPlayer player, ItemCropAnalyzer item, ItemStack analyzer) {
        super(2);
        this.player = player;
        this.analyzer = analyzer;
    }

    /** Scans the seed in slot 0 one level if the analyzer has the charge for it. */
    public void scan() {
        ItemStack seed = this.getStackInSlot(0);
        if (!(seed.func_77973_b() instanceof ICropSeed) || !this.getStackInSlot(1).func_190926_b()) {
            return;
        }
        ICropSeed item = (ICropSeed) seed.func_77973_b();
        int level = item.getScannedFromStack(seed);
        if (level >= 0 && level < 4 && ElectricItem.manager.use(analyzer, cost[level], player)) {
            item.incrementScannedFromStack(seed);
            level++;
        }
        if (level < 0 || level >= 4) {
            this.setStackInSlot(1, seed);
            this.setStackInSlot(0, ItemStack.field_190927_a);
        }
    }

    @Override
    public ContainerIC2 getGuiContainer(EntityPlayer player) {
        return new ContainerCropAnalyzerItem(player.field_71071_by, this);
    }

    @Override
    public Class<? extends GuiScreen> getGuiClass(EntityPlayer player) {
        return GuiComponentContainer.class;
    }

    @Override
    public void onGuiClosed(EntityPlayer player) {
        for (int i = 0; i < this.getSlotCount(); i++) {
            if (!player.field_71071_by.func_70441_a(this.getStackInSlot(i))) {
                player.func_71019_a(this.getStackInSlot(i), false);
            }
        }
        this.clear();
    }

    @Override
    public boolean canInteractWith(EntityPlayer player) {
        return !player.field_70128_L;
    }

    @Override
    public boolean hasGui(EntityPlayer player) {
        return true;
    }
}
