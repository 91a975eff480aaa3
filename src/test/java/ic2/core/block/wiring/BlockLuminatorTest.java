/*
 * Exercises the luminator block on a booted server world with a shared fake player. It covers
 * placing it from its item against a supporting block, lighting when a cable beside it brings
 * energy from a steam turbine, setting only undead mobs alight on contact, dropping itself when
 * its support is removed, shaping its hit box by the support, and the multipart variant's handling
 * of dye and cutters. Each test works at its own x near 4000, spaced 10 blocks apart, and the
 * world and player are set once in boot.
 */
package ic2.core.block.wiring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import ic2.api.classic.energy.tile.IEnergyConductorColored.WireColor;
import ic2.api.classic.item.ICutterItem;
import ic2.core.block.generator.tile.TileEntityBasicSteamTurbine;
import ic2.core.block.wiring.tile.TileEntityCable;
import ic2.core.block.wiring.tile.TileEntityLuminator;
import ic2.core.block.wiring.tile.TileEntityMultipartLuminator;
import ic2.core.platform.registry.Ic2Items;
import ic2.core.platform.registry.Ic2States;

import org.junit.BeforeClass;
import org.junit.Test;

import host.HostExample;
import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.util.FakePlayerFactory;

public class BlockLuminatorTest {
    static WorldServer world;
    static EntityPlayerMP player;

    @BeforeClass
    public static void boot() throws Exception {
        HostExample.boot();
        world = HostExample.world;
        player = FakePlayerFactory.getMinecraft(world);
    }

    /** A luminator placed from its item on the given face of a stone block at pos. */
    static BlockPos placeOnStone(BlockPos pos, EnumFacing face) {
        // Stone is the support here; placeOn does the work.
        return placeOn(Blocks.field_150348_b.func_176223_P(), pos, face);
    }

    /**
     * The support is set at pos, then a copy of the luminator item is put in the main hand and
     * used on the given face at its centre. The position returned is the neighbour on that face,
     * where the lamp should stand; the placement itself is not checked here, so callers assert on
     * it.
     */
    static BlockPos placeOn(IBlockState support, BlockPos pos, EnumFacing face) {
        world.func_175656_a(pos, support);
        ItemStack stack = Ic2Items.luminator.func_77946_l();
        player.func_184611_a(EnumHand.MAIN_HAND, stack);
        stack.func_77973_b().func_180614_a(player, world, pos, EnumHand.MAIN_HAND, face, 0.5F, 0.5F, 0.5F);
        return pos.func_177972_a(face);
    }

    /**
     * A bare mob whose creature attribute is UNDEAD when flagged and otherwise whatever the
     * superclass gives, so one class serves as both an undead and a living target.
     */
    static class Mob extends EntityMob {
        final boolean undead;

        Mob(World world, boolean undead) {
            super(world);
            this.undead = undead;
        }

        @Override
        public EnumCreatureAttribute func_70668_bt() {
            return this.undead ? EnumCreatureAttribute.UNDEAD : super.func_70668_bt();
        }
    }

    @Test
    public void litByEnergyFromACableBesideItAndBurnsMobs() {
        // Layout: stone at y 64, the lamp above it at y 65, a copper cable one block east of the
        // lamp and the turbine two blocks east.
        BlockPos lamp = placeOnStone(new BlockPos(4000, 64, 4000), EnumFacing.UP);
        world.func_175656_a(lamp.func_177972_a(EnumFacing.EAST), Ic2States.copperCable);
        world.func_175656_a(lamp.func_177967_a(EnumFacing.EAST, 2), Ic2States.basicTurbine);
        // The first tick runs while the turbine is still empty, so the lamp must be inactive
        // before any energy is given.
        world.tick();
        TileEntityLuminator tile = (TileEntityLuminator) world.func_175625_s(lamp);
        assertEquals(EnumFacing.UP, tile.getFacing());
        // The state is captured before the lamp turns on and is reused for the light value and for
        // the contact calls below.
        IBlockState state = world.func_180495_p(lamp);
        assertFalse(tile.getActive());
        ((TileEntityBasicSteamTurbine) world.func_175625_s(lamp.func_177967_a(EnumFacing.EAST, 2))).energy = 100;
        world.tick();
        world.tick();
        // After the turbine gets 100 EU and two ticks pass, the lamp must be active and give light
        // level 15.
        assertTrue(tile.getActive());
        assertEquals(15, state.func_177230_c().getLightValue(state, world, lamp));
        Mob zombie = new Mob(world, true), spider = new Mob(world, false);
        Entity cow = new net.minecraft.entity.passive.EntitySheep(world);
        // Each of the three entities is passed to the same block method with the lamp's state and
        // position; only the zombie and spider are ticked afterwards.
        for (Entity entity : new Entity[] {zombie, spider, cow}) state.func_177230_c().func_180634_a(world, lamp, state, entity);
        // 201 ticks on each mob, after which only the undead one may be burning; the living mob
        // and the sheep must not be.
        for (int i = 0; i < 201; i++) {
            zombie.func_70071_h_();
            spider.func_70071_h_();
        }
        assertTrue(zombie.func_70027_ad());
        assertFalse(spider.func_70027_ad() || cow.func_70027_ad());
    }

    @Test
    public void needsSupportAndDropsWhenItGoes() {
        BlockPos pos = new BlockPos(4010, 64, 4000);
        // No support behind the target: nothing placed.
        world.func_175656_a(pos, Blocks.field_150348_b.func_176223_P());
        world.func_175698_g(pos);
        assertFalse(Ic2States.luminator.func_177230_c().func_176198_a(world, pos.func_177984_a(), EnumFacing.UP));
        // On the north face the lamp lands at pos.north and must keep NORTH as its facing.
        BlockPos lamp = placeOnStone(pos, EnumFacing.NORTH);
        assertSame(Ic2States.luminator.func_177230_c(), world.func_180495_p(lamp).func_177230_c());
        assertEquals(EnumFacing.NORTH, ((TileEntityLuminator) world.func_175625_s(lamp)).getFacing());
        // Dropped items within one block of the lamp are counted before the stone goes, so exactly
        // one new item must appear once the unsupported lamp breaks.
        int items = world.func_72872_a(EntityItem.class, new net.minecraft.util.math.AxisAlignedBB(lamp).func_186662_g(1)).size();
        world.func_175698_g(pos);
        assertTrue(world.func_175623_d(lamp));
        assertEquals(items + 1, world.func_72872_a(EntityItem.class, new net.minecraft.util.math.AxisAlignedBB(lamp).func_186662_g(1)).size());
    }

    @Test
    public void hitBoxHugsStoneAndCoversGlass() {
        BlockPos onStone = placeOnStone(new BlockPos(4030, 64, 4000), EnumFacing.NORTH);
        BlockPos onGlass = placeOn(Blocks.field_150359_w.func_176223_P(), new BlockPos(4040, 64, 4000), EnumFacing.NORTH);
        Block block = Ic2States.luminator.func_177230_c();
        // Both lamps are placed on a north face; the box's minimum x is 0.375 against stone and
        // 0.0 against glass, compared with zero tolerance.
        assertEquals(0.375, block.func_185496_a(world.func_180495_p(onStone), world, onStone).field_72340_a, 0);
        assertEquals(0.0, block.func_185496_a(world.func_180495_p(onGlass), world, onGlass).field_72340_a, 0);
    }

    @Test
    public void multipartTakesDyeAndCutter() {
        // A multipart luminator with a glass fibre cable east of it, ticked once so the two can
        // link.
        BlockPos pos = new BlockPos(4020, 64, 4000);
        world.func_175656_a(pos, Ic2States.luminatorMultipart);
        world.func_175656_a(pos.func_177972_a(EnumFacing.EAST), Ic2States.glassFiberCable);
        world.tick();
        TileEntityMultipartLuminator lumi = (TileEntityMultipartLuminator) world.func_175625_s(pos);
        TileEntityCable cable = (TileEntityCable) world.func_175625_s(pos.func_177972_a(EnumFacing.EAST));
        // The cable is made blue first, so the red dye below can be seen to break the link and
        // blue to restore it.
        assertTrue(cable.changeColor(WireColor.Blue, null));
        IBlockState state = world.func_180495_p(pos);
        // No part on the face: the wire takes the dye, and the blue cable no longer connects.
        assertTrue(state.func_177230_c().recolorBlock(world, pos, EnumFacing.UP, EnumDyeColor.RED));
        assertEquals(WireColor.Red, lumi.getConductorColor());
        assertFalse(cable.connection.contains(EnumFacing.WEST));
        assertTrue(state.func_177230_c().recolorBlock(world, pos, EnumFacing.UP, EnumDyeColor.BLUE));
        assertTrue(cable.connection.contains(EnumFacing.WEST));
        // A part on the up face takes the dye itself.
        NBTTagCompound nbt = lumi.func_189515_b(new NBTTagCompound());
        nbt.func_74773_a("Parts", new byte[] {0, 1, 0, 0, 0, 0});
        lumi.func_145839_a(nbt);
        assertTrue(state.func_177230_c().recolorBlock(world, pos, EnumFacing.UP, EnumDyeColor.GREEN));
        assertEquals(WireColor.Green, lumi.parts[1]);
        // The part kept the green dye, so the conductor stays blue as before.
        assertEquals(WireColor.Blue, lumi.getConductorColor());
        // Left-click with a cutter hands the block to it.
        BlockPos[] cut = new BlockPos[1];
        // A local cutter that records the position it is handed; the left-click on the up face
        // must pass the lamp's own position.
        class Cutter extends Item implements ICutterItem {
            @Override
            public void cutInsulationFrom(ItemStack stack, World world, BlockPos at, EntityPlayer by) {
                cut[0] = at;
            }
        }
        player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(new Cutter()));
        player.field_71134_c.onBlockClicked(pos, EnumFacing.UP);
        assertEquals(pos, cut[0]);
    }
}
