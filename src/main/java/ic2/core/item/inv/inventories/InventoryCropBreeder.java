package ic2.core.item.inv.inventories;

import ic2.api.classic.crops.ClassicCrops;
import ic2.api.crops.CropCard;
import ic2.api.crops.ICropSeed;
import ic2.core.inventory.base.IHasGui;
import ic2.core.inventory.container.ContainerIC2;
import ic2.core.inventory.gui.GuiComponentContainer;
import ic2.core.item.crop.ItemCropAnalyzer;
import ic2.core.item.inv.container.ContainerCropBreeder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/**
 * The crop analyzer's breeding calculator. The provided list holds the crops of the identified
 * seeds (scan level 1 or more) in the player's inventory; process() rates every registered crop
 * as an offspring of them: per provided seed, one point for each attribute the two crops share,
 * plus 3 when it is the same crop. The chance is a crop's share of all points, in percent.
 */
public class InventoryCropBreeder implements IHasGui {
    public final EntryList<CropCard> provided = new EntryList<>();
    public final EntryList<Result> results = new EntryList<>();

    public InventoryCropBreeder(EntityPlayer player, ItemCropAnalyzer item, ItemStack stack) {
        for (ItemStack seed : player.field_71071_by.field_70462_a) {
            if (seed.func_77973_b() instanceof ICropSeed && ((ICropSeed) seed.func_77973_b()).getScannedFromStack(seed) > 0) {
                CropCard crop = ((ICropSeed) seed.func_77973_b()).getCropFromStack(seed);
                if (crop != null) {
                    provided.entries.add(crop);
                }
            }
        }
    }

    public void process() {
        results.clear();
        int total = 0;
        for (CropCard crop : ClassicCrops.instance.getCrops()) {
            int points = 0;
            for (CropCard parent : provided.entries) {
                points += parent == crop ? 3 : 0;
                for (String attribute : crop.getAttributes()) {
                    points += Arrays.asList(parent.getAttributes()).contains(attribute) ? 1 : 0;
                }
            }
            if (points > 0) {
                results.entries.add(new Result(crop, points));
                total += points;
            }
        }
        for (Result result : results.entries) {
            result.chance = result.points * 100 / total;
        }
    }

    @Override
    public ContainerIC2 getGuiContainer(EntityPlayer player) {
        return new ContainerCropBreeder(player.field_71071_by, this);
    }

    @Override
    public Class<? extends GuiScreen> getGuiClass(EntityPlayer player) {
        return GuiComponentContainer.class;
    }

    @Override
    public void onGuiClosed(EntityPlayer player) {
    }

    @Override
    public boolean canInteractWith(EntityPlayer player) {
        return !player.field_70128_L;
    }

    @Override
    public boolean hasGui(EntityPlayer player) {
        return true;
    }

    /** A list the GUI shows from an offset on. */
    public static class EntryList<T> {
        public final List<T> entries = new ArrayList<>();
        public int offset;

        /** Scrolls by the amount, within the list. */
        public void offset(int amount) {
            offset = Math.max(0, Math.min(offset + amount, entries.size() - 1));
        }

        public void clear() {
            entries.clear();
            offset = 0;
        }
    }

    public static class Result {
        public final CropCard crop;
        public final int points;
        public int chance;

        Result(CropCard crop, int points) {
            this.crop = crop;
            this.points = points;
        }
    }
}
