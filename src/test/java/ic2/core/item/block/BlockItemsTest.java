/*
 * Checks block items in the shared world. A barrel stack whose damage value carries a stored
 * amount goes onto a weak wooden scaffold with that amount, and the barrel keeps it through a tree
 * tap and a save and reload. Sticky dynamite thrown from the hand sticks and later blows away the
 * block beneath it. Each test uses its own coordinates, so blocks placed by one test do not affect
 * another.
 */
package ic2.core.item.block;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import ic2.core.block.misc.BlockScaffoldBase;
import ic2.core.block.misc.tile.TileEntityBarrel;
import ic2.core.entity.explosion.EntityDynamite;
import ic2.core.item.base.ItemTestBase;
import ic2.core.platform.lang.storage.Ic2ItemLang;
import ic2.core.platform.registry.Ic2Items;
import ic2.core.platform.registry.Ic2States;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

public class BlockItemsTest extends ItemTestBase {

    @Test
    public void barrelGoesOntoAWeakWoodenScaffoldWithItsContents() {
        BlockPos weak = new BlockPos(1200, 64, 0), strong = new BlockPos(1201, 64, 0);
        // A strength 4 scaffold takes the barrel; the strength 5 scaffold beside it refuses it and
        // stays a scaffold.
        world.func_180501_a(weak, Ic2States.woodenScaffold.func_177226_a(BlockScaffoldBase.strength, 4), 2);
        world.func_180501_a(strong, Ic2States.woodenScaffold.func_177226_a(BlockScaffoldBase.strength, 5), 2);
        // The damage value packs 1 into its two low bits and the amount 12 above them: 1 | 12 << 2
        // = 1 | 48 = 49. Both the name and the placed barrel read the 12 back.
        ItemStack barrels = new ItemStack(Ic2Items.barrel.func_77973_b(), 2, 1 | 12 << 2);
        assertEquals(Ic2ItemLang.barrelFilled.getLocalizedFormatted(12), barrels.func_82833_r());
        EntityPlayerMP player = player(barrels);
        assertEquals(EnumActionResult.SUCCESS, click(player, weak, EnumFacing.UP));
        assertSame(Ic2States.barrel, world.func_180495_p(weak));
        assertEquals(12, ((TileEntityBarrel) world.func_175625_s(weak)).getStoredAmount());
        click(player, strong, EnumFacing.UP);
        assertSame(Ic2States.woodenScaffold.func_177230_c(), world.func_180495_p(strong).func_177230_c());
        // Only the placement on the weak scaffold used a barrel, so the stack goes from 2 to 1.
        assertEquals(1, barrels.func_190916_E());
        // The registry template stores no amount, so it takes the empty name.
        assertEquals(Ic2ItemLang.barrelEmpty.getLocalized(), Ic2Items.barrel.func_82833_r());
    }

    @Test
    public void tappedBarrelKeepsItsContentsOverAReload() {
        BlockPos pos = new BlockPos(1210, 64, 0);
        set(pos, Ic2States.woodenScaffold);
        click(player(new ItemStack(Ic2Items.barrel.func_77973_b(), 1, 1 | 12 << 2)), pos, EnumFacing.UP);
        click(player(Ic2Items.treeTap.func_77946_l()), pos, EnumFacing.SOUTH);
        // Writes the tile to NBT and puts a new tile built from that data in its place, the way a
        // chunk reload rebuilds it.
        world.func_175690_a(pos, TileEntity.func_190200_a(world, world.func_175625_s(pos).func_189515_b(new NBTTagCompound())));
        TileEntityBarrel barrel = (TileEntityBarrel) world.func_175625_s(pos);
        assertEquals(12, barrel.getStoredAmount());
        // The tap side is stored as the horizontal index of the facing, not as the facing itself.
        assertEquals(EnumFacing.SOUTH.func_176736_b(), barrel.treeTabSide);
    }

    @Test
    public void thrownStickyDynamiteSticksAndExplodes() {
        EntityPlayerMP player = player(Ic2Items.stickyDynamite.func_77946_l());
        // Stands the player above the stone looking straight down, with pitch 90, so the throw
        // heads at the ground block.
        player.func_70080_a(200.5, 61, 0.5, 0, 90);
        BlockPos ground = new BlockPos(200, 59, 0);
        set(ground, Blocks.field_150348_b.func_176223_P());
        assertEquals(EnumActionResult.PASS, click(player, ground, EnumFacing.UP));
        use(player);
        assertTrue(player.func_184614_ca().func_190926_b());
        // Takes the first sticky dynamite among the world's loaded entities; get throws if the
        // throw spawned none.
        EntityDynamite dynamite = (EntityDynamite) world.field_72996_f.stream().filter(e -> e instanceof EntityDynamite && ((EntityDynamite) e).sticky).findFirst().get();
        // Five ticks are enough for it to stick. The further 100 ticks let it explode, which
        // leaves the entity dead and the stone gone.
        tick(5);
        assertTrue(dynamite.stuck);
        tick(100);
        assertTrue(dynamite.field_70128_L);
        assertTrue(world.func_175623_d(ground));
    }
}
