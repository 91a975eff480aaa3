/*
 * Tests the owner-bound blocks: the personal safe, iridium stone, personal energy storage,
 * personal tank and trade-o-mat. place puts a block on fresh stone through a player's right click
 * and returns the spot above it. wrench right-clicks a block's north face with a wrench and
 * gathers nearby item drops, marking them dead. The tests check access by player UUID, break speed
 * and explosion resistance, tier and NBT round trips, pick block, the creative tab list, and
 * contents passed between the item stack and the placed block.
 */
package ic2.core.block.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ic2.core.IC2;
import ic2.core.block.personal.base.misc.IOwnerBlock;
import ic2.core.block.personal.base.misc.PersonalInventory;
import ic2.core.block.personal.tile.TileEntityIridiumStone;
import ic2.core.block.personal.tile.TileEntityPersonalChest;
import ic2.core.block.personal.tile.TileEntityPersonalEnergyStorage;
import ic2.core.block.personal.tile.TileEntityPersonalTank;
import ic2.core.platform.registry.Ic2Items;
import ic2.core.platform.registry.Ic2People;
import ic2.core.platform.registry.Ic2States;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.BeforeClass;
import org.junit.Test;

import com.mojang.authlib.GameProfile;

import host.HostExample;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.stats.StatList;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;

public class BlockPersonalTest {
    static WorldServer world;
    static int next;

    @BeforeClass
    public static void boot() throws Exception {
        HostExample.boot();
        world = HostExample.world;
    }

    static EntityPlayerMP player(String name) {
        // Access is checked by UUID, which is random here, so two players with the same name still
        // count as different people.
        return new EntityPlayerMP(world.func_73046_m(), world, new GameProfile(UUID.randomUUID(), name), new PlayerInteractionManager(world));
    }

    /** The player places the stack on fresh stone (facing north, as the player faces south) and the world ticks once. */
    static BlockPos place(EntityPlayerMP player, ItemStack stack) {
        // Each call uses a new stone 10 blocks further along x, so placed blocks never share a
        // spot.
        BlockPos stone = new BlockPos(14000 + 10 * next++, 64, 14000);
        world.func_175656_a(stone, Blocks.field_150348_b.func_176223_P());
        player.func_184611_a(EnumHand.MAIN_HAND, stack);
        // The stack object itself is passed as the used item, so any change placing makes to it
        // shows in the player's hand.
        player.field_71134_c.processRightClickBlock(player, world, stack, EnumHand.MAIN_HAND, stone, EnumFacing.UP, 0.5F, 1, 0.5F);
        world.tick();
        return stone.func_177984_a();
    }

    /** The player uses a wrench on the block's front; returns what dropped. */
    static List<ItemStack> wrench(EntityPlayerMP player, BlockPos pos) {
        player.func_184611_a(EnumHand.MAIN_HAND, Ic2Items.wrench.func_77946_l());
        // Right-clicks the north face, the front of blocks placed by place, with the hit point on
        // that face.
        player.field_71134_c.processRightClickBlock(player, world, player.func_184614_ca(), EnumHand.MAIN_HAND, pos, EnumFacing.NORTH, 0.5F, 0.5F, 0);
        List<ItemStack> drops = new ArrayList<>();
        for (Entity entity : world.field_72996_f) {
            // Collects item entities whose boxes meet the block's box grown by one, then marks
            // them dead so they are not returned twice.
            if (entity instanceof EntityItem && !entity.field_70128_L && entity.func_174813_aQ().func_72326_a(new AxisAlignedBB(pos).func_186662_g(1))) {
                drops.add(((EntityItem) entity).func_92059_d());
                entity.field_70128_L = true;
            }
        }
        return drops;
    }

    @Test
    public void aPlacedSafeBelongsToItsPlacerAndOnlyTheOwnerWrenchesItAway() {
        EntityPlayerMP owner = player("Owner");
        EntityPlayerMP other = player("Other");
        BlockPos pos = place(owner, Ic2Items.personalSafe.func_77946_l());
        TileEntityPersonalChest safe = (TileEntityPersonalChest) world.func_175625_s(pos);
        assertTrue(safe.canAccess(owner.func_110124_au()));
        assertFalse(safe.canAccess(other.func_110124_au()));
        // Placing the safe counts one "ic2:playersDisliked" stat for the owner.
        assertEquals(1, owner.func_147099_x().func_77444_a(StatList.func_151177_a("ic2:playersDisliked")));

        // The non-owner's break progress per tick is 0, so mining never finishes; the left click
        // below also leaves the block in place.
        assertEquals(0, world.func_180495_p(pos).func_185903_a(other, world, pos), 0);
        other.field_71134_c.onBlockClicked(pos, EnumFacing.UP);
        // A non-owner's wrench drops nothing and the safe stays.
        assertTrue(wrench(other, pos).isEmpty());
        assertEquals(Ic2States.personalSafe.func_177230_c(), world.func_180495_p(pos).func_177230_c());
        // The owner's wrench clears the block and drops exactly one safe, equal to the original
        // stack, tag included.
        List<ItemStack> drops = wrench(owner, pos);
        assertTrue(world.func_175623_d(pos));
        assertEquals(1, drops.size());
        assertTrue(ItemStack.func_77989_b(Ic2Items.personalSafe, drops.get(0)));

        // Placed by no player, the block belongs to the fallback owner.
        world.func_175656_a(pos, Ic2States.tradeOMat);
        // Calling placement with a null placer gives the tile the fallback owner, who can then
        // access it.
        Ic2States.tradeOMat.func_177230_c().func_180633_a(world, pos, Ic2States.tradeOMat, null, Ic2Items.tradeOMat.func_77946_l());
        assertTrue(((IOwnerBlock) world.func_175625_s(pos)).canAccess(Ic2People.speigerOffline));
    }

    @Test
    public void onlyTheOwnerBreaksIridiumStoneAndNothingBlowsItUp() {
        EntityPlayerMP owner = player("Owner");
        EntityPlayerMP other = player("Other");
        BlockPos pos = place(owner, Ic2Items.iridiumStone.func_77946_l());
        assertTrue(world.func_175625_s(pos) instanceof TileEntityIridiumStone);
        IBlockState state = world.func_180495_p(pos);
        // The owner gets break progress of 1/5/2400, about 0.0000833 per tick; the other player
        // gets 0.
        assertEquals(1 / 5F / 2400F, state.func_185903_a(owner, world, pos), 1e-9);
        assertEquals(0, state.func_185903_a(other, world, pos), 0);
        // Resistance is 150 at the stone's own position when no entity or explosion is given.
        assertEquals(150, state.func_177230_c().getExplosionResistance(world, pos, null, null), 0);
        assertFalse(state.func_177230_c().canEntityDestroy(state, world, pos, other));
        BlockPos safe = place(owner, Ic2Items.personalSafe.func_77946_l());
        // The same block object reports more than a million at the safe's position, so resistance
        // depends on what sits at that position.
        assertTrue(state.func_177230_c().getExplosionResistance(world, safe, null, null) > 1e6);
    }

    @Test
    public void anEnergyStoragePlacedFromAnMfeStackKeepsItsTierAndCapacity() {
        EntityPlayerMP owner = player("Owner");
        BlockPos pos = place(owner, Ic2Items.personalEnergyStorageMFE.func_77946_l());
        TileEntityPersonalEnergyStorage tile = (TileEntityPersonalEnergyStorage) world.func_175625_s(pos);
        // An MFE stack gives tier 2, 600000 EU capacity and 128 EU output.
        assertEquals(2, tile.storage.tier);
        assertEquals(600000, tile.storage.getMaxEU());
        assertEquals(128, tile.storage.output);
        IBlockState state = world.func_180495_p(pos);
        // The actual state reports subMeta 1 for the MFE kind.
        assertEquals(1, (int) state.func_185899_b(world, pos).func_177229_b(BlockPersonal.subMeta));
        ItemStack picked = state.func_177230_c().getPickBlock(state, new RayTraceResult(Vec3d.field_186680_a, EnumFacing.UP, pos), world, pos, owner);
        assertTrue(ItemStack.func_77989_b(Ic2Items.personalEnergyStorageMFE, picked));

        // Saving and recreating the tile from NBT keeps the capacity and the owner.
        NBTTagCompound saved = tile.func_189515_b(new NBTTagCompound());
        TileEntityPersonalEnergyStorage loaded = (TileEntityPersonalEnergyStorage) TileEntity.func_190200_a(world, saved);
        assertEquals(600000, loaded.storage.getMaxEU());
        assertTrue(loaded.canAccess(owner.func_110124_au()));

        List<ItemStack> drops = wrench(owner, pos);
        assertEquals(1, drops.size());
        assertTrue(ItemStack.func_77989_b(Ic2Items.personalEnergyStorageMFE, drops.get(0)));

        // The creative tab lists 9 variants, with the BatBox at index 5 and the MFSU at index 7.
        NonNullList<ItemStack> tab = NonNullList.func_191196_a();
        state.func_177230_c().func_149666_a(IC2.tabIC2, tab);
        assertEquals(9, tab.size());
        assertTrue(ItemStack.func_77989_b(Ic2Items.personalEnergyStorageBatBox, tab.get(5)));
        assertTrue(ItemStack.func_77989_b(Ic2Items.personalEnergyStorageMFSU, tab.get(7)));
    }

    @Test
    public void safeAndTankTakeTheirContentsFromTheStackAndGiveThemBack() {
        EntityPlayerMP owner = player("Owner");
        ItemStack safeStack = Ic2Items.personalSafe.func_77946_l();
        // A 54-slot inventory with five diamonds in slot 3 is written under "ItemsStored", with
        // Allow set true and Value set to 7.
        PersonalInventory inv = new PersonalInventory(54);
        inv.setStackInSlot(3, new ItemStack(Items.field_151045_i, 5));
        NBTTagCompound items = new NBTTagCompound();
        inv.writeToNBT(items);
        safeStack.func_77983_a("ItemsStored", items);
        safeStack.func_77978_p().func_74757_a("Allow", true);
        safeStack.func_77978_p().func_74768_a("Value", 7);
        BlockPos pos = place(owner, safeStack.func_77946_l());
        TileEntityPersonalChest safe = (TileEntityPersonalChest) world.func_175625_s(pos);
        assertEquals(5, safe.inv.getStackInSlot(3).func_190916_E());
        assertTrue(safe.allowView);
        // The wrenched drop equals the prepared stack, so the contents and flags are written back
        // to the item.
        assertTrue(ItemStack.func_77989_b(safeStack, wrench(owner, pos).get(0)));

        ItemStack tankStack = Ic2Items.personalTank.func_77946_l();
        // Stores 1000 mB of water under "Fluid" for the placed tank to read.
        tankStack.func_77983_a("Fluid", new FluidStack(FluidRegistry.WATER, 1000).writeToNBT(new NBTTagCompound()));
        pos = place(owner, tankStack.func_77946_l());
        TileEntityPersonalTank tank = (TileEntityPersonalTank) world.func_175625_s(pos);
        assertEquals(1000, tank.tank.getFluidAmount());
        // The tank stack has no Allow key, so view stays off.
        assertFalse(tank.allowView);
        assertTrue(ItemStack.func_77989_b(tankStack, wrench(owner, pos).get(0)));
    }
}
