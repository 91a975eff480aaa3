/*
 * The personal tank's tile holds a 16000 mB tank, saved under Tank in the world. Its drop stores
 * only the fluid, under Fluid, on a copy of the tank stack, so the placed block and the item use
 * different keys.
 */
package ic2.core.block.personal.tile;

import ic2.core.block.personal.base.TileEntityPersonalBlock;
import ic2.core.platform.registry.Ic2Items;
import ic2.core.util.obj.IItemContainer;

import java.util.Collections;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fluids.FluidTank;

/** The personal tank: 16 buckets that leave with the tank, kept in its stack under "Fluid". */
public class TileEntityPersonalTank extends TileEntityPersonalBlock implements IItemContainer {
    public final FluidTank tank = new FluidTank(16000);

    @Override
    public List<ItemStack> getDrops() {
        NBTTagCompound data = new NBTTagCompound();
        // An empty tank adds no Fluid key, so with no view flag or state the tank drops with no
        // tag.
        if (this.tank.getFluid() != null) data.func_74782_a("Fluid", this.tank.getFluid().writeToNBT(new NBTTagCompound()));
        return Collections.singletonList(this.getDrop(Ic2Items.personalTank.func_77946_l(), data));
    }

    @Override
    public void func_145839_a(NBTTagCompound nbt) {
        super.func_145839_a(nbt);
        // A missing Tank key reads as an empty compound.
        this.tank.readFromNBT(nbt.func_74775_l("Tank"));
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound nbt) {
        super.func_189515_b(nbt);
        // The tank is written into the compound that getTag gives for Tank, the same key the read
        // above uses.
        this.tank.writeToNBT(this.getTag(nbt, "Tank"));
        return nbt;
    }
}
