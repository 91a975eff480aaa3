package ic2.core.block.personal.base;

import ic2.core.block.base.tile.TileEntityBlock;
import ic2.core.block.personal.base.misc.IOwnerBlock;

import java.util.UUID;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

/**
 * A block that belongs to the player who placed it: only the owner may wrench it away. It keeps
 * whether others may view it ("Allow") and its saved state ("Value"); its dropped stack carries both.
 */
public class TileEntityPersonalBlock extends TileEntityBlock implements IOwnerBlock {
    UUID owner;
    public boolean allowView;
    int state;

    @Override
    public void setOwner(UUID owner) {
        this.owner = owner;
    }

    @Override
    public boolean canAccess(UUID player) {
        return player.equals(this.owner);
    }

    public void loadFromState(int value) {
        this.state = value;
    }

    @Override
    public boolean canRemoveBlock(EntityPlayer player) {
        return this.canAccess(player.func_110124_au());
    }

    /** The stack with the data given plus the view flag and state, tagged only when there is something to keep. */
    protected ItemStack getDrop(ItemStack stack, NBTTagCompound data) {
        if (this.allowView) data.func_74757_a("Allow", true);
        if (this.state != 0) data.func_74768_a("Value", this.state);
        if (!data.func_82582_d()) stack.func_77982_d(data);
        return stack;
    }

    @Override
    public void func_145839_a(NBTTagCompound nbt) {
        super.func_145839_a(nbt);
        this.owner = nbt.func_74764_b("Owner") ? UUID.fromString(nbt.func_74779_i("Owner")) : null;
        this.allowView = nbt.func_74767_n("Allow");
        this.state = nbt.func_74762_e("Value");
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound nbt) {
        super.func_189515_b(nbt);
        if (this.owner != null) nbt.func_74778_a("Owner", this.owner.toString());
        nbt.func_74757_a("Allow", this.allowView);
        nbt.func_74768_a("Value", this.state);
        return nbt;
    }
}
