/*
 * Runs at start-up to create and register blocks with their items, then maps tile entity classes
 * to ids under the mod's namespace. The two scaffolds go through register, which pairs each one
 * with an ItemBlockRare. The personal block gets its own item type. The no-use block is a bare
 * iron block, and its default state is kept in Ic2States. The tile ids name the saved data, so
 * renaming one would leave tiles already saved under the old id unmatched.
 */
package ic2.core.block.misc;

import ic2.core.IC2;
import ic2.core.block.personal.BlockPersonal;
import ic2.core.block.personal.tile.TileEntityEnergyOMat;
import ic2.core.block.personal.tile.TileEntityFluidOMat;
import ic2.core.block.personal.tile.TileEntityIridiumStone;
import ic2.core.block.personal.tile.TileEntityPersonalChest;
import ic2.core.block.personal.tile.TileEntityPersonalEnergyStorage;
import ic2.core.block.personal.tile.TileEntityPersonalTank;
import ic2.core.block.personal.tile.TileEntityTradeOMat;
import ic2.core.item.block.ItemBlockPersonal;
import ic2.core.item.block.ItemBlockRare;
import ic2.core.platform.registry.Ic2States;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.item.ItemBlock;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.GameRegistry;

/**
 * Registers the scaffolds, the personal block and the no-use block at start, each with its item, and runs their onLoad;
 * and the personal tiles.
 */
public class Ic2MiscBlocks {

    public static void init() {
        register(new BlockScaffold(false), "scaffold");
        register(new BlockScaffold(true), "iron_scaffold");
        BlockPersonal personal = new BlockPersonal();
        IC2.registerBlock(personal, new ItemBlockPersonal(personal), "personal");
        Block noUse = new Block(Material.field_151573_f).func_149663_c("blockNoUse");
        // The default state is taken from what registerBlock returns, so it is stored only after
        // registration has run.
        Ic2States.noUse = IC2.registerBlock(noUse, new ItemBlock(noUse), "no_use_block").func_176223_P();
        tile(TileEntityTradeOMat.class, "trade_o_mat");
        tile(TileEntityFluidOMat.class, "fluid_o_mat");
        tile(TileEntityEnergyOMat.class, "energy_o_mat");
        tile(TileEntityPersonalChest.class, "personal_chest");
        tile(TileEntityPersonalTank.class, "personal_tank");
        tile(TileEntityPersonalEnergyStorage.class, "personal_energy_storage");
        tile(TileEntityIridiumStone.class, "iridium_stone");
    }

    /**
     * Each id is IC2.MODID with the given name as its path, e.g. the safe's tile is saved under
     * the mod id with personal_chest.
     */
    static void tile(Class<? extends TileEntity> tile, String name) {
        GameRegistry.registerTileEntity(tile, new ResourceLocation(IC2.MODID, name));
    }

    static void register(Block block, String name) {
        IC2.registerBlock(block, new ItemBlockRare(block), name);
    }
}
