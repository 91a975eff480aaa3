package ic2.api.classic.event;

import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.eventhandler.Event;

/** Posted when a scrap box is opened, with the drops it gives (which handlers may change). */
public class ScrapBoxEvent extends Event {
    public final ItemStack box;
    public final List<ItemStack> drops;

    public ScrapBoxEvent(ItemStack box, List<ItemStack> drops) {
        this.box = box;
        this.drops = drops;
    }
}
