package ic2.api.classic.item;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** A tool that cuts the insulation from a block when it is left-clicked. */
public interface ICutterItem {
    void cutInsulationFrom(ItemStack stack, World world, BlockPos pos, EntityPlayer player);
}
