package ic2.core.block.generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ic2.core.IC2;
import ic2.core.block.generator.tile.GeneratorTilesTest;
import ic2.core.block.generator.tile.TileEntityFuelBoiler;
import ic2.core.block.generator.tile.TileEntityLVRFProducer;
import ic2.core.block.generator.tile.TileEntitySolarPanel;
import ic2.core.platform.registry.Ic2Items;
import ic2.core.platform.registry.Ic2States;
import ic2.core.util.misc.StackUtil;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import host.HostExample;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;

/**
 * Tests the generator blocks. It checks that each block state makes the right tile, and that
 * placing and then breaking one drops the expected item and raises the player's clean and dirty
 * energy achievement stats. It shares the world, the spot counter and the player factory with
 * GeneratorTilesTest, so its blocks also land in fresh spots.
 */
public class BlockGeneratorTest {
    static WorldServer world;
    static EntityPlayerMP player;

    @BeforeClass
    public static void boot() throws Exception {
        HostExample.boot();
        world = HostExample.world;
        player = GeneratorTilesTest.player();
    }

    static Class<?> tileOf(IBlockState state) {
        // Places the state at a new spot and returns the class of the tile found there after one
        // tick.
        return GeneratorTilesTest.place(GeneratorTilesTest.spot(), state).getClass();
    }

    static int stat(String id) {
        // Reads the player's counter for the IC2 achievement stat with this id.
        return player.func_147099_x().func_77444_a(IC2.achievements.getStat(id));
    }

    /** The player places the stack on stone, then breaks it with a pickaxe; returns what dropped. */
    static ItemStack placeAndBreak(ItemStack stack) {
        BlockPos ground = GeneratorTilesTest.spot();
        world.func_175656_a(ground, Blocks.field_150348_b.func_176223_P());
        player.func_184611_a(EnumHand.MAIN_HAND, stack.func_77946_l());
        player.field_71134_c.processRightClickBlock(player, world, player.func_184614_ca(), EnumHand.MAIN_HAND, ground, EnumFacing.UP, 0.5F, 1F, 0.5F);
        player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(Items.field_151035_b));
        player.field_71134_c.tryHarvestBlock(ground.func_177984_a());
        // Collects dropped items within one block of the broken position; exactly one is expected,
        // so other drops nearby would fail the test.
        List<EntityItem> drops = world.func_72872_a(EntityItem.class, new AxisAlignedBB(ground.func_177984_a()).func_186662_g(1));
        assertEquals(1, drops.size());
        return drops.get(0).func_92059_d();
    }

    @Test
    public void generatorBlocksMakeTheirTilesByMeta() {
        assertEquals(TileEntityFuelBoiler.class, tileOf(Ic2States.boiler));
        assertEquals(TileEntitySolarPanel.TileEntityMVSolarPanel.class, tileOf(Ic2States.mvSolarPanel));
        assertEquals(TileEntityLVRFProducer.TileEntityHVRFProducer.class, tileOf(Ic2States.hvRFProducer));
    }

    @Test
    public void placingAndBreakingIssueEnergyStatsAndDrop() {
        // Stats are compared with the counts taken before the test, since they build up across
        // placements.
        int clean = stat("cleanEnergy"), dirty = stat("dirtyEnergy");
        assertTrue(StackUtil.isStackEqual(placeAndBreak(Ic2Items.generator), Ic2Items.generator));
        assertEquals(dirty + 1, stat("dirtyEnergy"));
        assertEquals(clean + 1, stat("cleanEnergy"));
        assertTrue(StackUtil.isStackEqual(placeAndBreak(Ic2Items.waterMill), Ic2Items.waterMill));
        // A nuclear reactor drops a generator rather than itself; together with the water mill it
        // moves the clean count from +1 to +3.
        assertTrue(StackUtil.isStackEqual(placeAndBreak(Ic2Items.nuclearReactor), Ic2Items.generator));
        assertEquals(clean + 3, stat("cleanEnergy"));
        assertTrue(StackUtil.isStackEqual(placeAndBreak(Ic2Items.hvSolarPanel), Ic2Items.hvSolarPanel));
        // The HV solar panel then raises both counts by 512, so clean goes from +3 to +515, and
        // the wind turbine adds one more to each.
        assertEquals(clean + 515, stat("cleanEnergy"));
        assertEquals(dirty + 515, stat("dirtyEnergy"));
        placeAndBreak(Ic2Items.windTurbine);
        assertEquals(clean + 516, stat("cleanEnergy"));
        assertEquals(dirty + 516, stat("dirtyEnergy"));
    }
}
