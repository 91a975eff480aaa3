package ic2.api.classic.crops;

import net.minecraft.item.ItemStack;

/**
 * A tool that changes what a crop drops when harvested with it.
 */
public interface IDropController {
    boolean isChangingCropDrops(ItemStack stack);
}
