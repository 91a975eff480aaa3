package ic2.core.item.tool.electric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.UUID;

import org.junit.BeforeClass;
import org.junit.Test;

import com.mojang.authlib.GameProfile;

import host.HostExample;
import ic2.api.event.LaserEvent;
import ic2.api.item.ElectricItem;
import ic2.api.tile.IEnergyStorage;
import ic2.core.entity.misc.EntityMiningLaser;
import ic2.core.entity.misc.EntityTrackingMiningLaser;
import ic2.core.platform.player.PlayerHandler;
import ic2.core.platform.registry.Ic2Items;
import net.minecraft.block.BlockDispenser;
import net.minecraft.dispenser.BlockSourceImpl;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.passive.EntitySheep;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class ItemElectricMiningLaserTest {
    static WorldServer world;

    @BeforeClass
    public static void boot() throws Exception {
        HostExample.boot();
        world = HostExample.world;
    }

    /** A player at (x, 64, 0) looking east, holding a laser in the mode with the charge. */
    static EntityPlayerMP shooter(int x, int mode, double charge) {
        EntityPlayerMP player = new EntityPlayerMP(world.func_73046_m(), world, new GameProfile(UUID.randomUUID(), "Tester"), new PlayerInteractionManager(world));
        ItemStack laser = Ic2Items.miningLaser.func_77946_l();
        ElectricItem.manager.charge(laser, charge, Integer.MAX_VALUE, true, false);
        laser.func_77978_p().func_74768_a("Mode", mode);
        player.func_184611_a(EnumHand.MAIN_HAND, laser);
        player.func_70080_a(x + 0.5, 64, 0.5, -90, 0);
        return player;
    }

    static EnumActionResult fire(EntityPlayerMP player) {
        return player.field_71134_c.processRightClick(player, world, player.func_184614_ca(), EnumHand.MAIN_HAND);
    }

    static double charge(EntityPlayerMP player) {
        return ElectricItem.manager.getCharge(player.func_184614_ca());
    }

    static long count(Class<?> type) {
        return world.field_72996_f.stream().filter(e -> type.isInstance(e) && !e.field_70128_L).count();
    }

    static void row(int x, int y, int length) {
        for (int i = 0; i < length; i++) world.func_175656_a(new BlockPos(x + i, y, 0), Blocks.field_150348_b.func_176223_P());
    }

    static void tick(int n) {
        for (int i = 0; i < n; i++) world.tick();
    }

    @Test
    public void miningModeShootsABeamFor1250AndNothingWithoutCharge() {
        row(802, 65, 3);
        EntityPlayerMP player = shooter(800, 0, 1300);
        long beams = count(EntityMiningLaser.class);
        assertEquals(EnumActionResult.SUCCESS, fire(player));
        assertEquals(beams + 1, count(EntityMiningLaser.class));
        assertEquals(50, charge(player), 0);
        assertEquals(EnumActionResult.PASS, fire(player));
        assertEquals(beams + 1, count(EntityMiningLaser.class));
        assertEquals(50, charge(player), 0);
        tick(5);
        assertTrue(world.func_175623_d(new BlockPos(802, 65, 0)));
        assertTrue(world.func_175623_d(new BlockPos(803, 65, 0)));
        assertFalse(world.func_175623_d(new BlockPos(804, 65, 0)));
    }

    public static class Canceller {
        @SubscribeEvent
        public void cancel(LaserEvent.LaserShootEvent event) {
            event.setCanceled(true);
        }
    }

    @Test
    public void modeKeyCyclesModesAndACancelledShotStillCosts() {
        EntityPlayerMP player = shooter(820, 7, 5000);
        PlayerHandler.getHandlerForPlayer(player).modeSwitchKeyDown = true;
        fire(player);
        PlayerHandler.getHandlerForPlayer(player).modeSwitchKeyDown = false;
        assertEquals(0, player.func_184614_ca().func_77978_p().func_74762_e("Mode"));
        Canceller canceller = new Canceller();
        MinecraftForge.EVENT_BUS.register(canceller);
        try {
            assertEquals(EnumActionResult.FAIL, fire(player));
        } finally {
            MinecraftForge.EVENT_BUS.unregister(canceller);
        }
        assertEquals(3750, charge(player), 0);
    }

    @Test
    public void scatterTrackingAndHorizontalModes() {
        EntityPlayerMP scatter = shooter(840, 5, 10000);
        long beams = count(EntityMiningLaser.class);
        assertEquals(EnumActionResult.SUCCESS, fire(scatter));
        assertEquals(beams + 25, count(EntityMiningLaser.class));
        assertEquals(0, charge(scatter), 0);

        EntityPlayerMP tracker = shooter(860, 7, 10000);
        assertEquals(EnumActionResult.SUCCESS, fire(tracker));
        assertEquals(10000, charge(tracker), 0);
        assertEquals(1, tracker.receivedMessages.size());
        EntitySheep sheep = new EntitySheep(world);
        sheep.func_70107_b(870.5, 64.5, 0.5);
        world.func_72838_d(sheep);
        long tracking = count(EntityTrackingMiningLaser.class);
        fire(tracker);
        assertEquals(tracking + 1, count(EntityTrackingMiningLaser.class));
        assertEquals(0, charge(tracker), 0);

        EntityPlayerMP horizontal = shooter(880, 3, 6000);
        row(882, 60, 1);
        assertEquals(EnumActionResult.FAIL, horizontal.field_71134_c.processRightClickBlock(horizontal, world, horizontal.func_184614_ca(), EnumHand.MAIN_HAND, new BlockPos(882, 60, 0), EnumFacing.UP, 0.5F, 1, 0.5F));
        row(882, 65, 1);
        assertEquals(EnumActionResult.SUCCESS, horizontal.field_71134_c.processRightClickBlock(horizontal, world, horizontal.func_184614_ca(), EnumHand.MAIN_HAND, new BlockPos(882, 65, 0), EnumFacing.WEST, 0, 0.5F, 0.5F));
        assertEquals(3000, charge(horizontal), 0);
        tick(2);
        assertTrue(world.func_175623_d(new BlockPos(882, 65, 0)));
    }

    @Test
    public void superHeatSmeltsAndExplosiveBlastsTheirBlocks() {
        world.func_175656_a(new BlockPos(902, 65, 0), Blocks.field_150354_m.func_176223_P());
        fire(shooter(900, 4, 2500));
        tick(2);
        assertTrue(world.func_175623_d(new BlockPos(902, 65, 0)));
        assertTrue(world.field_72996_f.stream().anyMatch(e -> e instanceof EntityItem && ((EntityItem) e).func_92059_d().func_77969_a(new ItemStack(Blocks.field_150359_w))));
        row(922, 65, 1);
        row(922, 66, 1);
        fire(shooter(920, 6, 5000));
        tick(2);
        assertTrue(world.func_175623_d(new BlockPos(922, 65, 0)));
        assertTrue(world.func_175623_d(new BlockPos(922, 66, 0)));
    }

    public static class Storage extends TileEntity implements IEnergyStorage {
        int stored = 3000;

        public int getStored() {
            return stored;
        }

        public void setStored(int energy) {
            stored = energy;
        }
    }

    @Test
    public void dispenserFiresTheWayItFacesAndRechargesFromBehind() {
        BlockPos pos = new BlockPos(940, 64, 0);
        world.func_175656_a(pos, Blocks.field_150367_z.func_176223_P().func_177226_a(BlockDispenser.field_176441_a, EnumFacing.EAST));
        Storage storage = new Storage();
        world.func_175690_a(pos.func_177972_a(EnumFacing.WEST), storage);
        ItemStack laser = Ic2Items.miningLaser.func_77946_l();
        ElectricItem.manager.charge(laser, 1250, Integer.MAX_VALUE, true, false);
        BlockDispenser.field_149943_a.func_82594_a(laser.func_77973_b()).func_82482_a(new BlockSourceImpl(world, pos), laser);
        Entity beam = world.field_72996_f.stream().filter(e -> e instanceof EntityMiningLaser && !e.field_70128_L && e.field_70165_t > 939 && e.field_70165_t < 942).findFirst().get();
        assertTrue(beam.field_70159_w > 3.9);
        assertEquals(0, beam.field_70181_x, 0.01);
        assertEquals(3000, ElectricItem.manager.getCharge(laser), 0);
        assertEquals(0, storage.stored);
        BlockPos up = new BlockPos(950, 64, 0);
        world.func_175656_a(up, Blocks.field_150367_z.func_176223_P().func_177226_a(BlockDispenser.field_176441_a, EnumFacing.UP));
        BlockDispenser.field_149943_a.func_82594_a(laser.func_77973_b()).func_82482_a(new BlockSourceImpl(world, up), laser);
        assertTrue(world.field_72996_f.stream().anyMatch(e -> e instanceof EntityMiningLaser && e.field_70165_t > 949 && e.field_70181_x > 3.9));
    }
}
