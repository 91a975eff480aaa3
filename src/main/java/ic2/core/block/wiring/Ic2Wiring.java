package ic2.core.block.wiring;

import ic2.core.block.wiring.tile.TileEntityAdvComparator;
import ic2.core.block.wiring.tile.TileEntityCable;

import net.minecraft.block.Block;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.common.registry.GameRegistry;

/**
 * Registers the wiring at start: the cable block, its tile and foam handling, and the advanced
 * comparator tile.
 */
public class Ic2Wiring {
    public static void init() {
        BlockCable cable = register(new BlockCable(), "cable");
        cable.onLoad();
        MinecraftForge.EVENT_BUS.register(cable);
        GameRegistry.registerTileEntity(TileEntityCable.class, new ResourceLocation("ic2", "cable"));
        GameRegistry.registerTileEntity(TileEntityAdvComparator.class, new ResourceLocation("ic2", "adv_comparator"));
    }

    private static <T extends Block> T register(T block, String name) {
        ForgeRegistries.BLOCKS.register(block.setRegistryName(new ResourceLocation("ic2", name)));
        return block;
    }
}
