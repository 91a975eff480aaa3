package ic2.core.item.inv.inventories;

import ic2.core.inventory.base.IHandHeldInventory;
import ic2.core.inventory.container.ContainerIC2;
import ic2.core.item.inv.container.ContainerBaseFluidMoveUpgrade;
import ic2.core.util.misc.StackUtil;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidUtil;

/**
 * A fluid filter upgrade's GUI: the fluid containers in its slots list their fluids in the stack's "FluidData" (each
 * entry the container's tag with its fluid's), and whether the list is inverted is kept in "isInverted", when it closes.
 */
public class BaseFluidMoveUpgradeInv extends FilteredUpgradeInv {
    public boolean inverted;

    public BaseFluidMoveUpgradeInv(EntityPlayer player, IHandHeldInventory item, ItemStack stack) {
        super(item, stack, "FluidData");
        this.inverted = StackUtil.getNbtData(stack).func_74767_n("isInverted");
    }

    @Override
    protected NBTTagCompound save(ItemStack container) {
        NBTTagCompound data = super.save(container);
        FluidStack fluid = FluidUtil.getFluidContained(container);
        return fluid == null ? data : fluid.writeToNBT(data);
    }

    @Override
    public ContainerIC2 getGuiContainer(EntityPlayer player) {
        return new ContainerBaseFluidMoveUpgrade(player.field_71071_by, this, this.guiId);
    }

    @Override
    public void onGuiClosed(EntityPlayer player) {
        super.onGuiClosed(player);
        StackUtil.getOrCreateNbtData(this.stack).func_74757_a("isInverted", this.inverted);
    }
}
