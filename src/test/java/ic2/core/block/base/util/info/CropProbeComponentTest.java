/*
 * Tests the crop info components a planted crop offers to The One Probe. Most tests plant carrots
 * with known stats in a fresh crop tile, pick one component, and check its text or bar against the
 * scan level and the held item. The last test runs the whole probe over a crop that a fake player
 * planted by hand. The class-wide client player must be set up before any component is asked what
 * to show.
 */
package ic2.core.block.base.util.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.UUID;

import org.junit.BeforeClass;
import org.junit.Test;

import com.mojang.authlib.GameProfile;

import host.HostExample;
import ic2.api.classic.crops.ClassicCrops;
import ic2.api.crops.BaseSeed;
import ic2.core.block.base.util.info.CropProbeComponent.CropInfoType;
import ic2.core.block.crop.TileEntityCrop;
import ic2.core.item.crop.ItemCropSeed;
import ic2.core.platform.player.PlayerHandler;
import ic2.core.platform.registry.Ic2Items;
import mcjty.theoneprobe.api.ProbeMode;
import mcjty.theoneprobe.host.ProbeInfo;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.common.util.FakePlayerFactory;

public class CropProbeComponentTest {
    static EntityPlayerSP client;

    @BeforeClass
    public static void boot() throws Exception {
        HostExample.boot();
        client = new EntityPlayerSP(HostExample.world, new GameProfile(UUID.randomUUID(), "Client"));
        // Makes the client player the game's current player for the rest of the tests.
        Minecraft.func_71410_x().field_71439_g = client;
    }

    static CropProbeComponent component(int scan, CropInfoType type) {
        TileEntityCrop crop = new TileEntityCrop();
        // The seed gives size 1, growth 2, gain 3 and resistance 4 with a stack of 1, the argument
        // order RecipeInputCropTest checks; scan is the level under test.
        crop.tryPlantSeed(new BaseSeed(ClassicCrops.instance.getCropCard("ic2", "carrots"), 1, 2, 3, 4, 1), scan);
        // Picks the component by the info type's ordinal, so this relies on the tile's component
        // list being in the same order as CropInfoType.
        return (CropProbeComponent) crop.getComponents().get(type.ordinal());
    }

    static String strip(String text) {
        // Removes each section sign and the character after it, the game's formatting codes, so
        // text compares as plain words.
        return text.replaceAll("\u00a7.", "");
    }

    static String text(int scan, CropInfoType type) {
        return strip(component(scan, type).getDisplayText(client));
    }

    @Test
    public void infoLinesShowWhatTheScanLevelReveals() {
        // Scan 0 hides the crop's name and scan 1 shows it; the growth stat stays hidden at scan 3
        // and shows its value 2 from scan 4.
        assertEquals("Crop: unknown", text(0, CropInfoType.CropType));
        assertEquals("Crop: Carrots by Notch", text(1, CropInfoType.CropType));
        assertEquals("Growth: ?", text(3, CropInfoType.GrowthStat));
        assertEquals("Growth: 2", text(4, CropInfoType.GrowthStat));
    }

    @Test
    public void probeBarsNeedAnAnalyzerAndAnExtendedMode() {
        client.func_184611_a(EnumHand.MAIN_HAND, Ic2Items.cropAnalyzer.func_77946_l());
        CropProbeComponent size = component(4, CropInfoType.Growth);
        assertTrue(size.canShow(client));
        assertFalse(size.isModeValid(ProbeMode.NORMAL, PlayerHandler.getClientPlayerHandler()));
        assertTrue(size.isModeValid(ProbeMode.EXTENDED, PlayerHandler.getClientPlayerHandler()));
        ProbeInfo info = new ProbeInfo();
        size.applyInfo(info, client, null);
        component(0, CropInfoType.Growth).applyInfo(info, client, null);
        component(4, CropInfoType.ResistanceStat).applyInfo(info, client, null);
        component(0, CropInfoType.CropType).applyInfo(info, client, null);
        // At scan 4 the growth bar has max 3, while at scan 0 it has max 0; the resistance bar at
        // scan 4 shows current 4, the seed's resistance.
        assertEquals(3, ((ProbeInfo.Progress) info.elements.get(0)).max);
        assertEquals(0, ((ProbeInfo.Progress) info.elements.get(1)).max);
        assertEquals(4, ((ProbeInfo.Progress) info.elements.get(2)).current);
        assertEquals("Crop: unknown", strip((String) info.elements.get(3)));
        client.func_184611_a(EnumHand.MAIN_HAND, net.minecraft.item.ItemStack.field_190927_a);
        assertFalse(size.canShow(client));
    }

    @Test
    public void theOneProbeShowsAPlantedCrop() {
        BlockPos farm = new BlockPos(1500, 64, 0);
        HostExample.world.func_175656_a(farm, Blocks.field_150458_ak.func_176223_P());
        FakePlayer player = FakePlayerFactory.getMinecraft(HostExample.world);
        // Right-clicks the top of the farmland with a crop stick, then the block above it with a
        // carrot seed, as a player would.
        use(player, Ic2Items.cropStick.func_77946_l(), farm);
        use(player, ItemCropSeed.generateItemStack(ClassicCrops.instance.getCropCard("ic2", "carrots"), 1, 1, 1, 4), farm.func_177984_a());
        player.func_184611_a(EnumHand.MAIN_HAND, Ic2Items.cropAnalyzer.func_77946_l());
        ProbeInfo info = HostExample.theOneProbe.probe(ProbeMode.EXTENDED, player, HostExample.world, farm.func_177984_a(), EnumFacing.UP);
        // In extended mode with an analyzer in hand the probe yields twelve elements: the crop's
        // name line first, then a bar with max 3.
        assertEquals(12, info.elements.size());
        assertEquals("Crop: Carrots by Notch", strip((String) info.elements.get(0)));
        assertEquals(3, ((ProbeInfo.Progress) info.elements.get(1)).max);
    }

    static void use(FakePlayer player, ItemStack stack, BlockPos pos) {
        player.func_184611_a(EnumHand.MAIN_HAND, stack);
        player.field_71134_c.processRightClickBlock(player, HostExample.world, stack, EnumHand.MAIN_HAND, pos, EnumFacing.UP, 0.5F, 1F, 0.5F);
    }
}
