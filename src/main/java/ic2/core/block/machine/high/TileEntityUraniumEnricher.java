package ic2.core.block.machine.high;

import ic2.core.block.base.tile.TileEntityBlock;
import ic2.core.item.reactor.uranTypes.IUranium;
import ic2.core.platform.registry.Ic2Items;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

/** The uranium enricher's tile with the uranium types it enriches. */
public class TileEntityUraniumEnricher extends TileEntityBlock {
    public static final List<IUranium> RECIPE_LIST = new ArrayList<>();

    /** The uranium an enrichment is added to. */
    public static ItemStack getReference() {
        return Ic2Items.uraniumIngot.func_77946_l();
    }
}
