/*
 * Sets up the generator side of the mod in two steps that must run in order. preInit creates the
 * steam and woodgas fluids, registers the three blocks with their item forms, registers every tile
 * class under the ic2 namespace, and registers the reactor items and the wooden rotor, keeping
 * stacks of some of these in Ic2Items. init then looks up woodgas by name, which only works after
 * preInit has created it. It builds a new liquid fuel registry and installs it as
 * ClassicRecipes.fluidGenerator.
 */
package ic2.core.block.generator;

import ic2.api.classic.recipe.ClassicRecipes;
import ic2.core.IC2;
import ic2.core.block.generator.tile.TileEntityBasicSteamTurbine;
import ic2.core.block.generator.tile.TileEntityFuelBoiler;
import ic2.core.block.generator.tile.TileEntityGenerator;
import ic2.core.block.generator.tile.TileEntityGeoGenerator;
import ic2.core.block.generator.tile.TileEntityLVRFProducer;
import ic2.core.block.generator.tile.TileEntityLiquidFuelGenerator;
import ic2.core.block.generator.tile.TileEntityNuclearReactorElectric;
import ic2.core.block.generator.tile.TileEntityNuclearSteamReactor;
import ic2.core.block.generator.tile.TileEntityOceanGenerator;
import ic2.core.block.generator.tile.TileEntityReactorChamberElectric;
import ic2.core.block.generator.tile.TileEntitySlagGenerator;
import ic2.core.block.generator.tile.TileEntitySolarPanel;
import ic2.core.block.generator.tile.TileEntitySolarTurbine;
import ic2.core.block.generator.tile.TileEntitySteamReactorChamber;
import ic2.core.block.generator.tile.TileEntityThermalGenerator;
import ic2.core.block.generator.tile.TileEntityWaterGenerator;
import ic2.core.block.generator.tile.TileEntityWaveGenerator;
import ic2.core.block.generator.tile.TileEntityWindGenerator;
import ic2.core.block.generator.tile.TileEntityWindTurbine;
import ic2.core.fluid.IC2Fluid;
import ic2.core.item.block.ItemBlockRare;
import ic2.core.item.misc.ItemRotorBlade;
import ic2.core.item.reactor.ItemHeatSwitch;
import ic2.core.item.reactor.ItemNearDepletedUraniumRod;
import ic2.core.item.reactor.ItemReactorCondensator;
import ic2.core.item.reactor.ItemReactorDepletedUranium;
import ic2.core.item.reactor.ItemReactorHeatPack;
import ic2.core.item.reactor.ItemReactorHeatStorage;
import ic2.core.item.reactor.ItemReactorHeatVent;
import ic2.core.item.reactor.ItemReactorPlating;
import ic2.core.item.reactor.ItemReactorReflector;
import ic2.core.item.reactor.ItemReactorUraniumRod;
import ic2.core.item.reactor.ItemReactorVentSpread;
import ic2.core.platform.lang.storage.Ic2ItemLang;
import ic2.core.platform.registry.Ic2Items;

import net.minecraft.block.Block;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.GameRegistry;

/**
 * The start's part for power: at pre-init the fluids, the generator and reactor chamber blocks
 * with their tiles, the reactor items and the wind turbine's rotor; at init the liquid fuels.
 */
public class PowerLoader {

    public static void preInit() {
        // These must exist before init, which asks for "woodgas" by name.
        IC2Fluid.createFluid("steam", new IC2Fluid("steam"));
        IC2Fluid.createFluid("woodgas", new IC2Fluid("woodgas"));
        // The helper pairs each block with an ItemBlockRare item before handing both to
        // IC2.registerBlock.
        registerBlock(new BlockGenerator(), "generator");
        registerBlock(new BlockCompactedGenerator(), "compacted_generator");
        registerBlock(new BlockReactorChamber(), "reactor_chamber");
        // Each id is "ic2:" plus the class's simple name, and a nested class uses only its own
        // name; for example, TileEntitySolarPanel.TileEntityLVSolarPanel becomes
        // ic2:TileEntityLVSolarPanel. Simple names must therefore stay distinct across this list.
        registerTiles(TileEntityGenerator.class, TileEntityGeoGenerator.class, TileEntityWaterGenerator.class, TileEntitySolarPanel.class,
                TileEntityWindGenerator.class, TileEntityNuclearReactorElectric.class, TileEntityNuclearSteamReactor.class, TileEntityBasicSteamTurbine.class,
                TileEntityThermalGenerator.class, TileEntitySolarTurbine.class, TileEntityLiquidFuelGenerator.class, TileEntitySlagGenerator.class,
                TileEntityWaveGenerator.class, TileEntityOceanGenerator.class, TileEntityFuelBoiler.class, TileEntitySolarPanel.TileEntityLVSolarPanel.class,
                TileEntitySolarPanel.TileEntityMVSolarPanel.class, TileEntitySolarPanel.TileEntityHVSolarPanel.class, TileEntityWaterGenerator.TileEntityLVWaterGen.class,
                TileEntityWaterGenerator.TileEntityMVWaterGen.class, TileEntityWaterGenerator.TileEntityHVWaterGen.class, TileEntityLVRFProducer.class,
                TileEntityLVRFProducer.TileEntityMVRFProducer.class, TileEntityLVRFProducer.TileEntityHVRFProducer.class, TileEntityReactorChamberElectric.class,
                TileEntitySteamReactorChamber.class, TileEntityWindTurbine.class);
        // The uranium rods come first: the other rods look up the uranium kinds they set up.
        IC2.registerItem(new ItemReactorUraniumRod(), "uranium_rod");
        // The items from these calls are not kept; only the spread vent, the heat pack and the
        // rotor get stacks in Ic2Items.
        IC2.registerItem(new ItemNearDepletedUraniumRod(), "near_depleted_uranium_rod");
        IC2.registerItem(new ItemReactorDepletedUranium(), "depleted_isotopic_rod");
        IC2.registerItem(new ItemReactorHeatVent(), "reactor_vent");
        IC2.registerItem(new ItemHeatSwitch(), "reactor_heat_switch");
        IC2.registerItem(new ItemReactorHeatStorage(), "reactor_coolant_cell");
        IC2.registerItem(new ItemReactorCondensator(), "reactor_condensator");
        IC2.registerItem(new ItemReactorPlating(), "reactor_plating");
        IC2.registerItem(new ItemReactorReflector(), "reactor_reflector");
        // registerItem returns the item it registered, which is wrapped here in a one-item stack.
        Ic2Items.reactorVentSpread = new ItemStack(IC2.registerItem(new ItemReactorVentSpread(), "reactor_spread_vent"));
        Ic2Items.reactorHeatPack = new ItemStack(IC2.registerItem(new ItemReactorHeatPack(), "reactor_heat_pack"));
        // Weighs the turbine's required 10 and wears from 5% of the turbine's top speed.
        Ic2Items.woodenRotor = new ItemStack(IC2.registerItem(new ItemRotorBlade(Ic2ItemLang.woodenRotor, 10000, 10F, 1F, TileEntityWindTurbine.MAX_SPEED), "wooden_rotor"));
    }

    /**
     * Woodgas burns 400 ticks per bucket at 8 EU per tick, for 400 × 8 = 3200 EU per bucket.
     */
    public static void init() {
        LiquidFuelRegistry fuels = new LiquidFuelRegistry();
        fuels.addEntry(IC2Fluid.getFluid("woodgas"), 400, 8F);
        // This replaces whatever registry was set before, so entries added to an earlier one no
        // longer count.
        ClassicRecipes.fluidGenerator = fuels;
    }

    static void registerBlock(Block block, String name) {
        // Every block registered through here gets the same kind of item form.
        IC2.registerBlock(block, new ItemBlockRare(block).func_77627_a(true), name);
    }

    @SafeVarargs
    static void registerTiles(Class<? extends TileEntity>... tiles) {
        for (Class<? extends TileEntity> tile : tiles) {
            GameRegistry.registerTileEntity(tile, new ResourceLocation("ic2", tile.getSimpleName()));
        }
    }
}
