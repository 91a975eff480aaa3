package ic2.core.block.wiring;

import ic2.core.IC2;
import ic2.core.block.wiring.tile.TileEntityAdvComparator;
import ic2.core.block.misc.BlockFencePole;
import ic2.core.block.wiring.tile.TileEntityCable;
import ic2.core.block.wiring.tile.TileEntityLuminator;
import ic2.core.block.wiring.tile.TileEntityMultipartLuminator;
import ic2.core.item.block.ItemCable;

import net.minecraft.block.Block;
import net.minecraft.item.ItemBlock;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.registry.GameRegistry;

/**
 * Registers the wiring at start: the cable block, its tile, item and foam handling, the
 * advanced comparator tile, the luminators and the iron fence they may hang on.
 */
public class Ic2Wiring {
    public static void init() {
        MinecraftForge.EVENT_BUS.register(IC2.registerBlock(new BlockCable().func_149647_a(IC2.tabIC2), null, "cable"));
        GameRegistry.registerTileEntity(TileEntityCable.class, new ResourceLocation("ic2", "cable"));
        IC2.registerItem(new ItemCable(), "cable");
        GameRegistry.registerTileEntity(TileEntityAdvComparator.class, new ResourceLocation("ic2", "adv_comparator"));
        register(new BlockLuminator(), "luminator");
        GameRegistry.registerTileEntity(TileEntityLuminator.class, new ResourceLocation("ic2", "luminator"));
        register(new BlockMultipartLuminator(), "luminator_multipart");
        GameRegistry.registerTileEntity(TileEntityMultipartLuminator.class, new ResourceLocation("ic2", "luminator_multipart"));
        register(new BlockFencePole(), "iron_fence");
    }

    /** Registers the block in the mod's tab with a plain item block. */
    private static void register(Block block, String name) {
        IC2.registerBlock(block.func_149647_a(IC2.tabIC2), new ItemBlock(block), name);
    }
}
