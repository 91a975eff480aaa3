/*
 * Drives the inventory-changing upgrades end to end with a client-side player and an iron furnace,
 * then checks what the furnace's sided item handlers accept. Before each test a new player with a
 * random profile becomes Minecraft's current player and a furnace is placed at a new spot. After
 * each test the current player is cleared again. The helpers share the fields player, pos and
 * furnace: hold puts a copy of an upgrade in the main hand, click and rightClick act on pos or on
 * the air, and edit opens an upgrade's editor. The upgrade then reaches the furnace either through
 * install, which writes the upgrade slot directly, or through installWithTool, which goes through
 * the machine tool's container.
 */
package ic2.core.item.upgrades;

import static ic2.core.block.machine.Machines.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import ic2.core.IC2;
import ic2.core.block.base.tile.TileEntityMachine;
import ic2.core.block.machine.low.TileEntityIndustrialWorktable;
import ic2.core.block.machine.low.TileEntityIronFurnace;
import ic2.core.inventory.container.ContainerComponent;
import ic2.core.inventory.gui.GuiComponentContainer;
import ic2.core.inventory.gui.buttons.ToggleButton;
import ic2.core.inventory.gui.components.GuiComponent;
import ic2.core.inventory.management.InventoryHandler;
import ic2.core.item.inv.container.ContainerStackLimiter;
import ic2.core.network.fieldEvents.custom.PayloadFieldPacket;
import ic2.core.platform.player.PlayerHandler;
import ic2.core.platform.registry.Ic2Items;
import ic2.core.platform.registry.Ic2Lang;
import ic2.core.util.misc.StackUtil;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.init.Items;
import net.minecraft.inventory.ClickType;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class InventoryUpgradesTest {
    EntityPlayerSP player;
    BlockPos pos;
    TileEntityIronFurnace furnace;

    @BeforeClass
    public static void start() throws Exception {
        // Static setup from Machines runs once for the whole class, before the per-test furnace
        // and player are made.
        boot();
    }

    @Before
    public void furnaceAndPlayer() {
        player = new EntityPlayerSP(world, new GameProfile(UUID.randomUUID(), "Tinkerer"));
        // The new player is also made Minecraft's client player, which the client GUI code used by
        // edit and the tooltip tests reads; noClient clears it again.
        Minecraft.func_71410_x().field_71439_g = player;
        // Each test gets its own spot, so blocks and upgrades from one test do not touch the next
        // test's furnace.
        pos = spot();
        furnace = place(pos, Ic2Items.ironFurnace);
    }

    @After
    public void noClient() {
        Minecraft.func_71410_x().field_71439_g = null;
    }

    ItemStack hold(ItemStack type) {
        // The copy is what the player holds, and it is returned so the test can read the NBT that
        // later clicks write into that stack.
        ItemStack stack = type.func_77946_l();
        player.func_184611_a(EnumHand.MAIN_HAND, stack);
        return stack;
    }

    void click(boolean sneaking, EnumFacing face) {
        player.func_70095_a(sneaking);
        // Each call uses a new PlayerInteractionManager and hits the centre of the given face of
        // the block at pos, so any test that reassigns pos also moves where click and
        // installWithTool act.
        new PlayerInteractionManager(world).processRightClickBlock(player, world, player.func_184614_ca(), EnumHand.MAIN_HAND, pos, face, 0.5F, 0.5F, 0.5F);
    }

    void rightClick() {
        // Sneaking is always turned off here; a sneaking right-click in the air has to call
        // processRightClick directly, as the slot access modifier test does.
        player.func_70095_a(false);
        new PlayerInteractionManager(world).processRightClick(player, world, player.func_184614_ca(), EnumHand.MAIN_HAND);
    }

    static void install(TileEntityMachine machine, ItemStack upgrade) {
        InventoryHandler handler = machine.getHandler();
        // The upgrade goes straight into the first upgrade slot with no player or container
        // involved.
        handler.getUpgradeSlots().setStackInSlot(0, upgrade);
        // onSlotChange is called after the write so the handler is told about the new upgrade
        // before the test queries the furnace's sides.
        handler.onSlotChange();
    }

    IItemHandler side(EnumFacing face) {
        // The handler is fetched anew on every call, so a check made after installing an upgrade
        // sees the handler the furnace exposes at that moment.
        return furnace.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, face);
    }

    @Test
    public void sideAccessUpgradeBoundToTheFurnaceClosesItsTopToInput() {
        ItemStack upgrade = hold(Ic2Items.sideAccessUpgrade);
        // An unsneaking click before the upgrade is bound leaves Loaded false.
        click(false, EnumFacing.UP);
        assertFalse(StackUtil.getNbtData(upgrade).func_74767_n("Loaded"));
        // The sneaking click binds the upgrade to the top face. Each of the next three plain
        // clicks raises the top face's entry in Current by one, ending at 3.
        click(true, EnumFacing.UP);
        for (int i = 0; i < 3; i++) click(false, EnumFacing.UP);
        assertEquals(3, StackUtil.getNbtData(upgrade).func_74770_j("Current")[EnumFacing.UP.func_176745_a()]);
        // The simulated insert shows the top still takes ore before the upgrade is installed.
        assertTrue(side(EnumFacing.UP).insertItem(0, vanilla("iron_ore", 8), true).func_190926_b());
        installWithTool(upgrade);
        // After install the top face exposes no item handler at all, while the north face still
        // accepts the same ore.
        assertFalse(furnace.hasCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, EnumFacing.UP));
        assertTrue(side(EnumFacing.NORTH).insertItem(0, vanilla("iron_ore", 8), true).func_190926_b());
    }

    @Test
    public void stackLimiterSetInItsGuiCapsTheInputSlot() {
        ItemStack upgrade = hold(Ic2Items.stackLimiterUpgrade);
        rightClick();
        // A right-click without the side-inventory key does not open the limiter container.
        assertFalse(player.field_71070_bA instanceof ContainerStackLimiter);
        PlayerHandler.getHandlerForPlayer(player).sideinventoryKeyDown = true;
        rightClick();
        ContainerStackLimiter container = (ContainerStackLimiter) player.field_71070_bA;
        // Slot 0 of the limiter is given one iron ore before the limits are changed.
        container.func_75141_a(0, vanilla("iron_ore", 1));
        // Two client item events, each carrying 0 and a negative amount, bring the limit stored
        // for slot 0 down to 14.
        IC2.network.get().initiateCustomClientItemEvent(upgrade, numbers(0, -40));
        IC2.network.get().initiateCustomClientItemEvent(upgrade, numbers(0, -10));
        assertEquals(14, container.getGuiHolder().maxStacksize[0]);
        // The container is closed before the upgrade is installed.
        container.func_75134_a(player);
        install(furnace, upgrade);
        // With the cap at 14, an insert of 64 into the empty slot returns 64 - 14 = 50.
        assertEquals(50, side(EnumFacing.UP).insertItem(0, vanilla("iron_ore", 64), false).func_190916_E());
        assertEquals(14, furnace.getStackInSlot(0).func_190916_E());
        // A partly filled slot takes what is left up to the limit.
        furnace.getStackInSlot(0).func_190918_g(4);
        // After shrinking the slot from 14 to 10, a second insert of 64 takes only 4 and returns
        // 60, and the slot is back at 14.
        assertEquals(60, side(EnumFacing.UP).insertItem(0, vanilla("iron_ore", 64), false).func_190916_E());
        assertEquals(14, furnace.getStackInSlot(0).func_190916_E());
    }

    static PayloadFieldPacket numbers(int... numbers) {
        // The packet is sized to the number count, and each number is stored under its own index,
        // so numbers(0, -40) sets index 0 to 0 and index 1 to -40.
        PayloadFieldPacket packet = new PayloadFieldPacket(0, numbers.length, 0);
        for (int i = 0; i < numbers.length; i++) packet.addNumber(i, numbers[i]);
        return packet;
    }

    @Test
    public void itemHeldGuiClosesWhenItsItemIsThrown() {
        hold(Ic2Items.stackLimiterUpgrade);
        PlayerHandler.getHandlerForPlayer(player).sideinventoryKeyDown = true;
        rightClick();
        ContainerStackLimiter container = (ContainerStackLimiter) player.field_71070_bA;
        // The THROW click targets slot 9 + 27 + the selected hotbar index, which the test uses as
        // the slot holding the upgrade. Once that item is thrown, the open container must fall
        // back to the player's own inventory container.
        container.func_184996_a(9 + 27 + player.field_71071_by.field_70461_c, 0, ClickType.THROW, player);
        assertSame(player.field_71069_bz, player.field_71070_bA);
    }

    ItemStack bind(ItemStack type) {
        // A sneaking click on the top face binds the held copy to the furnace at pos.
        ItemStack upgrade = hold(type);
        click(true, EnumFacing.UP);
        return upgrade;
    }

    /** Opens the held upgrade's editor as the client would and presses its buttons. */
    void edit(int... buttons) {
        // rightClick has to open a ContainerComponent, or the cast that follows fails.
        rightClick();
        ContainerComponent<?> container = (ContainerComponent<?>) player.field_71070_bA;
        GuiComponentContainer gui = new GuiComponentContainer(container);
        // setWorldAndResolution with a 427 by 240 window runs the GUI's initialisation, which
        // creates the buttons that getButton looks up.
        gui.func_146280_a(Minecraft.func_71410_x(), 427, 240);
        // Only the first component of the container is treated as the editor.
        GuiComponent editor = container.getComponents().get(0);
        for (int id : buttons) editor.onButtonClick(gui, gui.getButton(id));
    }

    @Test
    public void slotTypeEditSavedThroughTheEditorLandsInTheUpgrade() {
        ItemStack upgrade = bind(Ic2Items.slotTypeModifierUpgrade);
        // Presses button 1 and then button 102 on the editor.
        edit(1, 102);
        // Data is read as a list of compounds, tag type 10. It must hold three entries, and the
        // first must have ID 0 and Sides set to the bit for the top face: 1 << 1 = 2.
        NBTTagList data = StackUtil.getNbtData(upgrade).func_150295_c("Data", 10);
        assertEquals(3, data.func_74745_c());
        assertEquals(0, data.func_150305_b(0).func_74762_e("ID"));
        assertEquals(1 << EnumFacing.UP.func_176745_a(), data.func_150305_b(0).func_74762_e("Sides"));
        install(furnace, upgrade);
        // Once installed, the top exposes a single slot and the north side exposes no handler.
        assertEquals(1, side(EnumFacing.UP).getSlots());
        assertFalse(furnace.hasCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, EnumFacing.NORTH));
    }

    @Test
    public void slotTypeEditorDropsATypeItDoesNotKnow() {
        ItemStack upgrade = bind(Ic2Items.slotTypeModifierUpgrade);
        NBTTagCompound unknown = new NBTTagCompound();
        // An entry with ID 500 is appended to the stored Data list before the editor is opened.
        unknown.func_74777_a("ID", (short) 500);
        StackUtil.getNbtData(upgrade).func_150295_c("Data", 10).func_74742_a(unknown);
        edit(1, 102);
        // After the same two button presses the list again has three entries, so the appended
        // entry is not kept.
        assertEquals(3, StackUtil.getNbtData(upgrade).func_150295_c("Data", 10).func_74745_c());
        install(furnace, upgrade);
        assertEquals(1, side(EnumFacing.UP).getSlots());
    }

    @Test
    public void slotSideEditSavedThroughTheEditorOpensTheBottomToTheInput() {
        ItemStack upgrade = bind(Ic2Items.slotSideUpgrade);
        // Without the upgrade the bottom face exposes 2 slots.
        assertEquals(2, side(EnumFacing.DOWN).getSlots());
        // Presses button 0 and then button 102 on the editor.
        edit(0, 102);
        install(furnace, upgrade);
        // After install the bottom exposes 3 slots, and its first slot passes all 8 ore into
        // furnace slot 0.
        assertEquals(3, side(EnumFacing.DOWN).getSlots());
        assertTrue(side(EnumFacing.DOWN).insertItem(0, vanilla("iron_ore", 8), false).func_190926_b());
        assertEquals(8, furnace.getStackInSlot(0).func_190916_E());
    }

    @Test
    public void toggleButtonShowsTheTooltipOfItsState() {
        // The tooltip is attached to the true state only, so a button in its false state gives no
        // lines.
        ToggleButton button = new ToggleButton(0, 0, 0, 20, 20).setIcon(Ic2Items.ironFurnace).setNames(Ic2Lang.no, Ic2Lang.yes).addToolTip(true, Ic2Lang.onBlockClick);
        List<String> tips = new ArrayList<>();
        // The button is drawn at 5, 5, inside its 20 by 20 area, before tooltips are asked for at
        // that same point.
        button.func_191745_a(Minecraft.func_71410_x(), 5, 5, 0);
        button.addToolTips(null, 5, 5, tips);
        assertTrue(tips.isEmpty());
        button.setState(true).func_191745_a(Minecraft.func_71410_x(), 5, 5, 0);
        button.addToolTips(null, 5, 5, tips);
        // In the true state the lines are the state's name, yes, followed by the attached tooltip.
        assertEquals(Arrays.asList(Ic2Lang.yes.getLocalized(), Ic2Lang.onBlockClick.getLocalized()), tips);
    }

    @Test
    public void dispatcherListsEachUpgradeByMeta() {
        NonNullList<ItemStack> items = NonNullList.func_191196_a();
        // Fills the list with every sub-item that the upgrade item shows in the IC2 tab.
        Ic2Items.sideAccessUpgrade.func_77973_b().func_150895_a(IC2.tabIC2, items);
        Set<String> names = new HashSet<>();
        for (int i = 0; i < items.size(); i++) {
            // The meta of each listed stack must equal its place in the list, so the entries run
            // 0, 1, 2 and so on with no gaps.
            assertEquals(i, items.get(i).func_77960_j());
            names.add(items.get(i).func_77977_a());
        }
        // Names are gathered in a set, so 11 only holds if the list has 11 distinct translation
        // keys.
        assertEquals(11, names.size());
    }

    @Test
    public void slotTypeEditorDrawsItsToggleButtonsAndShowsTheTooltipOfTheHoveredOne() {
        bind(Ic2Items.slotTypeModifierUpgrade);
        rightClick();
        List<String> shown = new ArrayList<>();
        // The override of drawHoveringText captures the lines in shown instead of drawing them.
        GuiComponentContainer gui = new GuiComponentContainer((ContainerComponent<?>) player.field_71070_bA) {
            @Override
            public void func_146283_a(List<String> lines, int x, int y) {
                shown.addAll(lines);
            }
        };
        gui.func_146280_a(Minecraft.func_71410_x(), 427, 240);
        // Centred in the 427 by 240 window, the 176 by 166 GUI starts at 125, 37.
        gui.func_73863_a(125 + 4 + 21 + 5, 37 + 28 + 5, 0);
        assertEquals(Arrays.asList(Ic2Lang.getFacingComp(EnumFacing.UP).getLocalized()), shown);
    }

    @Test
    public void slotTypeEditorFaceButtonsShowTheirFacesIcons() throws Exception {
        bind(Ic2Items.slotTypeModifierUpgrade);
        rightClick();
        GuiComponentContainer gui = new GuiComponentContainer((ContainerComponent<?>) player.field_71070_bA);
        gui.func_146280_a(Minecraft.func_71410_x(), 427, 240);
        // The icons field is private to ToggleButton, so reflection is used to read it.
        Field icons = ToggleButton.class.getDeclaredField("icons");
        icons.setAccessible(true);
        Set<Integer> metas = new HashSet<>();
        for (int id = 0; id < 6; id++) {
            ItemStack icon = ((ItemStack[]) icons.get(gui.getButton(id)))[0];
            // Button ids 0 to 5 each show display icon 2 + id, and the six metas have to be
            // distinct.
            assertTrue(!icon.func_190926_b() && ItemStack.func_77989_b(Ic2Items.displayIcons[2 + id], icon));
            metas.add(icon.func_77960_j());
        }
        assertEquals(6, metas.size());
    }

    /** The player opens the machine tool's view of the furnace and puts the upgrade into its first slot. */
    void installWithTool(ItemStack upgrade) {
        // Holding the machine tool takes the upgrade out of the main hand, so the upgrade is
        // carried on the mouse cursor instead.
        hold(Ic2Items.machineTool);
        // Clicking the top face with the tool opens the tool's container for whatever block is at
        // pos.
        click(false, EnumFacing.UP);
        player.field_71071_by.func_70437_b(upgrade);
        // The PICKUP click on slot 0 drops the cursor stack into that slot.
        player.field_71070_bA.func_184996_a(0, 0, ClickType.PICKUP, player);
    }

    @Test
    public void itemLimiterSetByThePlayerCapsHowMuchOfAnItemTheFurnaceTakes() {
        ItemStack upgrade = hold(Ic2Items.itemLimiterUpgrade);
        PlayerHandler keys = PlayerHandler.getHandlerForPlayer(player);
        // Both the mode-switch and alt keys are held for the two right-clicks and released before
        // installing.
        keys.modeSwitchKeyDown = keys.altKeyDown = true;
        rightClick();
        rightClick();
        keys.modeSwitchKeyDown = keys.altKeyDown = false;
        installWithTool(upgrade);
        // After the two clicks the limit on iron ore is 20: an insert of 64 returns 44, and the
        // slot holds 20.
        assertEquals(44, side(EnumFacing.UP).insertItem(0, vanilla("iron_ore", 64), false).func_190916_E());
        assertEquals(20, furnace.getStackInSlot(0).func_190916_E());
    }

    @Test
    public void slotAccessModifierSetByThePlayerStopsTheFuelSlotTakingItemsIn() {
        ItemStack upgrade = bind(Ic2Items.slotAccessModifierUpgrade);
        player.func_70095_a(true);
        // One sneaking right-click in the air is sent with the upgrade, followed by two plain
        // right-clicks.
        new PlayerInteractionManager(world).processRightClick(player, world, upgrade, EnumHand.MAIN_HAND);
        rightClick();
        rightClick();
        installWithTool(upgrade);
        // All 8 coal inserted through the bottom come back, and fuel slot 1 stays empty.
        assertEquals(8, side(EnumFacing.DOWN).insertItem(0, new ItemStack(Items.field_151044_h, 8), false).func_190916_E());
        assertTrue(furnace.getStackInSlot(1).func_190926_b());
    }

    @Test
    public void stackDiversityLetsTheWorktableTakeOneStackOfAnItemFromASide() {
        // Reassigning pos moves installWithTool's click onto the worktable instead of the furnace.
        pos = spot();
        TileEntityIndustrialWorktable table = place(pos, Ic2Items.industrialWorktable);
        IItemHandler top = table.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, EnumFacing.UP);
        // Before the upgrade, the simulated insert shows slot 1 taking cobblestone while the real
        // insert below puts 64 cobblestone into slot 0.
        assertTrue(top.insertItem(1, vanilla("cobblestone", 64), true).func_190926_b());
        top.insertItem(0, vanilla("cobblestone", 64), false);
        installWithTool(Ic2Items.stackDiversityUpgrade.func_77946_l());
        // The top handler is fetched again after install so the checks use the handler the table
        // exposes now.
        top = table.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, EnumFacing.UP);
        // With cobblestone already in slot 0, slot 1 rejects all 64 cobblestone but accepts dirt.
        assertEquals(64, top.insertItem(1, vanilla("cobblestone", 64), false).func_190916_E());
        assertTrue(top.insertItem(1, vanilla("dirt", 64), false).func_190926_b());
    }

    @Test
    public void automationLetsTheFurnaceTopReachItsFuelSlot() {
        // Without the upgrade the top exposes one slot; after install, the top's index 1 reaches
        // furnace slot 1, the fuel slot.
        assertEquals(1, side(EnumFacing.UP).getSlots());
        installWithTool(Ic2Items.automationUpgrade.func_77946_l());
        side(EnumFacing.UP).insertItem(1, new ItemStack(Items.field_151044_h, 8), false);
        assertEquals(8, furnace.getStackInSlot(1).func_190916_E());
    }
}
