/*
 * Defines a nano armor piece for any equipment slot that absorbs damage by spending charge, at 800
 * energy per point of damage. Three optional abilities, crop analyzer, thermometer and EU reader,
 * are boolean flags in the stack's NBT. The same flags drive both the capability checks and the
 * Shift tooltip lines. A missing flag reads as false, so a fresh stack has none of the upgrades.
 * For boots hit by one particular damage source, getProperties builds its own absorption result;
 * every other case goes to the base class.
 */
package ic2.core.item.armor.electric;

import ic2.api.classic.item.ICropAnalyzer;
import ic2.api.classic.item.IEUReader;
import ic2.api.classic.item.IThermometer;
import ic2.api.item.ElectricItem;
import ic2.api.item.IMetalArmor;
import ic2.core.IC2;
import ic2.core.item.armor.base.ItemElectricArmorBase;
import ic2.core.platform.registry.Ic2Lang;
import ic2.core.util.misc.StackUtil;
import ic2.core.util.obj.ToolTipType;

import java.util.List;
import java.util.Map;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraftforge.common.ISpecialArmor;

public class ItemArmorNanoSuit extends ItemElectricArmorBase implements IMetalArmor, IEUReader, IThermometer, ICropAnalyzer {


    public ItemArmorNanoSuit(int renderIndex, EntityEquipmentSlot armorType) {
        super(renderIndex, armorType, 100000, 160, 2);
    }

    @Override
    public boolean isCropAnalyzer(ItemStack stack) {
        NBTTagCompound data = StackUtil.getNbtData(stack);
        return data.func_74767_n("CropUpgrade");
    }

    @Override
    public boolean isThermometer(ItemStack stack) {
        NBTTagCompound data = StackUtil.getNbtData(stack);
        return data.func_74767_n("ThermometerUpgrade");
    }

    @Override
    public boolean isEUReader(ItemStack stack) {
        NBTTagCompound data = StackUtil.getNbtData(stack);
        return data.func_74767_n("EUReaderUpgrade");
    }

    @Override
    public double getDamageAbsorptionRatio() {
        return 0.9D;
    }

    @Override
    public int getEnergyPerDamage() {
        return 800;
    }

    @Override
    public String getTexture() {
        return "ic2:textures/models/armor/nano";
    }

    @Override
    public EnumRarity func_77613_e(ItemStack stack) {
        return EnumRarity.UNCOMMON;
    }
    

    @Override
    public ISpecialArmor.ArmorProperties getProperties(EntityLivingBase player, ItemStack armor, DamageSource source, double damage, int slot) {
        // This branch applies only when the piece is boots and the damage comes from this one
        // source; every other piece or source falls through to the base class.
        if ((source == DamageSource.field_76379_h) && field_77881_a == EntityEquipmentSlot.FEET) {
            int energyPerDamage = getEnergyPerDamage();
            // The final true argument makes the discharge a simulation, so it only measures the
            // charge available and drains nothing here. That amount divided by 800 caps how much
            // damage can be absorbed. A full 100000 charge gives a cap of 125; an energy cost of
            // zero or less gives 0.
            int damageLimit = (int) (energyPerDamage > 0 ? ElectricItem.manager.discharge(armor, 2.147483647E9, Integer.MAX_VALUE, true, false, true) / energyPerDamage : 0.0D);
            // Hits under 8 damage are fully absorbed, and larger ones at 0.875. The result is then
            // scaled by the config value, so a scale of 0.5 turns a large hit's ratio into 0.4375.
            // It is returned with priority 10.
            float absorbtion = damage < 8.0D ? 1.0F : 0.875F;
            absorbtion *= IC2.config.getFloat("electricSuitAbsorbtionScale");
            return new ISpecialArmor.ArmorProperties(10, absorbtion, damageLimit);
        }
        return super.getProperties(player, armor, source, damage, slot);
    }

    @Override
    public void damageAbsorbed(EntityPlayer player, int damage) {
        IC2.achievements.issueStat(player, "nanoArmorDamageTaken", damage);
    }

    @Override
    public boolean isMetalArmor(ItemStack itemstack, EntityPlayer player) {
        return true;
    }


    @Override
    public void onSortedItemToolTip(ItemStack stack, EntityPlayer player, boolean debugTooltip, List<String> tooltip, Map<ToolTipType, List<String>> sortedTooltip) {
        super.onSortedItemToolTip(stack, player, debugTooltip, tooltip, sortedTooltip);
        // The Shift list is assumed to exist after the base tooltip call; flags are added in a
        // fixed order: EU reader, crop, thermometer.
        List<String> s = sortedTooltip.get(ToolTipType.Shift);

        NBTTagCompound nbt = StackUtil.getNbtData(stack);
        if (nbt.func_74767_n("EUReaderUpgrade"))
            s.add(Ic2Lang.upgradeEU.getLocalized());
        if (nbt.func_74767_n("CropUpgrade"))
            s.add(Ic2Lang.upgradeCrop.getLocalized());
        if (nbt.func_74767_n("ThermometerUpgrade"))
            s.add(Ic2Lang.upgradeThermo.getLocalized());
        
    }
}
