/*
 * Loads up to nine items into nine slots from a compound list stored under the given key on the
 * upgrade stack. On close, each non-empty slot is written back as one compound through save, which
 * subclasses may extend. While the GUI is open, a random GUI id is stored on the stack, and on
 * close it is reset to -1. The container built for this inventory carries the same id.
 */
package ic2.core.item.inv.inventories;

import ic2.core.IC2;
import ic2.core.block.personal.base.misc.PersonalInventory;
import ic2.core.inventory.base.IHandHeldInventory;
import ic2.core.inventory.base.IPortableInventory;
import ic2.core.inventory.container.ContainerIC2;
import ic2.core.inventory.gui.GuiComponentContainer;
import ic2.core.item.inv.container.ContainerFilteredUpgrade;
import ic2.core.util.misc.StackUtil;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

/**
 * A filtered upgrade's GUI: nine item slots, kept in the upgrade's list under the key (one tag per
 * item) whenever the GUI closes.
 */
public class FilteredUpgradeInv extends PersonalInventory implements IPortableInventory {
    final IHandHeldInventory item;
    final ItemStack stack;
    final String key;
    /**
     * nextInt with this bound gives 0 up to Integer.MAX_VALUE - 1, so the id never equals the -1
     * that onGuiClosed writes back.
     */
    final int guiId = IC2.random.nextInt(Integer.MAX_VALUE);

    public FilteredUpgradeInv(IHandHeldInventory item, ItemStack stack, String key) {
        super(9);
        this.item = item;
        this.stack = stack;
        this.key = key;
        // 10 is the NBT type id for compound tags. A missing key, or a list of any other type,
        // reads as an empty list, which leaves all nine slots empty.
        NBTTagList list = StackUtil.getNbtData(stack).func_150295_c(key, 10);
        // Entries past the ninth are ignored, and slots beyond the list's length keep their empty
        // default.
        for (int i = 0; i < list.func_74745_c() && i < 9; i++) {
            this.setStackInSlot(i, new ItemStack(list.func_150305_b(i)));
        }
        item.setGuiID(stack, this.guiId);
    }

    /** The tag the list keeps for an item in a slot. */
    protected NBTTagCompound save(ItemStack listed) {
        return listed.func_77955_b(new NBTTagCompound());
    }

    @Override
    public ContainerIC2 getGuiContainer(EntityPlayer player) {
        return new ContainerFilteredUpgrade<>(player.field_71071_by, this, this.guiId);
    }

    @Override
    public Class<? extends GuiScreen> getGuiClass(EntityPlayer player) {
        return GuiComponentContainer.class;
    }

    @Override
    public void onGuiClosed(EntityPlayer player) {
        NBTTagList list = new NBTTagList();
        for (int i = 0; i < 9; i++) {
            // Empty slots are skipped, so the list is compacted. Items in slots 0 and 5 reopen in
            // slots 0 and 1.
            if (!this.getStackInSlot(i).func_190926_b()) list.func_74742_a(this.save(this.getStackInSlot(i)));
        }
        StackUtil.getOrCreateNbtData(this.stack).func_74782_a(this.key, list);
        this.item.setGuiID(this.stack, -1);
    }

    @Override
    public boolean canInteractWith(EntityPlayer player) {
        return !player.field_70128_L;
    }

    @Override
    public boolean hasGui(EntityPlayer player) {
        return true;
    }

    @Override
    public ItemStack getInventoryStack() {
        return this.stack;
    }
}
