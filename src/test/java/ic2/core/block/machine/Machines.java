package ic2.core.block.machine;

import host.HostExample;
import ic2.api.item.ElectricItem;
import ic2.core.platform.registry.Ic2Items;
import ic2.core.util.misc.StackUtil;
import net.minecraft.block.Block;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;

import java.util.ArrayList;
import java.util.List;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.common.util.FakePlayerFactory;

/** Shared steps of the machine tests: the booted host world, a player, placing and ticking. */
public class Machines {
    public static WorldServer world;
    static int next;

    public static void boot() throws Exception {
        HostExample.boot();
        world = HostExample.world;
    }

    /** A fresh spot for each test, away from the others. */
    public static BlockPos spot() {
        return new BlockPos(3000 + 16 * next++, 64, 3000);
    }

    public static FakePlayer player() {
        FakePlayer player = FakePlayerFactory.getMinecraft(world);
        player.func_70095_a(false);
        return player;
    }

    /** Places the stack's block at pos as a player clicking the top of the block below, then lets a tick pass. */
    @SuppressWarnings("unchecked")
    public static <T> T place(BlockPos pos, ItemStack stack) {
        world.func_175656_a(pos.func_177977_b(), Blocks.field_150348_b.func_176223_P());
        FakePlayer player = player();
        player.func_184611_a(EnumHand.MAIN_HAND, stack.func_77946_l());
        player.field_71134_c.processRightClickBlock(player, world, player.func_184614_ca(), EnumHand.MAIN_HAND, pos.func_177977_b(), EnumFacing.UP, 0.5F, 1F, 0.5F);
        world.tick();
        return (T) world.func_175625_s(pos);
    }

    public static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            world.tick();
        }
    }

    public static ItemStack charged(ItemStack battery) {
        ItemStack stack = battery.func_77946_l();
        ElectricItem.manager.charge(stack, Integer.MAX_VALUE, Integer.MAX_VALUE, true, false);
        return stack;
    }

    public static ItemStack battery() {
        return charged(Ic2Items.battery);
    }

    public static ItemStack vanilla(String block, int count) {
        return new ItemStack(Item.func_150898_a(Block.func_149684_b(block)), count);
    }

    /** The stacks a player with an iron pickaxe gets from breaking the block (the items are taken out of the world). */
    public static List<ItemStack> harvest(BlockPos pos) {
        FakePlayer player = player();
        player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(net.minecraft.init.Items.field_151035_b));
        player.field_71134_c.tryHarvestBlock(pos);
        List<ItemStack> drops = new ArrayList<>();
        for (EntityItem item : world.func_72872_a(EntityItem.class, new AxisAlignedBB(pos).func_186662_g(1))) {
            drops.add(item.func_92059_d());
            item.func_70106_y();
        }
        return drops;
    }

    /** Whether the stack is the expected item and meta with the count. */
    public static boolean has(ItemStack stack, ItemStack expected, int count) {
        return StackUtil.isStackEqual(stack, expected) && stack.func_190916_E() == count;
    }

    /** Replaces the tile with a new one loaded from its saved NBT, as after a reload of the world. */
    @SuppressWarnings("unchecked")
    public static <T extends TileEntity> T reload(T tile) throws Exception {
        T loaded = (T) tile.getClass().getConstructor().newInstance();
        loaded.func_145839_a(tile.func_189515_b(new NBTTagCompound()));
        world.func_175690_a(tile.func_174877_v(), loaded);
        return loaded;
    }
}
