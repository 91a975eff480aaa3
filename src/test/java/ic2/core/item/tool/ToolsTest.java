/*
 * Drives the mod's hand tools through the shared item-test helpers: dynamite and its remote, the
 * treetap, painters, the foam sprayer, the memory stick, the machine tool with its comparator
 * editor, and the frequency transmitter. Tests act through player, through click for a block click
 * and use for a right click in the air, and let time pass with tick. Each test works in its own x
 * range of the shared world, so blocks left behind by one test do not touch another. Client-side
 * tests set Minecraft's player for their duration and clear it in a finally block.
 */
package ic2.core.item.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.UUID;

import org.junit.Test;

import com.mojang.authlib.GameProfile;

import ic2.api.classic.item.IFoamProvider;
import ic2.core.IC2;
import ic2.core.block.machine.high.TileEntityTeleporter;
import ic2.core.block.machine.low.TileEntityMacerator;
import ic2.core.block.machine.low.logic.crafter.CraftingRecipe;
import ic2.core.block.misc.BlockExplosive;
import ic2.core.block.misc.tile.TileEntityBarrel;
import ic2.core.block.resources.BlockRubberWood;
import ic2.core.inventory.container.ContainerComponent;
import ic2.core.inventory.gui.GuiComponentContainer;
import ic2.core.inventory.gui.buttons.ToggleButton;
import ic2.core.inventory.gui.components.GuiComponent;
import ic2.core.item.base.ItemTestBase;
import ic2.core.item.inv.container.ContainerComparatorTool;
import ic2.core.item.inv.inventories.InventoryMachineTool;
import ic2.core.network.fieldEvents.custom.NBTFieldPacket;
import ic2.core.platform.player.PlayerHandler;
import ic2.core.platform.registry.Ic2Items;
import ic2.core.platform.registry.Ic2States;
import ic2.core.util.misc.StackUtil;
import net.minecraft.block.Block;
import net.minecraft.block.BlockCauldron;
import net.minecraft.block.BlockColored;
import net.minecraft.block.material.Material;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.passive.EntitySheep;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.oredict.OreDictionary;

public class ToolsTest extends ItemTestBase {

    static BlockPos placeDynamite(int x) {
        // Stone at y 60 gives the dynamite a top face to sit on; the position returned is the
        // block above, where the dynamite ends up.
        BlockPos ground = new BlockPos(x, 60, 0);
        set(ground, Blocks.field_150348_b.func_176223_P());
        EntityPlayerMP player = player(Ic2Items.dynamite.func_77946_l());
        // The held dynamite is a single item, so a successful placement leaves the hand empty.
        assertEquals(EnumActionResult.SUCCESS, click(player, ground, EnumFacing.UP));
        assertTrue(player.func_184614_ca().func_190926_b());
        return ground.func_177984_a();
    }

    static int type(BlockPos pos) {
        // Reads the explosive block's type property; in these tests 2 marks unlinked dynamite and
        // 3 marks linked dynamite.
        return world.func_180495_p(pos).func_177229_b(BlockExplosive.types);
    }

    /** A block click with the client's follow-up right click in the air. */
    static void clickAndUse(EntityPlayer player, BlockPos pos) {
        click(player, pos, EnumFacing.UP);
        use(player);
    }

    @Test
    public void dynamiteRemoteLinksUnlinksAndDetonates() {
        BlockPos first = placeDynamite(100), second = placeDynamite(110);
        assertEquals(2, type(first));
        EntityPlayerMP player = player(Ic2Items.dynamiteRemote.func_77946_l());
        // A click followed by a use links each charge to this remote.
        clickAndUse(player, first);
        clickAndUse(player, second);
        assertEquals(3, type(first));
        // The remote's damage of 2 matches the two charges linked to it.
        assertEquals(2, player.func_184614_ca().func_77952_i());
        // A second remote cannot claim a charge that is already linked.
        assertEquals(EnumActionResult.FAIL, click(player(Ic2Items.dynamiteRemote.func_77946_l()), first, EnumFacing.UP));
        // Unlinking the second leaves the first linked.
        clickAndUse(player, second);
        assertEquals(2, type(second));
        assertEquals(3, type(first));
        // A use in the air sets off the linked charge: it stops being an explosive block and the
        // remote's damage goes back to 0.
        assertEquals(EnumActionResult.SUCCESS, use(player));
        assertFalse(world.func_180495_p(first).func_177230_c() instanceof BlockExplosive);
        assertEquals(0, player.func_184614_ca().func_77952_i());
        tick(10);
        // After 10 ticks the stone under the first charge is gone, while the unlinked charge 10
        // blocks away still has type 2.
        assertTrue(world.func_175623_d(first.func_177977_b()));
        assertEquals(2, type(second));
    }

    @Test
    public void treetapTakesResinFromAResinSpotWhichRefillsAndGoesIntoABarrel() {
        // Rubber wood with a resin spot facing east that is ready to collect.
        BlockPos pos = new BlockPos(300, 64, 0);
        set(pos, Ic2States.rubberWood.func_177226_a(BlockRubberWood.resin, true).func_177226_a(BlockRubberWood.resinFacing, EnumFacing.EAST).func_177226_a(BlockRubberWood.collectable, true));
        EntityPlayerMP player = player(Ic2Items.treeTap.func_77946_l());
        // A click on any face other than the resin side does nothing.
        assertEquals(EnumActionResult.PASS, click(player, pos, EnumFacing.NORTH));
        // Entities past this index are the ones the tap spawns.
        int before = world.field_72996_f.size();
        // Tapping the resin face succeeds and adds 1 damage to the tap.
        assertEquals(EnumActionResult.SUCCESS, click(player, pos, EnumFacing.EAST));
        assertEquals(1, player.func_184614_ca().func_77952_i());
        int resin = 0;
        for (Entity entity : world.field_72996_f.subList(before, world.field_72996_f.size())) {
            // Counts only sticky resin stacks whose x is past 300.7, that is, toward the east face
            // of the block at x 300.
            if (entity instanceof EntityItem && ((EntityItem) entity).func_92059_d().func_77969_a(Ic2Items.stickyResin) && entity.field_70165_t > 300.7) resin += ((EntityItem) entity).func_92059_d().func_190916_E();
        }
        // One tap yields between 1 and 3 resin.
        assertTrue(resin >= 1 && resin <= 3);
        assertFalse(world.func_180495_p(pos).func_177229_b(BlockRubberWood.collectable));
        // The spot stays spent until enough ticks pass; 100 ticks are enough here.
        tick(100);
        assertTrue(world.func_180495_p(pos).func_177229_b(BlockRubberWood.collectable));

        BlockPos barrelPos = new BlockPos(310, 64, 0);
        set(barrelPos, Ic2States.barrel);
        TileEntityBarrel barrel = (TileEntityBarrel) world.func_175625_s(barrelPos);
        // A fresh tap replaces the worn one before it is used on the barrel.
        player.func_184611_a(EnumHand.MAIN_HAND, Ic2Items.treeTap.func_77946_l());
        // The top face refuses the tap; a side face fits the tap into the barrel, stores that
        // side's horizontal index and uses up the held tap.
        assertEquals(EnumActionResult.PASS, click(player, barrelPos, EnumFacing.UP));
        assertEquals(EnumActionResult.SUCCESS, click(player, barrelPos, EnumFacing.SOUTH));
        assertEquals(EnumFacing.SOUTH.func_176736_b(), barrel.treeTabSide);
        assertTrue(player.func_184614_ca().func_190926_b());
    }

    static EnumDyeColor color(BlockPos pos) {
        // Reads the colour property of coloured blocks such as the wool laid down below.
        return world.func_180495_p(pos).func_177229_b(BlockColored.field_176581_a);
    }

    /** A block that reports a recolour wherever it is asked. */
    static class SelfColoring extends Block {
        SelfColoring() {
            super(Material.field_151576_e);
        }

        @Override
        public boolean recolorBlock(World world, BlockPos pos, EnumFacing side, EnumDyeColor color) {
            // Returning true makes the painter count this block as recoloured, even though its
            // state never changes.
            return true;
        }
    }

    @Test
    public void painterRecoloursBlocksInItsRangeAndWears() {
        ItemStack painter = Ic2Items.orangePainter.func_77946_l();
        EntityPlayerMP player = player(painter);
        // A 3 × 3 of white wool covering x 1100 to 1102 and z 0 to 2.
        for (int x = 0; x < 3; x++) for (int z = 0; z < 3; z++) set(new BlockPos(1100 + x, 64, z), Blocks.field_150325_L.func_176223_P());
        // At the default range only the clicked block turns orange, and the painter takes 1
        // damage.
        assertEquals(EnumActionResult.SUCCESS, click(player, new BlockPos(1100, 64, 0), EnumFacing.UP));
        assertSame(EnumDyeColor.ORANGE, color(new BlockPos(1100, 64, 0)));
        assertSame(EnumDyeColor.WHITE, color(new BlockPos(1101, 64, 0)));
        assertEquals(1, painter.func_77952_i());
        // Painting a block that is already orange returns PASS.
        assertEquals(EnumActionResult.PASS, click(player, new BlockPos(1100, 64, 0), EnumFacing.UP));
        // Range 1 on the top face: the 3x3 around the clicked block, whatever the clicked block is.
        painter.func_77978_p().func_74774_a("Range", (byte) 1);
        set(new BlockPos(1101, 64, 1), new SelfColoring().func_176223_P());
        // The 3 × 3 around (1101, 64, 1) holds 9 blocks; (1100, 64, 0) is already orange, so the
        // self-colouring centre and 7 wool blocks count, taking the damage from 1 to 1 + 8 = 9.
        assertEquals(EnumActionResult.SUCCESS, click(player, new BlockPos(1101, 64, 1), EnumFacing.UP));
        assertSame(EnumDyeColor.ORANGE, color(new BlockPos(1102, 64, 2)));
        assertSame(EnumDyeColor.ORANGE, color(new BlockPos(1101, 64, 0)));
        assertEquals(9, painter.func_77952_i());
    }

    @Test
    public void painterModesRefillWashAndSheep() {
        ItemStack painter = Ic2Items.orangePainter.func_77946_l();
        painter.func_77964_b(31);
        EntityPlayerMP player = player(painter);
        // Two dye items of meta 14 in slot 5 serve as the refill stock.
        player.field_71071_by.func_70299_a(5, new ItemStack(Items.field_151100_aR, 2, 14));
        PlayerHandler handler = PlayerHandler.getHandlerForPlayer(player);
        // The first use is made with the mode key and the second with both the mode and alt keys;
        // together they leave the Range tag at 1 and, as the sheep part below relies on,
        // auto-refill on.
        handler.modeSwitchKeyDown = true;
        use(player);
        handler.altKeyDown = true;
        use(player);
        handler.modeSwitchKeyDown = false;
        assertEquals(1, painter.func_77978_p().func_74771_c("Range"));
        // Worn out with auto-refill on: one matching dye refills it.
        EntitySheep sheep = new EntitySheep(world);
        // Dyeing the sheep succeeds and turns it orange; a second try on the now orange sheep
        // fails.
        assertTrue(painter.func_77973_b().func_111207_a(painter, player, sheep, EnumHand.MAIN_HAND));
        assertSame(EnumDyeColor.ORANGE, sheep.func_175509_cj());
        assertFalse(painter.func_77973_b().func_111207_a(painter, player, sheep, EnumHand.MAIN_HAND));
        // The painter ends at damage 0, and one of the two dyes has been used.
        assertEquals(0, painter.func_77952_i());
        assertEquals(1, player.field_71071_by.func_70301_a(5).func_190916_E());
        // Washed in a cauldron it turns into the empty painter.
        BlockPos pos = new BlockPos(1120, 64, 0);
        set(pos, Blocks.field_150383_bp.func_176223_P().func_177226_a(BlockCauldron.field_176591_a, 3));
        // The full cauldron, at level 3, washes the painter into the empty painter and drops to
        // level 2.
        assertEquals(EnumActionResult.SUCCESS, click(player, pos, EnumFacing.UP));
        assertTrue(player.func_184614_ca().func_77969_a(Ic2Items.painter));
        assertEquals(2, (int) world.func_180495_p(pos).func_177229_b(BlockCauldron.field_176591_a));
    }

    @Test
    public void lightGreyPainterRefillsFromDyeByTheGameOreName() {
        ItemStack painter = Ic2Items.lightGreyPainter.func_77946_l();
        painter.func_77964_b(31);
        // Auto-refill is switched on directly in NBT instead of through key uses.
        StackUtil.getOrCreateNbtData(painter).func_74757_a("autoRefill", true);
        EntityPlayerMP player = player(painter);
        Item dye = new Item();
        // The new item has no meta link to the painter and can only be found through the ore name
        // dyeLightGray.
        OreDictionary.registerOre("dyeLightGray", dye);
        player.field_71071_by.func_70299_a(5, new ItemStack(dye));
        assertTrue(painter.func_77973_b().func_111207_a(painter, player, new EntitySheep(world), EnumHand.MAIN_HAND));
        assertEquals(0, painter.func_77952_i());
        // The single dye is used up, and the painter is back at damage 0.
        assertTrue(player.field_71071_by.func_70301_a(5).func_190926_b());
    }

    static int foam(int x) {
        // Counts construction foam in a 27 × 31 × 27 box: x ± 13, y 50 to 80 and z -13 to 13.
        int count = 0;
        for (int dx = -13; dx <= 13; dx++) for (int y = 50; y <= 80; y++) for (int z = -13; z <= 13; z++) if (world.func_180495_p(new BlockPos(x + dx, y, z)) == Ic2States.constructionFoam) count++;
        return count;
    }

    static EnumActionResult spray(EntityPlayer player, int x) {
        set(new BlockPos(x, 63, 0), Blocks.field_150348_b.func_176223_P());
        // Clicks the top of the stone that was just placed at y 63.
        return click(player, new BlockPos(x, 63, 0), EnumFacing.UP);
    }

    /**
     * A foam provider stub that offers foam only from a hotbar slot, adds up every amount it is
     * charged and has no room to be refilled.
     */
    static class Tank extends Item implements IFoamProvider {
        int used;

        public boolean canProvideFoam(EntityPlayer player, ItemStack stack, int amount, ProviderSlot slot) {
            // Slot 4, which the test uses, is in the hotbar, so it qualifies.
            return slot == ProviderSlot.Hotbar;
        }

        public void useFoam(EntityPlayer player, ItemStack stack, int amount) {
            used += amount;
        }

        public void fillFoam(ItemStack stack, int amount) {
        }

        public int getFreeRoom(ItemStack stack) {
            return 0;
        }
    }

    @Test
    public void sprayerFoamsThirteenBlocksPaidByAProviderOrItself() {
        EntityPlayerMP player = player(Ic2Items.cfSprayer.func_77946_l());
        // With no provider the sprayer pays for itself: 13 foam blocks and 13 damage, one for each
        // block.
        assertEquals(EnumActionResult.SUCCESS, spray(player, 2200));
        assertEquals(13, foam(2200));
        assertEquals(13, player.func_184614_ca().func_77952_i());
        Tank tank = new Tank();
        player.field_71071_by.func_70299_a(4, new ItemStack(tank));
        // With the tank in the hotbar, the 13 blocks are charged to it and the sprayer's damage
        // stays at 13.
        assertEquals(EnumActionResult.SUCCESS, spray(player, 2300));
        assertEquals(13, tank.used);
        assertEquals(13, player.func_184614_ca().func_77952_i());
        player.field_71071_by.func_70299_a(4, ItemStack.field_190927_a);
        // With the tank removed and the damage set to 1590, the spray returns FAIL.
        player.func_184614_ca().func_77964_b(1590);
        assertEquals(EnumActionResult.FAIL, spray(player, 2400));
        // The side back toward the player is left out whatever the sign of its yaw.
        ItemToolSprayer sprayer = (ItemToolSprayer) Ic2Items.cfSprayer.func_77973_b();
        // A yaw of -90 faces the player east, which makes west the side toward the player.
        player.field_70177_z = -90;
        assertFalse(sprayer.calculateDirectionsFromPlayer(player).contains(EnumFacing.WEST));
    }

    @Test
    public void memoryStickStoresOnePlanAndRecipesUntilReset() {
        ItemStack stick = new ItemStack(Item.func_111206_d("ic2:memory_stick"));
        ItemMemoryStick item = (ItemMemoryStick) stick.func_77973_b();
        // The first setup is stored, and a second set is refused while one exists.
        assertTrue(item.setSetup(stick, "plan-a"));
        assertFalse(item.setSetup(stick, "plan-b"));
        assertEquals("plan-a", item.getSetup(stick));
        CraftingRecipe recipe = new CraftingRecipe();
        ItemMemoryStick.saveRecipe(stick, 3, recipe);
        // A recipe saved under slot 3 reads back with the same NBT, while slot 4 was never saved
        // and gives null.
        assertEquals(recipe.writeToNBT(new NBTTagCompound()), ItemMemoryStick.loadRecipe(stick, 3).writeToNBT(new NBTTagCompound()));
        assertNull(ItemMemoryStick.loadRecipe(stick, 4));
        ItemMemoryStick.deleteRecipe(stick, 3);
        assertNull(ItemMemoryStick.loadRecipe(stick, 3));
        EntityPlayerMP player = player(stick);
        // A use without the alt key does nothing; with the alt key held, the stored setup is
        // cleared.
        assertEquals(EnumActionResult.PASS, use(player));
        PlayerHandler.getHandlerForPlayer(player).altKeyDown = true;
        assertEquals(EnumActionResult.SUCCESS, use(player));
        assertFalse(item.hasSetup(stick));
    }

    @Test
    public void machineToolOpensSideAccessAndComparatorEditorAndSavesBack() {
        BlockPos pos = new BlockPos(2500, 64, 0);
        set(pos, Ic2States.macerator);
        TileEntityMacerator machine = (TileEntityMacerator) world.func_175625_s(pos);
        ItemStack tool = Ic2Items.machineTool.func_77946_l();
        // A client-side player, so that the tool runs its client paths.
        EntityPlayerSP player = new EntityPlayerSP(world, new GameProfile(UUID.randomUUID(), "Tester"));
        player.func_184611_a(EnumHand.MAIN_HAND, tool);
        // In the default mode a click opens the side access screen, whose holder is an
        // InventoryMachineTool.
        assertEquals(EnumActionResult.SUCCESS, click(player, pos, EnumFacing.UP));
        assertTrue(((ContainerComponent<?>) player.field_71070_bA).getGuiHolder() instanceof InventoryMachineTool);
        PlayerHandler.getHandlerForPlayer(player).modeSwitchKeyDown = true;
        // A use with the mode key held switches the tool to the comparator editor, which the next
        // click opens.
        use(player);
        PlayerHandler.getHandlerForPlayer(player).modeSwitchKeyDown = false;
        assertEquals(EnumActionResult.SUCCESS, click(player, pos, EnumFacing.UP));
        NBTTagCompound settings = ((ContainerComparatorTool) player.field_71070_bA).getGuiHolder().data;
        // The editor's data already carries the Inverted flag for the machine.
        assertTrue(settings.func_74764_b("Inverted"));
        settings.func_74757_a("Inverted", true);
        NBTTagCompound save = new NBTTagCompound();
        // The save packet carries the edited settings under Data and the target position under
        // Pos.
        save.func_74757_a("Server", true);
        save.func_74782_a("Data", settings);
        // A save naming another machine is ignored.
        save.func_74783_a("Pos", new int[] {2501, 64, 0});
        // Minecraft's player is set for the client item event and cleared in finally, so later
        // tests start without it.
        Minecraft.func_71410_x().field_71439_g = player;
        try {
            IC2.network.initiateCustomClientItemEvent(tool, new NBTFieldPacket(save));
            // The save aimed at x 2501 left the machine at 2500 unchanged.
            assertFalse(machine.getManager().isInverted(EnumFacing.UP));
            save.func_74783_a("Pos", new int[] {2500, 64, 0});
            IC2.network.initiateCustomClientItemEvent(tool, new NBTFieldPacket(save));
        } finally {
            Minecraft.func_71410_x().field_71439_g = null;
        }
        // The save that names this machine's own position applies Inverted to it.
        assertTrue(machine.getManager().isInverted(EnumFacing.UP));
    }

    static TileEntityTeleporter teleporter(BlockPos pos) {
        set(pos, Blocks.field_150348_b.func_176223_P());
        // The tile is put straight into the world on a stone block, without using the teleporter
        // block.
        TileEntityTeleporter tile = new TileEntityTeleporter();
        world.func_175690_a(pos, tile);
        return tile;
    }

    @Test
    public void frequencyTransmitterLinksTwoTeleporters() {
        BlockPos a = new BlockPos(2100, 64, 0), b = new BlockPos(2110, 64, 0);
        TileEntityTeleporter first = teleporter(a), second = teleporter(b);
        EntityPlayerMP player = player(Ic2Items.frequencyTransmitter.func_77946_l());
        // Sneaking while clicking and then using records the first teleporter as the target, which
        // the TargetSet flag marks.
        player.func_70095_a(true);
        clickAndUse(player, a);
        player.func_70095_a(false);
        assertTrue(player.func_184614_ca().func_77978_p().func_74767_n("TargetSet"));
        // A plain click on the second teleporter links the two both ways.
        click(player, b, EnumFacing.UP);
        assertEquals(a, second.target.getPos());
        assertEquals(b, first.target.getPos());
        // Sneaking and using in the air clears the stored target.
        player.func_70095_a(true);
        use(player);
        assertFalse(player.func_184614_ca().func_77978_p().func_74767_n("TargetSet"));
    }

    /** Opens the held machine tool's comparator editor on the block and builds its screen as the client does. */
    static GuiComponentContainer comparatorEditor(EntityPlayer player, BlockPos pos) {
        // The click opens the container for the tool's current mode, and the cast below needs
        // comparator mode.
        click(player, pos, EnumFacing.UP);
        GuiComponentContainer gui = new GuiComponentContainer((ContainerComparatorTool) player.field_71070_bA);
        // Sets up the screen at 427 × 240, which lays out its buttons, and then runs one screen
        // update.
        gui.func_146280_a(Minecraft.func_71410_x(), 427, 240);
        gui.func_73876_c();
        return gui;
    }

    @Test
    public void comparatorEditorShowsTheMaceratorsSettingsAndItsSaveChangesThem() {
        BlockPos pos = new BlockPos(2520, 64, 0);
        set(pos, Ic2States.macerator);
        TileEntityMacerator machine = (TileEntityMacerator) world.func_175625_s(pos);
        ItemStack tool = Ic2Items.machineTool.func_77946_l();
        // The Comparator tag starts the tool in comparator mode, so no mode switch is needed.
        StackUtil.getOrCreateNbtData(tool).func_74757_a("Comparator", true);
        EntityPlayerSP player = new EntityPlayerSP(world, new GameProfile(UUID.randomUUID(), "Tester"));
        player.func_184611_a(EnumHand.MAIN_HAND, tool);
        Minecraft.func_71410_x().field_71439_g = player;
        try {
            GuiComponentContainer gui = comparatorEditor(player, pos);
            // Button 1 is a toggle that starts released, matching the macerator's top side not
            // being inverted.
            assertFalse(gui.getCastedButton(1, ToggleButton.class).isPressed());
            GuiComponent editor = ((ContainerComparatorTool) player.field_71070_bA).getComponents().get(0);
            // Pressing button 1 and then button 3 on the editor component inverts the machine's
            // top side, as the next assert shows.
            for (int id : new int[] {1, 3}) editor.onButtonClick(gui, gui.getButton(id));
            assertTrue(machine.getManager().isInverted(EnumFacing.UP));
            // Reopening builds a new screen: the toggle is now pressed, and button 0 reads 1/1.
            gui = comparatorEditor(player, pos);
            assertTrue(gui.getCastedButton(1, ToggleButton.class).isPressed());
            assertEquals("1/1", gui.getButton(0).field_146126_j);
        } finally {
            Minecraft.func_71410_x().field_71439_g = null;
        }
    }
}
