package ic2.core.block.machine.high;

import ic2.api.classic.tile.ITeleporterTarget;
import ic2.core.IC2;
import ic2.core.block.base.tile.TileEntityBlock;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

/** The teleporter's tile; no job of the machines works it. The portable teleporter and frequency transmitter link to it. */
public class TileEntityTeleporter extends TileEntityBlock implements ITeleporterTarget {
    public TeleporterTarget target;

    @Override
    public BlockPos getPosition() {
        return this.func_174877_v();
    }

    @Override
    public World getWorldObj() {
        return this.func_145831_w();
    }

    @Override
    public EnumFacing getTeleporterFacing() {
        return this.getFacing();
    }

    @Override
    public void setTarget(TeleporterTarget target) {
        this.target = target;
    }

    @Override
    public boolean hasTarget(TeleporterTarget target) {
        return target.equals(this.target);
    }

    public static boolean isTeleporter(TileEntity tile) {
        return tile instanceof TileEntityTeleporter;
    }

    /** Teleporters here carry entities. */
    public static boolean isSameType(TileEntity tile, TeleportType type) {
        return isTeleporter(tile) && type == TeleportType.Entity;
    }

    /** 1 for the player, and with "TeleporterInventory" set, 1 more for each stack the player carries. */
    public static int getWeightOfUser(EntityPlayer player) {
        int weight = 1;
        if (IC2.config.getFlag("TeleporterInventory")) {
            for (int i = 0; i < player.field_71071_by.func_70302_i_(); i++) {
                if (!player.field_71071_by.func_70301_a(i).func_190926_b()) weight++;
            }
        }
        return weight;
    }

    /** Moves the player out of its world into the dimension's world, where it is. */
    public static void transferPlayerToDimension(EntityPlayerMP player, int dimension) {
        double x = player.field_70165_t, y = player.field_70163_u, z = player.field_70161_v;
        float pitch = player.field_70125_A;
        player.field_71133_b.func_184103_al().transferPlayerToDimension(player, dimension, (world, entity, yaw) -> entity.func_70012_b(x, y, z, yaw, pitch));
    }
}
