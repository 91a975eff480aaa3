/*
 * Checks IC2 electric armour on fresh server players. The cases are nano boots soaking up falls
 * for EU, the nano chestplate taking part of a hit, upgrade flags in the helmet tag, tooltips of
 * the upgrades that are set, night vision goggles toggled by the HUD key, and solar helmets
 * charging other worn armour in daylight. wearing charges a copy of the given stack at any tier
 * and equips it in one slot, and charge reads that slot back. Each test therefore starts from a
 * known amount and reads costs as differences.
 */
package ic2.core.item.armor.electric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.BeforeClass;
import org.junit.Test;

import com.mojang.authlib.GameProfile;

import host.HostExample;
import ic2.api.classic.item.IThermometer;
import ic2.api.item.ElectricItem;
import ic2.core.IC2;
import ic2.core.platform.player.PlayerHandler;
import ic2.core.platform.registry.Ic2Items;
import ic2.core.platform.registry.Ic2Lang;
import ic2.core.util.misc.StackUtil;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.MobEffects;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;

public class ElectricArmorTest {

    @BeforeClass
    public static void boot() throws Exception {
        HostExample.boot();
    }

    static EntityPlayerMP wearing(EntityEquipmentSlot slot, ItemStack armor, double charge) {
        EntityPlayerMP player = new EntityPlayerMP(HostExample.world.func_73046_m(), HostExample.world, new GameProfile(UUID.randomUUID(), "Wearer"), new PlayerInteractionManager(HostExample.world));
        armor = armor.func_77946_l();
        ElectricItem.manager.charge(armor, charge, Integer.MAX_VALUE, true, false);
        player.func_184201_a(slot, armor);
        return player;
    }

    static double charge(EntityPlayerMP player, EntityEquipmentSlot slot) {
        return ElectricItem.manager.getCharge(player.func_184582_a(slot));
    }

    @Test
    public void chargedNanoBootsTakeAFallForEUAndEmptyOnesDoNot() {
        EntityPlayerMP player = wearing(EntityEquipmentSlot.FEET, Ic2Items.nanoBoots, 100000);
        // An empty pair lets a fall of 10 take 7 health, from 20 to 13. Charged boots absorb all 7
        // at 800 EU each, 5600 in total, and the same 7 is added to the nanoArmorDamageTaken stat.
        player.func_180430_e(10.0F, 1.0F);
        assertEquals(20.0F, player.func_110143_aJ(), 0);
        assertEquals(100000 - 7 * 800, charge(player, EntityEquipmentSlot.FEET), 0);
        assertEquals(7, player.func_147099_x().func_77444_a(IC2.achievements.getStat("nanoArmorDamageTaken")));
        EntityPlayerMP empty = wearing(EntityEquipmentSlot.FEET, Ic2Items.nanoBoots, 0);
        empty.func_180430_e(10.0F, 1.0F);
        assertEquals(13.0F, empty.func_110143_aJ(), 0);
    }

    @Test
    public void nanoBootsTakeSevenEighthsOfBigFallsAndNoMoreThanTheirCharge() {
        EntityPlayerMP big = wearing(EntityEquipmentSlot.FEET, Ic2Items.nanoBoots, 100000);
        // A fall of 13 costs the player only 1.25 health, while 8 * 800 EU are drawn from the
        // boots.
        big.func_180430_e(13.0F, 1.0F);
        assertEquals(18.75F, big.func_110143_aJ(), 1e-4);
        assertEquals(100000 - 8 * 800, charge(big, EntityEquipmentSlot.FEET), 0);
        // 2400 EU pays for 3 points at 800 each. Of the 7 damage, 3 are absorbed and 4 land (20 to
        // 16), and the charge is used up.
        EntityPlayerMP low = wearing(EntityEquipmentSlot.FEET, Ic2Items.nanoBoots, 2400);
        low.func_180430_e(10.0F, 1.0F);
        assertEquals(16.0F, low.func_110143_aJ(), 1e-4);
        assertEquals(0, charge(low, EntityEquipmentSlot.FEET), 0);
    }

    @Test
    public void theNanoChestplateTakesItsShareOfAHitForEU() {
        EntityPlayerMP player = wearing(EntityEquipmentSlot.CHEST, Ic2Items.nanoChest, 100000);
        // A hit of 10 costs 3 * 800 = 2400 EU and leaves 13.6 health, so the player loses 6.4.
        player.func_70097_a(new DamageSource("mob"), 10.0F);
        assertEquals(100000 - 3 * 800, charge(player, EntityEquipmentSlot.CHEST), 0);
        assertEquals(20.0F - 6.4F, player.func_110143_aJ(), 1e-4);
    }

    @Test
    public void upgradeFlagsMakeTheNanoSuitAnEUReaderCropAnalyzerAndThermometer() {
        EntityPlayerMP player = wearing(EntityEquipmentSlot.HEAD, Ic2Items.nanoHelmet, 0);
        PlayerHandler handler = PlayerHandler.getHandlerForPlayer(player);
        ItemStack helmet = player.func_184582_a(EntityEquipmentSlot.HEAD);
        assertFalse(handler.hasEUReader() || handler.hasCropanalyzer() || ((IThermometer) helmet.func_77973_b()).isThermometer(helmet));
        // Setting the three flags in the worn helmet's tag is enough to turn on all three checks.
        for (String upgrade : new String[] {"EUReaderUpgrade", "CropUpgrade", "ThermometerUpgrade"}) StackUtil.getOrCreateNbtData(helmet).func_74757_a(upgrade, true);
        assertTrue(handler.hasEUReader() && handler.hasCropanalyzer() && ((IThermometer) helmet.func_77973_b()).isThermometer(helmet));
    }

    @Test
    public void nanoSuitTooltipShowsOnlyTheUpgradesSetTrue() {
        ItemStack helmet = Ic2Items.nanoHelmet.func_77946_l();
        // A flag that is present but false must not be listed; only CropUpgrade, set true,
        // appears.
        StackUtil.getOrCreateNbtData(helmet).func_74757_a("EUReaderUpgrade", false);
        StackUtil.getOrCreateNbtData(helmet).func_74757_a("CropUpgrade", true);
        List<String> tooltip = new ArrayList<>();
        tooltip.add("name");
        // Shift is held for this one tooltip call and released at once, because the flag is
        // static.
        GuiScreen.shiftKeyDown = true;
        helmet.func_77973_b().func_77624_a(helmet, HostExample.world, tooltip, ITooltipFlag.TooltipFlags.NORMAL);
        GuiScreen.shiftKeyDown = false;
        assertTrue(tooltip.contains(Ic2Lang.upgradeCrop.getLocalized()));
        assertFalse(tooltip.contains(Ic2Lang.upgradeEU.getLocalized()));
    }

    @Test
    public void hudKeyTogglesNightVisionWhichNeedsCharge() {
        EntityPlayerMP player = wearing(EntityEquipmentSlot.HEAD, Ic2Items.nightVisionGoggles, 20000);
        // An effect is applied first so the test can see that the key removes it.
        player.func_70690_d(new PotionEffect(MobEffects.field_76440_q, 100));
        PlayerHandler.getHandlerForPlayer(player).hudModeKeyDown = true;
        player.func_70071_h_();
        // One tick with the HUD key held sets Enabled and applies a 250-tick effect. It also
        // removes the earlier effect and uses 1 EU.
        assertEquals(250, player.func_70660_b(MobEffects.field_76439_r).func_76459_b());
        assertNull(player.func_70660_b(MobEffects.field_76440_q));
        assertEquals(19999, charge(player, EntityEquipmentSlot.HEAD), 0);
        // Enabled stays set through ticks 2 to 20. On the 21st tick with the key still held it
        // turns off, so the key toggles once per 20 held ticks.
        for (int i = 0; i < 19; i++) player.func_70071_h_();
        assertTrue(player.func_184582_a(EntityEquipmentSlot.HEAD).func_77978_p().func_74767_n("Enabled"));
        player.func_70071_h_();
        assertFalse(player.func_184582_a(EntityEquipmentSlot.HEAD).func_77978_p().func_74767_n("Enabled"));
        EntityPlayerMP empty = wearing(EntityEquipmentSlot.HEAD, Ic2Items.nightVisionGoggles, 0);
        PlayerHandler.getHandlerForPlayer(empty).hudModeKeyDown = true;
        // Without charge the key still sets Enabled, but no effect is applied.
        empty.func_70071_h_();
        assertTrue(empty.func_184582_a(EntityEquipmentSlot.HEAD).func_77978_p().func_74767_n("Enabled"));
        assertNull(empty.func_70660_b(MobEffects.field_76439_r));
    }

    @Test
    public void solarHelmetsChargeTheWornArmourWhileTheSunIsVisible() {
        // World time is saved, set to 1000 and restored at the end, because HostExample.world is
        // shared by all tests.
        long time = HostExample.world.func_72820_D();
        HostExample.world.func_72877_b(1000);
        EntityPlayerMP player = wearing(EntityEquipmentSlot.CHEST, Ic2Items.nanoChest, 0);
        // At this spot, 10 ticks under the solar helmet add 10 EU to the worn chestplate, one per
        // tick. The advanced helmet then adds 5 in one tick.
        player.func_70107_b(700, 64, 700);
        player.func_184201_a(EntityEquipmentSlot.HEAD, Ic2Items.solarHelmet.func_77946_l());
        for (int i = 0; i < 10; i++) player.func_70071_h_();
        assertEquals(10, charge(player, EntityEquipmentSlot.CHEST), 0);
        player.func_184201_a(EntityEquipmentSlot.HEAD, Ic2Items.advSolarHelmet.func_77946_l());
        player.func_70071_h_();
        assertEquals(15, charge(player, EntityEquipmentSlot.CHEST), 0);
        // Neither night at time 13000 nor a block set overhead at y 80 adds any charge, so the
        // chestplate stays at 15.
        HostExample.world.func_72877_b(13000);
        player.func_70071_h_();
        HostExample.world.func_72877_b(1000);
        HostExample.world.func_175656_a(new BlockPos(700, 80, 700), Blocks.field_150348_b.func_176223_P());
        player.func_70071_h_();
        HostExample.world.func_72877_b(time);
        assertEquals(15, charge(player, EntityEquipmentSlot.CHEST), 0);
    }
}
