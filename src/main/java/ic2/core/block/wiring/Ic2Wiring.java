package ic2.core.block.wiring;

import ic2.core.IC2;
import ic2.core.block.wiring.tile.TileEntityAdvComparator;
import ic2.core.block.misc.BlockFencePole;
import ic2.core.block.wiring.tile.TileEntityCable;
import ic2.core.block.wiring.tile.TileEntityLuminator;
import ic2.core.block.wiring.tile.TileEntityMultipartLuminator;
import ic2.core.item.block.ItemCable;
import ic2.core.platform.registry.Ic2States;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.registry.GameRegistry;

/**
 * Registers the wiring at start: the cable block, its tile, item and foam handling, the
 * advanced comparator with its tile, the luminators and the iron fence they may hang on.
 */
public class Ic2Wiring {
    public static void init() {
        MinecraftForge.EVENT_BUS.register(IC2.registerBlock(new BlockCable().func_149647_a(IC2.tabIC2), null, "cable"));
        GameRegistry.registerTileEntity(TileEntityCable.class, new ResourceLocation("ic2", "cable"));
        IC2.registerItem(new ItemCable(), "cable");
        final BlockAdvComparator comparator = new BlockAdvComparator();
        // Placed, it lies on the clicked face and takes its side from where the click hit.
        Ic2States.advComparator = IC2.registerBlock(comparator.func_149647_a(IC2.tabIC2), new ItemBlock(comparator) {
            @Override
            public boolean placeBlockAt(ItemStack stack, EntityPlayer player, World world, BlockPos pos, EnumFacing side, float hitX, float hitY, float hitZ, IBlockState newState) {
                if (!super.placeBlockAt(stack, player, world, pos, side, hitX, hitY, hitZ, newState)) return false;
                ((TileEntityAdvComparator) world.func_175625_s(pos)).setFacing(side.func_176734_d(), hitX, hitY, hitZ);
                comparator.update(world, pos);
                return true;
            }
        }, "adv_comparator").func_176223_P();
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
