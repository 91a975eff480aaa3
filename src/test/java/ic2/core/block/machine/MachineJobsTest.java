package ic2.core.block.machine;

import static ic2.core.block.machine.Machines.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ic2.core.block.machine.low.TileEntityIronFurnace;
import ic2.core.block.machine.low.TileEntityMacerator;
import ic2.core.block.machine.low.TileEntityRareEarthExtractor;
import ic2.core.block.machine.med.TileEntityVacuumCanner;
import ic2.core.platform.registry.Ic2Items;
import ic2.core.util.misc.StackUtil;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;

import org.junit.BeforeClass;
import org.junit.Test;

public class MachineJobsTest {
    @BeforeClass
    public static void start() throws Exception {
        boot();
    }

    @Test
    public void maceratorGrindsIronOreInItsCycle() {
        TileEntityMacerator macerator = place(spot(), Ic2Items.macerator);
        macerator.setStackInSlot(0, battery());
        macerator.setStackInSlot(1, vanilla("iron_ore", 1));
        tick(399);
        assertTrue(macerator.getStackInSlot(2).func_190926_b());
        tick(1);
        assertTrue(StackUtil.isStackEqual(macerator.getStackInSlot(2), Ic2Items.ironDust));
        assertEquals(2, macerator.getStackInSlot(2).func_190916_E());
        assertTrue(macerator.getStackInSlot(1).func_190926_b());
    }

    @Test
    public void ironFurnaceSmeltsWithCoal() {
        TileEntityIronFurnace furnace = place(spot(), Ic2Items.ironFurnace);
        furnace.setStackInSlot(0, vanilla("iron_ore", 1));
        furnace.setStackInSlot(1, new ItemStack(Items.field_151044_h));
        tick(160);
        assertTrue(StackUtil.isStackEqual(furnace.getStackInSlot(2), new ItemStack(Items.field_151042_j)));
        assertTrue(furnace.getStackInSlot(1).func_190926_b());
        assertTrue(furnace.getActive());
    }

    @Test
    public void rareEarthExtractorPoolsObsidian() {
        TileEntityRareEarthExtractor extractor = place(spot(), Ic2Items.rareEarthExtractor);
        extractor.setStackInSlot(0, battery());
        extractor.setStackInSlot(1, vanilla("obsidian", 10));
        tick(349);
        assertTrue(extractor.getStackInSlot(2).func_190926_b());
        tick(1);
        assertTrue(StackUtil.isStackEqual(extractor.getStackInSlot(2), Ic2Items.rareEarthDust));
        assertTrue(extractor.getStackInSlot(1).func_190926_b());
        assertEquals(0, extractor.rareEarth, 0);
    }

    @Test
    public void cannerFillsTinCansWithBeef() {
        TileEntityVacuumCanner canner = place(spot(), Ic2Items.vacuumCanner);
        canner.setStackInSlot(0, battery());
        canner.setStackInSlot(1, StackUtil.copyWithSize(Ic2Items.tinCan, 6));
        canner.setStackInSlot(2, new ItemStack(Items.field_151083_be));
        tick(600);
        assertTrue(StackUtil.isStackEqual(canner.getStackInSlot(5), Ic2Items.filledTinCan));
        assertEquals(4, canner.getStackInSlot(5).func_190916_E());
        assertEquals(2, canner.getStackInSlot(1).func_190916_E());
    }
}
