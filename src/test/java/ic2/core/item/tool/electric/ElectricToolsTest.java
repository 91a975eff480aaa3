package ic2.core.item.tool.electric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.junit.BeforeClass;
import org.junit.Test;

import com.mojang.authlib.GameProfile;

import host.HostExample;
import ic2.api.classic.tile.ISpecialWrenchable;
import ic2.api.item.ElectricItem;
import ic2.core.platform.registry.Ic2Items;
import net.minecraft.block.Block;
import net.minecraft.block.BlockDirt;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class ElectricToolsTest {
    static WorldServer world;

    @BeforeClass
    public static void boot() throws Exception {
        HostExample.boot();
        world = HostExample.world;
    }

    static EntityPlayerMP player(ItemStack held) {
        EntityPlayerMP player = new EntityPlayerMP(world.func_73046_m(), world, new GameProfile(UUID.randomUUID(), "Tester"), new PlayerInteractionManager(world));
        player.func_184611_a(EnumHand.MAIN_HAND, held);
        return player;
    }

    static ItemStack charged(ItemStack stack, double charge) {
        ElectricItem.manager.charge(stack, charge, Integer.MAX_VALUE, true, false);
        return stack;
    }

    static EnumActionResult click(EntityPlayerMP player, BlockPos pos, EnumFacing side) {
        return player.field_71134_c.processRightClickBlock(player, world, player.func_184614_ca(), EnumHand.MAIN_HAND, pos, side, 0.5F, 1, 0.5F);
    }

    @Test
    public void electricHoeTillsForEnergy() {
        BlockPos grass = new BlockPos(500, 64, 0), coarse = new BlockPos(501, 64, 0);
        world.func_175656_a(grass, Blocks.field_150349_c.func_176223_P());
        world.func_175656_a(coarse, Blocks.field_150346_d.func_176223_P().func_177226_a(BlockDirt.field_176386_a, BlockDirt.DirtType.COARSE_DIRT));
        EntityPlayerMP player = player(charged(Ic2Items.electricHoe.func_77946_l(), 120));
        assertEquals(EnumActionResult.PASS, click(player, grass, EnumFacing.DOWN));
        assertEquals(EnumActionResult.SUCCESS, click(player, grass, EnumFacing.UP));
        assertSame(Blocks.field_150458_ak, world.func_180495_p(grass).func_177230_c());
        assertEquals(EnumActionResult.SUCCESS, click(player, coarse, EnumFacing.UP));
        assertEquals(BlockDirt.DirtType.DIRT, world.func_180495_p(coarse).func_177229_b(BlockDirt.field_176386_a));
        assertEquals(20, ElectricItem.manager.getCharge(player.func_184614_ca()), 0);
        // Too little charge: nothing happens.
        assertEquals(EnumActionResult.PASS, click(player, coarse, EnumFacing.UP));
        assertSame(Blocks.field_150346_d, world.func_180495_p(coarse).func_177230_c());
    }

    @Test
    public void mowingToolCutsThePlantsAroundItsTarget() {
        ItemStack mower = charged(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("ic2", "mowing_tool"))), 1000);
        EntityPlayerMP player = player(mower);
        player.field_71134_c.processRightClick(player, world, mower, EnumHand.MAIN_HAND);
        assertEquals(1, mower.func_77960_j());
        for (int x = 600; x <= 601; x++) {
            world.func_175656_a(new BlockPos(x, 63, 0), Blocks.field_150349_c.func_176223_P());
            world.func_175656_a(new BlockPos(x, 64, 0), Blocks.field_150327_N.func_176223_P());
        }
        world.func_175656_a(new BlockPos(603, 64, 0), Blocks.field_150327_N.func_176223_P());
        player.func_70080_a(600.5, 65, 0.5, 0, 90);
        while (world.func_82737_E() % 5 != 0) world.tick();
        mower.func_77973_b().func_77663_a(mower, world, player, 0, true);
        assertTrue(world.func_175623_d(new BlockPos(600, 64, 0)));
        assertTrue(world.func_175623_d(new BlockPos(601, 64, 0)));
        assertSame(Blocks.field_150327_N, world.func_180495_p(new BlockPos(603, 64, 0)).func_177230_c());
        assertEquals(2, countOf(player, new ItemStack(Blocks.field_150327_N)));
        assertEquals(999, ElectricItem.manager.getCharge(mower), 0);
    }

    static int countOf(EntityPlayerMP player, ItemStack wanted) {
        int count = 0;
        for (ItemStack stack : player.field_71071_by.field_70462_a) if (stack.func_77969_a(wanted)) count += stack.func_190916_E();
        return count;
    }

    /** A block the wrench turns and picks up, that never keeps its item by chance. */
    static class Wrenchable extends Block implements ISpecialWrenchable {
        EnumFacing facing = EnumFacing.NORTH;

        Wrenchable() {
            super(Material.field_151576_e);
        }

        public EnumFacing getFacing(World world, BlockPos pos) {
            return facing;
        }

        public boolean setFacing(World world, BlockPos pos, EnumFacing newDirection, EntityPlayer player) {
            facing = newDirection;
            return true;
        }

        public boolean wrenchCanRemove(World world, BlockPos pos, EntityPlayer player) {
            return true;
        }

        public double getWrenchSuccessRate(World world, BlockPos pos) {
            return 0;
        }

        public List<ItemStack> getWrenchDrops(World world, BlockPos pos, IBlockState state, TileEntity te, EntityPlayer player, int fortune) {
            return new ArrayList<>(Arrays.asList(Ic2Items.stickyResin.func_77946_l()));
        }

        public boolean hasSpecialAction(World world, BlockPos pos, EnumFacing dir, EntityPlayer player, Vec3d vec) {
            return false;
        }

        public EnumActionResult onSpecialAction(World world, BlockPos pos, EnumFacing dir, EntityPlayer player, Vec3d vec) {
            return EnumActionResult.PASS;
        }
    }

    static int resinDrops(BlockPos pos) {
        int count = 0;
        for (Entity entity : world.field_72996_f) {
            if (entity instanceof EntityItem && !entity.field_70128_L && new BlockPos(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v).equals(pos) && ((EntityItem) entity).func_92059_d().func_77969_a(Ic2Items.stickyResin)) count++;
        }
        return count;
    }

    @Test
    public void precisionWrenchTurnsAndPicksUpForEnergyPreventingLoss30Times() {
        Wrenchable block = new Wrenchable();
        BlockPos pos = new BlockPos(700, 64, 0);
        world.func_175656_a(pos, block.func_176223_P());
        ItemStack wrench = charged(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("ic2", "precision_wrench"))), 2200);
        EntityPlayerMP player = player(wrench);
        assertEquals(EnumActionResult.SUCCESS, click(player, pos, EnumFacing.UP));
        assertEquals(EnumFacing.UP, block.facing);
        assertEquals(EnumActionResult.SUCCESS, click(player, pos, EnumFacing.UP));
        assertTrue(world.func_175623_d(pos));
        assertEquals(1, resinDrops(pos));
        assertEquals(1, wrench.func_77978_p().func_74762_e("LossUses"));
        assertEquals(1100, ElectricItem.manager.getCharge(wrench), 0);
        // Prevention used up: the block item is lost.
        wrench.func_77978_p().func_74768_a("LossUses", 30);
        BlockPos next = pos.func_177984_a();
        world.func_175656_a(next, block.func_176223_P());
        assertEquals(EnumActionResult.SUCCESS, click(player, next, EnumFacing.UP));
        assertTrue(world.func_175623_d(next));
        assertEquals(0, resinDrops(next));
        // Too little charge for a pick-up.
        world.func_175656_a(next, block.func_176223_P());
        assertEquals(EnumActionResult.FAIL, click(player, next, EnumFacing.UP));
    }
}
