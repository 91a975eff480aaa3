/*
 * Checks the item-moving machine upgrades on macerators and a recycler that sit next to a chest or
 * a nuclear reactor, by advancing the world and then reading slots. A shared helper places a
 * macerator at a new spot with a vanilla chest to its north, fills the chest, and puts into
 * upgrade slot 3 an upgrade bound to the north face by a right-click on that face. The upgrade's
 * settings come from direct NBT writes, from key-held right-clicks by a fake player, or from the
 * upgrade's GUI. After setup, each test calls tick and asserts on the machine slots, the chest or
 * the reactor grid.
 */
package ic2.core.item.upgrades;

import static ic2.core.block.machine.Machines.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import ic2.api.classic.event.MachineRecipeEvent;
import ic2.api.classic.reactor.IReactorPlannerComponent;
import ic2.api.classic.tile.MachineType;
import ic2.core.IC2;
import ic2.core.block.generator.tile.TileEntityNuclearReactorElectric;
import ic2.core.block.machine.low.TileEntityMacerator;
import ic2.core.block.machine.low.TileEntityRecycler;
import ic2.core.item.upgrades.subtypes.machine.BaseFluidFilteredUpgrade;
import ic2.core.platform.lang.storage.Ic2InfoLang;
import ic2.core.platform.player.PlayerHandler;
import ic2.core.platform.registry.Ic2Items;
import ic2.core.platform.registry.ItemAPI;
import ic2.core.util.misc.StackUtil;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;

import org.junit.BeforeClass;
import org.junit.Test;

public class MachineUpgradesTest {
    @BeforeClass
    public static void start() throws Exception {
        // Static setup from Machines runs once, before any world access, spot or place call.
        boot();
    }

    /** The player clicks the machine's face with the upgrade, which sets the upgrade's side and owner. */
    static ItemStack upgrade(ItemStack type, BlockPos machine, EnumFacing face, EntityPlayerMP player) {
        // The copy is held and clicked, and the same clicked copy is returned, so the side and
        // owner written by the click are in the returned stack.
        ItemStack stack = type.func_77946_l();
        player.func_184611_a(EnumHand.MAIN_HAND, stack);
        // The click goes through the given player's own interaction manager at the centre of the
        // face, so that player becomes the upgrade's owner.
        player.field_71134_c.processRightClickBlock(player, world, stack, EnumHand.MAIN_HAND, machine, face, 0.5F, 0.5F, 0.5F);
        return stack;
    }

    static IItemHandler chest(BlockPos pos) {
        TileEntityChest chest = new TileEntityChest();
        // The chest tile entity is set at pos directly, with no block placed first.
        world.func_175690_a(pos, chest);
        // The handler is taken with a null side, so every chest slot is reachable.
        return chest.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null);
    }

    /** A macerator with the upgrade set to a chest on its north side. */
    static TileEntityMacerator withChest(ItemStack type, ItemStack... inChest) {
        // The owner is the shared fake player from player().
        return withChest(type, player(), inChest);
    }

    static TileEntityMacerator withChest(ItemStack type, EntityPlayerMP owner, ItemStack... inChest) {
        BlockPos pos = spot();
        TileEntityMacerator macerator = place(pos, Ic2Items.macerator);
        IItemHandler chest = chest(pos.func_177972_a(EnumFacing.NORTH));
        // Stack i of inChest goes into chest slot i, so the first stack is in slot 0.
        for (int i = 0; i < inChest.length; i++) chest.insertItem(i, inChest[i], false);
        // The upgrade is bound to the macerator's north face, which points at the chest, and then
        // placed in slot 3.
        macerator.setStackInSlot(3, upgrade(type, pos, EnumFacing.NORTH, owner));
        return macerator;
    }

    static IItemHandler chestOf(TileEntityMacerator macerator) {
        // The chest is looked up again from the world, north of the macerator.
        return world.func_175625_s(macerator.func_174877_v().func_177972_a(EnumFacing.NORTH)).getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null);
    }

    @Test
    public void importUpgradePullsOreFromTheChestEvery20Ticks() {
        TileEntityMacerator macerator = withChest(Ic2Items.importUpgrade, vanilla("iron_ore", 10));
        // Three energy units are given; by the time the ore arrives they are all used up.
        macerator.energy = 3;
        // Ticks one at a time, for at most 20 ticks, and stops as soon as input slot 1 fills. The
        // next assert then shows the pull happened on a tick whose world time is a multiple of 20.
        for (int i = 0; i < 20 && macerator.getStackInSlot(1).func_190926_b(); i++) tick(1);
        assertEquals(0, world.func_82737_E() % 20);
        // Of the 10 ore in the chest, 9 reach slot 1.
        assertEquals(9, macerator.getStackInSlot(1).func_190916_E());
        assertEquals(0, macerator.energy);
    }

    @Test
    public void exportUpgradePushesTheDustIntoTheChestForItsOwner() {
        List<MachineRecipeEvent> events = new ArrayList<>();
        // The anonymous listener collects every MachineRecipeEvent posted while it is registered.
        Object listener = new Object() {
            @SubscribeEvent
            public void made(MachineRecipeEvent event) {
                events.add(event);
            }
        };
        MinecraftForge.EVENT_BUS.register(listener);
        EntityPlayerMP owner = new EntityPlayerMP(world.func_73046_m(), world, new GameProfile(UUID.randomUUID(), "Owner"), new PlayerInteractionManager(world));
        // A real server player is added to the server's player list to act as the owner, unlike
        // the shared fake player.
        world.func_73046_m().func_184103_al().func_72377_c(owner);
        TileEntityMacerator macerator = withChest(Ic2Items.exportUpgrade, owner);
        // The battery in slot 0 supplies the energy, and the dust placed in output slot 2 is what
        // the export has to move.
        macerator.setStackInSlot(0, battery());
        macerator.setStackInSlot(2, Ic2Items.ironDust.func_77946_l());
        tick(20);
        // The owner and the listener are removed before the asserts, so a failing assert leaves
        // neither behind for later tests.
        world.func_73046_m().func_184103_al().func_72367_e(owner);
        MinecraftForge.EVENT_BUS.unregister(listener);
        assertTrue(macerator.getStackInSlot(2).func_190926_b());
        assertTrue(StackUtil.isStackEqual(chestOf(macerator).getStackInSlot(0), Ic2Items.ironDust));
        // Exactly one event is expected, and it must name the owner and the macerator type.
        assertEquals(1, events.size());
        assertSame(owner, events.get(0).player);
        assertSame(MachineType.macerator, events.get(0).type);
    }

    @Test
    public void upgradedImportMovesOnlyWholeBatchesOfItsSize() {
        ItemStack type = Ic2Items.importUpgrade.func_77946_l();
        // Upgraded is set on the template before withChest copies it, so the bound upgrade carries
        // the flag.
        StackUtil.getOrCreateNbtData(type).func_74757_a("Upgraded", true);
        TileEntityMacerator macerator = withChest(type, vanilla("iron_ore", 64));
        ItemStack upgrade = macerator.getStackInSlot(3);
        FakePlayer player = player();
        PlayerHandler keys = PlayerHandler.getHandlerForPlayer(player);
        keys.modeSwitchKeyDown = keys.altKeyDown = true;
        // The right-click with mode-switch and alt held is sent for the installed stack itself,
        // not a held one, and sets Size to 10.
        player.field_71134_c.processRightClick(player, world, upgrade, EnumHand.MAIN_HAND);
        keys.modeSwitchKeyDown = keys.altKeyDown = false;
        assertEquals(10, StackUtil.getNbtData(upgrade).func_74762_e("Size"));
        // The max stack size of 1 is checked once Size is set.
        assertEquals(1, upgrade.func_77976_d());
        macerator.energy = 3;
        // With 3 energy no batch of 10 is moved in 20 ticks. With 4 energy a whole batch of 10
        // arrives.
        tick(20);
        assertTrue(macerator.getStackInSlot(1).func_190926_b());
        macerator.energy = 4;
        tick(20);
        assertEquals(10, macerator.getStackInSlot(1).func_190916_E());
    }

    static ItemStack filtered(ItemStack type, ItemStack filter) {
        ItemStack stack = type.func_77946_l();
        NBTTagList list = new NBTTagList();
        // The filter stack is written as the only compound in the Filter list of a copy, so the
        // template passed in keeps its NBT.
        list.func_74742_a(filter.func_77955_b(new NBTTagCompound()));
        StackUtil.getOrCreateNbtData(stack).func_74782_a("Filter", list);
        return stack;
    }

    /** The player holds the upgrade and right-clicks with the side-inventory key, which opens its GUI. */
    static FakePlayer openGui(ItemStack upgrade) {
        FakePlayer player = player();
        player.func_184611_a(EnumHand.MAIN_HAND, upgrade);
        // The side-inventory key is pressed only for this click and released at once, so it does
        // not carry over to later clicks by the same fake player.
        PlayerHandler.getHandlerForPlayer(player).sideinventoryKeyDown = true;
        player.field_71134_c.processRightClick(player, world, upgrade, EnumHand.MAIN_HAND);
        PlayerHandler.getHandlerForPlayer(player).sideinventoryKeyDown = false;
        return player;
    }

    @Test
    public void filteredImportPullsOnlyTheOreListedInItsGui() {
        ItemStack type = Ic2Items.filteredImportUpgrade.func_77946_l();
        // The GUI is opened on the template itself. Its filter has to be written and the screen
        // closed before withChest copies the template.
        FakePlayer player = openGui(type);
        player.field_71070_bA.func_75141_a(0, vanilla("gold_ore", 1));
        player.func_71053_j();
        // The chest holds 5 iron ore in slot 0 and 5 gold ore in slot 1. Only the gold, which is
        // listed in the filter, ends up in input slot 1; the iron stays in the chest.
        TileEntityMacerator macerator = withChest(type, vanilla("iron_ore", 5), vanilla("gold_ore", 5));
        macerator.energy = 100;
        tick(20);
        assertEquals(5, macerator.getStackInSlot(1).func_190916_E());
        assertTrue(StackUtil.isStackEqual(macerator.getStackInSlot(1), vanilla("gold_ore", 5)));
        assertEquals(5, chestOf(macerator).getStackInSlot(0).func_190916_E());
    }

    @Test
    public void basicFilteredImportPullsOneItemPerUpgradeWithoutEnergy() {
        TileEntityMacerator macerator = withChest(filtered(Ic2Items.filteredImportBasicUpgrade, vanilla("iron_ore", 1)), vanilla("iron_ore", 5));
        // The bound upgrade's stack is raised to 2. With no energy given, 2 ore arrive in 20
        // ticks, one per upgrade item, and energy stays 0.
        macerator.getStackInSlot(3).func_190920_e(2);
        tick(20);
        assertEquals(2, macerator.getStackInSlot(1).func_190916_E());
        assertEquals(0, macerator.energy);
    }

    @Test
    public void upgradedFilteredExportSendsExactlyItsSize() {
        ItemStack type = filtered(Ic2Items.filteredExportUpgrade, Ic2Items.ironDust);
        StackUtil.getOrCreateNbtData(type).func_74757_a("Upgraded", true);
        // With Size 4, the first 3 dust are below the batch and stay put. After 2 more are added,
        // the 5 in the slot are split into 4 sent and 1 kept.
        StackUtil.getOrCreateNbtData(type).func_74768_a("Size", 4);
        TileEntityMacerator macerator = withChest(type);
        macerator.energy = 100;
        macerator.setStackInSlot(2, StackUtil.copyWithSize(Ic2Items.ironDust, 3));
        tick(20);
        assertTrue(chestOf(macerator).getStackInSlot(0).func_190926_b());
        macerator.getStackInSlot(2).func_190917_f(2);
        tick(20);
        assertEquals(4, chestOf(macerator).getStackInSlot(0).func_190916_E());
        assertEquals(1, macerator.getStackInSlot(2).func_190916_E());
    }

    @Test
    public void reactorTrackerRefillsTheTrackedSlotThroughTheFaceTowardsTheReactor() {
        BlockPos pos = spot();
        TileEntityMacerator macerator = place(pos, Ic2Items.macerator);
        TileEntityNuclearReactorElectric reactor = new TileEntityNuclearReactorElectric();
        // The reactor sits directly below the macerator, with plating at grid position 1, 2.
        world.func_175690_a(pos.func_177977_b(), reactor);
        reactor.setItemAt(1, 2, Ic2Items.reactorPlating.func_77946_l());
        ItemStack type = Ic2Items.reactorTrackUpgrade.func_77946_l();
        // Type is set to the ordinal of Plating before binding, so the tracker records plating
        // entries.
        StackUtil.getOrCreateNbtData(type).func_74768_a("Type", IReactorPlannerComponent.ReactorComponentType.Plating.ordinal());
        FakePlayer player = player();
        PlayerHandler keys = PlayerHandler.getHandlerForPlayer(player);
        keys.sideinventoryKeyDown = true;
        // Clicking the reactor's top face while the side-inventory key is held records one entry,
        // read back as a list of byte arrays, tag type 7.
        ItemStack upgrade = upgrade(type, pos.func_177977_b(), EnumFacing.UP, player);
        keys.sideinventoryKeyDown = false;
        assertEquals(1, StackUtil.getNbtData(upgrade).func_150295_c("Data", 7).func_74745_c());
        // A second click, on the macerator's bottom face, points the upgrade at the face towards
        // the reactor. The mode-switch right-click that follows sets Insert.
        player.field_71134_c.processRightClickBlock(player, world, upgrade, EnumHand.MAIN_HAND, pos, EnumFacing.DOWN, 0.5F, 0.5F, 0.5F);
        keys.modeSwitchKeyDown = true;
        player.field_71134_c.processRightClick(player, world, upgrade, EnumHand.MAIN_HAND);
        keys.modeSwitchKeyDown = false;
        assertTrue(StackUtil.getNbtData(upgrade).func_74767_n("Insert"));
        macerator.setStackInSlot(3, upgrade);
        // The tracked grid spot is emptied and plating is put in output slot 2, so after 10 ticks
        // the plating must be back in the reactor and the slot empty.
        reactor.setItemAt(1, 2, ItemStack.field_190927_a);
        macerator.setStackInSlot(2, Ic2Items.reactorPlating.func_77946_l());
        tick(10);
        assertTrue(StackUtil.isStackEqual(reactor.getItemAt(1, 2), Ic2Items.reactorPlating));
        assertTrue(macerator.getStackInSlot(2).func_190926_b());
    }

    @Test
    public void basicFilteredExportSendsOneItemPerPull() {
        TileEntityMacerator macerator = withChest(filtered(Ic2Items.filteredExportBasicUpgrade, Ic2Items.ironDust));
        macerator.setStackInSlot(2, StackUtil.copyWithSize(Ic2Items.ironDust, 3));
        tick(20);
        assertEquals(1, chestOf(macerator).getStackInSlot(0).func_190916_E());
        assertEquals(2, macerator.getStackInSlot(2).func_190916_E());
    }

    @Test
    public void fluidFilterListsTheWaterPutInItsGuiAndItsTooltipShowsItInverted() {
        // The upgrade stack is looked up by its registry names rather than taken from Ic2Items.
        ItemStack upgrade = ItemAPI.instance.getItemStack("upgrade", "fluid_filtered_import");
        FluidStack water = new FluidStack(FluidRegistry.WATER, 1);
        FakePlayer player = openGui(upgrade);
        // A water bucket goes into the GUI's first slot. Item event 0 is then sent for the upgrade
        // before the screen closes.
        player.field_71070_bA.func_75141_a(0, new ItemStack(Items.field_151131_as));
        IC2.network.get().initiateItemEvent(player, upgrade, 0, true);
        player.func_71053_j();
        List<String> tooltip = new ArrayList<>(Arrays.asList("name"));
        // The alt-key flag is held only while addInformation runs and is reset at once after.
        GuiScreen.altKeyDown = true;
        upgrade.func_77973_b().func_77624_a(upgrade, world, tooltip, ITooltipFlag.TooltipFlags.NORMAL);
        GuiScreen.altKeyDown = false;
        // The tooltip must list both the inverted note and water's name.
        assertTrue(tooltip.containsAll(Arrays.asList(Ic2InfoLang.isInverted.getLocalized(), water.getLocalizedName())));
        BaseFluidFilteredUpgrade filter = (BaseFluidFilteredUpgrade) ((ItemMachineUpgrades) upgrade.func_77973_b()).get(upgrade);
        // Because the filter is inverted, water, the listed fluid, is rejected.
        assertFalse(filter.isValidFluid(filter.getFluids(upgrade), water));
    }

    @Test
    public void reactorTrackerInExtractModePushesATrackedCellIntoTheMachineBelow() {
        BlockPos pos = spot();
        TileEntityRecycler recycler = place(pos, Ic2Items.recycler);
        TileEntityNuclearReactorElectric reactor = new TileEntityNuclearReactorElectric();
        // The reactor is placed above the recycler, with a simple coolant cell at grid position 0,
        // 0.
        world.func_175690_a(pos.func_177984_a(), reactor);
        reactor.setItemAt(0, 0, Ic2Items.reactorCoolantCellSimple.func_77946_l());
        ItemStack type = Ic2Items.reactorTrackUpgrade.func_77946_l();
        StackUtil.getOrCreateNbtData(type).func_74768_a("Type", IReactorPlannerComponent.ReactorComponentType.CoolantCell.ordinal());
        FakePlayer player = player();
        PlayerHandler.getHandlerForPlayer(player).sideinventoryKeyDown = true;
        // Holding the side-inventory key while clicking the reactor's bottom face records the
        // coolant cell, giving one entry in Data.
        ItemStack upgrade = upgrade(type, pos.func_177984_a(), EnumFacing.DOWN, player);
        PlayerHandler.getHandlerForPlayer(player).sideinventoryKeyDown = false;
        assertEquals(1, StackUtil.getNbtData(upgrade).func_150295_c("Data", 7).func_74745_c());
        // Type is switched to Plating after the cell was recorded. The cell still moves out, so
        // the recorded entry decides what is taken.
        StackUtil.getNbtData(upgrade).func_74768_a("Type", IReactorPlannerComponent.ReactorComponentType.Plating.ordinal());
        // Clicking the recycler's top face points the upgrade towards the reactor. Insert is never
        // set, so the upgrade pulls from the reactor into recycler slot 1.
        player.field_71134_c.processRightClickBlock(player, world, upgrade, EnumHand.MAIN_HAND, pos, EnumFacing.UP, 0.5F, 0.5F, 0.5F);
        recycler.setStackInSlot(3, upgrade);
        tick(10);
        assertTrue(reactor.getItemAt(0, 0).func_190926_b());
        assertTrue(StackUtil.isStackEqual(recycler.getStackInSlot(1), Ic2Items.reactorCoolantCellSimple));
    }
}
