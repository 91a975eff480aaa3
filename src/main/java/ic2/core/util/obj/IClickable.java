package ic2.core.util.obj;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraftforge.fml.relauncher.Side;

/** A tile that handles clicks on its block before the block does. */
public interface IClickable {
    boolean hasRightClick();

    /** True when the click was used. */
    boolean onRightClick(EntityPlayer player, EnumHand hand, EnumFacing side, Side effectiveSide);

    boolean hasLeftClick();

    void onLeftClick(EntityPlayer player, Side effectiveSide);
}
