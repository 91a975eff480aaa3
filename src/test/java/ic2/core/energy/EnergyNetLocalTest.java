/*
 * Checks energy flow through the local energy net using rows built by row: a basic steam turbine
 * given a set amount of EU, a run of cables going east, then a macerator. Each row sits 20 blocks
 * further along x. The tests tick the world and compare the turbine's and machines' energy fields
 * with the expected transfer, covering cable loss, packet size, a broken line, burning cables and
 * two sinks sharing one offer. The burn test turns on the net's static burn flag with chance 1 and
 * sets both back afterwards, since static values carry over to every later tick.
 */
package ic2.core.energy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import ic2.core.block.base.tile.TileEntityElecMachine;
import ic2.core.block.generator.tile.TileEntityBasicSteamTurbine;
import ic2.core.platform.registry.Ic2States;

import org.junit.BeforeClass;
import org.junit.Test;

import host.HostExample;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;

public class EnergyNetLocalTest {
    static WorldServer world;
    static int next;

    @BeforeClass
    public static void boot() throws Exception {
        HostExample.boot();
        world = HostExample.world;
    }

    /** A turbine holding the EU given, cables of the state given eastward, then a macerator. */
    static BlockPos row(int energy, IBlockState... cables) {
        // For example, with three cables the first row puts the turbine at x 2000, cables at 2001
        // to 2003 and the macerator at 2004.
        BlockPos pos = new BlockPos(2000 + 20 * next++, 64, 2000);
        world.func_175656_a(pos, Ic2States.basicTurbine);
        for (int i = 0; i < cables.length; i++) world.func_175656_a(pos.func_177967_a(EnumFacing.EAST, i + 1), cables[i]);
        world.func_175656_a(pos.func_177967_a(EnumFacing.EAST, cables.length + 1), Ic2States.macerator);
        // The net is ticked once with the turbine empty, and its energy is set only afterwards.
        world.tick();
        turbine(pos).energy = energy;
        return pos;
    }

    static TileEntityBasicSteamTurbine turbine(BlockPos pos) {
        return (TileEntityBasicSteamTurbine) world.func_175625_s(pos);
    }

    static TileEntityElecMachine machine(BlockPos pos) {
        return (TileEntityElecMachine) world.func_175625_s(pos);
    }

    @Test
    public void sourceFeedsSinkThroughCablesLessTheLoss() {
        BlockPos pos = row(20, Ic2States.copperCable, Ic2States.copperCable, Ic2States.copperCable);
        world.tick();
        // 20 EU less 3 x 0.2 loss arrive as 19.4, of which the machine keeps whole EU.
        assertEquals(0, turbine(pos).energy);
        assertEquals(19, machine(pos.func_177967_a(EnumFacing.EAST, 4)).energy);
        // Packets stay within the machine's tier: 32 EU of the turbine's 40 a tick.
        turbine(pos).energy = 1000;
        world.tick();
        assertEquals(19 + 32, machine(pos.func_177967_a(EnumFacing.EAST, 4)).energy);
        // With a cable gone the machine is cut off.
        world.func_175698_g(pos.func_177967_a(EnumFacing.EAST, 2));
        world.tick();
        assertEquals(19 + 32, machine(pos.func_177967_a(EnumFacing.EAST, 4)).energy);
    }

    @Test
    public void packetAboveTheCableLimitBurnsItOut() {
        // Copper cable next to the turbine, tin cable next to the macerator; with chance 1 only
        // the tin cable turns to fire, and the machine gets nothing.
        BlockPos pos = row(1000, Ic2States.copperCable, Ic2States.tinCable);
        EnergyNetLocal.burn = true;
        EnergyNetLocal.chance = 1;
        world.tick();
        EnergyNetLocal.burn = false;
        EnergyNetLocal.chance = 0;
        assertSame(Ic2States.copperCable, world.func_180495_p(pos.func_177967_a(EnumFacing.EAST, 1)));
        assertSame(Blocks.field_150480_ab, world.func_180495_p(pos.func_177967_a(EnumFacing.EAST, 2)).func_177230_c());
        assertEquals(0, machine(pos.func_177967_a(EnumFacing.EAST, 3)).energy);
    }

    @Test
    public void sinksShareTheOffer() {
        BlockPos pos = row(30, Ic2States.goldCable);
        // A second macerator directly above the single gold cable, so two sinks touch the same
        // cable.
        world.func_175656_a(pos.func_177967_a(EnumFacing.EAST, 1).func_177984_a(), Ic2States.macerator);
        world.tick();
        world.tick();
        // 15 EU each, less the 0.4 loss of the gold cable.
        assertEquals(14, machine(pos.func_177967_a(EnumFacing.EAST, 2)).energy);
        assertEquals(14, machine(pos.func_177967_a(EnumFacing.EAST, 1).func_177984_a()).energy);
    }
}
