/*
 * A wrench that runs on EU instead of durability: 100 EU is drawn for each point of damage. NBT
 * counters limit how often it can stop a block from being lost. canOverrideLossChance allows this
 * while "LossUses" is below 30 or "Lossless" is set, onLossPrevented counts each use unless
 * Lossless is set, and the tooltip shows the uses left. The creative tab lists one empty and one
 * fully charged stack.
 */
package ic2.core.item.tool.electric;

import ic2.api.classic.item.IDamagelessElectricItem;
import ic2.api.classic.item.IElectricTool;
import ic2.api.item.ElectricItem;
import ic2.core.item.tool.ItemToolWrench;
import ic2.core.platform.lang.storage.Ic2InfoLang;
import ic2.core.platform.lang.storage.Ic2ItemLang;
import ic2.core.platform.textures.Ic2Icons;
import ic2.core.util.misc.StackUtil;

import java.util.List;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnumEnchantmentType;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Enchantments;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ItemElectricToolPrecisionWrench extends ItemToolWrench implements IDamagelessElectricItem, IElectricTool {

    public ItemElectricToolPrecisionWrench() {
        // No vanilla durability and a stack size of 1, because wear is taken from each stack's own
        // charge.
        this.func_77656_e(0);
        this.func_77625_d(1);
        setTranslationKey(Ic2ItemLang.wrenchPresision);
        setNoRepair();
    }

    @Override
    public void func_77624_a(ItemStack stack, World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
        NBTTagCompound nbt = StackUtil.getNbtData(stack);
        if (nbt.func_74767_n("Lossless")) {
            tooltip.add(Ic2InfoLang.losslessWrenchInfiniteUses.getLocalized());
            return;
        }
        // With LossUses at 12 the tooltip reports 18 uses left.
        tooltip.add(Ic2InfoLang.losslessWrenchUses.getLocalizedFormatted(30 - nbt.func_74762_e("LossUses")));
    }

    @Override
    public boolean canOverrideLossChance(ItemStack stack) {
        NBTTagCompound nbt = StackUtil.getNbtData(stack);
        // At 30 recorded uses, prevention stops unless Lossless is set.
        return nbt.func_74767_n("Lossless") || nbt.func_74762_e("LossUses") < 30;
    }

    @Override
    public void onLossPrevented(EntityPlayer player, ItemStack stack) {
        NBTTagCompound nbt = StackUtil.getNbtData(stack);
        if (nbt.func_74767_n("Lossless")) return;

        // Adds one to the counter that canOverrideLossChance and the tooltip compare against 30.
        nbt.func_74768_a("LossUses", nbt.func_74762_e("LossUses") + 1);
    }

    @Override
    @SideOnly(value = Side.CLIENT)
    public TextureAtlasSprite getTexture(int meta) {
        return Ic2Icons.getTextures("i1")[44];
    }

    @Override
    public EnumEnchantmentType getType(ItemStack item) {
        return EnumEnchantmentType.BREAKABLE;
    }

    @Override
    public boolean isSpecialSupported(ItemStack item, Enchantment ench) {
        if (ench == Enchantments.field_185308_t) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isExcluded(ItemStack item, Enchantment ench) {
        if (ench == Enchantments.field_185296_A) {
            return true;
        }
        return false;
    }

    @Override
    public boolean canProvideEnergy(ItemStack stack) {
        return false;
    }

    @Override
    public double getMaxCharge(ItemStack stack) {
        // 40000 EU capacity at tier 2, taking up to 350 EU per transfer.
        return 40000;
    }

    @Override
    public int getTier(ItemStack stack) {
        return 2;
    }

    @Override
    public double getTransferLimit(ItemStack stack) {
        return 350.0;
    }

    @Override
    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items) {
        if (!this.func_194125_a(tab)) return;

        ItemStack empty = new ItemStack(this, 1, 0);
        ItemStack full = new ItemStack(this, 1, 0);

        // Passes the largest amount and tier with the transfer limit ignored, so one stack ends
        // empty and the other full whatever their starting charge.
        ElectricItem.manager.discharge(empty, 2.147483647E9, Integer.MAX_VALUE, true, false, false);

        ElectricItem.manager.charge(full, 2.147483647E9, Integer.MAX_VALUE, true, false);

        items.add(empty);
        items.add(full);
    }

    @Override
    public boolean canTakeDamage(ItemStack stack, int damage) {
        // Damage converts at 100 EU per point: 3 damage needs 300 EU.
        return ElectricItem.manager.canUse(stack, damage * 100);
    }

    @Override
    public void damageItem(ItemStack stack, int damage, EntityPlayer player) {
        ElectricItem.manager.use(stack, damage * 100, player);
    }

    @Override
    public double getModifier(ItemStack stack) {
        return 2.0D;
    }

    @Override
    public double getDurabilityForDisplay(ItemStack stack) {
        // Out of 40000, a charge of 10000 gives 0.75.
        return 1.0D - (ElectricItem.manager.getCharge(stack) / getMaxCharge(stack));
    }

    @Override
    public boolean showDurabilityBar(ItemStack stack) {
        return true;
    }
}
