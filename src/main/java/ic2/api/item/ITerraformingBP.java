package ic2.api.item;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** A terraformer blueprint: what a change costs, how far the terraformer reaches and the change itself. */
public interface ITerraformingBP {
    double getConsume(ItemStack stack);

    int getRange(ItemStack stack);

    /** Called when the blueprint goes into a terraformer; false refuses it. */
    boolean canInsert(ItemStack stack, EntityPlayer player, World world, BlockPos pos);

    /** Changes the column at pos; true when something changed. */
    boolean terraform(ItemStack stack, World world, BlockPos pos);
}
