/*
 * Reads slot-to-facings pairs from an item's NBT, so that a GUI opened from the held item can edit
 * which sides each slot uses. The constructor fills slots in stored order and sides keyed by slot
 * number. ContainerSlotSideModifier then receives this object and the player's inventory.
 */
package ic2.core.item.inv.inventories;

import ic2.core.RotationList;
import ic2.core.inventory.base.IHasGui;
import ic2.core.inventory.container.ContainerIC2;
import ic2.core.inventory.gui.GuiComponentContainer;
import ic2.core.item.inv.container.ContainerSlotSideModifier;
import ic2.core.util.misc.StackUtil;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagByteArray;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;

public class SlotSideModifierInventory implements IHasGui {

    public boolean offHand;
    public ItemStack item;
    /**
     * Keeps stored order and duplicates, while sides holds only one set per slot number.
     */
    public List<Integer> slots = new ArrayList<>();
    public Map<Integer, Set<EnumFacing>> sides = new HashMap<>();
    public int offset = 0;

    public SlotSideModifierInventory(ItemStack stack, EnumHand hand) {
        this.item = stack;
        this.offHand = hand == EnumHand.OFF_HAND;
        NBTTagCompound data = StackUtil.getOrCreateNbtData(stack);
        // Tag type 7 selects byte-array entries.
        NBTTagList list = data.func_150295_c("Data", 7);
        for (int i = 0; i < list.func_74745_c(); i++) {
            // Each array must hold at least two bytes: index 0 is the slot and index 1 is the
            // packed facing mask.
            byte[] 
                    subList = ((NBTTagByteArray) list.func_179238_g(i)).func_150292_c();
            // The byte widens with its sign, so a stored value of 200 reads as slot -56.
            int slot = subList[0];
            this.slots.add(slot);
            Set<EnumFacing> side = EnumSet.noneOf(EnumFacing.class);
            side.addAll(RotationList.ofNumber(subList[1]).toFacings());
            // A repeated slot number replaces the earlier set here, but it still appears twice in
            // slots.
            this.sides.put(slot, side);
        }
    }

    @Override
    public ContainerIC2 getGuiContainer(EntityPlayer player) {
        return new ContainerSlotSideModifier(player.field_71071_by, this);
    }

    @Override
    public Class<? extends GuiScreen> getGuiClass(EntityPlayer player) {
        // Same raw-Class cast as the generic container GUI needs elsewhere.
        return (Class<? extends GuiScreen>) (Class) GuiComponentContainer.class;
    }

    @Override
    public void onGuiClosed(EntityPlayer player) {
        // NOP
    }

    @Override
    public boolean canInteractWith(EntityPlayer player) {
        // Usable until the player's field_70128_L flag is set.
        return !player.field_70128_L;
    }

    @Override
    public boolean hasGui(EntityPlayer player) {
        return true;
    }
}
