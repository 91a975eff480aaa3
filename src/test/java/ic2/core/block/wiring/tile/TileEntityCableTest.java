package ic2.core.block.wiring.tile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ic2.api.classic.energy.tile.IEnergyConductorColored.WireColor;
import ic2.api.classic.event.FoamEvent;
import ic2.core.platform.registry.Ic2States;

import java.util.Random;

import org.junit.BeforeClass;
import org.junit.Test;

import host.HostExample;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;

public class TileEntityCableTest {
    static WorldServer world;
    static int next;

    @BeforeClass
    public static void boot() throws Exception {
        HostExample.boot();
        world = HostExample.world;
    }

    /** A fresh spot for each test, away from the others. */
    static BlockPos spot() {
        return new BlockPos(1000 + 20 * next++, 64, 1000);
    }

    static TileEntityCable place(BlockPos pos, IBlockState state) {
        world.func_175656_a(pos, state);
        world.tick();
        return (TileEntityCable) world.func_175625_s(pos);
    }

    static boolean paint(BlockPos pos, EnumDyeColor color) {
        IBlockState state = world.func_180495_p(pos);
        boolean done = state.func_177230_c().recolorBlock(world, pos, EnumFacing.UP, color);
        world.tick();
        return done;
    }

    @Test
    public void cablesConnectByColour() {
        BlockPos pos = spot();
        BlockPos east = pos.func_177972_a(EnumFacing.EAST);
        TileEntityCable first = place(pos, Ic2States.glassFiberCable);
        TileEntityCable second = place(east, Ic2States.glassFiberCable);
        assertTrue(first.connection.contains(EnumFacing.EAST) && second.connection.contains(EnumFacing.WEST));
        assertTrue(paint(pos, EnumDyeColor.RED));
        assertTrue(first.connection.contains(EnumFacing.EAST));
        assertTrue(paint(east, EnumDyeColor.BLUE));
        assertFalse(first.connection.contains(EnumFacing.EAST) || second.connection.contains(EnumFacing.WEST));
        assertTrue(paint(east, EnumDyeColor.RED));
        assertTrue(first.connection.contains(EnumFacing.EAST) && second.connection.contains(EnumFacing.WEST));
    }

    @Test
    public void colourNeedsInsulationUnlessTheTypeAllowsIt() {
        BlockPos pos = spot();
        TileEntityCable cable = place(pos, Ic2States.copperCable);
        assertFalse(paint(pos, EnumDyeColor.RED));
        assertTrue(cable.tryAddInsulation());
        assertFalse(cable.tryAddInsulation());
        assertEquals(1, cable.insulation);
        assertTrue(paint(pos, EnumDyeColor.RED));
        assertFalse(paint(pos, EnumDyeColor.RED));
        assertEquals(WireColor.Red, cable.getConductorColor());
        // Bare again, the colour goes, as copper cannot keep one bare.
        assertTrue(cable.tryRemoveInsulation());
        assertEquals(WireColor.Blank, cable.getConductorColor());
        assertFalse(cable.tryRemoveInsulation());
    }

    @Test
    public void anchorsBlockConnectionsAndDropPipes() {
        BlockPos pos = spot();
        TileEntityCable cable = place(pos, Ic2States.copperCable);
        place(pos.func_177972_a(EnumFacing.EAST), Ic2States.copperCable);
        assertTrue(cable.addAnchor(EnumFacing.EAST));
        world.tick();
        assertFalse(cable.addAnchor(EnumFacing.EAST));
        assertFalse(cable.connection.contains(EnumFacing.EAST));
        assertEquals(2, cable.getDrops().size());
        assertTrue(cable.removeAnchor(EnumFacing.EAST));
        world.tick();
        assertTrue(cable.connection.contains(EnumFacing.EAST));
        assertEquals(1, cable.getDrops().size());
    }

    @Test
    public void sprayedFoamHardensAndTakesColourPerFace() {
        BlockPos pos = spot();
        TileEntityCable cable = place(pos, Ic2States.copperCable);
        FoamEvent.Check check = new FoamEvent.Check(world, pos);
        MinecraftForge.EVENT_BUS.post(check);
        assertTrue(check.hasCustomTarget());
        FoamEvent.Place place = new FoamEvent.Place(world, pos);
        MinecraftForge.EVENT_BUS.post(place);
        assertTrue(place.isCanceled() && !place.hasFoamPlaceRequest());
        assertEquals(1, cable.foamed);
        assertEquals(WireColor.Silver, cable.getStorage().getColor(EnumFacing.UP));
        // Wet foam takes no colour.
        assertFalse(paint(pos, EnumDyeColor.RED));
        hardenAll();
        assertEquals(2, cable.foamed);
        assertTrue(cable.changeColor(WireColor.Red, EnumFacing.UP));
        assertEquals(WireColor.Red, cable.getStorage().getColor(EnumFacing.UP));
        assertEquals(WireColor.Silver, cable.getStorage().getColor(EnumFacing.DOWN));
        assertFalse(cable.changeColor(WireColor.Red, EnumFacing.UP));
    }

    @Test
    public void wetFoamStillHardensAfterLoading() {
        BlockPos pos = spot();
        TileEntityCable cable = place(pos, Ic2States.copperCable);
        cable.changeFoam((byte) 1);
        NBTTagCompound nbt = cable.func_189515_b(new NBTTagCompound());
        world.func_175690_a(pos, TileEntity.func_190200_a(world, nbt));
        TileEntityCable loaded = (TileEntityCable) world.func_175625_s(pos);
        hardenAll();
        assertEquals(2, loaded.foamed);
    }

    /** Runs the foam checks with the world's roll at 0, which hardens foam at any light. */
    static void hardenAll() {
        Random random = world.field_73012_v;
        world.field_73012_v = new Random() {
            @Override
            public int nextInt(int bound) {
                return 0;
            }
        };
        for (int i = 0; i < 501; i++) world.tick();
        world.field_73012_v = random;
    }
}
