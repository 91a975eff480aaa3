package ic2.core.block.machine;

import static ic2.core.block.machine.Machines.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ic2.api.classic.tile.IElectrolyzerProvider;
import ic2.core.block.base.tile.TileEntityMachine;
import ic2.core.block.crop.Ic2Crops;
import ic2.core.block.machine.low.TileEntityCropAnalyzer;
import ic2.core.block.machine.low.TileEntityElectricWoodGasser;
import ic2.core.block.machine.low.TileEntityExtractor;
import ic2.core.block.machine.low.TileEntityRecycler;
import ic2.api.classic.item.IFluidScannerItem;
import com.google.gson.JsonParser;
import ic2.api.classic.recipe.ClassicRecipes;
import ic2.api.item.ICustomDamageItem;
import ic2.core.block.machine.med.TileEntityCentrifugalExtractor;
import ic2.core.block.machine.recipes.managers.RecipeManager;
import ic2.core.item.recipe.entry.RecipeInputItemStack;
import ic2.core.block.machine.med.TileEntityRangedPump;
import ic2.core.block.misc.BlockMiningPipe;
import ic2.core.fluid.IC2Tank;
import ic2.core.platform.registry.Ic2States;
import net.minecraft.item.Item;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import ic2.core.item.crop.ItemCropSeed;
import ic2.api.crops.ICropSeed;
import ic2.core.block.machine.low.TileEntityElectrolyzer;
import ic2.core.block.machine.low.TileEntityIndustrialWorktable;
import ic2.core.block.machine.low.TileEntityIronFurnace;
import ic2.core.block.machine.low.container.ContainerIndustrialWorktable;
import ic2.core.block.machine.low.TileEntityMacerator;
import ic2.core.block.machine.low.TileEntityRareEarthExtractor;
import ic2.core.block.machine.low.TileEntityWoodGasser;
import ic2.core.block.machine.med.TileEntityRotaryMacerator;
import ic2.core.block.machine.med.TileEntitySingularityCompressor;
import ic2.core.block.machine.med.TileEntityVacuumCanner;
import ic2.core.platform.registry.Ic2Items;
import ic2.core.util.misc.StackUtil;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.ClickType;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.util.FakePlayer;

import org.junit.BeforeClass;
import org.junit.Test;

public class MachineJobsTest {
    @BeforeClass
    public static void start() throws Exception {
        boot();
    }

    @Test
    public void maceratorGrindsIronOreInItsCycle() {
        TileEntityMacerator macerator = place(spot(), Ic2Items.macerator);
        macerator.setStackInSlot(0, battery());
        macerator.setStackInSlot(1, vanilla("iron_ore", 1));
        tick(399);
        assertTrue(macerator.getStackInSlot(2).func_190926_b());
        tick(1);
        assertTrue(StackUtil.isStackEqual(macerator.getStackInSlot(2), Ic2Items.ironDust));
        assertEquals(2, macerator.getStackInSlot(2).func_190916_E());
        assertTrue(macerator.getStackInSlot(1).func_190926_b());
    }

    @Test
    public void ironFurnaceSmeltsWithCoal() {
        TileEntityIronFurnace furnace = place(spot(), Ic2Items.ironFurnace);
        furnace.setStackInSlot(0, vanilla("iron_ore", 1));
        furnace.setStackInSlot(1, new ItemStack(Items.field_151044_h));
        tick(160);
        assertTrue(StackUtil.isStackEqual(furnace.getStackInSlot(2), new ItemStack(Items.field_151042_j)));
        assertTrue(furnace.getStackInSlot(1).func_190926_b());
        assertTrue(furnace.getActive());
    }

    @Test
    public void rareEarthExtractorPoolsObsidian() {
        TileEntityRareEarthExtractor extractor = place(spot(), Ic2Items.rareEarthExtractor);
        extractor.setStackInSlot(0, battery());
        extractor.setStackInSlot(1, vanilla("obsidian", 10));
        tick(349);
        assertTrue(extractor.getStackInSlot(2).func_190926_b());
        tick(1);
        assertTrue(StackUtil.isStackEqual(extractor.getStackInSlot(2), Ic2Items.rareEarthDust));
        assertTrue(extractor.getStackInSlot(1).func_190926_b());
        assertEquals(0, extractor.rareEarth, 0);
    }

    @Test
    public void cannerFillsTinCansWithBeef() {
        TileEntityVacuumCanner canner = place(spot(), Ic2Items.vacuumCanner);
        canner.setStackInSlot(0, battery());
        canner.setStackInSlot(1, StackUtil.copyWithSize(Ic2Items.tinCan, 6));
        canner.setStackInSlot(2, new ItemStack(Items.field_151083_be));
        tick(600);
        assertTrue(StackUtil.isStackEqual(canner.getStackInSlot(5), Ic2Items.filledTinCan));
        assertEquals(4, canner.getStackInSlot(5).func_190916_E());
        assertEquals(2, canner.getStackInSlot(1).func_190916_E());
    }

    /** Opens the worktable's GUI with an empty hand and sets the grid cells to the stack. */
    static ContainerIndustrialWorktable openWorktable(BlockPos pos, EntityPlayer player, ItemStack pattern, int... cells) {
        player.func_184611_a(EnumHand.MAIN_HAND, ItemStack.field_190927_a);
        ((FakePlayer) player).field_71134_c.processRightClickBlock(player, world, ItemStack.field_190927_a, EnumHand.MAIN_HAND, pos, EnumFacing.UP, 0.5F, 1F, 0.5F);
        ContainerIndustrialWorktable container = (ContainerIndustrialWorktable) player.field_71070_bA;
        player.field_71071_by.func_70437_b(pattern);
        for (int cell : cells) {
            container.func_184996_a(27 + cell, 0, ClickType.PICKUP, player);
        }
        player.field_71071_by.func_70437_b(ItemStack.field_190927_a);
        return container;
    }

    @Test
    public void worktableCraftsFromStorage() {
        BlockPos pos = spot();
        TileEntityIndustrialWorktable table = place(pos, Ic2Items.industrialWorktable);
        EntityPlayer player = player();
        table.setStackInSlot(0, vanilla("planks", 4));
        ContainerIndustrialWorktable container = openWorktable(pos, player, vanilla("planks", 1), 0, 1, 3, 4);
        container.func_184996_a(36, 0, ClickType.PICKUP, player);
        assertTrue(StackUtil.isStackEqual(player.field_71071_by.func_70445_o(), vanilla("crafting_table", 1)));
        assertTrue(table.getStackInSlot(0).func_190926_b());
    }

    @Test
    public void worktableCraftsRecursivelyWithASavedRecipe() {
        BlockPos pos = spot();
        TileEntityIndustrialWorktable table = place(pos, Ic2Items.industrialWorktable);
        EntityPlayer player = player();
        ContainerIndustrialWorktable container = openWorktable(pos, player, vanilla("log", 1), 0);
        table.onNetworkEvent(player, 0, 0);
        container.func_184996_a(39, 0, ClickType.PICKUP, player);
        assertTrue(StackUtil.isStackEqual(table.recipeList.getStackInSlot(0), vanilla("planks", 1)));
        container = openWorktable(pos, player, vanilla("planks", 1), 0, 1, 3, 4);
        table.setStackInSlot(5, vanilla("log", 1));
        container.func_184996_a(36, 0, ClickType.PICKUP, player);
        assertTrue(player.field_71071_by.func_70445_o().func_190926_b());
        table.onNetworkEvent(player, 3, 1);
        container.func_184996_a(36, 0, ClickType.PICKUP, player);
        assertTrue(StackUtil.isStackEqual(player.field_71071_by.func_70445_o(), vanilla("crafting_table", 1)));
        for (int i = 0; i < 27; i++) {
            assertTrue(table.getStackInSlot(i).func_190926_b());
        }
    }

    static class Provider extends TileEntity implements IElectrolyzerProvider {
        int stored = 100000;

        public int getStoredEnergy() {
            return this.stored;
        }

        public int getMaxEnergyStorage() {
            return 100000;
        }

        public int getProcessRate() {
            return 1000;
        }

        public void drawPower(int amount) {
            this.stored -= amount;
        }

        public void addPower(int amount) {
            this.stored += amount;
        }

        public int getTier() {
            return 2;
        }
    }

    @Test
    public void electrolyzerChargesAndDischargesItsProvider() {
        BlockPos pos = spot();
        TileEntityElectrolyzer electrolyzer = place(pos, Ic2Items.electrolyzer);
        Provider provider = new Provider();
        world.func_175690_a(pos.func_177972_a(EnumFacing.EAST), provider);
        electrolyzer.setStackInSlot(0, Ic2Items.waterCell.func_77946_l());
        tick(40);
        assertTrue(StackUtil.isStackEqual(electrolyzer.getStackInSlot(1), Ic2Items.electrolyzedWaterCell));
        assertEquals(80000, provider.stored);
        provider.stored = 0;
        tick(40);
        assertTrue(StackUtil.isStackEqual(electrolyzer.getStackInSlot(0), Ic2Items.waterCell));
        assertEquals(16000, provider.stored);
    }

    @Test
    public void advancedMachinesSpeedUp() {
        TileEntityRotaryMacerator macerator = place(spot(), Ic2Items.rotaryMacerator);
        TileEntityCentrifugalExtractor extractor = place(spot(), Ic2Items.centrifugalExtractor);
        macerator.setStackInSlot(0, battery());
        macerator.setStackInSlot(1, vanilla("iron_ore", 2));
        extractor.setStackInSlot(0, battery());
        extractor.setStackInSlot(1, vanilla("gravel", 1));
        tick(480);
        assertTrue(macerator.getStackInSlot(2).func_190926_b());
        tick(100);
        assertEquals(2, macerator.getStackInSlot(2).func_190916_E());
        assertTrue(macerator.speed > 500);
        assertTrue(StackUtil.isStackEqual(extractor.getStackInSlot(2), new ItemStack(Items.field_151145_ak, 2)));
    }

    @Test
    public void singularityCompressorMakesSnowFromAPumpsWater() {
        BlockPos pos = spot();
        TileEntitySingularityCompressor compressor = place(pos, Ic2Items.singularityCompressor);
        place(pos.func_177972_a(EnumFacing.EAST), Ic2Items.pump).getClass();
        world.func_175656_a(pos.func_177972_a(EnumFacing.EAST).func_177977_b(), Blocks.field_150355_j.func_176223_P());
        ((TileEntityMachine) world.func_175625_s(pos.func_177972_a(EnumFacing.EAST))).setStackInSlot(0, battery());
        compressor.setStackInSlot(0, battery());
        tick(600);
        assertTrue(StackUtil.isStackEqual(compressor.getStackInSlot(2), new ItemStack(Items.field_151126_ay)));
        assertTrue(world.func_175623_d(pos.func_177972_a(EnumFacing.EAST).func_177977_b()));
    }

    @Test
    public void woodGasserMakesCharcoalAndFillsCellsAndStaysActiveAfterAReload() {
        BlockPos pos = spot();
        TileEntityWoodGasser gasser = place(pos, Ic2Items.woodGasser);
        gasser.setStackInSlot(0, new ItemStack(Items.field_151044_h));
        gasser.setStackInSlot(1, vanilla("log", 1));
        tick(80);
        TileEntityWoodGasser reloaded = new TileEntityWoodGasser();
        reloaded.func_145839_a(gasser.func_189515_b(new net.minecraft.nbt.NBTTagCompound()));
        world.func_175690_a(pos, reloaded);
        gasser = reloaded;
        tick(80);
        assertTrue(gasser.getActive());
        assertTrue(StackUtil.isStackEqual(gasser.getStackInSlot(2), new ItemStack(Items.field_151044_h, 1, 1)));
        assertEquals(1000, gasser.gasTank.getFluidAmount());
        gasser.setStackInSlot(2, ItemStack.field_190927_a);
        gasser.setStackInSlot(3, Ic2Items.emptyCell.func_77946_l());
        tick(10);
        assertTrue(StackUtil.isStackEqual(gasser.getStackInSlot(2), Ic2Items.woodGasCell));
        assertEquals(0, gasser.gasTank.getFluidAmount());
    }

    @Test
    public void electricWoodGasserRunsOnEU() {
        TileEntityElectricWoodGasser gasser = place(spot(), Ic2Items.electricWoodGasser);
        gasser.setStackInSlot(0, battery());
        gasser.setStackInSlot(1, vanilla("log", 1));
        tick(135);
        assertTrue(StackUtil.isStackEqual(gasser.getStackInSlot(2), new ItemStack(Items.field_151044_h, 1, 1)));
        assertEquals(810, gasser.gasTank.getFluidAmount());
    }

    @Test
    public void cropAnalyzerScansASeedToLevelFour() {
        TileEntityCropAnalyzer analyzer = place(spot(), Ic2Items.cropAnalyzerBlock);
        analyzer.setStackInSlot(0, battery());
        analyzer.setStackInSlot(1, ItemCropSeed.generateItemStack(Ic2Crops.instance.getCrops().iterator().next(), 1, 1, 1, 0));
        tick(999);
        assertTrue(analyzer.getStackInSlot(2).func_190926_b());
        tick(1);
        ItemStack seed = analyzer.getStackInSlot(2);
        assertEquals(4, ((ICropSeed) seed.func_77973_b()).getScannedFromStack(seed));
    }

    @Test
    public void extractorMakesFlintFromGravel() {
        TileEntityExtractor extractor = place(spot(), Ic2Items.extractor);
        extractor.setStackInSlot(0, battery());
        extractor.setStackInSlot(1, vanilla("gravel", 1));
        tick(400);
        assertTrue(StackUtil.isStackEqual(extractor.getStackInSlot(2), new ItemStack(Items.field_151145_ak)));
        assertEquals(2, extractor.getStackInSlot(2).func_190916_E());
    }

    @Test
    public void recyclerPacksScrapAndRefusesItsBlacklist() {
        TileEntityRecycler recycler = place(spot(), Ic2Items.recycler);
        recycler.setStackInSlot(0, battery());
        recycler.setStackInSlot(1, StackUtil.copyWithSize(Ic2Items.scrap, 9));
        tick(68);
        assertTrue(StackUtil.isStackEqual(recycler.getStackInSlot(2), Ic2Items.scrapBox));
        recycler.setStackInSlot(2, ItemStack.field_190927_a);
        recycler.setStackInSlot(1, vanilla("cobblestone", 64));
        tick(64 * 45);
        assertTrue(recycler.getStackInSlot(1).func_190926_b());
        assertTrue(StackUtil.isStackEqual(recycler.getStackInSlot(2), Ic2Items.scrap) && recycler.getStackInSlot(2).func_190916_E() < 20);
        TileEntityRecycler.addBlackList(vanilla("dirt", 1));
        assertTrue(recycler.isValidInput(vanilla("sand", 1)) && !recycler.isValidInput(vanilla("dirt", 1)));
    }

    static class Scanner extends Item implements IFluidScannerItem {
        public int startScanningFluidLayer(ItemStack stack) {
            return 3;
        }

        public boolean isValidFluid(ItemStack stack, FluidStack fluid) {
            return true;
        }
    }

    static class Tank extends TileEntity {
        final IC2Tank tank = new IC2Tank(10000);

        @Override
        public boolean hasCapability(Capability<?> capability, EnumFacing facing) {
            return capability == CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY;
        }

        @Override
        public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
            return CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY.cast(this.tank);
        }
    }

    @Test
    public void rangedPumpLaysPipeFindsWaterFillsTanksAndPullsPipeBack() {
        BlockPos pos = spot();
        Tank tank = new Tank();
        world.func_175690_a(pos.func_177972_a(EnumFacing.EAST), tank);
        TileEntityRangedPump pump = place(pos, new ItemStack(Ic2States.rangedPump.func_177230_c(), 1, 13));
        world.func_175698_g(pos.func_177977_b());
        world.func_175656_a(pos.func_177979_c(2), Blocks.field_150355_j.func_176223_P());
        world.func_175656_a(pos.func_177979_c(3), Blocks.field_150348_b.func_176223_P());
        pump.setStackInSlot(0, battery());
        pump.setStackInSlot(1, StackUtil.copyWithSize(Ic2Items.miningPipe, 10));
        pump.setStackInSlot(2, new ItemStack(new Scanner()));
        tick(200);
        assertTrue(tank.tank.getFluid().getFluid() == FluidRegistry.WATER && tank.tank.getFluidAmount() == 1000);
        assertTrue(BlockMiningPipe.isMiningPipeTip(world.func_180495_p(pos.func_177979_c(2))));
        assertTrue(BlockMiningPipe.isMiningPipe(world.func_180495_p(pos.func_177977_b())));
        assertEquals(8, pump.getStackInSlot(1).func_190916_E());
        pump.setStackInSlot(2, ItemStack.field_190927_a);
        tick(160);
        assertTrue(world.func_175623_d(pos.func_177977_b()) && world.func_175623_d(pos.func_177979_c(2)));
    }

    @Test
    public void cannerFuelsRepairsAndFillsByItsContainerAndIdlesInactive() {
        TileEntityVacuumCanner canner = place(spot(), Ic2Items.vacuumCanner);
        tick(2);
        assertFalse(canner.getActive());
        RecipeManager.loadRecipes(new JsonParser().parse("{recipes:[{recipeType:cannerFuel,fuelType:adaptive,adaptive:10,input:{item:'minecraft:redstone',meta:0,amount:1}}]}").getAsJsonObject());
        ICustomDamageItem sprayer = (ICustomDamageItem) Ic2Items.cfSprayer.func_77973_b();
        ClassicRecipes.canningMachine.registerRepair(sprayer, -1, new RecipeInputItemStack(vanilla("dirt", 1)), -100);
        ClassicRecipes.canningMachine.registerCanningItem(new ItemStack(Items.field_151054_z), new RecipeInputItemStack(vanilla("red_flower", 1)), new ItemStack(Items.field_151009_A));
        canner.injectEnergy(EnumFacing.UP, 40000, 128);
        canner.setStackInSlot(1, Ic2Items.fuelCan.func_77946_l());
        canner.setStackInSlot(2, new ItemStack(Items.field_151137_ax, 10));
        tick(800);
        assertEquals(1, canner.getStackInSlot(5).func_77960_j());
        ItemStack damaged = Ic2Items.cfSprayer.func_77946_l();
        sprayer.setCustomDamage(damaged, 100);
        canner.setStackInSlot(5, ItemStack.field_190927_a);
        canner.setStackInSlot(1, damaged);
        canner.setStackInSlot(2, vanilla("dirt", 1));
        tick(300);
        assertEquals(0, sprayer.getCustomDamage(canner.getStackInSlot(5)));
        assertTrue(canner.getStackInSlot(1).func_190926_b());
        canner.setStackInSlot(5, ItemStack.field_190927_a);
        canner.setStackInSlot(1, new ItemStack(Items.field_151054_z));
        canner.setStackInSlot(2, vanilla("red_flower", 1));
        tick(300);
        assertTrue(StackUtil.isStackEqual(canner.getStackInSlot(5), new ItemStack(Items.field_151009_A)));
    }

    @Test
    public void worktableRestocksAndRefillsFromItsNeighbourAlsoAfterAReload() {
        BlockPos pos = spot();
        TileEntityIndustrialWorktable store = place(pos.func_177972_a(EnumFacing.EAST), Ic2Items.industrialWorktable);
        store.setStackInSlot(0, vanilla("planks", 64));
        store.setStackInSlot(1, vanilla("planks", 64));
        TileEntityIndustrialWorktable table = place(pos, Ic2Items.industrialWorktable);
        EntityPlayer player = player();
        table.setStackInSlot(0, vanilla("planks", 4));
        ContainerIndustrialWorktable container = openWorktable(pos, player, vanilla("planks", 1), 0, 1, 3, 4);
        table.onNetworkEvent(player, 3, 0);
        container.func_184996_a(36, 0, ClickType.PICKUP, player);
        assertEquals(64, table.getStackInSlot(0).func_190916_E());
        assertTrue(store.getStackInSlot(0).func_190926_b());
        player.field_71071_by.func_70437_b(ItemStack.field_190927_a);
        table.onNetworkEvent(player, 5, 0);
        table.setStackInSlot(0, vanilla("planks", 1));
        TileEntityIndustrialWorktable reloaded = new TileEntityIndustrialWorktable();
        reloaded.func_145839_a(table.func_189515_b(new net.minecraft.nbt.NBTTagCompound()));
        world.func_175690_a(pos, reloaded);
        reloaded.onNetworkEvent(player, 6, 0);
        assertEquals(64, reloaded.getStackInSlot(0).func_190916_E());
        assertEquals(1, store.getStackInSlot(1).func_190916_E());
    }
}
