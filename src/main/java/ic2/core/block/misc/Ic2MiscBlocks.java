package ic2.core.block.misc;

import ic2.core.IC2;
import ic2.core.item.block.ItemBlockRare;
import ic2.core.util.obj.IBootable;

import net.minecraft.block.Block;
import net.minecraft.item.ItemBlock;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/** Registers the scaffolds at start, each with its item, and runs their onLoad. */
public class Ic2MiscBlocks {

    public static void init() {
        register(new BlockScaffold(false), "scaffold");
        register(new BlockScaffold(true), "iron_scaffold");
    }

    static void register(Block block, String name) {
        register(block, new ItemBlockRare(block), name);
    }

    static void register(Block block, ItemBlock item, String name) {
        ResourceLocation id = new ResourceLocation(IC2.MODID, name);
        ForgeRegistries.BLOCKS.register(block.setRegistryName(id));
        ForgeRegistries.ITEMS.register(item.setRegistryName(id));
        ((IBootable) block).onLoad();
    }
}
