package ic2.core.item.armor.base;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraftforge.common.ISpecialArmor;

/**
 * Armour that takes part in hits through ISpecialArmor. By itself it absorbs nothing, shows no armour points and
 * takes no wear; subclasses decide.
 */
public abstract class ItemIC2AdvArmorBase extends ItemIC2ArmorBase implements ISpecialArmor {

    public ItemIC2AdvArmorBase(int index, EntityEquipmentSlot equipmentSlotIn) {
        super(ArmorMaterial.LEATHER, index, equipmentSlotIn);
    }

    @Override
    public ArmorProperties getProperties(EntityLivingBase player, ItemStack armor, DamageSource source, double damage, int slot) {
        return new ArmorProperties(0, 0.0D, 0);
    }

    @Override
    public int getArmorDisplay(EntityPlayer player, ItemStack armor, int slot) {
        return 0;
    }

    @Override
    public void damageArmor(EntityLivingBase entity, ItemStack stack, DamageSource source, int damage, int slot) {
    }
}
