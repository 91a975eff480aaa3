package ic2.core.item.upgrades;

import static ic2.core.block.machine.Machines.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ic2.core.block.machine.low.TileEntityMacerator;
import ic2.core.platform.registry.Ic2Items;
import ic2.core.util.misc.StackUtil;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;

import org.junit.BeforeClass;
import org.junit.Test;

public class MachineUpgradesTest {
    @BeforeClass
    public static void start() throws Exception {
        boot();
    }

    /** The player clicks the machine's face with the upgrade, which sets the upgrade's side. */
    static ItemStack upgrade(ItemStack type, BlockPos machine, EnumFacing face, FakePlayer player) {
        ItemStack stack = type.func_77946_l();
        player.func_184611_a(EnumHand.MAIN_HAND, stack);
        player.field_71134_c.processRightClickBlock(player, world, stack, EnumHand.MAIN_HAND, machine, face, 0.5F, 0.5F, 0.5F);
        return stack;
    }

    static IItemHandler chest(BlockPos pos) {
        TileEntityChest chest = new TileEntityChest();
        world.func_175690_a(pos, chest);
        return chest.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null);
    }

    @Test
    public void importUpgradePullsOreFromTheChestEvery20Ticks() {
        BlockPos pos = spot();
        TileEntityMacerator macerator = place(pos, Ic2Items.macerator);
        IItemHandler chest = chest(pos.func_177972_a(EnumFacing.NORTH));
        chest.insertItem(5, vanilla("iron_ore", 10), false);
        macerator.setStackInSlot(3, upgrade(Ic2Items.importUpgrade, pos, EnumFacing.NORTH, player()));
        macerator.setStackInSlot(0, battery());
        for (int i = 0; i < 20 && macerator.getStackInSlot(1).func_190926_b(); i++) tick(1);
        assertEquals(0, world.func_82737_E() % 20);
        assertEquals(10, macerator.getStackInSlot(1).func_190916_E());
        assertTrue(chest.getStackInSlot(5).func_190926_b());
    }

    @Test
    public void exportUpgradePushesTheDustIntoTheChest() {
        BlockPos pos = spot();
        TileEntityMacerator macerator = place(pos, Ic2Items.macerator);
        IItemHandler chest = chest(pos.func_177972_a(EnumFacing.EAST));
        macerator.setStackInSlot(3, upgrade(Ic2Items.exportUpgrade, pos, EnumFacing.EAST, player()));
        macerator.setStackInSlot(0, battery());
        macerator.setStackInSlot(2, Ic2Items.ironDust.func_77946_l());
        tick(20);
        assertTrue(macerator.getStackInSlot(2).func_190926_b());
        assertTrue(StackUtil.isStackEqual(chest.getStackInSlot(0), Ic2Items.ironDust));
    }
}
