/*
 * Checks how reactor components behave in a placed reactor: vents, heat switches, coolant cells,
 * condensators, heat packs, plating, rods, reflectors and spread vents. Each test places a fresh
 * reactor tile and puts copies of registered component stacks into grid slots. It then drives
 * either one slot's processChamber directly through process, or the whole reactor through
 * ReactorTest.untilProcessed. A component's heat or wear is read and written as the stack's custom
 * damage, so heat and setHeat work only on stacks whose item is an ItemGrandualInt.
 */
package ic2.core.item.reactor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ic2.api.classic.reactor.IReactorPlannerComponent.ReactorComponentStat;
import ic2.api.reactor.IReactorComponent;
import ic2.core.block.base.tile.TileEntityNuclearReactorBase;
import ic2.core.block.generator.tile.GeneratorTilesTest;
import ic2.core.block.generator.tile.ReactorTest;
import ic2.core.block.generator.tile.TileEntityNuclearSteamReactor;
import ic2.core.item.base.ItemGrandualInt;
import ic2.core.platform.registry.Ic2Items;
import ic2.core.platform.registry.Ic2States;
import ic2.core.util.misc.StackUtil;

import org.junit.BeforeClass;
import org.junit.Test;

import host.HostExample;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.ItemStack;

public class ReactorComponentTest {
    @BeforeClass
    public static void boot() throws Exception {
        // Runs once before any test, because placing tiles and reading Ic2Items need the booted
        // host world.
        HostExample.boot();
    }

    /**
     * T is fixed by the caller's assignment, so the state passed in must create that tile type or
     * the caller gets a ClassCastException.
     */
    static <T extends TileEntityNuclearReactorBase> T reactor(IBlockState state) {
        return GeneratorTilesTest.place(GeneratorTilesTest.spot(), state);
    }

    /** Puts a copy of the stack at x/y and returns it. */
    static ItemStack put(TileEntityNuclearReactorBase reactor, int x, int y, ItemStack stack) {
        // Copying leaves the shared Ic2Items stack untouched, so every test starts from a fresh
        // component.
        ItemStack copy = stack.func_77946_l();
        reactor.setItemAt(x, y, copy);
        return copy;
    }

    /**
     * Runs only the component in this one slot, with no reactor tick; the slot must hold an
     * IReactorComponent, and heatrun false gives the pass in which, as the tests show, vents and
     * switches move no heat.
     */
    static void process(TileEntityNuclearReactorBase reactor, int x, int y, boolean heatrun) {
        ItemStack stack = reactor.getItemAt(x, y);
        ((IReactorComponent) stack.func_77973_b()).processChamber(stack, reactor, x, y, heatrun);
    }

    /**
     * Heat and wear share the same storage: the item's custom damage.
     */
    static int heat(ItemStack stack) {
        return ((ItemGrandualInt) stack.func_77973_b()).getCustomDamage(stack);
    }

    static void setHeat(ItemStack stack, int heat) {
        ((ItemGrandualInt) stack.func_77973_b()).setCustomDamage(stack, heat);
    }

    @Test
    public void ventsDrainTheHullAndCoolThemselves() {
        TileEntityNuclearReactorBase reactor = reactor(Ic2States.nuclearReactor);
        reactor.setHeat(100);
        ItemStack vent = put(reactor, 0, 0, Ic2Items.reactorVentGold);
        // The hull starts at 100, and the pass with heatrun false leaves it there.
        process(reactor, 0, 0, false);
        assertEquals(100, reactor.getHeat());
        // The numbers fit the vent drawing 36 from the hull and then shedding its self-cooling of
        // 20, asserted below, which leaves 36 - 20 = 16 on the vent.
        process(reactor, 0, 0, true);
        assertEquals(64, reactor.getHeat());
        assertEquals(16, heat(vent));
        // The electric vent replaces the gold vent in the same slot and takes all 64 remaining
        // hull heat, and the reactor's energy output becomes -0.2.
        ItemStack electric = put(reactor, 0, 0, Ic2Items.reactorElectricVentGold);
        process(reactor, 0, 0, true);
        assertEquals(0, reactor.getHeat());
        assertEquals(24, heat(electric));
        assertEquals(-0.2F, reactor.getReactorEnergyOutput(), 1E-6F);
        assertEquals(20, ((ItemReactorHeatVent) vent.func_77973_b()).getReactorStat(ReactorComponentStat.SelfCooling, vent).func_150287_d());
    }

    @Test
    public void aVentPushedPastItsMaximumBreaks() {
        TileEntityNuclearReactorBase reactor = reactor(Ic2States.nuclearReactor);
        reactor.setHeat(100);
        // At 998 one pass pushes the vent past its maximum: afterwards the slot is empty and the
        // hull still reads 100.
        setHeat(put(reactor, 0, 0, Ic2Items.reactorVentGold), 998);
        ReactorTest.untilProcessed();
        assertTrue(reactor.getItemAt(0, 0).func_190926_b());
        assertEquals(100, reactor.getHeat());
    }

    @Test
    public void steamVentTurnsBufferedWaterIntoSteam() {
        TileEntityNuclearSteamReactor reactor = reactor(Ic2States.steamReactor);
        ItemStack vent = put(reactor, 0, 0, Ic2Items.reactorSteamVentGold);
        setHeat(vent, 500);
        // The vent's NBT buffer holds 20 water before one direct tick; that tick gives 40 steam
        // and an output of 12.5, and the vent drops from 500 to 490 heat.
        StackUtil.getOrCreateNbtData(vent).func_74780_a("WaterBuffer", 20);
        ((ItemReactorHeatVent) vent.func_77973_b()).processTick(reactor, vent, 0, 0, true, false);
        assertEquals(40, reactor.getSteamTank().getFluidAmount());
        assertEquals(12.5F, reactor.getReactorEnergyOutput(), 0F);
        assertEquals(490, heat(vent));
    }

    @Test
    public void heatSwitchEvensOutWithTheHull() {
        TileEntityNuclearReactorBase reactor = reactor(Ic2States.nuclearReactor);
        reactor.setHeat(1000);
        ItemStack heatSwitch = put(reactor, 0, 0, Ic2Items.reactorHeatSwitch);
        setHeat(heatSwitch, 1250);
        // With the hull at 1000 and the switch at 1250, one heat pass moves 4 from switch to hull
        // (1250 to 1246, 1000 to 1004); the pass with heatrun false after it moves nothing.
        process(reactor, 0, 0, true);
        assertEquals(1004, reactor.getHeat());
        assertEquals(1246, heat(heatSwitch));
        process(reactor, 0, 0, false);
        assertEquals(1004, reactor.getHeat());
    }

    @Test
    public void coolantCellsAndCondensatorsStoreHeat() {
        TileEntityNuclearReactorBase reactor = reactor(Ic2States.nuclearReactor);
        ItemStack cell = put(reactor, 0, 0, Ic2Items.reactorCoolantCellSimple);
        IReactorComponent item = (IReactorComponent) cell.func_77973_b();
        // alterHeat returns what it could not take: 10005 into an empty cell leaves 5 over, so the
        // cell holds 10000, and removing 19990 then takes those 10000 and returns -9990.
        assertEquals(5, item.alterHeat(cell, reactor, 0, 0, 10005));
        assertEquals(-9990, item.alterHeat(cell, reactor, 0, 0, -19990));
        assertEquals(0, heat(cell));
        ItemStack condensator = put(reactor, 1, 0, Ic2Items.reactorCondensator);
        setHeat(condensator, 19990);
        item = (IReactorComponent) condensator.func_77973_b();
        // At 19990 the condensator accepts 9 of the 50 and returns 41, after which canStoreHeat is
        // false.
        assertEquals(41, item.alterHeat(condensator, reactor, 1, 0, 50));
        assertFalse(item.canStoreHeat(condensator, reactor, 1, 0));
    }

    @Test
    public void heatPackWarmsTheHullUpToItsLimit() {
        TileEntityNuclearReactorBase reactor = reactor(Ic2States.nuclearReactor);
        // A stack of 3 packs adds 3 hull heat per pass; from 2998 it reaches 3001, and a further
        // pass adds nothing once the hull is at that limit.
        put(reactor, 0, 0, StackUtil.copyWithSize(Ic2Items.reactorHeatPack, 3));
        ReactorTest.untilProcessed();
        assertEquals(3, reactor.getHeat());
        reactor.setHeat(2998);
        ReactorTest.untilProcessed();
        assertEquals(3001, reactor.getHeat());
        ReactorTest.untilProcessed();
        assertEquals(3001, reactor.getHeat());
    }

    @Test
    public void platingRaisesTheMaximumHeatAndLowersHeatEffects() {
        TileEntityNuclearReactorBase reactor = reactor(Ic2States.nuclearReactor);
        put(reactor, 0, 0, Ic2Items.reactorPlating);
        put(reactor, 2, 3, Ic2Items.reactorPlating);
        ReactorTest.untilProcessed();
        // Two platings give 12000 max heat, and the heat effect modifier 0.9025 equals 0.95 ×
        // 0.95, one factor for each of the two plates.
        assertEquals(12000, reactor.getMaxHeat());
        assertEquals(0.9025F, reactor.getHeatEffectModifier(), 1E-6F);
    }

    @Test
    public void rodsPulseTheirNeighboursForMoreEUAndHeat() {
        TileEntityNuclearReactorBase reactor = reactor(Ic2States.nuclearReactor);
        put(reactor, 0, 0, Ic2Items.reactorUraniumRodSingle);
        put(reactor, 1, 0, Ic2Items.reactorUraniumRodSingle);
        ReactorTest.untilProcessed();
        // Two adjacent single rods pulse each other, giving an output of 4 and a hull heat of 24
        // after one pass.
        assertEquals(4F, reactor.getReactorEnergyOutput(), 0F);
        assertEquals(24, reactor.getHeat());
        ItemStack quad = Ic2Items.reactorUraniumRodQuad;
        assertEquals(12, ((ItemReactorUraniumRod) quad.func_77973_b()).getReactorStat(ReactorComponentStat.PulseAmount, quad).func_150287_d());
    }

    @Test
    public void reflectorsSendPulsesBackAndWear() {
        TileEntityNuclearReactorBase reactor = reactor(Ic2States.nuclearReactor);
        put(reactor, 0, 0, Ic2Items.reactorUraniumRodSingle);
        ItemStack reflector = put(reactor, 1, 0, Ic2Items.reactorReflector);
        ReactorTest.untilProcessed();
        // A reflector beside one rod gives an output of 2 and 12 heat, and it wears by 1.
        assertEquals(2F, reactor.getReactorEnergyOutput(), 0F);
        assertEquals(12, reactor.getHeat());
        assertEquals(1, heat(reflector));
        ItemStack iridium = put(reactor, 1, 0, Ic2Items.reactorReflectorIridium);
        // An iridium reflector set to 320000 is still at 320000 after the pass, and the output
        // falls to 1.
        setHeat(iridium, 320000);
        ReactorTest.untilProcessed();
        assertEquals(1F, reactor.getReactorEnergyOutput(), 0F);
        assertEquals(320000, heat(reactor.getItemAt(1, 0)));
    }

    @Test
    public void spreadVentCoolsTheNeighboursThatHoldHeat() {
        TileEntityNuclearReactorBase reactor = reactor(Ic2States.nuclearReactor);
        put(reactor, 0, 0, Ic2Items.reactorVentSpread);
        ItemStack cell = put(reactor, 1, 0, Ic2Items.reactorCoolantCellSimple);
        setHeat(cell, 10);
        // One heat pass of the spread vent lowers the neighbouring coolant cell from 10 to 6.
        process(reactor, 0, 0, true);
        assertEquals(6, heat(cell));
    }
}
