/*
 * Places crop sticks with a server player shared across the crop tests; the seed test calls the
 * same use helper. A stick goes only on farmland, where it makes a crop tile above it and uses one
 * stick. The stick's environment tooltip appears only with advanced tooltips and Ctrl both on. It
 * reports nutrients, humidity and air for the spot where the client player stands.
 */
package ic2.core.item.crop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.junit.BeforeClass;
import org.junit.Test;

import com.mojang.authlib.GameProfile;

import host.HostExample;
import ic2.core.block.crop.TileEntityCrop;
import ic2.core.platform.registry.Ic2Items;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;

public class ItemCropStickTest {
    static WorldServer world;
    static EntityPlayerMP player;

    @BeforeClass
    public static void boot() throws Exception {
        HostExample.boot();
        world = HostExample.world;
        // Built once for the whole class; use replaces its main-hand item on every call.
        player = new EntityPlayerMP(world.func_73046_m(), world, new GameProfile(UUID.randomUUID(), "Farmer"), new PlayerInteractionManager(world));
    }

    static EnumActionResult use(ItemStack stack, BlockPos pos) {
        player.func_184611_a(EnumHand.MAIN_HAND, stack);
        // Always clicks the top face at its centre, so placement goes into the block above pos.
        return player.field_71134_c.processRightClickBlock(player, world, stack, EnumHand.MAIN_HAND, pos, EnumFacing.UP, 0.5F, 1F, 0.5F);
    }

    @Test
    public void stickGoesOnFarmlandOnly() {
        BlockPos farm = new BlockPos(900, 64, 0);
        world.func_175656_a(farm, Blocks.field_150458_ak.func_176223_P());
        world.func_175656_a(farm.func_177982_a(2, 0, 0), Blocks.field_150348_b.func_176223_P());
        ItemStack sticks = new ItemStack(Ic2Items.cropStick.func_77973_b(), 2);
        assertEquals(EnumActionResult.SUCCESS, use(sticks, farm));
        assertTrue(world.func_175625_s(farm.func_177984_a()) instanceof TileEntityCrop);
        assertEquals(1, sticks.func_190916_E());
        // Stone refuses the stick: the click fails, the space above stays air and no stick is
        // used.
        assertEquals(EnumActionResult.FAIL, use(sticks, farm.func_177982_a(2, 0, 0)));
        assertEquals(Blocks.field_150350_a, world.func_180495_p(farm.func_177982_a(2, 0, 0).func_177984_a()).func_177230_c());
        assertEquals(1, sticks.func_190916_E());
    }

    @Test
    public void environmentTooltipWithCtrlOnAdvancedTooltips() {
        // Plains: rainfall 0.4 gives 2 nutrients and 4 humidity; moist farmland 1 and 2; dirt below 1 nutrient.
        BlockPos farm = new BlockPos(920, 64, 0);
        world.func_175656_a(farm, Blocks.field_150458_ak.func_176203_a(7));
        world.func_175656_a(farm.func_177977_b(), Blocks.field_150346_d.func_176223_P());
        // Two stone blocks on the far side of the 3x3 around the player: fresh air 9 - 2 = 7, 7/2 = 3; sky +2.
        world.func_175656_a(farm.func_177984_a().func_177982_a(1, 0, 0), Blocks.field_150348_b.func_176223_P());
        world.func_175656_a(farm.func_177984_a().func_177982_a(0, 0, 1), Blocks.field_150348_b.func_176223_P());
        EntityPlayerSP client = new EntityPlayerSP(world, new GameProfile(UUID.randomUUID(), "Client"));
        client.func_70107_b(920.5, 65, 0.5);
        // The tooltip is read with this client player installed, standing in the block above the
        // farmland.
        Minecraft.func_71410_x().field_71439_g = client;
        List<String> tooltip = new ArrayList<>();
        ItemStack stick = Ic2Items.cropStick.func_77946_l();
        // Advanced tooltips alone add nothing, and nor does Ctrl with normal tooltips. The list is
        // never cleared, so the final check sees only the last call's lines.
        stick.func_77973_b().func_77624_a(stick, world, tooltip, ITooltipFlag.TooltipFlags.ADVANCED);
        assertEquals(0, tooltip.size());
        GuiScreen.ctrlKeyDown = true;
        try {
            stick.func_77973_b().func_77624_a(stick, world, tooltip, ITooltipFlag.TooltipFlags.NORMAL);
            assertEquals(0, tooltip.size());
            stick.func_77973_b().func_77624_a(stick, world, tooltip, ITooltipFlag.TooltipFlags.ADVANCED);
        } finally {
            // Reset in finally so a failing check cannot leave the static Ctrl flag set for later
            // tests.
            GuiScreen.ctrlKeyDown = false;
        }
        // The totals add the parts listed above: nutrients 2 + 1 + 1 = 4, humidity 4 + 2 = 6, air
        // 3 + 2 = 5.
        assertEquals(Arrays.asList("Nutrients 4", "Humidity 6", "Air 5"), tooltip);
    }
}
