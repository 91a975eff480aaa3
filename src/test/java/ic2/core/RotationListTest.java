package ic2.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.EnumSet;

import org.junit.Test;

import net.minecraft.util.EnumFacing;

public class RotationListTest {

    @Test
    public void codesHoldABitPerFacingIndex() {
        RotationList list = RotationList.ofFacings(EnumFacing.NORTH, EnumFacing.UP);
        assertEquals(6, list.getCode());
        assertEquals(6, RotationList.ofNumber(6 | 64).getCode());
        assertEquals(EnumSet.of(EnumFacing.DOWN, EnumFacing.SOUTH, EnumFacing.WEST, EnumFacing.EAST), list.invert().toFacings());
        assertEquals(60, RotationList.HORIZONTAL.getCode());
        assertEquals(62, RotationList.DOWN.invert().getCode());
        assertTrue(list.add(EnumFacing.EAST).contains(EnumFacing.EAST));
        assertTrue(list.remove(EnumFacing.UP).notContains(EnumFacing.UP));
        assertEquals(6, RotationList.toNumber(list.toFacings()));
    }

    @Test
    public void directionRotateTurnsABlocksFrontToNorth() {
        for (EnumFacing facing : EnumFacing.field_82609_l) assertEquals(EnumFacing.NORTH, Direction.rotate(facing, facing));
        assertEquals(EnumFacing.WEST, Direction.rotate(EnumFacing.EAST, EnumFacing.NORTH));
        assertEquals(EnumFacing.UP, Direction.rotate(EnumFacing.EAST, EnumFacing.UP));
        assertEquals(EnumFacing.DOWN, Direction.rotate(EnumFacing.UP, EnumFacing.NORTH));
    }
}
