/*
 * Checks shared behaviour of IC2 armour items: texture paths by slot and layer, translation keys,
 * rarity, repair materials, the jetpack tooltip with and without ctrl held, and the durability bar
 * of an electric jetpack. The ctrl flag is static, so it is reset after each test.
 */
package ic2.core.item.armor.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import host.HostExample;
import ic2.api.item.ElectricItem;
import ic2.core.platform.lang.storage.Ic2InfoLang;
import ic2.core.platform.registry.Ic2Items;
import ic2.core.platform.registry.Ic2Lang;
import ic2.core.util.misc.StackUtil;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.ItemStack;

public class ItemIC2ArmorBaseTest {

    @BeforeClass
    public static void boot() throws Exception {
        HostExample.boot();
    }

    @After
    public void releaseKeys() {
        // GuiScreen.ctrlKeyDown is global state, and leaving it set would change tooltips in later
        // tests.
        GuiScreen.ctrlKeyDown = false;
    }

    @Test
    public void armourTexturesNamesAndRepair() {
        ItemStack helmet = Ic2Items.nanoHelmet;
        ItemStack legs = Ic2Items.nanoLeggings;
        // Head pieces use texture 1 and legs texture 2. A null or empty layer gives the plain
        // path, and "overlay" adds the _overlay suffix.
        assertEquals("ic2:textures/models/armor/nano_1.png", helmet.func_77973_b().getArmorTexture(helmet, null, EntityEquipmentSlot.HEAD, null));
        assertEquals("ic2:textures/models/armor/nano_2.png", legs.func_77973_b().getArmorTexture(legs, null, EntityEquipmentSlot.LEGS, ""));
        assertEquals("ic2:textures/models/armor/nano_1_overlay.png", helmet.func_77973_b().getArmorTexture(helmet, null, EntityEquipmentSlot.HEAD, "overlay"));
        assertEquals("item.itemArmorNanoHelmet", helmet.func_77977_a());
        assertEquals("item.itemArmorCombinedJetpack", Ic2Items.compactedElectricJetpack.func_77977_a());
        assertEquals("item.itemAdvancedSolarHelmet", Ic2Items.advSolarHelmet.func_77977_a());
        assertEquals(EnumRarity.UNCOMMON, Ic2Items.advSolarHelmet.func_77973_b().func_77613_e(Ic2Items.advSolarHelmet));
        // The repair check rejects a second nano helmet as material.
        assertFalse(helmet.func_77973_b().func_82789_a(helmet, Ic2Items.nanoHelmet.func_77946_l()));
    }

    @Test
    public void jetpackTooltipShowsKeyHintsOrKeysAndTheRocketCharge() {
        ItemStack jetpack = Ic2Items.compactedElectricJetpack.func_77946_l();
        // Rocket mode with 12500 stored in UsedEnergy must be shown as a rocket charge of 50%.
        StackUtil.getOrCreateNbtData(jetpack).func_74757_a("RocketMode", true);
        StackUtil.getOrCreateNbtData(jetpack).func_74768_a("UsedEnergy", 12500);
        List<String> tooltip = new ArrayList<>();
        tooltip.add("name");
        jetpack.func_77973_b().func_77624_a(jetpack, HostExample.world, tooltip, ITooltipFlag.TooltipFlags.NORMAL);
        // Without ctrl, the line right after the name is the press-ctrl hint.
        assertEquals(Ic2Lang.pressCtrl.getLocalized(), tooltip.get(1));
        assertTrue(tooltip.contains(Ic2InfoLang.rocketCharge.getLocalizedFormatted("50%")));
        GuiScreen.ctrlKeyDown = true;
        List<String> open = new ArrayList<>();
        open.add("name");
        jetpack.func_77973_b().func_77624_a(jetpack, HostExample.world, open, ITooltipFlag.TooltipFlags.NORMAL);
        // With ctrl held, the hint line is gone and 7 + 1 lines are added, so the list has the
        // closed size - 1 + 7 + 1 entries.
        assertEquals(tooltip.size() - 1 + 7 + 1, open.size());
    }

    @Test
    public void electricJetpackBarShowsTheMissingCharge() {
        ItemStack jetpack = Ic2Items.compactedElectricJetpack.func_77946_l();
        // With 90000 charged the bar value is 0.75, so the bar shows the share that is missing,
        // not the share that is stored.
        ElectricItem.manager.charge(jetpack, 90000, Integer.MAX_VALUE, true, false);
        assertTrue(jetpack.func_77973_b().showDurabilityBar(jetpack));
        assertEquals(0.75, jetpack.func_77973_b().getDurabilityForDisplay(jetpack), 1e-9);
    }
}
