/*
 * Ticks server-side players wearing a compacted electric jetpack and checks the flight rules
 * through the resulting motion, charge, stack tags and stats. Each test builds a fresh player at y
 * 64 whose chest piece is charged through the electric item manager. It then sets key flags on the
 * player's PlayerHandler and runs the tick method a set number of times. The cases cover thrust
 * and its cost, weaker thrust on low charge and up high, hover modes and their key combinations,
 * rocket mode charging and release, the on/off toggle, an attached chestplate sharing a hit, and
 * the client-side sound.
 */
package ic2.core.item.armor.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.UUID;
import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;

import com.mojang.authlib.GameProfile;

import host.HostExample;
import ic2.api.item.ElectricItem;
import ic2.core.IC2;
import ic2.core.audio.AudioSource;
import ic2.core.platform.player.PlayerHandler;
import ic2.core.platform.registry.Ic2Items;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.util.DamageSource;

public class ItemArmorJetpackBaseTest {
    /**
     * Charge put into the jetpack in most tests; costs are read as differences from it.
     */
    static final int FULL = 360000;

    @BeforeClass
    public static void boot() throws Exception {
        HostExample.boot();
    }

    static EntityPlayerMP wearing(ItemStack chest, double charge) {
        EntityPlayerMP player = new EntityPlayerMP(HostExample.world.func_73046_m(), HostExample.world, new GameProfile(UUID.randomUUID(), "Flyer"), new PlayerInteractionManager(HostExample.world));
        // Charges at any tier, ignoring the transfer limit and not simulating, so the stack holds
        // the charge before it is worn.
        ElectricItem.manager.charge(chest, charge, Integer.MAX_VALUE, true, false);
        player.func_184201_a(EntityEquipmentSlot.CHEST, chest);
        player.func_70107_b(0, 64, 0);
        return player;
    }

    static ItemStack jetpack() {
        return Ic2Items.compactedElectricJetpack.func_77946_l();
    }

    static PlayerHandler keys(EntityPlayerMP player) {
        return PlayerHandler.getHandlerForPlayer(player);
    }

    static double charge(EntityPlayerMP player) {
        return ElectricItem.manager.getCharge(player.func_184582_a(EntityEquipmentSlot.CHEST));
    }

    static NBTTagCompound nbt(EntityPlayerMP player) {
        return player.func_184582_a(EntityEquipmentSlot.CHEST).func_77978_p();
    }

    static int stat(EntityPlayerMP player, String id) {
        // Reads the player's counter for the named IC2 stat, which shows whether flight time or a
        // rocket firing was counted.
        return player.func_147099_x().func_77444_a(IC2.achievements.getStat(id));
    }

    static void tick(EntityPlayerMP player, int ticks) {
        // Runs the player's per-tick update the given number of times. Key flags stay as they were
        // set between calls.
        for (int i = 0; i < ticks; i++) player.func_70071_h_();
    }

    @Test
    public void jumpHeldLiftsThePlayerFor15EU() {
        EntityPlayerMP player = wearing(jetpack(), FULL);
        // A preset fall distance shows that thrust resets it to 0.
        player.field_70143_R = 5.0F;
        keys(player).jumpKeyDown = true;
        tick(player, 1);
        // One tick with jump held sets vertical motion to 0.28 and costs 15 EU.
        assertEquals(0.28, player.field_70181_x, 1e-6);
        assertEquals(FULL - 15, charge(player), 0);
        assertEquals(0.0F, player.field_70143_R, 0);
        assertEquals(1, stat(player, "jetpacktimeflown"));
    }

    @Test
    public void thrustFadesOnLowChargeAndNearTheCeilingAndPushesForward() {
        // 9000 is 2.5% of FULL, and at that charge the lift is halved from 0.28 to 0.14.
        EntityPlayerMP low = wearing(jetpack(), 9000);
        keys(low).jumpKeyDown = true;
        tick(low, 1);
        assertEquals(0.14, low.field_70181_x, 1e-6);
        EntityPlayerMP high = wearing(jetpack(), FULL);
        // At y 220 the lift is scaled to 12/25 of 0.28. Holding forward as well gives the z motion
        // written out in the assertion.
        high.func_70107_b(0, 220, 0);
        keys(high).jumpKeyDown = keys(high).forwardKeyDown = true;
        tick(high, 1);
        assertEquals(0.28 * 12 / 25, high.field_70181_x, 1e-6);
        assertEquals(0.4 * 1.4 * 0.6 * 2 * 0.02, high.field_70179_y, 1e-6);
    }

    @Test
    public void jumpAndModeSwitchCycleHoverModesAndHoverForcesRocketModeOff() {
        ItemStack jetpack = jetpack();
        // Starts with rocket mode on and 500 stored rocket energy, so the test can see that
        // entering hover clears both.
        jetpack.func_77983_a("RocketMode", new net.minecraft.nbt.NBTTagByte((byte) 1));
        EntityPlayerMP player = wearing(jetpack, FULL);
        nbt(player).func_74768_a("UsedEnergy", 500);
        PlayerHandler keys = keys(player);
        // Jump and mode switch held together move HoverMode from 0 to 1 on the first tick, with
        // lift 0.1 instead of 0.28.
        keys.jumpKeyDown = keys.modeSwitchKeyDown = true;
        tick(player, 1);
        assertEquals(1, nbt(player).func_74771_c("HoverMode"));
        assertFalse(nbt(player).func_74767_n("RocketMode"));
        assertFalse(nbt(player).func_74764_b("UsedEnergy"));
        assertEquals(0.1, player.field_70181_x, 1e-6);
        // With the keys still held, the mode stays 1 for 9 more ticks and steps to 2 on the 11th
        // tick. It returns to 0 ten ticks later, one step per 10 held ticks after the first.
        tick(player, 9);
        assertEquals(1, nbt(player).func_74771_c("HoverMode"));
        tick(player, 1);
        assertEquals(2, nbt(player).func_74771_c("HoverMode"));
        tick(player, 10);
        assertEquals(0, nbt(player).func_74771_c("HoverMode"));
    }

    @Test
    public void basicHoverBrakesAFallAndPaysEveryFifthTick() {
        EntityPlayerMP player = wearing(jetpack(), FULL);
        nbt(player).func_74774_a("HoverMode", (byte) 1);
        // Each tick starts from a fall of -0.5, which hover brakes to -0.22. Charge drops by 12 on
        // the first tick and by 12 more on the sixth, so hover pays once every five ticks.
        for (int i = 0; i < 6; i++) {
            player.field_70181_x = -0.5;
            tick(player, 1);
            assertEquals(-0.22, player.field_70181_x, 1e-6);
            assertEquals(i < 5 ? FULL - 12 : FULL - 24, charge(player), 0);
        }
    }

    @Test
    public void altFlipsHoverForOneTickOnly() {
        EntityPlayerMP player = wearing(jetpack(), FULL);
        player.field_70181_x = -0.5;
        // Alt without hover mode brakes the fall on that tick only and leaves the stored HoverMode
        // at 0. Once alt is released, 11 ticks leave the motion at -0.5 untouched.
        keys(player).altKeyDown = true;
        tick(player, 1);
        assertEquals(-0.22, player.field_70181_x, 1e-6);
        assertEquals(0, nbt(player).func_74771_c("HoverMode"));
        keys(player).altKeyDown = false;
        player.field_70181_x = -0.5;
        tick(player, 11);
        assertEquals(-0.5, player.field_70181_x, 0);
    }

    @Test
    public void rocketModeChargesWhileBoostIsHeldAndAltReleasesIt() {
        EntityPlayerMP player = wearing(jetpack(), FULL);
        PlayerHandler keys = keys(player);
        // Mode switch with boost turns rocket mode on in one tick. Boost alone then keeps
        // charging.
        keys.modeSwitchKeyDown = keys.boostKeyDown = true;
        tick(player, 1);
        assertTrue(nbt(player).func_74767_n("RocketMode"));
        keys.modeSwitchKeyDown = false;
        tick(player, 400);
        // After 400 more ticks, 25050 EU are stored in UsedEnergy and the same amount has left the
        // battery.
        assertEquals(25050, nbt(player).func_74762_e("UsedEnergy"));
        assertEquals(FULL - 25050, charge(player), 0);
        keys.boostKeyDown = false;
        // Releasing boost and pressing alt fires the rocket on the next tick for 50 EU more, 25100
        // in all. It sets RocketDelay to 114, clears rocket mode and UsedEnergy, and counts one
        // use.
        keys.altKeyDown = true;
        tick(player, 1);
        assertEquals(10.0, player.field_70181_x, 1e-6);
        assertEquals(FULL - 25100, charge(player), 0);
        assertEquals(114, nbt(player).func_74765_d("RocketDelay"));
        assertFalse(nbt(player).func_74767_n("RocketMode"));
        assertEquals(0, nbt(player).func_74762_e("UsedEnergy"));
        assertEquals(1, stat(player, "rocketModesUsed"));
    }

    @Test
    public void toggleKeySwitchesTheJetpackOffAndOnAfterTenTicks() {
        EntityPlayerMP player = wearing(jetpack(), FULL);
        PlayerHandler keys = keys(player);
        // The toggle key disables the pack on its first tick. For the next 10 ticks, jump gives no
        // lift and uses no charge.
        keys.toggleKeyDown = true;
        tick(player, 1);
        assertTrue(nbt(player).func_74767_n("disabled"));
        keys.jumpKeyDown = true;
        tick(player, 10);
        assertEquals(0.0, player.field_70181_x, 0);
        assertEquals(FULL, charge(player), 0);
        // With toggle still held, the 12th tick enables the pack again. After toggle is released,
        // jump lifts at 0.28 once more.
        tick(player, 1);
        assertFalse(nbt(player).func_74767_n("disabled"));
        keys.toggleKeyDown = false;
        tick(player, 1);
        assertEquals(0.28, player.field_70181_x, 1e-6);
    }

    @Test
    public void anAttachedChestplateTakesItsShareOfAHitAndIsDroppedWhenBroken() {
        ItemStack jetpack = jetpack();
        // Attaches an item to the jetpack as its armor. A hit of 10 wears it by 2 and leaves the
        // player below 15 health.
        ItemArmorElectricJetpackBase.addJetpackArmor(jetpack, new ItemStack(Items.field_151030_Z));
        EntityPlayerMP player = wearing(jetpack, FULL);
        player.func_70097_a(new DamageSource("mob"), 10.0F);
        ItemStack armor = ItemArmorElectricJetpackBase.getArmor(player.func_184582_a(EntityEquipmentSlot.CHEST));
        assertEquals(2, armor.func_77952_i());
        assertTrue(player.func_110143_aJ() < 15.0F);
        // The changed armor stack is attached again before the second hit, which must leave the
        // jetpack with no armor.
        armor.func_77964_b(armor.func_77958_k() - 1);
        ItemArmorElectricJetpackBase.addJetpackArmor(player.func_184582_a(EntityEquipmentSlot.CHEST), armor);
        player.field_70172_ad = 0;
        player.func_70097_a(new DamageSource("mob"), 10.0F);
        assertTrue(ItemArmorElectricJetpackBase.getArmor(player.func_184582_a(EntityEquipmentSlot.CHEST)).func_190926_b());
    }

    @Test
    public void aFlyingPlayersJetpackSoundsOnTheClientUntilItIsTakenOff() throws Exception {
        final EntityPlayerMP player = wearing(jetpack(), FULL);
        keys(player).jumpKeyDown = true;
        tick(player, 1);
        // The inner ticks run on the client side through HostExample.onClient, where the player's
        // jetpack sound source is found. After the chest slot is cleared and another tick runs,
        // that source must be removed and the player dropped from the audio manager's sources.
        AudioSource sound = HostExample.onClient(new Callable<AudioSource>() {
            @Override
            public AudioSource call() {
                tick(player, 1);
                AudioSource playing = IC2.audioManager.sources.get(player).get(0);
                assertFalse(playing.isRemoved());
                player.field_71071_by.func_70441_a(player.func_184582_a(EntityEquipmentSlot.CHEST));
                player.func_184201_a(EntityEquipmentSlot.CHEST, ItemStack.field_190927_a);
                tick(player, 1);
                return playing;
            }
        });
        assertTrue(sound.isRemoved());
        assertFalse(IC2.audioManager.sources.containsKey(player));
    }
}
