package ic2.core.block.wiring.tile;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import host.HostExample;
import net.minecraft.block.BlockRedstoneComparator;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;

public class TileEntityAdvComparatorTest {
    @Test
    public void facingRotationModeAndSave() throws Exception {
        HostExample.boot();
        NBTTagCompound saved = new NBTTagCompound();
        saved.func_74778_a("id", "ic2:adv_comparator");
        TileEntityAdvComparator tile = (TileEntityAdvComparator) TileEntity.func_190200_a(HostExample.world, saved);
        // On an up face the hit nearer the east edge than any other picks WEST.
        tile.setFacing(EnumFacing.UP, 0.9F, 0, 0.5F);
        assertEquals(EnumFacing.WEST, tile.getSide());
        tile.rotate();
        assertEquals(EnumFacing.NORTH, tile.getSide());
        tile.setFacing(EnumFacing.EAST);
        assertEquals(EnumFacing.UP, tile.getSide());
        tile.setMode(BlockRedstoneComparator.Mode.SUBTRACT);
        tile.setOutputStrength((byte) 7);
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
}
