/*
 * Checks the advanced comparator tile on its own and placed in a world. The first test builds a
 * tile from a tag holding only its id, then sets facing, side, mode and output strength and checks
 * that they survive a write and reload, including a mode byte out of range. The second test places
 * two comparators east of an iron furnace through the Machines helpers. It follows the power they
 * give as the furnace works, as one is turned by a sneaking right-click and switched to subtract
 * by a plain one, and as a block beside their output is told of the changes.
 */
package ic2.core.block.wiring.tile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import host.HostExample;
import ic2.core.block.machine.Machines;
import ic2.core.block.machine.low.TileEntityIronFurnace;
import ic2.core.platform.registry.Ic2Items;
import ic2.core.platform.registry.Ic2States;
import net.minecraft.block.Block;
import net.minecraft.block.BlockRedstoneComparator;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.util.FakePlayer;

public class TileEntityAdvComparatorTest {
    @Test
    public void facingRotationModeAndSave() throws Exception {
        HostExample.boot();
        NBTTagCompound saved = new NBTTagCompound();
        // A tag holding only the registry id yields a default tile tied to the host world.
        saved.func_74778_a("id", "ic2:adv_comparator");
        TileEntityAdvComparator tile = (TileEntityAdvComparator) TileEntity.func_190200_a(HostExample.world, saved);
        // On an up face the hit nearer the east edge than any other picks WEST.
        tile.setFacing(EnumFacing.UP, 0.9F, 0, 0.5F);
        assertEquals(EnumFacing.WEST, tile.getSide());
        // One rotation step takes the side from WEST to NORTH.
        tile.rotate();
        assertEquals(EnumFacing.NORTH, tile.getSide());
        // Setting a facing without a hit point replaces the side: it was NORTH before, and with
        // facing EAST the test expects UP.
        tile.setFacing(EnumFacing.EAST);
        assertEquals(EnumFacing.UP, tile.getSide());
        tile.setMode(BlockRedstoneComparator.Mode.SUBTRACT);
        tile.setOutputStrength((byte) 7);
        // The written tag is read into a new tile, so all four values must come back from the save
        // and not from shared state.
        TileEntityAdvComparator loaded = (TileEntityAdvComparator) TileEntity.func_190200_a(HostExample.world, tile.func_189515_b(new NBTTagCompound()));
        assertEquals(EnumFacing.EAST, loaded.getFacing());
        assertEquals(EnumFacing.UP, loaded.getSide());
        assertEquals(BlockRedstoneComparator.Mode.SUBTRACT, loaded.getMode());
        assertEquals(7, loaded.getOutputStrength());
        // A mode byte out of range reads as COMPARE.
        NBTTagCompound corrupt = tile.func_189515_b(new NBTTagCompound());
        corrupt.func_74774_a("Mode", (byte) 9);
        assertEquals(BlockRedstoneComparator.Mode.COMPARE, ((TileEntityAdvComparator) TileEntity.func_190200_a(HostExample.world, corrupt)).getMode());
    }

    @Test
    public void placedComparatorFollowsTheFurnaceBehindItTurnsAndSubtracts() throws Exception {
        Machines.boot();
        // Furnace at pos, the first comparator one block east at a, the second two blocks east at
        // b.
        BlockPos pos = Machines.spot(), a = pos.func_177972_a(EnumFacing.EAST), b = a.func_177972_a(EnumFacing.EAST);
        TileEntityIronFurnace furnace = Machines.place(pos, Ic2Items.ironFurnace);
        ItemStack comparator = new ItemStack(Ic2States.advComparator.func_177230_c());
        // Clicked at the middle of the top face: it lies on the floor and sends east, away from the furnace.
        TileEntityAdvComparator first = Machines.place(a, comparator);
        assertEquals(EnumFacing.DOWN, first.getFacing());
        assertEquals(EnumFacing.EAST, first.getSide());
        furnace.setStackInSlot(0, Machines.vanilla("iron_ore", 1));
        furnace.setStackInSlot(1, new ItemStack(Items.field_151044_h));
        // After 80 ticks with iron ore and coal the furnace has made progress, and the power read
        // at a on its west side must equal that progress value exactly.
        Machines.tick(80);
        int progress = furnace.getManager().getValue(null);
        assertTrue(progress > 0);
        assertEquals(progress, Machines.world.func_175651_c(a, EnumFacing.WEST));
        // The second reads a redstone block behind it once turned south, with the first at its side.
        TileEntityAdvComparator second = Machines.place(b, comparator);
        // A redstone block north of b gives the second comparator a rear input of 15 once it has
        // turned.
        Machines.world.func_175656_a(b.func_177972_a(EnumFacing.NORTH), Blocks.field_150451_bX.func_176223_P());
        FakePlayer player = Machines.player();
        // Sneaking makes the right-click on the top of b turn the comparator, here to SOUTH, so
        // its output passes the 15 straight through.
        player.func_70095_a(true);
        player.field_71134_c.processRightClickBlock(player, Machines.world, ItemStack.field_190927_a, EnumHand.MAIN_HAND, b, EnumFacing.UP, 0.5F, 1F, 0.5F);
        assertEquals(EnumFacing.SOUTH, second.getSide());
        assertEquals(15, Machines.world.func_175651_c(b, EnumFacing.NORTH));
        player.func_70095_a(false);
        // The same click without sneaking switches the mode to subtract, so the side input from
        // the first comparator is taken off: with progress 6 the output would be 15 - 6 = 9.
        player.field_71134_c.processRightClickBlock(player, Machines.world, ItemStack.field_190927_a, EnumHand.MAIN_HAND, b, EnumFacing.UP, 0.5F, 1F, 0.5F);
        assertEquals(BlockRedstoneComparator.Mode.SUBTRACT, second.getMode());
        assertEquals(15 - progress, Machines.world.func_175651_c(b, EnumFacing.NORTH));
        // A lamp beside the stone the second powers goes out and lights with it.
        BlockPos stone = b.func_177972_a(EnumFacing.SOUTH);
        final boolean[] lit = new boolean[1];
        // An anonymous block east of the stone records whether its own position is powered each
        // time a neighbour change reaches it.
        Machines.world.func_175656_a(stone.func_177972_a(EnumFacing.EAST), new Block(Material.field_151576_e) {
            @Override
            public void func_189540_a(IBlockState state, World world, BlockPos pos, Block block, BlockPos fromPos) {
                lit[0] = world.func_175640_z(pos);
            }
        }.func_176223_P());
        Machines.world.func_175656_a(stone, Blocks.field_150348_b.func_176223_P());
        assertTrue(lit[0]);
        // With the redstone block gone only the side input remains, the output falls to zero and
        // the block beside the stone reads unpowered.
        Machines.world.func_175698_g(b.func_177972_a(EnumFacing.NORTH));
        assertFalse(lit[0]);
        Machines.world.func_175656_a(b.func_177972_a(EnumFacing.NORTH), Blocks.field_150451_bX.func_176223_P());
        // Putting the redstone block back must power the neighbour again.
        assertTrue(lit[0]);
    }
}
