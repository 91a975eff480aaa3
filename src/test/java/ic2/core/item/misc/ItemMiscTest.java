package ic2.core.item.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.UUID;

import org.junit.BeforeClass;
import org.junit.Test;

import com.mojang.authlib.GameProfile;

import host.HostExample;
import ic2.api.item.ElectricItem;
import ic2.core.IC2;
import ic2.core.platform.registry.Ic2Items;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.world.WorldServer;

public class ItemMiscTest {
    static WorldServer world;

    @BeforeClass
    public static void boot() throws Exception {
        HostExample.boot();
        world = HostExample.world;
    }

    static EntityPlayerMP player() {
        return new EntityPlayerMP(world.func_73046_m(), world, new GameProfile(UUID.randomUUID(), "Tester"), new PlayerInteractionManager(world));
    }

    static ItemStack battery(double charge) {
        ItemStack stack = Ic2Items.battery.func_77946_l();
        ElectricItem.manager.charge(stack, charge, 1, true, false);
        return stack;
    }

    @Test
    public void singleUseBatteryChargesTheHotbarInSlotOrder() {
        EntityPlayerMP player = player();
        player.field_71071_by.func_70299_a(0, battery(9300));
        player.field_71071_by.func_70299_a(1, battery(0));
        player.field_71071_by.func_70299_a(2, new ItemStack(Ic2Items.suBattery.func_77973_b(), 3));
        player.field_71071_by.field_70461_c = 2;
        player.field_71134_c.processRightClick(player, world, player.func_184614_ca(), EnumHand.MAIN_HAND);
        assertEquals(10000, ElectricItem.manager.getCharge(player.field_71071_by.func_70301_a(0)), 0);
        assertEquals(300, ElectricItem.manager.getCharge(player.field_71071_by.func_70301_a(1)), 0);
        assertEquals(2, player.field_71071_by.func_70301_a(2).func_190916_E());
        // Nothing to charge: the battery is kept.
        player.field_71071_by.func_70299_a(1, ItemStack.field_190927_a);
        player.field_71134_c.processRightClick(player, world, player.func_184614_ca(), EnumHand.MAIN_HAND);
        assertEquals(2, player.field_71071_by.func_70301_a(2).func_190916_E());
    }

    @Test
    public void reBatteryStacksOnlyEmptyAndGivesItsChargeOnRightClick() {
        ItemStack empty = battery(0), charged = battery(1);
        assertEquals(16, empty.func_77976_d());
        assertEquals(1, charged.func_77976_d());
        assertFalse(empty.func_77973_b().showDurabilityBar(empty));
        assertTrue(charged.func_77973_b().showDurabilityBar(charged));
        EntityPlayerMP player = player();
        player.field_71071_by.func_70299_a(0, battery(5000));
        player.field_71071_by.func_70299_a(1, battery(0));
        player.field_71134_c.processRightClick(player, world, player.func_184614_ca(), EnumHand.MAIN_HAND);
        // Tier 1 transfer limit: 100 a click.
        assertEquals(4900, ElectricItem.manager.getCharge(player.field_71071_by.func_70301_a(0)), 0);
        assertEquals(100, ElectricItem.manager.getCharge(player.field_71071_by.func_70301_a(1)), 0);
    }

    @Test
    public void managerKeepsTierTransferLimitProviderAndSingleStackRules() {
        ItemStack stack = battery(0);
        assertEquals(0, ElectricItem.manager.charge(stack, 500, 0, false, false), 0);
        assertEquals(100, ElectricItem.manager.charge(stack, 500, 1, false, false), 0);
        assertEquals(9900, ElectricItem.manager.charge(stack, 20000, 1, true, true), 0);
        assertEquals(100, ElectricItem.manager.discharge(stack, 500, 1, true, true, false), 0);
        assertFalse(ElectricItem.manager.use(stack, 1, null));
        ItemStack two = battery(0);
        two.func_190920_e(2);
        assertEquals(0, ElectricItem.manager.charge(two, 500, 1, true, false), 0);
        ItemStack full = battery(10000);
        assertTrue(ElectricItem.manager.use(full, 2500, null));
        assertEquals(0.25, full.func_77973_b().getDurabilityForDisplay(full), 1e-9);
        NonNullList<ItemStack> items = NonNullList.func_191196_a();
        full.func_77973_b().func_150895_a(IC2.tabIC2, items);
        assertEquals(0, ElectricItem.manager.getCharge(items.get(0)), 0);
        assertEquals(10000, ElectricItem.manager.getCharge(items.get(1)), 0);
    }

    @Test
    public void fuelCanFillsDrainsAndLeavesItsContainer() {
        ItemFuelCan can = (ItemFuelCan) Ic2Items.fuelCan.func_77973_b();
        assertTrue(can.canFill(Ic2Items.fuelCan));
        ItemStack full = can.fill(Ic2Items.fuelCan, 1200);
        assertTrue(can.hasFuel(full));
        assertEquals(700, can.getFuel(can.getContainerItem(full)));
        assertEquals(300, can.getFuel(full, 300, true));
        assertEquals(900, can.getFuel(full, 5000, false));
        ItemStack small = can.fill(Ic2Items.fuelCan, 320);
        ItemStack left = can.getContainerItem(small);
        assertEquals(0, left.func_77960_j());
        assertEquals(320, can.getFuel(small));
        assertEquals(0, can.getFuel(left, 10, true));
        // The exported full can carries no NBT; draining it empties it.
        assertEquals(0, can.getContainerItem(Ic2Items.fullFuelCan).func_77960_j());
    }

    @Test
    public void coinsHaveValuesAndSplitGreedily() {
        ItemIC2Coin coin = (ItemIC2Coin) Ic2Items.industrialCoin.func_77973_b();
        assertEquals(512, coin.getMoneyValue(Ic2Items.industrialCoinX512));
        assertEquals(0, coin.getMoneyValue(new ItemStack(coin, 1, 6)));
        List<ItemStack> coins = ItemIC2Coin.generateCoins(600);
        assertEquals(3, coins.size());
        assertEquals(3, coins.get(0).func_77960_j());
        assertEquals(2, coins.get(1).func_77960_j());
        assertEquals(1, coins.get(2).func_77960_j());
        assertEquals(3, coins.get(2).func_190916_E());
        assertTrue(ItemIC2Coin.generateCoins(0).isEmpty());
        assertEquals(91, ItemIC2Coin.generateCoins(3000000).get(0).func_190916_E());
    }
}
