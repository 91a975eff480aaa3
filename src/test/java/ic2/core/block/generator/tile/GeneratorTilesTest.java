package ic2.core.block.generator.tile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ic2.api.classic.item.IRotorBlade;
import ic2.api.classic.wind.IWindHandler;
import ic2.core.IC2;
import ic2.core.block.base.tile.TileEntityBlock;
import ic2.core.fluid.IC2Fluid;
import ic2.core.platform.registry.Ic2Items;
import ic2.core.platform.registry.Ic2States;
import ic2.core.platform.wind.WindManager;
import ic2.core.util.misc.StackUtil;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Random;
import java.util.UUID;

import org.junit.BeforeClass;
import org.junit.Test;

import com.mojang.authlib.GameProfile;

import host.HostExample;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.ClickType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import buildcraft.api.mj.IMjConnector;
import buildcraft.api.mj.IMjReceiver;
import buildcraft.api.mj.MjAPI;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.energy.EnergyStorage;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fml.common.FMLModContainer;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.Mod;

/**
 * Tests generator tiles by placing them in the shared test world, ticking it, and checking their
 * tanks, fuel, speed and stored energy. Helpers hand out fresh spots, place a state and read back
 * its tile, make players, swap in a steady full wind, and rewrite the RF-per-EU config. Tests that
 * swap the wind or the config put the old one back in a finally block. Small neighbour tiles
 * receive the output: a Forge energy battery and a BuildCraft MJ receiver.
 */
public class GeneratorTilesTest {
    static WorldServer world;
    /**
     * Counter shared by every caller of spot(), BlockGeneratorTest included, so each call yields a
     * new position.
     */
    static int next;

    @BeforeClass
    public static void boot() throws Exception {
        HostExample.boot();
        world = HostExample.world;
    }

    public static BlockPos spot() {
        // Spots step 30 blocks along negative x from -3000: the first call gives x -3000 and the
        // second -3030, which keeps the tests' blocks apart.
        return new BlockPos(-3000 - 30 * next++, 64, -3000);
    }

    @SuppressWarnings("unchecked")
    public static <T extends TileEntity> T place(BlockPos pos, IBlockState state) {
        HostExample.world.func_175656_a(pos, state);
        HostExample.world.tick();
        return (T) HostExample.world.func_175625_s(pos);
    }

    public static EntityPlayerMP player() {
        return new EntityPlayerMP(HostExample.world.func_73046_m(), HostExample.world, new GameProfile(UUID.randomUUID(), "Tester"), new PlayerInteractionManager(HostExample.world));
    }

    static IFluidHandler fluids(TileEntity tile) {
        // Reads the fluid capability through the top face.
        return tile.getCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, EnumFacing.UP);
    }

    @Test
    public void steamTurbineSpeedsUpOnSteamAndMakesEU() {
        assertEquals(IC2Fluid.getFluid("steam"), FluidRegistry.getFluid("steam"));
        TileEntityBasicSteamTurbine turbine = place(spot(), Ic2States.basicTurbine);
        for (int i = 0; i < 10; i++) {
            // On each of ten ticks the turbine takes the full 64 mB of steam; afterwards the test
            // expects speed 0.05, which is 0.005 per tick.
            assertEquals(64, fluids(turbine).fill(IC2Fluid.getFluidStack("steam", 64), true));
            world.tick();
        }
        assertEquals(0.05F, turbine.speed, 1E-4F);
        assertTrue(turbine.energy >= 80);
        // From speed 0.5 with energy cleared, one tick with steam raises speed to 0.505 and yields
        // 24 energy; a following tick without steam drops it to 0.503.
        turbine.speed = 0.5F;
        turbine.energy = 0;
        fluids(turbine).fill(IC2Fluid.getFluidStack("steam", 64), true);
        world.tick();
        assertEquals(0.505F, turbine.speed, 1E-5F);
        assertEquals(24, turbine.energy);
        world.tick();
        assertEquals(0.503F, turbine.speed, 1E-5F);
        // The turbine refuses water and gives nothing back when drained, even after taking steam.
        assertEquals(0, fluids(turbine).fill(new FluidStack(FluidRegistry.WATER, 64), true));
        fluids(turbine).fill(IC2Fluid.getFluidStack("steam", 64), true);
        assertNull(fluids(turbine).drain(64, true));
    }

    @Test
    public void liquidFuelGeneratorBurnsAWoodgasCell() {
        TileEntityLiquidFuelGenerator generator = place(spot(), Ic2States.liquidFuelGenerator);
        assertEquals(0, fluids(generator).fill(new FluidStack(FluidRegistry.WATER, 1000), true));
        // A woodgas cell in slot 1 is emptied into the tank within one tick, 1000 mB; on the next
        // tick the tank is empty, fuel stands at 399 and storage at 8.
        generator.inventory.set(1, Ic2Items.woodGasCell.func_77946_l());
        world.tick();
        assertEquals(1000, generator.tank.getFluidAmount());
        assertTrue(generator.inventory.get(1).func_190926_b());
        world.tick();
        assertEquals(0, generator.tank.getFluidAmount());
        assertEquals(399, generator.fuel);
        assertEquals(8, generator.storage);
        EntityPlayerMP player = player();
        player.func_184611_a(EnumHand.MAIN_HAND, StackUtil.copyWithSize(Ic2Items.woodGasCell, 2));
        // Right-clicking the generator with two cells empties one into the tank, leaves one in
        // hand and puts the empty cell in the player's inventory slot 1.
        player.field_71134_c.processRightClickBlock(player, world, player.func_184614_ca(), EnumHand.MAIN_HAND, generator.func_174877_v(), EnumFacing.UP, 0.5F, 1F, 0.5F);
        assertEquals(1000, generator.tank.getFluidAmount());
        assertEquals(1, player.func_184614_ca().func_190916_E());
        assertTrue(StackUtil.isStackEqual(player.field_71071_by.func_70301_a(1), Ic2Items.emptyCell));
    }

    @Test
    public void woodgasCellIsKeptWhenTheTankHasLessRoomThanItHolds() {
        TileEntityLiquidFuelGenerator generator = place(spot(), Ic2States.liquidFuelGenerator);
        // With fuel already set and 15500 mB in the tank, there is too little room for a cell's
        // 1000, so the cell stays in its slot and the tank keeps its amount.
        generator.fuel = 100;
        generator.tank.fill(IC2Fluid.getFluidStack("woodgas", 15500), true);
        generator.inventory.set(1, Ic2Items.woodGasCell.func_77946_l());
        world.tick();
        assertEquals(15500, generator.tank.getFluidAmount());
        assertEquals(1, generator.inventory.get(1).func_190916_E());
    }

    /** Seeds the tiles' random so that the next roll skips the random factor. */
    static void noRandomRoll() {
        long seed = 0;
        while (new Random(seed).nextInt(3) != 0) seed++;
        TileEntityBlock.random.setSeed(seed);
    }

    @Test
    public void waveGeneratorRampsUpToItsWaterAndWeather() {
        BlockPos pos = spot();
        TileEntityWaveGenerator generator = place(pos, Ic2States.waveGenerator);
        generator.setFacing(EnumFacing.NORTH);
        // Fills the 50 blocks straight north of the generator's face with water.
        for (int i = 1; i <= 50; i++) world.func_175656_a(pos.func_177967_a(EnumFacing.NORTH, i), Blocks.field_150355_j.func_176223_P());
        while (world.func_82737_E() % 256 != 1) world.tick();
        noRandomRoll();
        generator.updateProduction();
        assertEquals(1F, generator.targetStrengh, 0F);
        // Over 101 ticks the strength climbs to the target of 1, after which one more tick adds 30
        // to storage.
        for (int i = 0; i < 101; i++) world.tick();
        assertEquals(1F, generator.waveStrenght, 0F);
        int stored = generator.storage;
        world.tick();
        assertEquals(stored + 30, generator.storage);
        // Rain strength 1 during the update lifts the target to 1.2; it is set back to 0 at once
        // so later tests run in clear weather.
        world.func_72894_k(1F);
        noRandomRoll();
        generator.updateProduction();
        world.func_72894_k(0F);
        assertEquals(1.2F, generator.targetStrengh, 1E-6F);
    }

    @Test
    public void windmillInOpenAirMakesEU() {
        WindManager wind = fullWind();
        try {
            TileEntityWindGenerator windmill = place(spot().func_177981_b(100), Ic2States.windMill);
            // Lifted 100 blocks up, the windmill counts 566 air blocks around it, then gets up to
            // 200 ticks to store some energy.
            assertEquals(566, windmill.airBlocks);
            for (int i = 0; i < 200 && windmill.storage == 0; i++) world.tick();
            assertTrue(windmill.storage > 0);
        } finally {
            IC2.windManager = wind;
        }
    }

    /** Sets a steady full wind in every world; returns the wind manager to put back. */
    static WindManager fullWind() {
        WindManager wind = IC2.windManager;
        // The replacement handler reports wind 30 and max wind 30 for every position and world, so
        // output does not depend on the real wind.
        IC2.windManager = new WindManager() {
            @Override
            public IWindHandler getHanlderFromWorld(World world) {
                return new IWindHandler() {
                    @Override
                    public double getWindStrenght(BlockPos pos, int facing, float angle) {
                        return 30;
                    }

                    @Override
                    public double getMaxWind() {
                        return 30;
                    }
                };
            }
        };
        // Callers must put this manager back, or every later test keeps the full wind.
        return wind;
    }

    /** A neighbour that takes Forge energy into a buffer of 1000. */
    static class Battery extends TileEntity {
        final EnergyStorage storage = new EnergyStorage(1000);

        @Override
        public boolean hasCapability(Capability<?> capability, EnumFacing facing) {
            return capability == CapabilityEnergy.ENERGY;
        }

        @Override
        public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
            // Exposes the same buffer for the energy capability on any side, and null for any
            // other capability.
            return capability == CapabilityEnergy.ENERGY ? CapabilityEnergy.ENERGY.cast(this.storage) : null;
        }
    }

    /**
     * The RF producer test registers this as a mod container, so a mod with id buildcraftlib is
     * loaded before MJ output is expected.
     */
    @Mod(modid = "buildcraftlib")
    public static class BuildCraft {
    }

    /** A BuildCraft machine asking for 20 MJ. */
    static class MjMachine extends TileEntity implements IMjReceiver {
        long received;

        @Override
        public boolean hasCapability(Capability<?> capability, EnumFacing facing) {
            return capability == MjAPI.CAP_RECEIVER;
        }

        @Override
        public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
            return capability == MjAPI.CAP_RECEIVER ? MjAPI.CAP_RECEIVER.cast(this) : null;
        }

        @Override
        public long getPowerRequested() {
            return 20 * MjAPI.ONE_MINECRAFT_JOULE;
        }

        @Override
        public long receivePower(long microJoules, boolean simulate) {
            // Keeps everything offered and reports no excess back.
            this.received += microJoules;
            return 0;
        }

        @Override
        public boolean canConnect(IMjConnector other) {
            return true;
        }
    }

    @Test
    public void rfProducerPaysForgeEnergyAndBuildCraftMJToItsNeighbour() {
        BlockPos pos = spot();
        TileEntityLVRFProducer producer = place(pos, Ic2States.lvRFProducer);
        producer.setFacing(EnumFacing.EAST);
        Battery battery = new Battery();
        world.func_175690_a(pos.func_177972_a(EnumFacing.EAST), battery);
        producer.onBlockUpdate(Blocks.field_150350_a);
        // At 8 RF per EU the demand is 2500 and a 32 EU packet is taken whole; the next tick gives
        // the battery 32 × 8 = 256 RF and empties the producer.
        assertEquals(2500, producer.getDemandedEnergy(), 0);
        assertEquals(0, producer.injectEnergy(EnumFacing.WEST, 32, 32), 0);
        world.tick();
        assertEquals(256, battery.storage.getEnergyStored());
        assertEquals(0, producer.energy);
        assertEquals(0, producer.injectEnergy(EnumFacing.WEST, 33, 33), 0);
        // Near full at 19900, the producer sends back 19 of a 32 EU packet.
        producer.energy = 19900;
        assertEquals(19, producer.injectEnergy(EnumFacing.WEST, 32, 32), 0);
        Loader.instance().registerMod(new FMLModContainer(new BuildCraft()));
        MjMachine machine = new MjMachine();
        world.func_175690_a(pos.func_177972_a(EnumFacing.EAST), machine);
        producer.onBlockUpdate(Blocks.field_150350_a);
        // With 95 energy and a request of 20 MJ, one tick pays 9 MJ and leaves 5, so each MJ costs
        // 10 here.
        producer.energy = 95;
        world.tick();
        assertEquals(9 * MjAPI.ONE_MINECRAFT_JOULE, machine.received);
        assertEquals(5, producer.energy);
    }

    /** A blade of weight 20 that never wears out. */
    static class Blade extends Item implements IRotorBlade {
        @Override
        public float getWeight(ItemStack stack) {
            return 20;
        }

        @Override
        public float getEnergyEfficiency(ItemStack stack) {
            return 1;
        }

        @Override
        public float getMaxSpeed(ItemStack stack) {
            return 100;
        }

        @Override
        public boolean reduceDurability(ItemStack stack, int amount) {
            return false;
        }
    }

    @Test
    public void windTurbineWithABladeSpinsUpInFullWind() {
        WindManager wind = fullWind();
        try {
            TileEntityWindTurbine turbine = new TileEntityWindTurbine();
            // Set in place as a tile directly, without placing a block, and given the blade in
            // slot 1.
            world.func_175690_a(spot(), turbine);
            turbine.setFacing(EnumFacing.NORTH);
            turbine.inventory.set(1, new ItemStack(new Blade()));
            for (int i = 0; i < 30; i++) world.tick();
            assertEquals(4F, turbine.speed, 0.21F);
            assertTrue(turbine.storage > 300);
        } finally {
            IC2.windManager = wind;
        }
    }

    @Test
    public void playerPlacesAWindTurbineAndPutsAWoodenRotorInIt() {
        WindManager wind = fullWind();
        try {
            BlockPos ground = spot();
            world.func_175656_a(ground, Blocks.field_150348_b.func_176223_P());
            EntityPlayerMP player = player();
            player.func_184611_a(EnumHand.MAIN_HAND, Ic2Items.windTurbine.func_77946_l());
            player.field_71134_c.processRightClickBlock(player, world, player.func_184614_ca(), EnumHand.MAIN_HAND, ground, EnumFacing.UP, 0.5F, 1F, 0.5F);
            player.func_184611_a(EnumHand.MAIN_HAND, ItemStack.field_190927_a);
            // An empty-handed right-click on the turbine opens its container; then the rotor
            // becomes the held stack and a click on slot 1 drops it into the turbine.
            player.field_71134_c.processRightClickBlock(player, world, ItemStack.field_190927_a, EnumHand.MAIN_HAND, ground.func_177984_a(), EnumFacing.UP, 0.5F, 1F, 0.5F);
            player.field_71071_by.func_70437_b(Ic2Items.woodenRotor.func_77946_l());
            player.field_71070_bA.func_184996_a(1, 0, ClickType.PICKUP, player);
            TileEntityWindTurbine turbine = (TileEntityWindTurbine) world.func_175625_s(ground.func_177984_a());
            for (int i = 0; i < 30; i++) world.tick();
            assertTrue(turbine.storage > 0);
            // The blade wears once every 200 ticks of spinning.
            for (int i = 0; i < 390; i++) world.tick();
            // After 420 ticks in all, the rotor's damage is expected to be 8.
            assertEquals(8, turbine.inventory.get(1).func_77952_i());
        } finally {
            IC2.windManager = wind;
        }
    }

    static void setRFPerEU(int value) throws IOException {
        // Writes a one-line config to a temporary file, loads it into IC2's config and then
        // deletes the file.
        File file = File.createTempFile("ic2", ".cfg");
        Files.write(file.toPath(), ("balance.RFPerEU=" + value).getBytes());
        IC2.config.load(file);
        file.delete();
    }

    @Test
    public void rfProducerStandsAConfigOfZeroRFPerEU() throws IOException {
        setRFPerEU(0);
        try {
            TileEntityLVRFProducer producer = new TileEntityLVRFProducer();
            // With 0 RF per EU the producer is expected not to fail: it demands 20000 and takes a
            // 32 EU packet whole, and the finally block sets the value back to 8.
            assertEquals(20000, producer.getDemandedEnergy(), 0);
            assertEquals(0, producer.injectEnergy(EnumFacing.WEST, 32, 32), 0);
        } finally {
            setRFPerEU(8);
        }
    }
}
