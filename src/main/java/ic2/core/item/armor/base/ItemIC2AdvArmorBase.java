package ic2.core.item.armor.base;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraftforge.common.ISpecialArmor;
import net.minecraftforge.common.util.EnumHelper;

/**
 * Armour that takes part in hits through ISpecialArmor. By itself it absorbs nothing, shows no armour points and
 * takes no wear; subclasses decide.
 */
public abstract class ItemIC2AdvArmorBase extends ItemIC2ArmorBase implements ISpecialArmor {
    /** No armour points of its own: what a piece protects comes from ISpecialArmor alone. */
    public static final ArmorMaterial NO_POINTS = EnumHelper.addArmorMaterial("IC2_ADV", "ic2:adv", 0, new int[] {0, 0, 0, 0}, 0, SoundEvents.field_187719_p, 0.0F);

    public ItemIC2AdvArmorBase(int index, EntityEquipmentSlot equipmentSlotIn) {
        super(NO_POINTS, index, equipmentSlotIn);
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
