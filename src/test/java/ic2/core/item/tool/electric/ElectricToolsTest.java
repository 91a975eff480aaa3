/*
 * Tests the electric tools against a live world. Each test works at its own x coordinates, puts
 * blocks or tile entities there, hands a player a charged tool, acts through the base class
 * helpers, and then checks the world, the stack's NBT and the charge left. Nested types add a
 * wrenchable block, an energy store for the dispenser, and Forge listeners that cancel laser shots
 * or accept retextures. Each listener is registered only around the calls that need it. The
 * teleporter test writes a config file and restores the setting in a finally block.
 */
package ic2.core.item.tool.electric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.junit.Test;

import com.mojang.authlib.GameProfile;

import ic2.api.classic.event.RetextureEventClassic;
import ic2.api.classic.tile.ISpecialWrenchable;
import ic2.api.event.LaserEvent;
import ic2.api.item.ElectricItem;
import ic2.api.tile.IEnergyStorage;
import ic2.core.IC2;
import ic2.core.block.machine.high.TileEntityTeleporter;
import ic2.core.entity.misc.EntityMiningLaser;
import ic2.core.entity.misc.EntityTrackingMiningLaser;
import ic2.core.item.base.ItemTestBase;
import ic2.core.network.fieldEvents.item.ObscuratorFieldData;
import ic2.core.platform.player.PlayerHandler;
import ic2.core.platform.registry.Ic2Items;
import net.minecraft.block.Block;
import net.minecraft.block.BlockColored;
import net.minecraft.block.BlockDirt;
import net.minecraft.block.BlockDispenser;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.dispenser.BlockSourceImpl;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.passive.EntitySheep;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class ElectricToolsTest extends ItemTestBase {

    /**
     * Looks up an item by its registry name in the ic2 namespace and wraps it in a fresh stack of
     * one.
     */
    static ItemStack item(String name) {
        return new ItemStack(Item.func_111206_d("ic2:" + name));
    }

    /**
     * Reads the charge of whatever the player holds in the main hand, so it follows the held stack
     * rather than a saved reference.
     */
    static double charge(EntityPlayer player) {
        return ElectricItem.manager.getCharge(player.func_184614_ca());
    }

    @Test
    public void electricHoeTillsForEnergy() {
        BlockPos grass = new BlockPos(500, 64, 0), next = new BlockPos(501, 64, 0);
        set(grass, Blocks.field_150349_c.func_176223_P());
        set(next, Blocks.field_150349_c.func_176223_P());
        // The hoe starts at 70. One till drops it to 20, so a till costs 50, and the second click
        // then has too little charge.
        EntityPlayerMP player = player(charged(Ic2Items.electricHoe.func_77946_l(), 70));
        assertEquals(EnumActionResult.SUCCESS, click(player, grass, EnumFacing.UP));
        assertSame(Blocks.field_150458_ak, world.func_180495_p(grass).func_177230_c());
        assertEquals(20, charge(player), 0);
        // Too little charge: nothing happens.
        assertEquals(EnumActionResult.PASS, click(player, next, EnumFacing.UP));
        assertSame(Blocks.field_150349_c, world.func_180495_p(next).func_177230_c());
    }

    @Test
    public void chargedElectricHoeDigsDirtFasterThanAnEmptyOne() {
        IBlockState dirt = Blocks.field_150346_d.func_176223_P();
        // The same player is reused and only the held stack is swapped, so the two dig speeds
        // differ only by the charge.
        EntityPlayerMP player = player(charged(Ic2Items.electricHoe.func_77946_l(), 1000));
        float charged = player.getDigSpeed(dirt, BlockPos.field_177992_a);
        player.func_184611_a(EnumHand.MAIN_HAND, Ic2Items.electricHoe.func_77946_l());
        assertTrue(charged > player.getDigSpeed(dirt, BlockPos.field_177992_a));
    }

    @Test
    public void mowingToolCutsThePlantsAroundItsTarget() {
        ItemStack mower = charged(item("mowing_tool"), 1000);
        EntityPlayerMP player = player(mower);
        // Using the mower in the air changes the stack's damage value to 1, and the tick below
        // depends on that state.
        use(player);
        assertEquals(1, mower.func_77960_j());
        // Flowers stand on the blocks at 600 and 601 below the player. The one at 603 is placed
        // beyond the reach being tested.
        for (int x = 600; x <= 601; x++) {
            set(new BlockPos(x, 63, 0), Blocks.field_150349_c.func_176223_P());
            set(new BlockPos(x, 64, 0), Blocks.field_150327_N.func_176223_P());
        }
        set(new BlockPos(603, 64, 0), Blocks.field_150327_N.func_176223_P());
        // Pitch 90 makes the player look straight down at the flowers.
        player.func_70080_a(600.5, 65, 0.5, 0, 90);
        while (world.func_82737_E() % 5 != 0) tick(1);
        mower.func_77973_b().func_77663_a(mower, world, player, 0, true);
        assertTrue(world.func_175623_d(new BlockPos(601, 64, 0)));
        assertSame(Blocks.field_150327_N, world.func_180495_p(new BlockPos(603, 64, 0)).func_177230_c());
        int flowers = 0;
        for (ItemStack stack : player.field_71071_by.field_70462_a) if (stack.func_77969_a(new ItemStack(Blocks.field_150327_N))) flowers += stack.func_190916_E();
        // Both cut flowers end up in the player's inventory, and the one at 603 stays in the
        // world.
        assertEquals(2, flowers);
        // The whole mow costs 1, from 1000 down to 999.
        assertEquals(999, ElectricItem.manager.getCharge(mower), 0);
    }

    /** A block the wrench turns and picks up, that never keeps its item by chance. */
    static class Wrenchable extends Block implements ISpecialWrenchable {
        EnumFacing facing = EnumFacing.NORTH;

        Wrenchable() {
            super(Material.field_151576_e);
        }

        public EnumFacing getFacing(World world, BlockPos pos) {
            return facing;
        }

        public boolean setFacing(World world, BlockPos pos, EnumFacing newDirection, EntityPlayer player) {
            facing = newDirection;
            return true;
        }

        public boolean wrenchCanRemove(World world, BlockPos pos, EntityPlayer player) {
            return true;
        }

        /**
         * A success rate of 0 means the drop is kept only when the wrench's loss prevention steps
         * in.
         */
        public double getWrenchSuccessRate(World world, BlockPos pos) {
            return 0;
        }

        public List<ItemStack> getWrenchDrops(World world, BlockPos pos, IBlockState state, TileEntity te, EntityPlayer player, int fortune) {
            // Returns a new mutable list with a copy of the resin stack, so a caller can change
            // the list or the stack without touching the shared item.
            return new ArrayList<>(Arrays.asList(Ic2Items.stickyResin.func_77946_l()));
        }

        public boolean hasSpecialAction(World world, BlockPos pos, EnumFacing dir, EntityPlayer player, Vec3d vec) {
            return false;
        }

        public EnumActionResult onSpecialAction(World world, BlockPos pos, EnumFacing dir, EntityPlayer player, Vec3d vec) {
            return EnumActionResult.PASS;
        }
    }

    /**
     * Counts live dropped resin items whose floored position equals pos, which is where the wrench
     * drops them.
     */
    static long resinAt(BlockPos pos) {
        return world.field_72996_f.stream().filter(e -> e instanceof EntityItem && !e.field_70128_L && new BlockPos(e.field_70165_t, e.field_70163_u, e.field_70161_v).equals(pos) && ((EntityItem) e).func_92059_d().func_77969_a(Ic2Items.stickyResin)).count();
    }

    @Test
    public void precisionWrenchTurnsAndPicksUpForEnergyPreventingLoss30Times() {
        Wrenchable block = new Wrenchable();
        BlockPos pos = new BlockPos(700, 64, 0), next = pos.func_177984_a();
        set(pos, block.func_176223_P());
        // 2200 pays for one turn plus one pick-up and leaves 1100. That still covers the second
        // pick-up but not a third.
        ItemStack wrench = charged(item("precision_wrench"), 2200);
        EntityPlayerMP player = player(wrench);
        assertEquals(EnumActionResult.SUCCESS, click(player, pos, EnumFacing.UP));
        assertEquals(EnumFacing.UP, block.facing);
        assertEquals(EnumActionResult.SUCCESS, click(player, pos, EnumFacing.UP));
        assertTrue(world.func_175623_d(pos));
        assertEquals(1, resinAt(pos));
        // LossUses counts the pick-ups that loss prevention has saved. At 30 it stops saving, as
        // the next step shows.
        assertEquals(1, wrench.func_77978_p().func_74762_e("LossUses"));
        assertEquals(1100, ElectricItem.manager.getCharge(wrench), 0);
        // Prevention used up: the block item is lost.
        wrench.func_77978_p().func_74768_a("LossUses", 30);
        set(next, block.func_176223_P());
        // The pick-up still succeeds, but with prevention spent and a success rate of 0, no resin
        // drops.
        assertEquals(EnumActionResult.SUCCESS, click(player, next, EnumFacing.UP));
        assertEquals(0, resinAt(next));
        // Too little charge for a pick-up.
        set(next, block.func_176223_P());
        assertEquals(EnumActionResult.FAIL, click(player, next, EnumFacing.UP));
    }

    /** A player at (x, 64, 0) looking east, holding a laser in the mode with the charge. */
    static EntityPlayerMP shooter(int x, int mode, double charge) {
        // Mode is written into the stack's existing NBT, so charged() must already have created
        // the tag.
        EntityPlayerMP player = player(charged(Ic2Items.miningLaser.func_77946_l(), charge));
        player.func_184614_ca().func_77978_p().func_74768_a("Mode", mode);
        player.func_70080_a(x + 0.5, 64, 0.5, -90, 0);
        return player;
    }

    /**
     * Counts only live entities of the type, so beams that have already expired are ignored.
     */
    static long count(Class<?> type) {
        return world.field_72996_f.stream().filter(e -> type.isInstance(e) && !e.field_70128_L).count();
    }

    static void stone(int x, int y) {
        set(new BlockPos(x, y, 0), Blocks.field_150348_b.func_176223_P());
    }

    @Test
    public void miningLaserShootsABeamFor1250AndNothingWithoutCharge() {
        // Three stones sit one block up along the shot line from x 802 to 804.
        for (int x = 802; x <= 804; x++) stone(x, 65);
        // 1300 covers one mode-0 shot of 1250 and leaves 50, which is not enough for a second
        // shot.
        EntityPlayerMP player = shooter(800, 0, 1300);
        long beams = count(EntityMiningLaser.class);
        assertEquals(EnumActionResult.SUCCESS, use(player));
        assertEquals(50, charge(player), 0);
        // A shot that is refused returns PASS, spawns no beam and takes no charge.
        assertEquals(EnumActionResult.PASS, use(player));
        assertEquals(beams + 1, count(EntityMiningLaser.class));
        assertEquals(50, charge(player), 0);
        // After five ticks the beam has cleared the stone at 803, but 804 still stands.
        tick(5);
        assertTrue(world.func_175623_d(new BlockPos(803, 65, 0)));
        assertFalse(world.func_175623_d(new BlockPos(804, 65, 0)));
    }

    /**
     * While registered, cancels every laser shoot event on the Forge bus.
     */
    public static class Canceller {
        @SubscribeEvent
        public void cancel(LaserEvent.LaserShootEvent event) {
            event.setCanceled(true);
        }
    }

    @Test
    public void miningLaserModes() {
        EntityPlayerMP player = shooter(820, 7, 20000);
        // With the mode switch key held, use cycles the mode instead of firing. It wraps from 7
        // back to 0.
        PlayerHandler.getHandlerForPlayer(player).modeSwitchKeyDown = true;
        use(player);
        PlayerHandler.getHandlerForPlayer(player).modeSwitchKeyDown = false;
        assertEquals(0, player.func_184614_ca().func_77978_p().func_74762_e("Mode"));
        Canceller canceller = new Canceller();
        MinecraftForge.EVENT_BUS.register(canceller);
        // The cancelled shot reports FAIL. The listener is unregistered at once so later shots in
        // this test fire normally.
        assertEquals(EnumActionResult.FAIL, use(player));
        MinecraftForge.EVENT_BUS.unregister(canceller);
        // 20000 minus 1250 is 18750, so across the switch and the cancelled shot exactly one
        // mode-0 shot's cost is taken.
        assertEquals(18750, charge(player), 0);

        long beams = count(EntityMiningLaser.class);
        use(shooter(840, 5, 10000));
        // Mode 5 spawns 25 beams from a single use.
        assertEquals(beams + 25, count(EntityMiningLaser.class));

        EntityPlayerMP tracker = shooter(860, 7, 10000);
        use(tracker);
        // With no target in front, the tracking mode only sends the player one message.
        assertEquals(1, tracker.receivedMessages.size());
        EntitySheep sheep = new EntitySheep(world);
        sheep.func_70107_b(870.5, 64.5, 0.5);
        world.func_72838_d(sheep);
        use(tracker);
        // With the sheep in line, one tracking beam is spawned and the charge of 10000 ends at 0.
        assertEquals(1, count(EntityTrackingMiningLaser.class));
        assertEquals(0, charge(tracker), 0);

        EntityPlayerMP horizontal = shooter(880, 3, 3000);
        stone(882, 60);
        // The block at y 60 is below the player's level, so the horizontal mode refuses it.
        assertEquals(EnumActionResult.FAIL, click(horizontal, new BlockPos(882, 60, 0), EnumFacing.UP));
        stone(882, 65);
        assertEquals(EnumActionResult.SUCCESS, click(horizontal, new BlockPos(882, 65, 0), EnumFacing.WEST));
        // A block level with the player is accepted, and the horizontal shot uses up the whole
        // 3000.
        assertEquals(0, charge(horizontal), 0);

        set(new BlockPos(902, 65, 0), Blocks.field_150354_m.func_176223_P());
        // The mode-4 beam hitting the sand leaves a dropped glass item, which is checked after the
        // ticks below.
        use(shooter(900, 4, 2500));
        stone(922, 65);
        stone(922, 66);
        // Mode 6 also clears the stone one block higher at 922, 66.
        use(shooter(920, 6, 5000));
        tick(2);
        assertTrue(world.func_175623_d(new BlockPos(882, 65, 0)));
        assertTrue(world.field_72996_f.stream().anyMatch(e -> e instanceof EntityItem && ((EntityItem) e).func_92059_d().func_77969_a(new ItemStack(Blocks.field_150359_w))));
        assertTrue(world.func_175623_d(new BlockPos(922, 66, 0)));
    }

    /**
     * Starts with 3000 stored and lets callers read and overwrite it, so the dispenser can draw
     * energy from it.
     */
    public static class Storage extends TileEntity implements IEnergyStorage {
        int stored = 3000;

        public int getStored() {
            return stored;
        }

        public void setStored(int energy) {
            stored = energy;
        }
    }

    /**
     * Places a dispenser with the given facing, then runs the registered dispense behaviour for
     * the laser's item directly at that position.
     */
    static void dispense(BlockPos pos, EnumFacing facing, ItemStack laser) {
        set(pos, Blocks.field_150367_z.func_176223_P().func_177226_a(BlockDispenser.field_176441_a, facing));
        BlockDispenser.field_149943_a.func_82594_a(laser.func_77973_b()).func_82482_a(new BlockSourceImpl(world, pos), laser);
    }

    @Test
    public void dispenserFiresTheLaserTheWayItFacesAndRechargesItFromBehind() {
        BlockPos pos = new BlockPos(940, 64, 0);
        Storage storage = new Storage();
        // The store sits west of the dispenser, behind it, since the dispenser faces east.
        world.func_175690_a(pos.func_177972_a(EnumFacing.WEST), storage);
        ItemStack laser = charged(Ic2Items.miningLaser.func_77946_l(), 1250);
        dispense(pos, EnumFacing.EAST, laser);
        // The beam starts near the dispenser and flies east at more than 3.9 blocks per tick.
        assertTrue(world.field_72996_f.stream().anyMatch(e -> e instanceof EntityMiningLaser && e.field_70165_t > 939 && e.field_70165_t < 942 && e.field_70159_w > 3.9));
        // The shot takes 1250 of the 1250, and refilling from the store adds all 3000, which
        // empties the store.
        assertEquals(3000, ElectricItem.manager.getCharge(laser), 0);
        assertEquals(0, storage.stored);
        // No store is behind this dispenser, but 3000 still pays for an upward shot.
        dispense(new BlockPos(950, 64, 0), EnumFacing.UP, laser);
        assertTrue(world.field_72996_f.stream().anyMatch(e -> e instanceof EntityMiningLaser && e.field_70165_t > 949 && e.field_70181_x > 3.9));
    }

    /**
     * Writes a one-line config file with the teleporter inventory switch and loads it into the
     * live config.
     */
    static void teleporterInventory(boolean on) throws Exception {
        File file = new File("target/teleporter-test.cfg");
        Files.write(file.toPath(), Collections.singletonList("features.enableTeleporterInventory=" + on));
        IC2.config.load(file);
    }

    @Test
    public void portableTeleporterJumpsToItsTargetForTheComputedEnergy() throws Exception {
        BlockPos pos = new BlockPos(2000, 64, 0);
        set(pos, Blocks.field_150348_b.func_176223_P());
        TileEntityTeleporter teleporter = new TileEntityTeleporter();
        world.func_175690_a(pos, teleporter);
        // The facing decides the landing spot: one block north of the teleporter's centre, at z
        // -0.5.
        teleporter.setFacing(EnumFacing.NORTH);
        ItemStack stack = item("portable_teleporter");
        EntityPlayerMP player = player(stack);
        player.func_70080_a(1910.5, 64, 0.5, 0, 0);
        // Sneak-clicking the teleporter sets the stack's target. That works while the stack has no
        // charge at all.
        player.func_70095_a(true);
        assertEquals(EnumActionResult.SUCCESS, click(player, pos, EnumFacing.UP));
        player.func_70095_a(false);
        charged(stack, 100000);
        // The painter in slot 8 is used to check whether the inventory survives the jump.
        player.field_71071_by.func_70299_a(8, Ic2Items.painter.func_77946_l());
        teleporterInventory(false);
        try {
            use(player);
        } finally {
            // Restored in finally, so a failed jump cannot leave the feature off for later tests.
            teleporterInventory(true);
        }
        // 100 to the power 0.7 is about 25.12. Times 6 that is about 150.7, truncated to 150, so
        // 99850 should remain.
        int cost = (int) (Math.pow(100, 0.7) * 6);
        assertEquals(100000 - cost, ElectricItem.manager.getCharge(stack), 0);
        assertEquals(2000.5, player.field_70165_t, 0.01);
        assertEquals(-0.5, player.field_70161_v, 0.01);
        // With the inventory feature off, the player keeps the painter through the jump.
        assertFalse(player.field_71071_by.func_70301_a(8).func_190926_b());
        // The teleporter is gone: the target is cleared.
        world.func_175698_g(pos);
        use(player);
        // Using the teleporter with its target gone clears TargetSet and takes no charge.
        assertFalse(stack.func_77978_p().func_74767_n("TargetSet"));
        assertEquals(100000 - cost, ElectricItem.manager.getCharge(stack), 0);
        // A teleporter in another dimension takes the player, alive, into that dimension's world.
        World nether = world.func_73046_m().func_71218_a(-1);
        TileEntityTeleporter far = new TileEntityTeleporter();
        nether.func_175690_a(pos, far);
        far.setFacing(EnumFacing.NORTH);
        ((ItemElectricTeleporter) stack.func_77973_b()).setTarget(far, stack, player);
        use(player);
        assertSame(nether, player.field_70170_p);
        assertFalse(player.field_70128_L);
        // The player is in the other dimension's player list only, not the overworld's.
        assertTrue(nether.field_73010_i.contains(player) && !world.field_73010_i.contains(player));
    }

    /**
     * While registered, accepts every retexture except on the bottom face.
     */
    public static class Retexturer {
        @SubscribeEvent
        public void apply(RetextureEventClassic event) {
            if (event.side != EnumFacing.DOWN) event.setApplied();
        }
    }

    @Test
    public void obscuratorKeepsTheCopiedFaceAndAppliesIt() {
        ItemStack tool = charged(Ic2Items.obscurator.func_77946_l(), 15000);
        // A client-side player, because the obscurator's copy step goes through the client item
        // event below.
        EntityPlayerSP player = new EntityPlayerSP(world, new GameProfile(UUID.randomUUID(), "Tester"));
        player.func_184611_a(EnumHand.MAIN_HAND, tool);
        PlayerHandler.getHandlerForPlayer(player).modeSwitchKeyDown = true;
        use(player);
        IBlockState red = Blocks.field_150325_L.func_176223_P().func_177226_a(BlockColored.field_176581_a, EnumDyeColor.RED);
        // The client event uses Minecraft's current player, so this one is installed and cleared
        // again right after.
        Minecraft.func_71410_x().field_71439_g = player;
        // The server gets its own copy of the stack from the packet; the held tool pays.
        IC2.network.initiateCustomClientItemEvent(tool.func_77946_l(), new ObscuratorFieldData(EnumHand.MAIN_HAND, EnumFacing.UP, red, red, new int[] {-1, 5}));
        IC2.network.initiateCustomClientItemEvent(tool, new ObscuratorFieldData(EnumHand.MAIN_HAND, EnumFacing.UP, red, red, new int[] {-1, 5}));
        Minecraft.func_71410_x().field_71439_g = null;
        // The two events together take 10000 of the 15000.
        assertEquals(5000, charge(player), 0);
        assertEquals("color=red", tool.func_77978_p().func_74779_i("model"));
        // A second use with the switch key held turns the face, and the first rotation becomes 1.
        use(player);
        PlayerHandler.getHandlerForPlayer(player).modeSwitchKeyDown = false;
        assertEquals(1, tool.func_77978_p().func_74770_j("Rotations")[0]);
        BlockPos pos = new BlockPos(2600, 64, 0);
        Retexturer retexturer = new Retexturer();
        MinecraftForge.EVENT_BUS.register(retexturer);
        // The listener refuses the bottom face, so that click fails.
        assertEquals(EnumActionResult.FAIL, click(player, pos, EnumFacing.DOWN));
        assertEquals(EnumActionResult.SUCCESS, click(player, pos, EnumFacing.UP));
        PlayerHandler.getHandlerForPlayer(player).altKeyDown = true;
        assertEquals(EnumActionResult.SUCCESS, click(player, pos, EnumFacing.UP));
        MinecraftForge.EVENT_BUS.unregister(retexturer);
        // The three clicks together take 4500, from 5000 down to 500.
        assertEquals(500, charge(player), 0);
    }
}
