/*
 * Integration tests for the electric and steam nuclear reactors, all run in one world that
 * HostExample.boot starts before any test. Each test places a reactor at a fresh position from
 * spot(), fills grid cells through setItemAt(x, y, stack), and advances the shared world. Most
 * tests advance it with untilProcessed, which ends on a 20-tick boundary. The tests then check
 * heat, offered energy, tank contents, rod wear, or which nearby blocks are still present. Chamber
 * tests also drive a player's right clicks to grow the steam reactor and open its screen.
 */
package ic2.core.block.generator.tile;

import static ic2.core.block.generator.tile.GeneratorTilesTest.place;
import static ic2.core.block.generator.tile.GeneratorTilesTest.spot;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ic2.core.block.generator.container.ContainerNuclearReactor;
import ic2.core.item.reactor.ItemReactorUraniumRod;
import ic2.core.platform.registry.Ic2Items;
import ic2.core.platform.registry.Ic2States;
import ic2.core.util.misc.StackUtil;


import org.junit.BeforeClass;
import org.junit.Test;

import host.HostExample;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;

public class ReactorTest {
    /**
     * Set once in boot and ticked by both helpers below; every test places its blocks into this
     * same world, so positions come from spot() to keep tests apart.
     */
    static WorldServer world;

    @BeforeClass
    public static void boot() throws Exception {
        HostExample.boot();
        world = HostExample.world;
    }

    /**
     * Advances the world by exactly the given count; a count of zero or less does nothing.
     */
    static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) world.tick();
    }

    /**
     * Ticks at least once, then stops on the first tick where func_82737_E is a multiple of 20;
     * the tests treat one call as one reactor cycle. The do-while matters: if the counter already
     * stands at 40, the loop still runs 20 more ticks and ends at 60, rather than returning at
     * once.
     */
    public static void untilProcessed() {
        do world.tick(); while (world.func_82737_E() % 20 != 0);
    }

    @Test
    public void aLoneRodGivesItsEUAndHeatAndWearsOut() {
        TileEntityNuclearReactorElectric reactor = place(spot(), Ic2States.nuclearReactor);
        ItemStack rod = Ic2Items.reactorUraniumRodSingle.func_77946_l();
        // The same rod object is kept in the variable so its custom damage can be read after the
        // cycle.
        reactor.setItemAt(0, 0, rod);
        untilProcessed();
        // One lone rod, after one cycle, must offer exactly 5 and add exactly 4 heat, and its
        // custom damage must go from 0 to 1.
        assertEquals(5, reactor.getOfferedEnergy(), 0);
        assertEquals(4, reactor.getHeat());
        ItemReactorUraniumRod item = (ItemReactorUraniumRod) rod.func_77973_b();
        assertEquals(1, item.getCustomDamage(rod));
        boolean depleted = false;
        // Each pass sets a new rod at custom damage 9999 and runs one cycle. The loop ends as soon
        // as the stack left in cell (0, 0) is not empty by func_190926_b, and any such leftover
        // must match reactorNearDepletedUraniumRod. At most 60 passes are tried.
        for (int i = 0; i < 60 && !depleted; i++) {
            reactor.setItemAt(0, 0, rod = Ic2Items.reactorUraniumRodSingle.func_77946_l());
            item.setCustomDamage(rod, 9999);
            untilProcessed();
            ItemStack left = reactor.getItemAt(0, 0);
            depleted = !left.func_190926_b();
            assertTrue(!depleted || StackUtil.isStackEqual(left, Ic2Items.reactorNearDepletedUraniumRod));
        }
        // At least one of the 60 passes must have left the near-depleted rod behind.
        assertTrue(depleted);
    }

    @Test
    public void redstoneShutsTheReactorOffAndFullHeatMeltsItDown() {
        BlockPos pos = spot();
        TileEntityNuclearReactorElectric reactor = place(pos, Ic2States.nuclearReactor);
        reactor.setItemAt(0, 0, Ic2Items.reactorUraniumRodSingle.func_77946_l());
        // A block is set directly above the reactor. With it there, one cycle must add no heat and
        // offer no energy, even with a rod in the grid.
        world.func_175656_a(pos.func_177984_a(), Blocks.field_150451_bX.func_176223_P());
        untilProcessed();
        assertEquals(0, reactor.getHeat());
        assertEquals(0, reactor.getOfferedEnergy(), 0);
        // The block above is cleared first, so the next cycle runs unblocked from heat 9998;
        // afterwards the reactor's own position must pass func_175623_d.
        world.func_175698_g(pos.func_177984_a());
        reactor.setHeat(9998);
        untilProcessed();
        assertTrue(world.func_175623_d(pos));
    }

    @Test
    public void anOverheatedReactorExplodes() {
        BlockPos pos = spot();
        TileEntityNuclearReactorElectric reactor = place(pos, Ic2States.nuclearReactor);
        // A block two steps east, set before the cycle. It must pass func_175623_d after one cycle
        // at heat 9998, so the reactor's effect reaches past the cells next to it.
        BlockPos near = pos.func_177967_a(EnumFacing.EAST, 2);
        world.func_175656_a(near, Blocks.field_150348_b.func_176223_P());
        reactor.setItemAt(0, 0, Ic2Items.reactorUraniumRodSingle.func_77946_l());
        reactor.setHeat(9998);
        untilProcessed();
        assertTrue(world.func_175623_d(near));
    }

    @Test
    public void steamReactorMakesSteamAndHeat() {
        TileEntityNuclearSteamReactor reactor = place(spot(), Ic2States.steamReactor);
        // 2000 of water goes in through the top face before any component, so the steam tank has
        // water to draw on from the first tick.
        reactor.getCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, EnumFacing.UP).fill(new FluidStack(FluidRegistry.WATER, 2000), true);
        reactor.setItemAt(0, 0, Ic2Items.reactorUraniumRodSingle.func_77946_l());
        // The vent sits at (1, 0) beside the first rod, and a second rod goes at (0, 5).
        reactor.setItemAt(1, 0, Ic2Items.reactorSteamVent.func_77946_l());
        reactor.setItemAt(0, 5, Ic2Items.reactorUraniumRodSingle.func_77946_l());
        // Any 60 consecutive ticks contain exactly three multiples of 20, so three cycles run
        // however the world counter stands.
        tick(60);
        assertTrue(reactor.getSteamTank().getFluidAmount() > 0);
        assertTrue(reactor.getWaterTank().getFluidAmount() < 2000);
        // After three cycles the heat must be at least 240, steam must be present, and some water
        // must be gone.
        assertTrue(reactor.getHeat() >= 240);
        // Draining water back out of the top face must return null.
        assertNull(reactor.getCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, EnumFacing.UP).drain(new FluidStack(FluidRegistry.WATER, 100), true));
    }

    @Test
    public void chambersPlacedOnTheReactorWidenItAndOpenItsScreen() {
        BlockPos pos = spot();
        TileEntityNuclearSteamReactor reactor = place(pos, Ic2States.steamReactor);
        EntityPlayerMP player = GeneratorTilesTest.player();
        // One chamber is placed on the top face and one on the bottom face. The hand is refilled
        // before each click.
        for (EnumFacing side : new EnumFacing[] {EnumFacing.UP, EnumFacing.DOWN}) {
            player.func_184611_a(EnumHand.MAIN_HAND, Ic2Items.steamReactorChamber.func_77946_l());
            player.field_71134_c.processRightClickBlock(player, world, player.func_184614_ca(), EnumHand.MAIN_HAND, pos, side, 0.5F, 0.5F, 0.5F);
        }
        // The size and tank capacities are read only after one more world tick.
        world.tick();
        // Two chambers give size 5, a water capacity of 4000, and a steam capacity of 30000.
        assertEquals(5, reactor.getReactorSize());
        assertEquals(4000, reactor.getWaterTank().getCapacity());
        assertEquals(30000, reactor.getSteamTank().getCapacity());
        // The click lands on the chamber above the reactor, not on the reactor, and it must still
        // open ContainerNuclearReactor.
        player.field_71134_c.processRightClickBlock(player, world, player.func_184614_ca(), EnumHand.MAIN_HAND, pos.func_177984_a(), EnumFacing.UP, 0.5F, 1F, 0.5F);
        assertTrue(player.field_71070_bA instanceof ContainerNuclearReactor);
        // The container's slot count minus the 36 player slots must leave 30 slots of the
        // reactor's own at size 5.
        assertEquals(30, player.field_71070_bA.func_75138_a().size() - 36);
    }

    @Test
    public void aChamberWithoutItsReactorDrops() {
        BlockPos pos = spot();
        place(pos, Ic2States.nuclearReactor);
        // wrong is north of the electric reactor and south of the steam reactor placed two steps
        // north, so the chamber there touches both.
        BlockPos wrong = pos.func_177972_a(EnumFacing.NORTH);
        place(wrong.func_177972_a(EnumFacing.NORTH), Ic2States.steamReactor);
        place(wrong, Ic2States.reactorChamber);
        // A neighbour change on the chamber's west side; the plain chamber must stay, since it
        // touches a reactor.
        world.func_175656_a(wrong.func_177972_a(EnumFacing.WEST), Blocks.field_150348_b.func_176223_P());
        assertFalse(world.func_175623_d(wrong));
        // Five steps east, this chamber touches no reactor. After a neighbour change it must be
        // gone, and exactly one item entity must lie within one block of it.
        BlockPos alone = pos.func_177967_a(EnumFacing.EAST, 5);
        place(alone, Ic2States.reactorChamber);
        world.func_175656_a(alone.func_177984_a(), Blocks.field_150348_b.func_176223_P());
        assertTrue(world.func_175623_d(alone));
        assertEquals(1, world.func_72872_a(EntityItem.class, new AxisAlignedBB(alone).func_186662_g(1)).size());
        // A steam chamber east of the electric reactor touches only that reactor. It must also be
        // gone after a neighbour change above it.
        BlockPos steam = pos.func_177972_a(EnumFacing.EAST);
        place(steam, Ic2States.steamReactorChamber);
        world.func_175656_a(steam.func_177984_a(), Blocks.field_150348_b.func_176223_P());
        assertTrue(world.func_175623_d(steam));
    }
}
