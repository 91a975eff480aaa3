/*
 * Sets up the items and tools in one pass of init, in a fixed order. The electric item manager is
 * installed first, ahead of any item, since electric items read and change their charge through
 * ElectricItem.manager. Blocks come next and are kept as block states in Ic2States, then the
 * items, whose stacks other code reads from Ic2Items, then the entities. Some items are registered
 * without keeping a stack and are reached only through the registry by name.
 */
package ic2.core.item.base;

import ic2.api.item.ElectricItem;
import ic2.core.item.manager.ElectricItemManager;
import ic2.core.IC2;
import ic2.core.block.misc.BlockBarrel;
import ic2.core.block.misc.BlockExplosive;
import ic2.core.block.misc.tile.TileEntityBarrel;
import ic2.core.block.resources.BlockConstructionFoam;
import ic2.core.block.resources.BlockRubberWood;
import ic2.core.entity.explosion.EntityDynamite;
import ic2.core.entity.misc.EntityMiningLaser;
import ic2.core.entity.misc.EntityTrackingMiningLaser;
import ic2.core.item.block.ItemBarrel;
import ic2.core.item.block.ItemDynamite;
import ic2.core.item.misc.ItemBattery;
import ic2.core.item.misc.ItemBatterySU;
import ic2.core.item.misc.ItemCell;
import ic2.core.item.misc.ItemFuelCan;
import ic2.core.item.misc.ItemIC2Coin;
import ic2.core.item.misc.ItemScrapbox;
import ic2.core.item.tool.ItemDynamiteRemote;
import ic2.core.item.tool.ItemFrequenceyTransmitter;
import ic2.core.item.tool.ItemMachineTool;
import ic2.core.item.tool.ItemMemoryStick;
import ic2.core.item.tool.ItemToolPainter;
import ic2.core.item.tool.ItemToolSprayer;
import ic2.core.item.tool.ItemToolTreetap;
import ic2.core.item.tool.ItemToolWrench;
import ic2.core.item.tfbp.ItemTFBP;
import ic2.core.item.tool.electric.ItemElectricMiningLaser;
import ic2.core.item.tool.electric.ItemElectricTeleporter;
import ic2.core.item.tool.electric.ItemElectricToolHoe;
import ic2.core.item.tool.electric.ItemElectricToolObscurator;
import ic2.core.item.tool.electric.ItemElectricToolMowing;
import ic2.core.item.tool.electric.ItemElectricToolPrecisionWrench;
import ic2.core.platform.lang.components.base.LangComponentHolder;
import ic2.core.platform.lang.storage.Ic2ItemLang;
import ic2.core.platform.registry.Ic2Items;
import ic2.core.platform.registry.Ic2States;

import java.util.Arrays;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.EntityRegistry;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.oredict.OreDictionary;

/**
 * The start of the items and tools: the electric item manager, the blocks the items place, the
 * items themselves (each onLoad run) and the entities they spawn.
 */
public class Ic2Tools {

    public static void init() {
        // Everything below that charges, discharges or reads a stack's charge goes through this
        // one shared manager.
        ElectricItem.manager = new ElectricItemManager();
        // registerBlock puts the block on the IC2 tab, registers it and hands back its default
        // state, which is what Ic2States keeps.
        Ic2States.barrel = registerBlock(new BlockBarrel(), "barrel");
        // The stored dynamite state is the default state with BlockExplosive.types set to 2, not
        // the default state itself.
        Ic2States.dynamite = registerBlock(new BlockExplosive(), "explosive").func_177226_a(BlockExplosive.types, 2);
        Ic2States.rubberWood = registerBlock(new BlockRubberWood(), "rubber_wood");
        Ic2States.constructionFoam = registerBlock(new BlockConstructionFoam(), "construction_foam");
        // The tile entity id is kept in saved worlds, so this name has to stay the same for
        // barrels already placed to load.
        GameRegistry.registerTileEntity(TileEntityBarrel.class, new ResourceLocation(IC2.MODID, "barrel"));

        Ic2Items.battery = new ItemStack(IC2.registerItem(new ItemBattery(), "re_battery"));
        Ic2Items.suBattery = new ItemStack(IC2.registerItem(new ItemBatterySU(), "su_battery"));
        // The big accumulator reuses the ItemBattery class; because the charge fields belong to
        // each instance, setting them here changes only this item and leaves the standard battery
        // registered above as it was.
        ItemBattery accumulator = new ItemBattery();
        accumulator.setTranslationKey(Ic2ItemLang.bigQuantumAccumulator);
        // It stores 10,000,000 EU, moves at most 2048 EU per transfer and works at tier 4; these
        // must be set before the item is used, since BasicElectricItem reads them on every call.
        accumulator.maxCharge = 10000000;
        accumulator.transferLimit = 2048;
        accumulator.tier = 4;
        Ic2Items.bigQuantumAccumulator = new ItemStack(IC2.registerItem(accumulator, "big_quantum_accumulator"));
        // The cell, fuel can, coin, barrel and dynamite items keep no stack in Ic2Items.
        IC2.registerItem(new ItemCell(), "cell");
        IC2.registerItem(new ItemFuelCan(), "fuel_can");
        IC2.registerItem(new ItemIC2Coin(), "coin");
        IC2.registerItem(new ItemBarrel(), "barrel");
        IC2.registerItem(new ItemDynamite(), "dynamite");
        Ic2Items.dynamiteRemote = new ItemStack(IC2.registerItem(new ItemDynamiteRemote(), "dynamite_remote"));
        Ic2Items.cfSprayer = new ItemStack(IC2.registerItem(new ItemToolSprayer(), "cf_sprayer"));
        Ic2Items.treeTap = new ItemStack(IC2.registerItem(new ItemToolTreetap(), "treetap"));
        Ic2Items.electricHoe = new ItemStack(IC2.registerItem(new ItemElectricToolHoe(), "electric_hoe"));
        // Inline subclass of ItemPlain so the bronze hoe needs no class of its own; it uses
        // texture entry 0.
        Ic2Items.bronzeHoe = new ItemStack(IC2.registerItem(new ItemPlain(new LangComponentHolder.LocaleItemComp("item.bronze_hoe"), 0) {
            /** A hoe: the ground and grass it tills are the blocks it harvests (the electric hoe asks it). */
            @Override
            public boolean func_150897_b(IBlockState state) {
                return state.func_185904_a() == Material.field_151578_c || state.func_185904_a() == Material.field_151577_b;
            }
        }, "bronze_hoe"));
        IC2.registerItem(new ItemElectricToolMowing(), "mowing_tool");
        Ic2Items.miningLaser = new ItemStack(IC2.registerItem(new ItemElectricMiningLaser(), "mining_laser"));
        IC2.registerItem(new ItemTFBP(), "tfbp");
        Ic2Items.obscurator = new ItemStack(IC2.registerItem(new ItemElectricToolObscurator(), "obscurator"));
        Ic2Items.wrench = new ItemStack(IC2.registerItem(new ItemToolWrench(), "wrench"));
        IC2.registerItem(new ItemElectricToolPrecisionWrench(), "precision_wrench");
        IC2.registerItem(new ItemToolPainter(), "painter_colored");
        IC2.registerItem(new ItemMemoryStick(), "memory_stick");
        Ic2Items.machineTool = new ItemStack(IC2.registerItem(new ItemMachineTool(), "machine_tool"));
        Ic2Items.frequencyTransmitter = new ItemStack(IC2.registerItem(new ItemFrequenceyTransmitter(), "frequency_transmitter"));
        IC2.registerItem(new ItemElectricTeleporter(), "portable_teleporter");
        Ic2Items.painter = new ItemStack(IC2.registerItem(new ItemPlain(Ic2ItemLang.painterItem, 63), "painter"));
        Ic2Items.stickyResin = new ItemStack(IC2.registerItem(new ItemPlain(Ic2ItemLang.resin, 13), "sticky_resin"));
        // The ore name is added only after the stack exists, so recipes that ask for itemRawRubber
        // accept sticky resin.
        OreDictionary.registerOre("itemRawRubber", Ic2Items.stickyResin);
        Ic2Items.scrapBox = new ItemStack(IC2.registerItem(new ItemScrapbox(), "scrap_box"));
        Ic2Items.noUse = new ItemStack(IC2.registerItem(new ItemPlain(Ic2ItemLang.noUse, 0), "no_use"));
        // The machines the program lacks show as the no-use item, as ItemAPI hands it out for them.
        Ic2Items.compactingRecycler = Ic2Items.noUse.func_77946_l();
        Ic2Items.inductionFurnace = Ic2Items.noUse.func_77946_l();
        Ic2Items.chargedElectrolyzer = Ic2Items.noUse.func_77946_l();
        // A single item carries all the icons as metas 0 to 8, and each meta draws the texture
        // entry of the same number, so meta 4 shows entry 4.
        ItemPlain display = new ItemPlain(new LangComponentHolder.LocaleItemComp("item.display_icon"), 0) {
            /** The icons the screens and advancements show, one sprite each. */
            @Override
            public List<Integer> getValidVariants() {
                return Arrays.asList(0, 1, 2, 3, 4, 5, 6, 7, 8);
            }

            @Override
            public int getTextureEntry(int meta) {
                return meta;
            }
        };
        display.func_77627_a(true);
        IC2.registerItem(display, "display_icon");
        // Fills displayIcons with one stack per meta, from 0 up to the array's length; the array
        // must hold no more than the nine listed variants, or the later stacks carry a meta with
        // no listed sprite.
        for (int i = 0; i < Ic2Items.displayIcons.length; i++) {
            Ic2Items.displayIcons[i] = new ItemStack(display, 1, i);
        }
        // What the villagers trade that no other part of the program gives.
        Ic2Items.electricCircuit = ItemPlain.register("circuit", null);
        // Each of these goes through ItemPlain.register with a null ore name, so none of them gets
        // an ore dictionary entry.
        Ic2Items.advancedCircuit = ItemPlain.register("advanced_circuit", null);
        Ic2Items.euReader = ItemPlain.register("eu_reader", null);
        Ic2Items.electricWrench = ItemPlain.register("electric_wrench", null);
        Ic2Items.reactorPlanner = ItemPlain.register("reactor_planner", null);
        Ic2Items.industrialTNT = ItemPlain.register("industrial_tnt", null);
        Ic2Items.nuke = ItemPlain.register("nuke", null);
        Ic2Items.overgrowthFertilizer = ItemPlain.register("overgrowth_fertilizer", null);
        Ic2Items.reviveFertilizer = ItemPlain.register("revive_fertilizer", null);

        // The ids 0, 1 and 2 must differ from each other within the mod, as registerModEntity
        // tells entities apart by them.
        registerEntity(EntityDynamite.class, "dynamite", 0);
        registerEntity(EntityMiningLaser.class, "mining_laser", 1);
        registerEntity(EntityTrackingMiningLaser.class, "tracking_mining_laser", 2);
    }

    private static IBlockState registerBlock(Block block, String name) {
        // The block's tab is set before it is registered, so it is already on the tab when
        // registration runs.
        return IC2.registerBlock(block.func_149647_a(IC2.tabIC2), null, name).func_176223_P();
    }

    private static void registerEntity(Class<? extends Entity> type, String name, int id) {
        // Forge's registerModEntity here gives each entity a tracking range of 160, an update
        // frequency of 1 and velocity updates.
        EntityRegistry.registerModEntity(new ResourceLocation(IC2.MODID, name), type, name, id, IC2.MODID, 160, 1, true);
    }
}
