package ic2.core.block.misc.tile;

import ic2.core.block.machine.med.logic.encoder.ByteShifter;

import net.minecraft.block.state.IBlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

/**
 * A brewing barrel. Its contents come from the barrel item's meta (2 bits whether it is filled,
 * then 6 bits the amount); a treetap in one of its sides (treeTabSide, -1 for none) lets it be
 * drawn from.
 */
public class TileEntityBarrel extends TileEntity {
    public int treeTabSide = -1;
    public int type;
    public int amount;

    public void loadFromStack(ItemStack stack) {
        ByteShifter shifter = new ByteShifter(stack.func_77960_j());
        this.type = shifter.readInt(2);
        this.amount = shifter.readInt(6);
    }

    @Override
    public void func_145839_a(NBTTagCompound nbt) {
        super.func_145839_a(nbt);
        this.treeTabSide = nbt.func_74762_e("TreeTap");
        this.type = nbt.func_74762_e("Type");
        this.amount = nbt.func_74762_e("Amount");
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound nbt) {
        super.func_189515_b(nbt);
        nbt.func_74768_a("TreeTap", this.treeTabSide);
        nbt.func_74768_a("Type", this.type);
        nbt.func_74768_a("Amount", this.amount);
        return nbt;
    }

    public int getStoredAmount() {
        return this.type > 0 ? this.amount : 0;
    }

    /** Saves the change and has the block drawn anew. */
    public void updateBlock() {
        this.func_70296_d();
        IBlockState state = this.func_145831_w().func_180495_p(this.func_174877_v());
        this.func_145831_w().func_184138_a(this.func_174877_v(), state, state, 3);
    }
}
