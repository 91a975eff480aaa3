/*
 * Places cables by calling the held item's use-on-block method directly with one shared fake
 * player, then ticks the world once. One test checks that an insulated cable goes on the clicked
 * face, taking its type, insulation and colour from a painter in the off hand, and spends one
 * painter use and one cable. The other checks that a click on a flower moves the cable to the
 * neighbouring space.
 */
package ic2.core.item.block;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ic2.api.classic.energy.tile.IEnergyConductorColored.WireColor;
import ic2.core.block.wiring.tile.TileEntityCable;
import ic2.core.platform.registry.Ic2Items;

import org.junit.BeforeClass;
import org.junit.Test;

import host.HostExample;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.util.FakePlayerFactory;

public class ItemCableTest {
    static WorldServer world;
    static EntityPlayer player;

    @BeforeClass
    public static void boot() throws Exception {
        HostExample.boot();
        world = HostExample.world;
        player = FakePlayerFactory.getMinecraft(world);
    }

    /**
     * Both hands are set on every call because the fake player is shared between tests; passing
     * the empty stack clears the off hand.
     */
    static void use(ItemStack cable, ItemStack offHand, BlockPos pos, EnumFacing side) {
        player.func_184611_a(EnumHand.MAIN_HAND, cable);
        player.func_184611_a(EnumHand.OFF_HAND, offHand);
        // Skips the interaction manager, so only the item's own placement code runs, with the hit
        // at the centre of the block.
        cable.func_77973_b().func_180614_a(player, world, pos, EnumHand.MAIN_HAND, side, 0.5F, 0.5F, 0.5F);
        world.tick();
    }

    @Test
    public void placesTypeAndInsulationColouredByThePainterInTheOffHand() {
        BlockPos pos = new BlockPos(3000, 64, 3000);
        world.func_175656_a(pos, Blocks.field_150348_b.func_176223_P());
        ItemStack cable = Ic2Items.insulatedGoldCable.func_77946_l();
        cable.func_190920_e(2);
        ItemStack painter = Ic2Items.redPainter.func_77946_l();
        use(cable, painter, pos, EnumFacing.UP);
        // A click on the UP face of the stone puts the cable in the block above it.
        TileEntityCable tile = (TileEntityCable) world.func_175625_s(pos.func_177984_a());
        assertEquals(1, tile.cableType);
        assertEquals(1, tile.insulation);
        assertEquals(WireColor.Red, tile.getConductorColor());
        assertEquals(1, painter.func_77952_i());
        assertEquals(1, cable.func_190916_E());
        // The drop has the unpainted template's damage value, so the red colour is not carried in
        // the dropped stack's damage.
        assertEquals(Ic2Items.insulatedGoldCable.func_77960_j(), tile.getDrops().get(0).func_77960_j());
    }

    @Test
    public void placesBesideABlockThatNeedsOtherGround() {
        // A flower on grass with stone beside it: the cable goes on the stone, beside the flower.
        BlockPos pos = new BlockPos(3010, 64, 3000);
        world.func_175656_a(pos, Blocks.field_150349_c.func_176223_P());
        world.func_175656_a(pos.func_177972_a(EnumFacing.EAST), Blocks.field_150348_b.func_176223_P());
        world.func_175656_a(pos.func_177984_a(), Blocks.field_150328_O.func_176223_P());
        // The flower space is clicked on its east side; the cable lands east of it, above the
        // stone.
        use(Ic2Items.copperCable.func_77946_l(), ItemStack.field_190927_a, pos.func_177984_a(), EnumFacing.EAST);
        assertTrue(world.func_175625_s(pos.func_177984_a().func_177972_a(EnumFacing.EAST)) instanceof TileEntityCable);
    }
}
