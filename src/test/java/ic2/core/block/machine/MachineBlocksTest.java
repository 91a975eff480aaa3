/*
 * Tests of machine blocks as blocks: their facing on placement, opening their GUI, what harvesting
 * drops, response to a neighbour signal, comparator output, block-state counts, and wrench
 * handling. Every helper comes from the static Machines import, and start calls boot once so that
 * all tests share one world and one fake player. rightClick is the only local helper. It reports
 * whether an empty-handed click opened a container.
 */
package ic2.core.block.machine;

import static ic2.core.block.machine.Machines.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import ic2.core.block.base.BlockMultiID;
import ic2.core.block.base.tile.TileEntityBlock;
import ic2.core.block.machine.low.TileEntityIronFurnace;
import ic2.core.block.machine.low.TileEntityMacerator;
import ic2.core.block.machine.low.container.ContainerIronFurnace;
import ic2.core.platform.lang.storage.Ic2BlockLang;
import ic2.core.platform.registry.Ic2Items;
import ic2.core.platform.registry.Ic2States;
import ic2.core.util.misc.StackUtil;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Items;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

import org.junit.BeforeClass;
import org.junit.Test;

public class MachineBlocksTest {
    @BeforeClass
    public static void start() throws Exception {
        boot();
    }

    /**
     * Clicks the top face of pos with an empty main hand, optionally sneaking, and returns whether
     * a container opened. field_71070_bA is reset to field_71069_bz first, so finding any other
     * container there afterwards can only mean this click opened one. Sneaking is switched off
     * again so that later clicks start standing.
     */
    static boolean rightClick(BlockPos pos, boolean sneaking) {
        FakePlayer player = player();
        player.func_70095_a(sneaking);
        player.func_184611_a(EnumHand.MAIN_HAND, ItemStack.field_190927_a);
        player.field_71070_bA = player.field_71069_bz;
        player.field_71134_c.processRightClickBlock(player, world, ItemStack.field_190927_a, EnumHand.MAIN_HAND, pos, EnumFacing.UP, 0.5F, 1F, 0.5F);
        player.func_70095_a(false);
        return player.field_71070_bA != player.field_71069_bz;
    }

    @Test
    public void placedMachinesFaceThePlayerOpenTheirGuiAndDropAsTheirBlockSays() {
        BlockPos pos = spot();
        // field_70177_z is 90 only while the furnace is placed, and the furnace must then face
        // EAST. Setting it back to 0 keeps later placements from inheriting that rotation.
        player().field_70177_z = 90;
        TileEntityIronFurnace furnace = place(pos, Ic2Items.ironFurnace);
        player().field_70177_z = 0;
        assertEquals(EnumFacing.EAST, furnace.getFacing());
        // A sneaking click must not open the GUI, a plain click must, and the container it opens
        // is the iron furnace's.
        assertFalse(rightClick(pos, true));
        assertTrue(rightClick(pos, false));
        assertTrue(player().field_71070_bA instanceof ContainerIronFurnace);
        // Three items sit in slot 1, so harvesting must give two stacks: the furnace and the
        // slot's contents, in either order.
        furnace.setStackInSlot(1, new ItemStack(Items.field_151044_h, 3));
        List<ItemStack> drops = harvest(pos);
        assertEquals(2, drops.size());
        assertTrue(StackUtil.isStackEqual(drops.get(0), Ic2Items.ironFurnace) || StackUtil.isStackEqual(drops.get(1), Ic2Items.ironFurnace));
        BlockPos other = spot();
        // The same position other is reused for each machine in turn. The macerator and the rare
        // earth extractor must drop the basic machine casing, and the macerator drops only that
        // one stack. The wood gasser drops itself.
        place(other, Ic2Items.macerator);
        drops = harvest(other);
        assertTrue(drops.size() == 1 && StackUtil.isStackEqual(drops.get(0), Ic2Items.machine));
        place(other, Ic2Items.rareEarthExtractor);
        assertTrue(StackUtil.isStackEqual(harvest(other).get(0), Ic2Items.machine));
        place(other, Ic2Items.woodGasser);
        assertTrue(StackUtil.isStackEqual(harvest(other).get(0), Ic2Items.woodGasser));
    }

    @Test
    public void redstoneStopsASensitiveMachineAndTheComparatorShowsProgress() {
        BlockPos pos = spot();
        TileEntityMacerator macerator = place(pos, Ic2Items.macerator);
        // With sensitivity on and no neighbour block yet, 10 ticks with a battery and one ore must
        // leave progress at 0.
        macerator.setRedstoneSensitive(true);
        macerator.setStackInSlot(0, battery());
        macerator.setStackInSlot(1, vanilla("iron_ore", 1));
        tick(10);
        assertEquals(0, macerator.progress);
        // A block is placed on the west side. The next 200 ticks must bring progress to exactly
        // 200, one per tick, and func_180641_l must then read 8.
        world.func_175656_a(pos.func_177972_a(EnumFacing.WEST), Block.func_149684_b("redstone_block").func_176223_P());
        tick(200);
        assertEquals(200, macerator.progress);
        assertEquals(8, world.func_180495_p(pos).func_177230_c().func_180641_l(world.func_180495_p(pos), world, pos));
    }

    @Test
    public void onLoadFillsTheStacksAndStates() {
        // The macerator item's block must be the very block of the macerator state, and that
        // state's value from func_176201_c is 3.
        assertSame(Ic2States.macerator.func_177230_c(), ((ItemBlock) Ic2Items.macerator.func_77973_b()).func_179223_d());
        assertEquals(3, ((BlockMultiID) Ic2States.macerator.func_177230_c()).func_176201_c(Ic2States.macerator));
        // The machine block must list 192 valid states and the wood gasser block 96.
        assertEquals(192, ((BlockMultiID) Ic2States.machine.func_177230_c()).getValidStateList().size());
        assertEquals(96, ((BlockMultiID) Ic2States.woodGasser.func_177230_c()).getValidStateList().size());
        // The item's display name must equal the localized macerator string.
        assertEquals(Ic2BlockLang.macerator.getLocalized(), Ic2Items.macerator.func_82833_r());
    }

    @Test
    public void precisionWrenchTurnsAMaceratorAndPicksItUp() {
        BlockPos pos = spot();
        TileEntityMacerator macerator = place(pos, Ic2Items.macerator);
        FakePlayer player = player();
        // The wrench is passed through charged before it goes into the main hand.
        player.func_184611_a(EnumHand.MAIN_HAND, charged(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("ic2", "precision_wrench")))));
        // Clicking the face opposite the current facing must turn the macerator to face that side.
        // A second identical click must remove it, leaving exactly one item entity, equal to a
        // macerator, within one block.
        EnumFacing side = macerator.getFacing().func_176734_d();
        player.field_71134_c.processRightClickBlock(player, world, player.func_184614_ca(), EnumHand.MAIN_HAND, pos, side, 0.5F, 0.5F, 0.5F);
        assertEquals(side, macerator.getFacing());
        player.field_71134_c.processRightClickBlock(player, world, player.func_184614_ca(), EnumHand.MAIN_HAND, pos, side, 0.5F, 0.5F, 0.5F);
        List<EntityItem> drops = world.func_72872_a(EntityItem.class, new AxisAlignedBB(pos).func_186662_g(1));
        assertTrue(world.func_175623_d(pos) && drops.size() == 1 && StackUtil.isStackEqual(drops.get(0).func_92059_d(), Ic2Items.macerator));
    }

    @Test
    public void highTierMachinesDropTheAdvancedCasingAndTheTeleporterFacesUp() {
        BlockPos pos = spot();
        // The teleporter must face UP after placement, whatever the player's rotation, and the
        // first harvested stack is the advanced machine casing.
        TileEntityBlock teleporter = place(pos, Ic2Items.teleporter);
        assertEquals(EnumFacing.UP, teleporter.getFacing());
        assertTrue(StackUtil.isStackEqual(harvest(pos).get(0), Ic2Items.advMachine));
        BlockHVMachine block = (BlockHVMachine) Ic2States.terraformer.func_177230_c();
        // For the terraformer's block: 72 valid states, 84 entries in the state list, and 12 model
        // states.
        assertEquals(72, block.getValidStates().size());
        assertEquals(84, block.getValidStateList().size());
        assertEquals(12, block.getValidModelStates().size());
    }
}
