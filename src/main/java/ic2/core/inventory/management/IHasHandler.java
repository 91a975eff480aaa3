/*
 * Declares two things: what a tile exposes as its item-side InventoryHandler, and the nested
 * interface an inventory modifier is handed while it is installed. The nested methods fall into a
 * few groups: access rules and slot types per side; slot lists per side with per-slot rules;
 * switches that restrict the inventory, such as redstone, rotation, duplicates, single stacks,
 * filters and a stack size modifier; and queries that report the resulting slots and rules.
 */
package ic2.core.inventory.management;

import ic2.api.recipe.IRecipeInput;
import ic2.core.RotationList;

import java.util.List;
import java.util.Map;

import net.minecraft.util.EnumFacing;

/** A tile whose sides give item access through an InventoryHandler. */
public interface IHasHandler {
    InventoryHandler getHandler();

    /** What an inventory upgrade may change while it is installed. */
    interface IInventoryHandler {
        void modifySideAccess(RotationList list, AccessRule rule);

        void clearSide(RotationList list);

        void setTypeToSide(RotationList list, SlotType type);

        void clearTypeForSide(RotationList list, SlotType type);

        boolean canModifySlotSide(EnumFacing dir);

        void addSlotsForSide(RotationList list, int... slots);

        void removeSlotsForSide(RotationList list, int... slots);

        void setAccessRuleForSlots(RotationList list, AccessRule newRule, int... slots);

        String getInventoryID();

        void dissableStrongRedstone();

        void dissableRotation();

        void forceNoDuplicates();

        void allowOnlyOneStack();

        void registerFilter(IRecipeInput input);

        void setMaxStacksizeModifier(int mod);

        boolean canModifySlots();

        List<Integer> getAllSlots();

        List<Integer> getAccessableSlotsForSide(EnumFacing dir);

        AccessRule getSideAccess(EnumFacing dir);

        Map<EnumFacing, AccessRule> getSlotRules(int slotID);

        List<Integer> getSlotsForType(SlotType type);
    }
}
