/*
 * Checks that issuing and clearing IC2 stats on a server player moves the stat counts and grants
 * the advancements that wait on them. It also checks that init registered the expected numbers of
 * ic2 stats and advancements, and that crafting and smelting events fired through FML reach the
 * stat hooks. The helpers build a fresh player per test and read stat counts and advancement
 * progress back, so each test can compare them with what it issued.
 */
package ic2.core.platform.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.UUID;

import org.junit.BeforeClass;
import org.junit.Test;

import com.mojang.authlib.GameProfile;

import host.HostExample;
import ic2.core.IC2;
import ic2.core.platform.registry.Ic2Items;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementManager;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.stats.StatBase;
import net.minecraft.stats.StatList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.FMLCommonHandler;

public class IC2AdvancementsTest {
    static WorldServer world;

    @BeforeClass
    public static void boot() throws Exception {
        HostExample.boot();
        world = HostExample.world;
    }

    /**
     * Each call builds a new player with a random UUID, so counts one test issues are kept apart
     * from another test's player.
     */
    static EntityPlayerMP player() {
        return new EntityPlayerMP(world.func_73046_m(), world, new GameProfile(UUID.randomUUID(), "Tester"), new PlayerInteractionManager(world));
    }

    /**
     * Reads the player's count for the stat registered as "ic2:" followed by id.
     */
    static int stat(EntityPlayerMP player, String id) {
        return player.func_147099_x().func_77444_a(StatList.func_151177_a("ic2:" + id));
    }

    static boolean done(EntityPlayerMP player, String id) {
        // Advancements are looked up under ic2:basic/; the assert puts the id in the failure
        // message when none is found, instead of failing later on a null.
        Advancement advancement = AdvancementManager.field_192784_c.func_192084_a(new ResourceLocation("ic2", "basic/" + id));
        assertNotNull(id, advancement);
        return player.func_192039_O().func_192747_a(advancement).func_192105_a();
    }

    @Test
    public void issueStatRaisesTheStatAndGrantsTheAdvancementThatWaitsOnIt() {
        EntityPlayerMP player = player();
        assertFalse(done(player, "dieFromOwnNuke"));
        // issueStat without an amount adds one, which is already enough to grant dieFromOwnNuke.
        IC2.achievements.issueStat(player, "diedFromNuke");
        assertEquals(1, stat(player, "diedFromNuke"));
        assertTrue(done(player, "dieFromOwnNuke"));
    }

    @Test
    public void initRegistersEveryStatAndAdvancement() {
        int stats = 0;
        for (StatBase stat : StatList.field_188094_c) {
            // Only stats whose id starts with ic2: are counted, so the game's own stats don't
            // change the total.
            if (stat.field_75975_e.startsWith("ic2:")) stats++;
        }
        assertEquals(59, stats);
        int advancements = 0;
        for (Advancement advancement : AdvancementManager.field_192784_c.func_192780_b()) {
            if (advancement.func_192067_g().func_110624_b().equals("ic2")) advancements++;
        }
        assertEquals(53, advancements);
        // The advancement looked up as buildrotmacerator must lead, through the chained calls, to
        // ic2:basic/buildmacerator.
        assertEquals("ic2:basic/buildmacerator", AdvancementManager.field_192784_c.func_192084_a(new ResourceLocation("ic2:basic/buildrotmacerator")).func_192070_b().func_192067_g().toString());
    }

    @Test
    public void countsAndPercentsDecideStatCriteria() {
        EntityPlayerMP player = player();
        // 665 sins leave Sinner ungranted; one more brings the count to 666 and grants it.
        IC2.achievements.issueStat(player, "sinns", 665);
        assertFalse(done(player, "Sinner"));
        IC2.achievements.issueStat(player, "sinns");
        assertTrue(done(player, "Sinner"));
        // bitClean: at least 100 clean energy, and at least 75% of clean and dirty together
        IC2.achievements.issueStat(player, "dirtyEnergy", 40);
        IC2.achievements.issueStat(player, "cleanEnergy", 100);
        assertFalse(done(player, "bitClean"));
        // 100 clean against 40 dirty is 100 of 140, about 71%, under 75%; 30 more give 130 of 170,
        // about 76%, which grants bitClean.
        IC2.achievements.issueStat(player, "cleanEnergy", 30);
        assertTrue(done(player, "bitClean"));
        assertFalse(done(player, "goGreen"));
    }

    @Test
    public void clearStatZeroesTheStatAndUnknownIdsDoNothing() {
        EntityPlayerMP player = player();
        IC2.achievements.issueStat(player, "foamSprayed", 7);
        // An id that names no stat is ignored and throws nothing.
        IC2.achievements.issueStat(player, "noSuchStat", 7);
        IC2.achievements.clearStat(player, "foamSprayed");
        assertEquals(0, stat(player, "foamSprayed"));
    }

    @Test
    public void craftingAndSmeltingEventsReachTheHooks() {
        EntityPlayerMP player = player();
        FMLCommonHandler.instance().firePlayerSmeltedEvent(player, new ItemStack(Items.field_151042_j, 5));
        // The smelted count follows the stack size, 5 here, while dirtyEnergy stays at 0 for this
        // item.
        assertEquals(5, stat(player, "itemSmelted"));
        assertEquals(0, stat(player, "dirtyEnergy"));
        FMLCommonHandler.instance().firePlayerCraftingEvent(player, Ic2Items.reactorUraniumRodSingle.func_77946_l(), null);
        FMLCommonHandler.instance().firePlayerCraftingEvent(player, new ItemStack(Items.field_151045_i), null);
        // Of the two crafts, only one raises sinns, leaving it at 1.
        assertEquals(1, stat(player, "sinns"));
    }
}
