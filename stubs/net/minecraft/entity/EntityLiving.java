// Stand-in for the game's net.minecraft.entity.EntityLiving (host): a living entity that is not a player, holding its
// hand and armour items itself.
package net.minecraft.entity;

import java.util.Arrays;

import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public abstract class EntityLiving extends EntityLivingBase {
    private final ItemStack[] inventoryHands = {ItemStack.field_190927_a, ItemStack.field_190927_a};
    private final ItemStack[] inventoryArmor = {ItemStack.field_190927_a, ItemStack.field_190927_a, ItemStack.field_190927_a, ItemStack.field_190927_a};

    public EntityLiving(World world) {
        super(world);
    }

    @Override
    public Iterable<ItemStack> func_184193_aE() {
        return Arrays.asList(inventoryArmor);
    }

    @Override
    public ItemStack func_184582_a(EntityEquipmentSlot slot) {
        return slot.func_188453_a() == EntityEquipmentSlot.Type.HAND ? inventoryHands[slot.func_188454_b()] : inventoryArmor[slot.func_188454_b()];
    }

    /**
     * A null stack is stored as given in this stub, unlike the game, whose non-null slot lists
     * reject null with an exception.
     */
    @Override
    public void func_184201_a(EntityEquipmentSlot slot, ItemStack stack) {
        if (slot.func_188453_a() == EntityEquipmentSlot.Type.HAND) {
            inventoryHands[slot.func_188454_b()] = stack;
        } else {
            inventoryArmor[slot.func_188454_b()] = stack;
        }
    }
}
