/*
 * Checks IC2 shields held in the main hand by a fresh server player. The tests cover raising a
 * shield by right click, blocking hits from the front, paying for blocked hits in EU or
 * durability, being lowered when charge runs out, repair materials and the blocking flag. Hits
 * come from a DamageSource subclass that reports a point dz blocks along z from the player, so
 * each test picks whether a hit comes from in front or behind.
 */
package ic2.core.item.armor.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.UUID;

import org.junit.BeforeClass;
import org.junit.Test;

import com.mojang.authlib.GameProfile;

import host.HostExample;
import ic2.api.item.ElectricItem;
import ic2.core.platform.registry.Ic2Items;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.Vec3d;

public class ItemIC2ShieldBaseTest {

    @BeforeClass
    public static void boot() throws Exception {
        HostExample.boot();
    }

    /**
     * Builds the shield from its ic2 registry name and charges it at any tier, ignoring the
     * transfer limit, before putting it in the main hand.
     */
    static EntityPlayerMP holding(String shield, double charge) {
        EntityPlayerMP player = new EntityPlayerMP(HostExample.world.func_73046_m(), HostExample.world, new GameProfile(UUID.randomUUID(), "Guard"), new PlayerInteractionManager(HostExample.world));
        ItemStack stack = new ItemStack(Item.func_111206_d("ic2:" + shield));
        ElectricItem.manager.charge(stack, charge, Integer.MAX_VALUE, true, false);
        player.func_184611_a(EnumHand.MAIN_HAND, stack);
        return player;
    }

    /** A hit from a mob dz blocks south of the player: in front of it, as players face south, when dz is positive. */
    static DamageSource mob(EntityPlayerMP player, double dz) {
        return new DamageSource("mob") {
            @Override
            public Vec3d func_188404_v() {
                return new Vec3d(player.field_70165_t, player.field_70163_u, player.field_70161_v + dz);
            }
        };
    }

    /**
     * Right-clicks with the held item as the server handles it; the result tells whether the
     * shield was raised.
     */
    static EnumActionResult raise(EntityPlayerMP player) {
        return player.field_71134_c.processRightClick(player, HostExample.world, player.func_184614_ca(), EnumHand.MAIN_HAND);
    }

    @Test
    public void anEmptyNanoShieldCannotBeRaisedAndAChargedOnePaysForWhatItBlocks() {
        EntityPlayerMP empty = holding("nano_shield", 0);
        // With no charge the raise fails and the player is not left holding the shield up.
        assertEquals(EnumActionResult.FAIL, raise(empty));
        assertFalse(empty.func_184587_cr());
        EntityPlayerMP charged = holding("nano_shield", 100000);
        assertEquals(EnumActionResult.SUCCESS, raise(charged));
        // A blocked hit of 5 from in front does no damage: the attack call returns false, health
        // stays 20, and the shield pays 6 * 50 = 300 EU.
        assertFalse(charged.func_70097_a(mob(charged, 2), 5.0F));
        assertEquals(20.0F, charged.func_110143_aJ(), 0);
        assertEquals(100000 - 6 * 50, ElectricItem.manager.getCharge(charged.func_184614_ca()), 0);
    }

    @Test
    public void aRaisedNanoShieldThatRunsOutIsLoweredAndTheHitLands() {
        EntityPlayerMP player = holding("nano_shield", 100);
        // Using 60 of the 100 EU leaves too little to block. The hit lands for the full 5 and the
        // shield is lowered.
        raise(player);
        ElectricItem.manager.use(player.func_184614_ca(), 60, player);
        assertTrue(player.func_70097_a(mob(player, 2), 5.0F));
        assertFalse(player.func_184587_cr());
        assertEquals(15.0F, player.func_110143_aJ(), 0);
    }

    @Test
    public void bronzeAndPlatedShieldsWearByBlockedHitsAndRepairWithTheirMaterial() {
        EntityPlayerMP player = holding("bronze_shield", 0);
        assertEquals(EnumActionResult.SUCCESS, raise(player));
        // A blocked hit of 5 wears the bronze shield by 6 and leaves health at 20.
        player.func_70097_a(mob(player, 2), 5.0F);
        ItemStack bronze = player.func_184614_ca();
        assertEquals(6, bronze.func_77952_i());
        assertEquals(20.0F, player.func_110143_aJ(), 0);
        // A hit from behind is not blocked, and the shield does not wear.
        player.func_70097_a(mob(player, -2), 5.0F);
        assertEquals(6, bronze.func_77952_i());
        assertEquals(15.0F, player.func_110143_aJ(), 0);
        // The bronze shield accepts a bronze ingot as repair material but not the other item
        // tried. The plated shield has a maximum of 3000 and accepts advanced alloy but not
        // bronze.
        assertTrue(bronze.func_77973_b().func_82789_a(bronze, Ic2Items.bronzeIngot.func_77946_l()));
        assertFalse(bronze.func_77973_b().func_82789_a(bronze, new ItemStack(Items.field_151042_j)));
        ItemStack plated = holding("plated_shield", 0).func_184614_ca();
        assertEquals(3000, plated.func_77958_k());
        assertTrue(plated.func_77973_b().func_82789_a(plated, Ic2Items.advancedAlloy.func_77946_l()));
        assertFalse(plated.func_77973_b().func_82789_a(plated, Ic2Items.bronzeIngot.func_77946_l()));
    }

    @Test
    public void aRaisedNanoShieldIsMarkedBlockingUntilLowered() {
        EntityPlayerMP player = holding("nano_shield", 100000);
        raise(player);
        // One tick after raising, the shield reports blocking. Once the player lowers it and
        // another tick passes, it no longer does.
        player.func_70071_h_();
        ItemIC2ShieldBase shield = (ItemIC2ShieldBase) player.func_184614_ca().func_77973_b();
        assertTrue(shield.isBlocking(player.func_184614_ca()));
        player.func_184602_cy();
        player.func_70071_h_();
        assertFalse(shield.isBlocking(player.func_184614_ca()));
    }
}
