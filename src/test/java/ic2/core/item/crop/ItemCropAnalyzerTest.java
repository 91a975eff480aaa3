/*
 * Drives the crop analyzer through a real server player's right clicks. A click with the mode key
 * held flips a Calculator flag in the stack's NBT, and that flag decides what a plain click opens.
 * Without the flag it opens the analyzer container, which scans a seed from slot 0 into slot 1 one
 * level per update and charges for it. With the flag it opens the breeder, whose inventory answers
 * custom item network events that compute, scroll and clear results. The creative tab offers an
 * empty and a fully charged analyzer.
 */
package ic2.core.item.crop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.UUID;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import com.mojang.authlib.GameProfile;

import host.HostExample;
import ic2.api.classic.crops.ClassicCrops;
import ic2.api.crops.CropCard;
import ic2.api.item.ElectricItem;
import ic2.core.IC2;
import ic2.core.item.inv.container.ContainerCropAnalyzerItem;
import ic2.core.item.inv.container.ContainerCropBreeder;
import ic2.core.item.inv.inventories.InventoryCropBreeder;
import ic2.core.network.fieldEvents.custom.PayloadFieldPacket;
import ic2.core.platform.player.PlayerHandler;
import ic2.core.platform.registry.Ic2Items;
import ic2.core.util.misc.StackUtil;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.world.WorldServer;

public class ItemCropAnalyzerTest {
    static WorldServer world;
    static CropCard carrots;
    EntityPlayerMP player;
    ItemStack analyzer;

    @BeforeClass
    public static void boot() throws Exception {
        HostExample.boot();
        world = HostExample.world;
        carrots = ClassicCrops.instance.getCropCard("ic2", "carrots");
    }

    /**
     * A new player and a new analyzer before every test stop the mode flag, charge and open
     * containers from carrying over between tests.
     */
    @Before
    public void holdAnAnalyzer() {
        player = new EntityPlayerMP(world.func_73046_m(), world, new GameProfile(UUID.randomUUID(), "Farmer"), new PlayerInteractionManager(world));
        analyzer = Ic2Items.cropAnalyzer.func_77946_l();
        player.func_184611_a(EnumHand.MAIN_HAND, analyzer);
    }

    void rightClick() {
        // Always clicks with the analyzer field, which is the very stack placed in the main hand,
        // so NBT and charge checks on that field see the click's effects.
        player.field_71134_c.processRightClick(player, world, analyzer, EnumHand.MAIN_HAND);
    }

    @Test
    public void modeKeyTogglesBetweenAnalyzerAndBreeder() {
        PlayerHandler.getHandlerForPlayer(player).modeSwitchKeyDown = true;
        rightClick();
        // Each mode-key click flips the flag and sends one chat message, hence two messages after
        // two clicks.
        assertTrue(StackUtil.getNbtData(analyzer).func_74767_n("Calculator"));
        rightClick();
        assertFalse(StackUtil.getNbtData(analyzer).func_74767_n("Calculator"));
        assertEquals(2, player.receivedMessages.size());
        // Once func_70095_a(true) is set, a further mode-key click no longer flips the flag.
        player.func_70095_a(true);
        rightClick();
        assertFalse(StackUtil.getNbtData(analyzer).func_74767_n("Calculator"));
    }

    @Test
    public void analyzerScansASeedOneLevelATickFromItsCharge() {
        // Tier 1 with the limit lifted stores all 12500, a quarter of the 50000 a full analyzer
        // holds. The bar shows the used part, 1 - 0.25 = 0.75.
        ElectricItem.manager.charge(analyzer, 12500, 1, true, false);
        assertEquals(0.75, analyzer.func_77973_b().getDurabilityForDisplay(analyzer), 1e-9);
        rightClick();
        ContainerCropAnalyzerItem container = (ContainerCropAnalyzerItem) player.field_71070_bA;
        container.func_75141_a(0, ItemCropSeed.generateItemStack(carrots, 1, 1, 1, 0));
        // Each update scans one level, so four updates take the seed from 0 to 4 and cost 10000 in
        // all, 2500 a level.
        for (int i = 0; i < 4; i++) container.func_75142_b();
        ItemStack seed = container.func_75139_a(1).func_75211_c();
        assertEquals(4, ((ItemCropSeed) seed.func_77973_b()).getScannedFromStack(seed));
        assertEquals(12500 - 10000, ElectricItem.manager.getCharge(analyzer), 1e-9);
        // A full output slot stops the scan; closing gives both seeds back.
        container.func_75141_a(0, ItemCropSeed.generateItemStack(carrots, 1, 1, 1, 3));
        container.func_75142_b();
        // Slot 0 holds the analyzer, so the unscanned input lands in slot 1 and the output seed in
        // slot 2.
        player.func_71053_j();
        ItemCropSeed item = (ItemCropSeed) Ic2Items.cropSeed.func_77973_b();
        assertEquals(3, item.getScannedFromStack(player.field_71071_by.func_70301_a(1)));
        assertEquals(4, item.getScannedFromStack(player.field_71071_by.func_70301_a(2)));
    }

    @Test
    public void breederNetworkEventsProcessScrollAndClear() {
        // Setting the flag directly makes the next plain click open the breeder, with no mode-key
        // click needed.
        StackUtil.getOrCreateNbtData(analyzer).func_74757_a("Calculator", true);
        player.field_71071_by.func_70299_a(5, ItemCropSeed.generateItemStack(carrots, 1, 1, 1, 1));
        player.field_71071_by.func_70299_a(6, ItemCropSeed.generateItemStack(carrots, 1, 1, 1, 0));
        rightClick();
        InventoryCropBreeder breeder = ((ContainerCropBreeder) player.field_71070_bA).getGuiHolder();
        // Only one of the two carrot seeds is listed. They differ only in scan level, 1 against 0.
        assertEquals(1, breeder.provided.entries.size());
        // Number 2 with the flag set computes results, number 1 scrolls by the offset, and number
        // 2 with the flag clear empties the results.
        IC2.network.initiateCustomItemEvent(player, analyzer, payload(2, 0, true));
        InventoryCropBreeder.Result best = breeder.results.entries.get(0);
        assertSame(carrots, best.crop);
        assertEquals(3 + 3, best.points);
        IC2.network.initiateCustomItemEvent(player, analyzer, payload(1, 5, false));
        // The scroll of 5 leaves the offset at the last index, so it does not run past the list.
        assertEquals(breeder.results.entries.size() - 1, breeder.results.offset);
        IC2.network.initiateCustomItemEvent(player, analyzer, payload(2, 0, false));
        assertEquals(0, breeder.results.entries.size());
    }

    static PayloadFieldPacket payload(int number, int offset, boolean flag) {
        // Fills number slots 0 and 1 and flag slot 0, which carry the action, the scroll offset
        // and the flag used by the events above.
        PayloadFieldPacket packet = new PayloadFieldPacket(0, 2, 1);
        packet.addNumber(0, number);
        packet.addNumber(1, offset);
        packet.addFlag(0, flag);
        return packet;
    }

    @Test
    public void creativeTabHoldsAnEmptyAndAFullAnalyzer() {
        NonNullList<ItemStack> items = NonNullList.func_191196_a();
        analyzer.func_77973_b().func_150895_a(IC2.tabIC2, items);
        assertEquals(0, ElectricItem.manager.getCharge(items.get(0)), 0);
        assertEquals(50000, ElectricItem.manager.getCharge(items.get(1)), 0);
    }
}
