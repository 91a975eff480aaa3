/*
 * Exercises the wooden and iron scaffold blocks in the booted host world. It covers placement by
 * right and left click, the strength carried up a column and along a horizontal run, stick
 * reinforcement, collapse when the supporting stone goes, and how motion changes for an entity
 * inside the block. Each test takes its own ground through the shared counter next, so builds do
 * not touch. strength reads the block's strength property, and dropped counts matching item
 * entities and kills them so no drop is counted twice.
 */
package ic2.core.block.misc;

import static org.junit.Assert.assertEquals;

import ic2.core.platform.player.PlayerHandler;
import ic2.core.platform.registry.Ic2Items;
import ic2.core.platform.registry.Ic2States;

import java.util.UUID;

import org.junit.BeforeClass;
import org.junit.Test;

import com.mojang.authlib.GameProfile;

import host.HostExample;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.stats.StatList;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;

public class BlockScaffoldTest {
    static WorldServer world;
    static int next;

    /**
     * Boots the shared host world once for the class; every helper below uses the static world.
     */
    @BeforeClass
    public static void boot() throws Exception {
        HostExample.boot();
        world = HostExample.world;
    }

    /** Stone to build on, away from the other tests. */
    static BlockPos ground() {
        // The x position steps by 20 per call (13000, 13020, …), leaving room for runs of a few
        // blocks without overlap.
        BlockPos pos = new BlockPos(13000 + 20 * next++, 64, 13000);
        world.func_175656_a(pos, Blocks.field_150348_b.func_176223_P());
        return pos;
    }

    static EntityPlayerMP player(ItemStack held) {
        // A random UUID makes each player a distinct new entity; the name is only a label.
        EntityPlayerMP player = new EntityPlayerMP(world.func_73046_m(), world, new GameProfile(UUID.randomUUID(), "Builder"), new PlayerInteractionManager(world));
        player.func_184611_a(EnumHand.MAIN_HAND, held);
        return player;
    }

    static void click(EntityPlayerMP player, BlockPos pos, EnumFacing side) {
        // Right-clicks the given face of pos with the held stack, hitting the middle of the face.
        player.field_71134_c.processRightClickBlock(player, world, player.func_184614_ca(), EnumHand.MAIN_HAND, pos, side, 0.5F, 0.5F, 0.5F);
    }

    static int strength(BlockPos pos) {
        IBlockState state = world.func_180495_p(pos);
        return state.func_177230_c() == Ic2States.woodenScaffold.func_177230_c() ? state.func_177229_b(BlockScaffoldBase.strength) : -1;
    }

    static int dropped(ItemStack wanted) {
        int count = 0;
        // Scans every loaded entity in the world, not just those near one spot, so drops from
        // anywhere count if they match.
        for (Entity entity : world.field_72996_f) {
            if (entity instanceof EntityItem && !entity.field_70128_L && ItemStack.func_179545_c(((EntityItem) entity).func_92059_d(), wanted)) {
                count += ((EntityItem) entity).func_92059_d().func_190916_E();
                // Marking the entity dead keeps a later call from counting the same drop again.
                entity.field_70128_L = true;
            }
        }
        return count;
    }

    @Test
    public void strengthHoldsOnAColumnAndFallsAlongARun() {
        BlockPos stone = ground();
        EntityPlayerMP player = player(new ItemStack(Ic2Items.woodenScaffold.func_77973_b(), 10));
        // The scaffold placed on the stone and the one placed on top of it both read 2, so
        // strength holds up a supported column.
        click(player, stone, EnumFacing.UP);
        click(player, stone.func_177981_b(1), EnumFacing.UP);
        assertEquals(2, strength(stone.func_177981_b(1)));
        assertEquals(2, strength(stone.func_177981_b(2)));
        BlockPos run = stone.func_177981_b(2);
        // Three clicks, each on the east face of the last spot; run ends three blocks east of the
        // column top.
        for (int i = 0; i < 3; i++) {
            click(player, run, EnumFacing.EAST);
            run = run.func_177972_a(EnumFacing.EAST);
        }
        // Strength falls by one per step sideways: 1 one block out, 0 two out, and the third click
        // places nothing (-1).
        assertEquals(1, strength(stone.func_177981_b(2).func_177982_a(1, 0, 0)));
        assertEquals(0, strength(stone.func_177981_b(2).func_177982_a(2, 0, 0)));
        assertEquals(-1, strength(run));
        // Only four scaffolds were placed (two in the column, two in the run), so 10 - 4 = 6
        // remain in hand.
        assertEquals(6, player.func_184614_ca().func_190916_E());

        world.func_175698_g(stone);
        // Ten ticks give the scheduled updates time to take down the column and the run after the
        // stone is gone.
        for (int i = 0; i < 10; i++) world.tick();
        assertEquals(-1, strength(stone.func_177981_b(1)));
        assertEquals(-1, strength(stone.func_177981_b(2).func_177982_a(2, 0, 0)));
        // All four placed scaffolds come back as item drops.
        assertEquals(4, dropped(Ic2Items.woodenScaffold));
    }

    @Test
    public void sticksReinforceASupportedScaffoldAndComeBackWhenSupportGoes() {
        BlockPos stone = ground();
        BlockPos pos = stone.func_177984_a();
        EntityPlayerMP player = player(Ic2Items.woodenScaffold.func_77946_l());
        click(player, stone, EnumFacing.UP);
        // Sneaking with three sticks leaves the scaffold at 2. The unsneaking click then raises it
        // to 5 and uses two sticks, leaving one.
        player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(Items.field_151055_y, 3));
        player.func_70095_a(true);
        click(player, pos, EnumFacing.UP);
        assertEquals(2, strength(pos));
        player.func_70095_a(false);
        click(player, pos, EnumFacing.UP);
        assertEquals(5, strength(pos));
        assertEquals(1, player.func_184614_ca().func_190916_E());
        // A neighbour takes at most reinforced - 1, and off the column it cannot be reinforced.
        BlockPos side = pos.func_177972_a(EnumFacing.EAST);
        player.func_184611_a(EnumHand.MAIN_HAND, Ic2Items.woodenScaffold.func_77946_l());
        // Placed against the reinforced block, the new neighbour gets 5 - 1 = 4.
        click(player, pos, EnumFacing.EAST);
        assertEquals(4, strength(side));
        player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(Items.field_151055_y, 2));
        // Sticks on the side block leave it at 4, since it is not on the supported column.
        click(player, side, EnumFacing.UP);
        assertEquals(4, strength(side));

        world.func_175698_g(stone);
        for (int i = 0; i < 10; i++) world.tick();
        assertEquals(-1, strength(pos));
        // The two sticks spent on reinforcement drop again with the two scaffolds once the support
        // is removed.
        assertEquals(2, dropped(new ItemStack(Items.field_151055_y)));
        assertEquals(2, dropped(Ic2Items.woodenScaffold));
    }

    @Test
    public void leftClickWithAScaffoldExtendsTheRunOrTheColumn() {
        BlockPos stone = ground();
        BlockPos pos = stone.func_177984_a();
        // Two scaffolds are set directly, then a tick lets their state settle before the clicks.
        world.func_175656_a(pos, Ic2States.woodenScaffold);
        world.func_175656_a(pos.func_177984_a(), Ic2States.woodenScaffold);
        world.tick();
        EntityPlayerMP player = player(new ItemStack(Ic2Items.woodenScaffold.func_77973_b(), 5));
        // With the player level with the lower block, a left click on its top extends the column,
        // putting a strength-2 scaffold two blocks up.
        player.field_70163_u = pos.func_177956_o();
        player.field_71134_c.onBlockClicked(pos, EnumFacing.UP);
        assertEquals(2, strength(pos.func_177981_b(2)));
        // With the player raised 1.5 blocks and yaw 0 (facing south), the same click extends a run
        // south with strength 1. That makes two scaffolds used in total, so 5 - 2 = 3 remain.
        player.field_70163_u = pos.func_177956_o() + 1.5;
        player.field_70177_z = 0;
        player.field_71134_c.onBlockClicked(pos, EnumFacing.UP);
        assertEquals(1, strength(pos.func_177972_a(EnumFacing.SOUTH)));
        assertEquals(3, player.func_184614_ca().func_190916_E());

        // An iron column from y 1 to 254, extended from y 5 to the top, earns "scaffolded".
        BlockPos low = new BlockPos(13500, 0, 13500);
        world.func_175656_a(low, Blocks.field_150348_b.func_176223_P());
        // Fills y 1 to 254 with strength-5 iron scaffold, so one extension reaches y 255.
        for (int y = 1; y < 255; y++) world.func_175656_a(low.func_177981_b(y), Ic2States.ironScaffold.func_177226_a(BlockScaffoldBase.strength, 5));
        player.func_184611_a(EnumHand.MAIN_HAND, Ic2Items.ironScaffold.func_77946_l());
        player.field_70163_u = 0;
        // The click on y 5 adds a block at y 255, and the stat "ic2:scaffolded" is counted once.
        player.field_71134_c.onBlockClicked(low.func_177981_b(5), EnumFacing.UP);
        assertEquals(Ic2States.ironScaffold.func_177230_c(), world.func_180495_p(low.func_177981_b(255)).func_177230_c());
        assertEquals(1, player.func_147099_x().func_77444_a(StatList.func_151177_a("ic2:scaffolded")));
    }

    @Test
    public void climbingSlowsTheFallAndLiftsOnForwardOrSneak() {
        // No block is placed here; the collision method is called directly with the state and
        // player.
        BlockPos pos = new BlockPos(13600, 64, 13600);
        EntityPlayerMP player = player(ItemStack.field_190927_a);
        // Inside wooden scaffold, fall distance resets to 0 and each motion part is limited to
        // 0.15 in size: 0.3 gives 0.15, -0.4 gives -0.15 and -1 gives -0.15.
        player.field_70143_R = 5;
        player.field_70159_w = 0.3;
        player.field_70179_y = -0.4;
        player.field_70181_x = -1;
        Ic2States.woodenScaffold.func_177230_c().func_180634_a(world, pos, Ic2States.woodenScaffold, player);
        assertEquals(0, player.field_70143_R, 0);
        assertEquals(0.15, player.field_70159_w, 1e-9);
        assertEquals(-0.15, player.field_70179_y, 1e-9);
        assertEquals(-0.15, player.field_70181_x, 1e-9);
        // Sneaking sets the vertical motion to 0.08.
        player.func_70095_a(true);
        Ic2States.woodenScaffold.func_177230_c().func_180634_a(world, pos, Ic2States.woodenScaffold, player);
        assertEquals(0.08, player.field_70181_x, 1e-9);
        // With the forward key held, iron scaffold lifts the player at 0.25.
        PlayerHandler.getHandlerForPlayer(player).forwardKeyDown = true;
        Ic2States.ironScaffold.func_177230_c().func_180634_a(world, pos, Ic2States.ironScaffold, player);
        assertEquals(0.25, player.field_70181_x, 1e-9);
    }
}
