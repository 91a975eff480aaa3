/*
 * Exercises assorted items through the shared base. Re-batteries and single-use batteries charge
 * and discharge through ElectricItem.manager, and empty cells fill from a water source and through
 * their fluid handler. Fuel cans are filled and drained, and coins are valued and split into
 * stacks. Batteries are made with the base's charged helper, so a starting charge up to capacity
 * is exact, and the charge helper reads back a hotbar slot.
 */
package ic2.core.item.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

import ic2.api.item.ElectricItem;
import ic2.core.IC2;
import ic2.core.block.machine.low.TileEntityMacerator;
import ic2.core.item.base.ItemTestBase;
import ic2.core.platform.registry.Ic2Items;
import net.minecraft.block.BlockLiquid;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidUtil;
import net.minecraftforge.fluids.capability.IFluidHandlerItem;

public class ItemMiscTest extends ItemTestBase {

    static ItemStack battery(double charge) {
        return charged(Ic2Items.battery.func_77946_l(), charge);
    }

    static double charge(EntityPlayerMP player, int slot) {
        return ElectricItem.manager.getCharge(player.field_71071_by.func_70301_a(slot));
    }

    @Test
    public void singleUseBatteryChargesTheHotbarInSlotOrder() {
        EntityPlayerMP player = player(battery(9300));
        player.field_71071_by.func_70299_a(1, battery(0));
        player.field_71071_by.func_70299_a(2, new ItemStack(Ic2Items.suBattery.func_77973_b(), 3));
        // Selecting slot 2 makes the single-use batteries the held stack, while the battery from
        // player() stays in slot 0.
        player.field_71071_by.field_70461_c = 2;
        use(player);
        // One single-use battery charges the hotbar in slot order: slot 0 takes 700 to reach
        // 10000, then slot 1 gets 300, so one battery gives 700 + 300 = 1000 and the stack loses
        // one.
        assertEquals(10000, charge(player, 0), 0);
        assertEquals(300, charge(player, 1), 0);
        assertEquals(2, player.func_184614_ca().func_190916_E());
        // Nothing to charge: the battery is kept.
        player.field_71071_by.func_70299_a(1, ItemStack.field_190927_a);
        use(player);
        assertEquals(2, player.func_184614_ca().func_190916_E());
    }

    @Test
    public void reBatteryStacksOnlyEmptyAndGivesItsChargeOnRightClick() {
        ItemStack empty = battery(0), charged = battery(1);
        // An empty battery stacks to 16, but a charge of just 1 already drops the limit to 1.
        assertEquals(16, empty.func_77976_d());
        assertEquals(1, charged.func_77976_d());
        assertFalse(empty.func_77973_b().showDurabilityBar(empty));
        assertTrue(charged.func_77973_b().showDurabilityBar(charged));
        EntityPlayerMP player = player(battery(5000));
        player.field_71071_by.func_70299_a(1, battery(0));
        use(player);
        // Tier 1 transfer limit: 100 a click.
        assertEquals(4900, charge(player, 0), 0);
        assertEquals(100, charge(player, 1), 0);
        // In a machine's discharge slot it powers the machine.
        TileEntityMacerator machine = new TileEntityMacerator();
        // The machine is never placed in the world. Putting the battery in its slot 0 is enough
        // for hasEnergy(50) to draw 50 from it: 4900 - 50 = 4850.
        machine.setStackInSlot(0, player.func_184614_ca());
        assertTrue(machine.hasEnergy(50));
        assertEquals(4850, charge(player, 0), 0);
    }

    @Test
    public void managerKeepsTierTransferLimitProviderAndSingleStackRules() {
        ItemStack stack = battery(0);
        // Tier 0 gets nothing; tier 1 with the limit on gets 100 of the 500 offered.
        assertEquals(0, ElectricItem.manager.charge(stack, 500, 0, false, false), 0);
        assertEquals(100, ElectricItem.manager.charge(stack, 500, 1, false, false), 0);
        // Simulated with the limit lifted, it could take 9900 more, the capacity 10000 minus the
        // 100 stored. Nothing is added, as the next discharge of only 100 shows.
        assertEquals(9900, ElectricItem.manager.charge(stack, 20000, 1, true, true), 0);
        assertEquals(100, ElectricItem.manager.discharge(stack, 500, 1, true, true, false), 0);
        assertFalse(ElectricItem.manager.use(stack, 1, null));
        // Charging works only on a single item: with two in the stack nothing is stored, even with
        // the limit lifted.
        ItemStack two = battery(0);
        two.func_190920_e(2);
        assertEquals(0, ElectricItem.manager.charge(two, 500, 1, true, false), 0);
        ItemStack full = battery(10000);
        assertTrue(ElectricItem.manager.use(full, 2500, null));
        // Using 2500 of 10000 leaves 7500, and the bar shows the used share, 2500 / 10000 = 0.25.
        assertEquals(0.25, full.func_77973_b().getDurabilityForDisplay(full), 1e-9);
        NonNullList<ItemStack> items = NonNullList.func_191196_a();
        full.func_77973_b().func_150895_a(IC2.tabIC2, items);
        assertEquals(0, ElectricItem.manager.getCharge(items.get(0)), 0);
        assertEquals(10000, ElectricItem.manager.getCharge(items.get(1)), 0);
    }

    @Test
    public void emptyCellFillsFromASourceBlockAndHoldsItsFluid() {
        EntityPlayerMP player = player(new ItemStack(Ic2Items.emptyCell.func_77973_b(), 2));
        // Standing above the water and looking straight down, the air click targets that block.
        player.func_70080_a(1300.5, 65, 0.5, 0, 90);
        BlockPos pos = new BlockPos(1300, 64, 0);
        set(pos, Blocks.field_150355_j.func_176223_P().func_177226_a(BlockLiquid.field_176367_b, 1));
        assertEquals(EnumActionResult.PASS, use(player));
        set(pos, Blocks.field_150355_j.func_176223_P());
        assertEquals(EnumActionResult.SUCCESS, use(player));
        assertTrue(world.func_175623_d(pos));
        assertEquals(1, player.func_184614_ca().func_190916_E());
        // The filled cell goes to slot 1, because slot 0 still holds the remaining empty cell.
        ItemStack water = player.field_71071_by.func_70301_a(1);
        assertTrue(water.func_77969_a(Ic2Items.waterCell));
        assertSame(FluidRegistry.WATER, FluidUtil.getFluidContained(water).getFluid());
        IFluidHandlerItem cell = FluidUtil.getFluidHandler(Ic2Items.emptyCell);
        // A partial 500 is refused; exactly 1000 fills the cell and turns the container into a
        // lava cell.
        assertEquals(0, cell.fill(new FluidStack(FluidRegistry.LAVA, 500), true));
        assertEquals(1000, cell.fill(new FluidStack(FluidRegistry.LAVA, 1000), true));
        assertTrue(cell.getContainer().func_77969_a(Ic2Items.lavaCell));
        assertEquals(1000, cell.drain(1000, true).amount);
        // Draining the full 1000 resets the container's damage to 0.
        assertEquals(0, cell.getContainer().func_77960_j());
    }

    @Test
    public void fuelCanFillsDrainsAndLeavesItsContainer() {
        ItemFuelCan can = (ItemFuelCan) Ic2Items.fuelCan.func_77973_b();
        assertTrue(can.canFill(Ic2Items.fuelCan));
        ItemStack full = can.fill(Ic2Items.fuelCan, 1200);
        assertTrue(can.hasFuel(full));
        // The container left by a can filled with 1200 still holds 700.
        assertEquals(700, can.getFuel(can.getContainerItem(full)));
        // Taking 300 with true leaves 900, so a request for 5000 returns only those 900.
        assertEquals(300, can.getFuel(full, 300, true));
        assertEquals(900, can.getFuel(full, 5000, false));
        // A can filled with only 320 leaves a container with damage 0 and no fuel.
        ItemStack left = can.getContainerItem(can.fill(Ic2Items.fuelCan, 320));
        assertEquals(0, left.func_77960_j());
        assertEquals(0, can.getFuel(left, 10, true));
        // The exported full can carries no NBT; draining it empties it.
        assertEquals(0, can.getContainerItem(Ic2Items.fullFuelCan).func_77960_j());
        ItemStack exported = Ic2Items.fullFuelCan.func_77946_l();
        assertEquals(0, can.getFuel(exported, 500, true));
        assertEquals(0, exported.func_77960_j());
    }

    @Test
    public void coinsHaveValuesAndSplitGreedily() {
        ItemIC2Coin coin = (ItemIC2Coin) Ic2Items.industrialCoin.func_77973_b();
        assertEquals(512, coin.getMoneyValue(Ic2Items.industrialCoinX512));
        // Damage 6 has no value, so it counts as 0.
        assertEquals(0, coin.getMoneyValue(new ItemStack(coin, 1, 6)));
        List<ItemStack> coins = ItemIC2Coin.generateCoins(600);
        // The split takes the highest value first, so the damage values descend, and the lowest
        // coin ends up as one stack of three.
        assertEquals(3, coins.size());
        assertEquals(3, coins.get(0).func_77960_j());
        assertEquals(2, coins.get(1).func_77960_j());
        assertEquals(1, coins.get(2).func_77960_j());
        assertEquals(3, coins.get(2).func_190916_E());
        // Zero money gives an empty list, not a stack of zero coins.
        assertTrue(ItemIC2Coin.generateCoins(0).isEmpty());
        // A large sum puts most of its value in the first, highest stack, here 91 coins.
        assertEquals(91, ItemIC2Coin.generateCoins(3000000).get(0).func_190916_E());
    }
}
