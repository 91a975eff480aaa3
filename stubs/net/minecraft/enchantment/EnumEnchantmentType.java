// Stand-in for the game's net.minecraft.enchantment.EnumEnchantmentType (host): the kinds of item an enchantment fits.
package net.minecraft.enchantment;

import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemTool;

/**
 * Lacks the game's WEAPON, BOW, FISHING_ROD and WEARABLE kinds, so ALL below matches only armour,
 * tools and damageable items.
 */
public enum EnumEnchantmentType {
    ALL {
        @Override
        public boolean func_77557_a(Item item) {
            for (EnumEnchantmentType type : values()) {
                if (type != ALL && type.func_77557_a(item)) return true;
            }
            return false;
        }
    },
    ARMOR {
        @Override
        public boolean func_77557_a(Item item) {
            return item instanceof ItemArmor;
        }
    },
    ARMOR_FEET {
        @Override
        public boolean func_77557_a(Item item) {
            return item instanceof ItemArmor && ((ItemArmor) item).field_77881_a == EntityEquipmentSlot.FEET;
        }
    },
    ARMOR_LEGS {
        @Override
        public boolean func_77557_a(Item item) {
            return item instanceof ItemArmor && ((ItemArmor) item).field_77881_a == EntityEquipmentSlot.LEGS;
        }
    },
    ARMOR_CHEST {
        @Override
        public boolean func_77557_a(Item item) {
            return item instanceof ItemArmor && ((ItemArmor) item).field_77881_a == EntityEquipmentSlot.CHEST;
        }
    },
    ARMOR_HEAD {
        @Override
        public boolean func_77557_a(Item item) {
            return item instanceof ItemArmor && ((ItemArmor) item).field_77881_a == EntityEquipmentSlot.HEAD;
        }
    },
    DIGGER {
        @Override
        public boolean func_77557_a(Item item) {
            return item instanceof ItemTool;
        }
    },
    BREAKABLE {
        @Override
        public boolean func_77557_a(Item item) {
            return item.func_77645_m();
        }
    };

    public abstract boolean func_77557_a(Item item);
}
