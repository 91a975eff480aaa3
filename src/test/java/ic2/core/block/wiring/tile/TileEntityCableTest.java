/*
 * Tests cable tiles on a booted server world by having a fake player use items on them: colour
 * painters, rubber insulation, mining-pipe anchors removed with the wrench, construction foam and
 * retexturing. Each test takes a fresh position from spot. place sets a block state and ticks once
 * before returning the tile, and use clicks an item on the east face and reports whether it was
 * spent. foamChecks swaps the world's random source for one with a fixed roll over a run of ticks,
 * so the foam tests can count ticks exactly.
 */
package ic2.core.block.wiring.tile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import ic2.api.classic.energy.tile.IEnergyConductorColored.WireColor;
import ic2.api.classic.event.RetextureEventClassic;
import ic2.core.platform.registry.Ic2Items;
import ic2.core.platform.registry.Ic2States;
import ic2.core.util.misc.StackUtil;

import java.util.Random;

import org.junit.BeforeClass;
import org.junit.Test;

import host.HostExample;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.FakePlayerFactory;

public class TileEntityCableTest {
    static WorldServer world;
    static EntityPlayerMP player;
    /**
     * Shared by all tests and never reset, so positions do not repeat within one run.
     */
    static int next;

    @BeforeClass
    public static void boot() throws Exception {
        HostExample.boot();
        world = HostExample.world;
        player = FakePlayerFactory.getMinecraft(world);
    }

    /** A fresh spot for each test, away from the others. */
    static BlockPos spot() {
        // Positions step 20 blocks along x: the first call gives x 1000, the second 1020.
        return new BlockPos(1000 + 20 * next++, 64, 1000);
    }

    static TileEntityCable place(BlockPos pos, IBlockState state) {
        world.func_175656_a(pos, state);
        // One tick runs before the tile is read back and cast.
        world.tick();
        return (TileEntityCable) world.func_175625_s(pos);
    }

    /** Uses the item on the east face of the block; true if the item was used up or worn. */
    static boolean use(ItemStack stack, BlockPos pos) {
        // A copy is kept so that count and damage can be compared afterwards: the item counts as
        // used if the count fell or the damage rose.
        ItemStack before = stack.func_77946_l();
        player.func_184611_a(EnumHand.MAIN_HAND, stack);
        // The hit point x 1, y 0.5, z 0.5 is the middle of the east face.
        player.field_71134_c.processRightClickBlock(player, world, stack, EnumHand.MAIN_HAND, pos, EnumFacing.EAST, 1, 0.5F, 0.5F);
        world.tick();
        return stack.func_190916_E() < before.func_190916_E() || stack.func_77952_i() > before.func_77952_i();
    }

    @Test
    public void cablesConnectByColour() {
        BlockPos pos = spot();
        BlockPos east = pos.func_177972_a(EnumFacing.EAST);
        TileEntityCable first = place(pos, Ic2States.glassFiberCable);
        TileEntityCable second = place(east, Ic2States.glassFiberCable);
        // Two glass fibre cables side by side link both ways. One red and one blank stay linked,
        // red against blue breaks the link in both directions, and red against red restores it.
        assertTrue(first.connection.contains(EnumFacing.EAST) && second.connection.contains(EnumFacing.WEST));
        assertTrue(use(Ic2Items.redPainter.func_77946_l(), pos));
        assertTrue(first.connection.contains(EnumFacing.EAST));
        assertTrue(use(Ic2Items.bluePainter.func_77946_l(), east));
        assertFalse(first.connection.contains(EnumFacing.EAST) || second.connection.contains(EnumFacing.WEST));
        assertTrue(use(Ic2Items.redPainter.func_77946_l(), east));
        assertTrue(first.connection.contains(EnumFacing.EAST) && second.connection.contains(EnumFacing.WEST));
    }

    @Test
    public void insulationFromRubberAndColourOnlyWhenInsulated() {
        BlockPos pos = spot();
        TileEntityCable cable = place(pos, Ic2States.copperCable);
        // A bare copper cable refuses the painter without wearing it; rubber is spent once, a
        // second rubber is refused, and insulation is then 1.
        assertFalse(use(Ic2Items.redPainter.func_77946_l(), pos));
        assertTrue(use(Ic2Items.rubber.func_77946_l(), pos));
        assertFalse(use(Ic2Items.rubber.func_77946_l(), pos));
        assertEquals(1, cable.insulation);
        assertTrue(use(Ic2Items.redPainter.func_77946_l(), pos));
        // Painting red twice fails the second time, because the colour is already red.
        assertFalse(use(Ic2Items.redPainter.func_77946_l(), pos));
        assertEquals(WireColor.Red, cable.getConductorColor());
        // Bare again, the colour goes, as copper cannot keep one bare.
        assertTrue(cable.tryRemoveInsulation());
        assertEquals(WireColor.Blank, cable.getConductorColor());
        assertFalse(cable.tryRemoveInsulation());
    }

    @Test
    public void anchorsFromMiningPipesBlockConnectionsAndComeOffWithTheWrench() {
        BlockPos pos = spot();
        TileEntityCable cable = place(pos, Ic2States.copperCable);
        place(pos.func_177972_a(EnumFacing.EAST), Ic2States.copperCable);
        // A mining pipe used on the east face anchors that side, which cuts the link to the
        // eastern cable and adds the pipe as the second drop.
        assertTrue(use(Ic2Items.miningPipe.func_77946_l(), pos));
        assertTrue(cable.hasAnchor(EnumFacing.EAST));
        assertFalse(cable.connection.contains(EnumFacing.EAST));
        assertTrue(StackUtil.isStackEqual(Ic2Items.miningPipe, cable.getDrops().get(1)));
        int pipes = pipes();
        // The wrench takes the anchor off, the link comes back, the drops shrink to the cable
        // alone and the pipe goes to the player's inventory.
        assertTrue(use(Ic2Items.wrench.func_77946_l(), pos));
        assertFalse(cable.hasAnchor(EnumFacing.EAST));
        assertTrue(cable.connection.contains(EnumFacing.EAST));
        assertEquals(1, cable.getDrops().size());
        assertEquals(pipes + 1, pipes());
    }

    /**
     * Adds up the stack sizes of mining pipes in the player's main inventory, skipping empty
     * stacks.
     */
    static int pipes() {
        int count = 0;
        for (ItemStack stack : player.field_71071_by.field_70462_a) {
            if (StackUtil.isStackEqual(stack, Ic2Items.miningPipe) && !stack.func_190926_b()) count += stack.func_190916_E();
        }
        return count;
    }

    @Test
    public void sprayedFoamHardensAndTakesColourPerFace() {
        BlockPos pos = spot();
        TileEntityCable cable = place(pos, Ic2States.copperCable);
        // Spraying leaves foamed at 1 and the same tile object in place, with every face starting
        // silver.
        assertTrue(use(Ic2Items.cfSprayer.func_77946_l(), pos));
        assertEquals(1, cable.foamed);
        assertTrue(world.func_175625_s(pos) == cable);
        assertEquals(WireColor.Silver, cable.getStorage().getColor(EnumFacing.UP));
        // Wet foam takes no colour, and the painter is not worn.
        assertFalse(use(Ic2Items.redPainter.func_77946_l(), pos));
        // Checked 500 ticks after spraying (2 have passed); a failed check is tried again 500 ticks later.
        foamChecks(999, 498);
        // Two ticks passed in place and use, so 498 ticks at roll 999 reach the check at tick 500,
        // which fails; 499 ticks at roll 0 stop one short of the retry at tick 1000, and the next
        // tick hardens the foam to 2.
        foamChecks(0, 499);
        assertEquals(1, cable.foamed);
        foamChecks(0, 1);
        assertEquals(2, cable.foamed);
        assertTrue(use(Ic2Items.redPainter.func_77946_l(), pos));
        // Hardened foam is painted per face: only the clicked east face turns red, down stays
        // silver, and a second red coat is refused.
        assertEquals(WireColor.Red, cable.getStorage().getColor(EnumFacing.EAST));
        assertEquals(WireColor.Silver, cable.getStorage().getColor(EnumFacing.DOWN));
        assertFalse(use(Ic2Items.redPainter.func_77946_l(), pos));
        IBlockState stone = Blocks.field_150348_b.func_176223_P();
        // Stone can be applied once to the foamed cable's down face, is refused again as the same
        // texture, and is refused on a fresh cable that has no foam.
        assertTrue(retexture(pos, stone));
        assertSame(stone, cable.getStorage().getEntry(EnumFacing.DOWN.func_176745_a()).getModelState());
        assertFalse(retexture(pos, stone));
        assertFalse(retexture(place(spot(), Ic2States.copperCable).func_174877_v(), stone));
    }

    static boolean retexture(BlockPos pos, IBlockState state) {
        // Posts a retexture event for the down face, with the same state given as both states; the
        // result is whether any handler applied it.
        RetextureEventClassic event = new RetextureEventClassic(world, pos, EnumFacing.DOWN, null, EnumFacing.UP, state, state, new int[0], new RetextureEventClassic.Rotation[0]);
        MinecraftForge.EVENT_BUS.post(event);
        return event.isApplied();
    }

    @Test
    public void wetFoamStillHardensAfterLoading() {
        BlockPos pos = spot();
        TileEntityCable cable = place(pos, Ic2States.copperCable);
        // Foam is set to 1 directly, then the tile is saved and replaced by a new one built from
        // the tag; 501 ticks at a roll that always hardens must still harden the loaded tile.
        cable.changeFoam((byte) 1);
        NBTTagCompound nbt = cable.func_189515_b(new NBTTagCompound());
        world.func_175690_a(pos, TileEntity.func_190200_a(world, nbt));
        TileEntityCable loaded = (TileEntityCable) world.func_175625_s(pos);
        foamChecks(0, 501);
        assertEquals(2, loaded.foamed);
    }

    /** Ticks the world with its roll fixed: 0 hardens foam at any light, 999 at none. */
    static void foamChecks(final int roll, int ticks) {
        // The world's own random source is kept and restored after the loop, so later ticks roll
        // normally.
        Random random = world.field_73012_v;
        world.field_73012_v = new Random() {
            @Override
            public int nextInt(int bound) {
                // Only nextInt with a bound is replaced; capping at bound - 1 keeps the result in
                // range, so bound 10 with roll 999 gives 9.
                return Math.min(roll, bound - 1);
            }
        };
        for (int i = 0; i < ticks; i++) world.tick();
        world.field_73012_v = random;
    }
}
