/*
 * Loads nine item slots, each with a stack limit, from the "Data" compound list on the upgrade
 * stack. Each limit defaults to 64 when no entry covers its slot. On close, all nine slots are
 * written back, empty ones included, each as the item's compound plus an "Amount" int. While the
 * GUI is open, a random GUI id is stamped on the stack and reset to -1 on close; the container
 * built here shares that id.
 */
package ic2.core.item.inv.inventories;

import ic2.core.IC2;
import ic2.core.block.personal.base.misc.PersonalInventory;
import ic2.core.inventory.base.IPortableInventory;
import ic2.core.inventory.container.ContainerIC2;
import ic2.core.inventory.gui.GuiComponentContainer;
import ic2.core.item.inv.container.ContainerStackLimiter;
import ic2.core.item.upgrades.subtypes.inventory.StackLimiterUpgrade;
import ic2.core.util.misc.StackUtil;

import java.util.Arrays;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

/**
 * The stack limiter's GUI: nine item slots, each with a stack limit (64 at first), kept in the upgrade's "Data" list
 * (the item's tag plus "Amount") whenever the GUI closes.
 */
public class StackLimiterInv extends PersonalInventory implements IPortableInventory {
    /**
     * Indexed by slot, like the items, and saved per slot under "Amount".
     */
    public int[] maxStacksize = new int[9];
    final StackLimiterUpgrade upgrade;
    final ItemStack stack;
    /**
     * Drawn from 0 up to Integer.MAX_VALUE - 1, so it never equals the -1 written back on close.
     */
    final int guiId = IC2.random.nextInt(Integer.MAX_VALUE);

    public StackLimiterInv(EntityPlayer player, StackLimiterUpgrade upgrade, ItemStack stack) {
        super(9);
        this.upgrade = upgrade;
        this.stack = stack;
        // Filled before loading, so slots with no stored entry keep 64.
        Arrays.fill(this.maxStacksize, 64);
        NBTTagList list = StackUtil.getNbtData(stack).func_150295_c("Data", 10);
        for (int i = 0; i < list.func_74745_c() && i < 9; i++) {
            NBTTagCompound data = list.func_150305_b(i);
            this.setStackInSlot(i, new ItemStack(data));
            // An entry without "Amount" reads as 0, which replaces the default 64 for that slot.
            this.maxStacksize[i] = data.func_74762_e("Amount");
        }
        upgrade.setGuiID(stack, this.guiId);
    }

    @Override
    public ContainerIC2 getGuiContainer(EntityPlayer player) {
        return new ContainerStackLimiter(player.field_71071_by, this, this.guiId);
    }

    @Override
    public Class<? extends GuiScreen> getGuiClass(EntityPlayer player) {
        return GuiComponentContainer.class;
    }

    @Override
    public void onGuiClosed(EntityPlayer player) {
        NBTTagList list = new NBTTagList();
        // Empty slots are written too, so list index i is always slot i, and positions and limits
        // survive reopening unchanged.
        for (int i = 0; i < 9; i++) {
            NBTTagCompound data = this.getStackInSlot(i).func_77955_b(new NBTTagCompound());
            data.func_74768_a("Amount", this.maxStacksize[i]);
            list.func_74742_a(data);
        }
        StackUtil.getOrCreateNbtData(this.stack).func_74782_a("Data", list);
        this.upgrade.setGuiID(this.stack, -1);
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
