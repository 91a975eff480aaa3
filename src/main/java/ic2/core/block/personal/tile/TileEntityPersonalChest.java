/*
 * The personal safe's tile keeps a 54-slot inventory and saves it under ItemsStored both in the
 * world and on the dropped safe, so the same key reads either one back. getDrops writes the items
 * onto a copy of the safe stack, together with the base class's view flag and state.
 */
package ic2.core.block.personal.tile;

import ic2.core.block.personal.base.TileEntityPersonalBlock;
import ic2.core.block.personal.base.misc.PersonalInventory;
import ic2.core.platform.registry.Ic2Items;
import ic2.core.util.obj.IItemContainer;

import java.util.Collections;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

/** The personal safe: 54 slots that leave with the safe, kept in its stack under "ItemsStored". */
public class TileEntityPersonalChest extends TileEntityPersonalBlock implements IItemContainer {
    public final PersonalInventory inv = new PersonalInventory(54);

    @Override
    public List<ItemStack> getDrops() {
        NBTTagCompound data = new NBTTagCompound();
        NBTTagCompound items = new NBTTagCompound();
        this.inv.writeToNBT(items);
        // Adds ItemsStored only when the written Items list (type 10, compound) has at least one
        // entry, so an empty safe drops untagged unless the view flag or state is set.
        if (items.func_150295_c("Items", 10).func_74745_c() > 0) data.func_74782_a("ItemsStored", items);
        return Collections.singletonList(this.getDrop(Ic2Items.personalSafe.func_77946_l(), data));
    }

    @Override
    public void func_145839_a(NBTTagCompound nbt) {
        super.func_145839_a(nbt);
        // A missing key reads as an empty compound, which, together with the clear in readFromNBT,
        // leaves every slot empty.
        this.inv.readFromNBT(nbt.func_74775_l("ItemsStored"));
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound nbt) {
        super.func_189515_b(nbt);
        this.inv.writeToNBT(this.getTag(nbt, "ItemsStored"));
        return nbt;
    }
}
