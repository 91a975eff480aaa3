package ic2.core.item.armor.base;

import ic2.api.classic.item.IDamagelessElectricItem;
import ic2.api.item.ElectricItem;
import ic2.core.IC2;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;

/**
 * Armour that absorbs hits with its charge: each piece takes its slot's share of the suit's absorption ratio and pays
 * getEnergyPerDamage EU for each point it absorbs, so it absorbs at most charge / getEnergyPerDamage.
 */
public abstract class ItemElectricArmorBase extends ItemIC2AdvArmorBase implements IDamagelessElectricItem {
    private final int maxCharge;
    private final int transferLimit;
    private final int tier;

    public ItemElectricArmorBase(int index, EntityEquipmentSlot slot, int maxCharge, int transferLimit, int tier) {
        super(index, slot);
        this.maxCharge = maxCharge;
        this.transferLimit = transferLimit;
        this.tier = tier;
        func_77656_e(0);
    }

    public abstract double getDamageAbsorptionRatio();

    public abstract int getEnergyPerDamage();

    public void damageAbsorbed(EntityPlayer player, int damage) {
    }

    /** Helmet and boots take 15% of a hit, the chestplate 40% and the leggings 30%. */
    private double getSlotShare() {
        switch (field_77881_a) {
            case CHEST:
                return 0.4D;
            case LEGS:
                return 0.3D;
            default:
                return 0.15D;
        }
    }

    @Override
    public ArmorProperties getProperties(EntityLivingBase player, ItemStack armor, DamageSource source, double damage, int slot) {
        double ratio = getSlotShare() * getDamageAbsorptionRatio() * IC2.config.getFloat("electricSuitAbsorbtionScale");
        return new ArmorProperties(0, ratio, (int) (ElectricItem.manager.getCharge(armor) / getEnergyPerDamage()));
    }

    @Override
    public void damageArmor(EntityLivingBase entity, ItemStack stack, DamageSource source, int damage, int slot) {
        ElectricItem.manager.discharge(stack, damage * getEnergyPerDamage(), Integer.MAX_VALUE, true, false, false);
        if (entity instanceof EntityPlayer) damageAbsorbed((EntityPlayer) entity, damage);
    }

    /** Fall damage bypasses armour; the boots may still take it (the nano boots do). */
    @Override
    public boolean handleUnblockableDamage(EntityLivingBase entity, ItemStack armor, DamageSource source, double damage, int slot) {
        return source == DamageSource.field_76379_h && field_77881_a == EntityEquipmentSlot.FEET;
    }

    @Override
    public ItemStack getRepairItem() {
        return null;
    }

    @Override
    public boolean canProvideEnergy(ItemStack stack) {
        return false;
    }

    @Override
    public double getMaxCharge(ItemStack stack) {
        return maxCharge;
    }

    @Override
    public int getTier(ItemStack stack) {
        return tier;
    }

    @Override
    public double getTransferLimit(ItemStack stack) {
        return transferLimit;
    }
}
