/*
 * Declares what a wrench needs from a tile: its facing, read and changed after a per-player check,
 * whether it may be removed and at what drop rate, and a special action at the hit point.
 */
package ic2.core.util.obj;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.Vec3d;

/** A tile the wrench can turn, pick up and use on. */
public interface IWrenchableTile {
    EnumFacing getFacing();

    void setFacing(EnumFacing facing);

    boolean canSetFacing(EntityPlayer player, EnumFacing facing);

    boolean canRemoveBlock(EntityPlayer player);

    double getWrenchDropRate();

    /**
     * Tested before doSpecialAction is run with the same player, side and hit point.
     */
    boolean hasSpecialAction(EntityPlayer player, EnumFacing facing, Vec3d hit);

    EnumActionResult doSpecialAction(EntityPlayer player, EnumFacing facing, Vec3d hit);
}
