/*
 * Loads a list of slot types and the facings allowed for each from an item's NBT, so that a GUI
 * opened from the held item can edit them. The constructor fills two parallel arrays, types and
 * sides, indexed by position in the "Data" list. getGuiContainer hands this object and the
 * player's inventory to ContainerSlotTypeUpgrade, which is how the GUI reaches that state.
 */
package ic2.core.item.inv.inventories;

import ic2.core.RotationList;
import ic2.core.inventory.base.IHasGui;
import ic2.core.inventory.container.ContainerIC2;
import ic2.core.inventory.gui.GuiComponentContainer;
import ic2.core.inventory.management.SlotType;
import ic2.core.item.inv.container.ContainerSlotTypeUpgrade;
import ic2.core.util.misc.StackUtil;

import java.util.EnumSet;
import java.util.Set;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;

public class InventorySlotTypeUpgrade implements IHasGui {

    public boolean isOffHand;
    public ItemStack item;
    public SlotType[] types;
    public Set<EnumFacing>[] sides;
    public int offset = 0;

    public InventorySlotTypeUpgrade(ItemStack stack, EnumHand hand) {
        this.isOffHand = hand == EnumHand.OFF_HAND;
        this.item = stack;
        NBTTagCompound data = StackUtil.getOrCreateNbtData(stack);
        // Tag type 10 asks for compound entries, and a missing "Data" key gives an empty list and
        // zero-length arrays.
        NBTTagList list = data.func_150295_c("Data", 10);
        this.types = new SlotType[list.func_74745_c()];
        // Every index gets an empty set up front, so sides[i] is never null, even for entries that
        // are skipped below.
        this.sides = this.createArray(list.func_74745_c());
        for (int i = 0; i < list.func_74745_c(); i++) {
            NBTTagCompound subData = list.func_150305_b(i);
            SlotType type = SlotType.getTypeFromID(subData.func_74762_e("ID"));
            // An unknown ID leaves types[i] null and sides[i] empty, which keeps both arrays one
            // slot per list entry with aligned indices.
            if (type != null) {
                this.types[i] = type;
                // "Sides" is one byte that RotationList unpacks into a set of facings.
                this.sides[i].addAll(RotationList.ofNumber(subData.func_74771_c("Sides")).toFacings());
            }
        }
    }

    @Override
    public ContainerIC2 getGuiContainer(EntityPlayer player) {
        return new ContainerSlotTypeUpgrade(player.field_71071_by, this);
    }

    @Override
    public Class<? extends GuiScreen> getGuiClass(EntityPlayer player) {
        // The cast through raw Class sidesteps the generic check so the shared container GUI class
        // fits the declared return type.
        return (Class<? extends GuiScreen>) (Class) GuiComponentContainer.class;
    }

    @Override
    public void onGuiClosed(EntityPlayer player) {
        // NOP
    }

    @Override
    public boolean canInteractWith(EntityPlayer player) {
        // Interaction stays allowed until the player's field_70128_L flag is set.
        return !player.field_70128_L;
    }

    /**
     * Java cannot create generic arrays, so a raw Set array is made and each element is filled
     * with its own EnumSet.
     */
    private Set<EnumFacing>[] createArray(int amount) {
        Set<EnumFacing>[] sides = new Set[amount];
        for (int i = 0; i < sides.length; i++) {
            sides[i] = EnumSet.noneOf(EnumFacing.class);
        }
        return sides;
    }

    @Override
    public boolean hasGui(EntityPlayer player) {
        return true;
    }
}
