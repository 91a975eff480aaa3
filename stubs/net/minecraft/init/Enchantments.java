// Stand-in for the game's net.minecraft.init.Enchantments (host): the vanilla enchantments the mod names, registered
// under their numeric ids.
package net.minecraft.init;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnumEnchantmentType;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.util.ResourceLocation;

public class Enchantments {
    public static final Enchantment field_92091_k = register(7, "thorns", Enchantment.Rarity.VERY_RARE, EnumEnchantmentType.ARMOR_CHEST);
    public static final Enchantment field_185306_r = register(33, "silk_touch", Enchantment.Rarity.VERY_RARE, EnumEnchantmentType.DIGGER);
    public static final Enchantment field_185307_s = register(34, "unbreaking", Enchantment.Rarity.UNCOMMON, EnumEnchantmentType.BREAKABLE);
    public static final Enchantment field_185308_t = register(35, "fortune", Enchantment.Rarity.RARE, EnumEnchantmentType.DIGGER);
    public static final Enchantment field_185296_A = register(70, "mending", Enchantment.Rarity.RARE, EnumEnchantmentType.BREAKABLE);

    private static Enchantment register(int id, String name, Enchantment.Rarity rarity, EnumEnchantmentType type) {
        // Each is a bare enchantment for every slot; the game's are separate classes with their
        // own slots and levels.
        Enchantment enchantment = new Enchantment(rarity, type, EntityEquipmentSlot.values()) {}.setRegistryName(new ResourceLocation("minecraft", name));
        Enchantment.field_185264_b.func_177775_a(id, enchantment.getRegistryName(), enchantment);
        return enchantment;
    }
}
