/*
 * Defines a head-slot electric item that the wearer switches on and off with the HUD key. While
 * on, it spends 1 energy per tick to keep a status effect applied. Each server tick, onArmorTick
 * counts down a "Ticker" value stored in NBT, flips the "Enabled" flag when the key is pressed
 * after the countdown ends, then writes the countdown back. The creative tab gets an empty and a
 * full stack, and the durability bar shows how much charge has been used.
 */
package ic2.core.item.armor.electric;

import ic2.api.classic.item.IDamagelessElectricItem;
import ic2.api.item.ElectricItem;
import ic2.core.IC2;
import ic2.core.item.armor.base.ItemIC2AdvArmorBase;
import ic2.core.platform.lang.storage.Ic2InfoLang;
import ic2.core.platform.lang.storage.Ic2ItemLang;
import ic2.core.platform.player.PlayerHandler;
import ic2.core.platform.registry.Ic2Lang;
import ic2.core.util.misc.StackUtil;
import ic2.core.util.obj.ToolTipType;

import java.util.List;
import java.util.Map;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ItemArmorNightVisionGoggles extends ItemIC2AdvArmorBase implements IDamagelessElectricItem{

    public ItemArmorNightVisionGoggles() {
        super(34, EntityEquipmentSlot.HEAD);
        this.setTranslationKey(Ic2ItemLang.nightVisionGoggle);
        func_77656_e(0);
    }
    
    @Override
    public String getTexture() {
        return "ic2:textures/models/armor/nightvision";
    }

    @Override
    public ItemStack getRepairItem() {
        return null;
    }

    @Override
    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> subItems) {
        // Adds nothing unless the given tab is one this item belongs to.
        if (!func_194125_a(tab)) {
            return;
        }
        ItemStack empty = new ItemStack(this);
        ItemStack full = new ItemStack(this);
        // Passing Integer.MAX_VALUE as the tier and ignoring the transfer limit lets one call
        // fully empty one stack and fully fill the other.
        ElectricItem.manager.discharge(empty, 2.147483647E9, Integer.MAX_VALUE, true, false, false);
        ElectricItem.manager.charge(full, 2.147483647E9, Integer.MAX_VALUE, true, false);
        subItems.add(empty);
        subItems.add(full);
    }

    @Override
    public boolean canProvideEnergy(ItemStack stack){
        return false;
    }

    @Override
    public double getMaxCharge(ItemStack stack) {
        return 20000;
    }

    @Override
    public int getTier(ItemStack stack) {
        return 1;
    }

    @Override
    public double getTransferLimit(ItemStack stack) {
        return 200;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void onSortedItemToolTip(ItemStack stack, EntityPlayer player, boolean debugTooltip, List<String> tooltip, Map<ToolTipType, List<String>> sortedTooltip) {
        super.onSortedItemToolTip(stack, player, debugTooltip, tooltip, sortedTooltip);

        sortedTooltip.get(ToolTipType.Ctrl).add(TextFormatting.UNDERLINE + Ic2Lang.pressTo.getLocalizedFormatted(IC2.keyboard.getKeyName(4), Ic2InfoLang.nightVisionHudKey));
        sortedTooltip.get(ToolTipType.Shift).add(Ic2InfoLang.nightVisionSeeInTheDark.getLocalized());
    }

    @Override
    public void onArmorTick(World world, EntityPlayer player, ItemStack itemStack) {
        // On the client side nothing happens, so the toggle, the energy use and the effect are all
        // decided on the server only.
        if (world.field_72995_K) {
            return;
        }

        boolean enabled;
        int ticker;

        NBTTagCompound nbt = StackUtil.getOrCreateNbtData(itemStack);

        ticker = nbt.func_74762_e("Ticker");

        // The countdown drops by one each tick until zero. It also serves as the debounce that
        // stops a held key from toggling every tick.
        if (ticker > 0) {
            ticker--;
        }

        enabled = nbt.func_74767_n("Enabled");

        // A toggle needs the countdown at zero, the HUD key held, and no screen open for the
        // player. Resetting the countdown to 20 means a held key flips the state at most once
        // every 20 ticks.
        if (ticker <= 0 && IC2.keyboard.isHudModeKeyDown(player) && !PlayerHandler.getHandlerForPlayer(player).screenOpen) {
            ticker = 20;

            enabled = !enabled;

            nbt.func_74757_a("Enabled", enabled);

            IC2.platform.messagePlayer(player, enabled ? Ic2InfoLang.nightVisionEnabled : Ic2InfoLang.nightVisionDisabled);
        }

        // The effect is renewed only while energy can be used. When the charge runs out, nothing
        // is reapplied, and the last 250-tick effect simply runs out. Before reapplying, one
        // effect is removed, then another is added at amplifier 0 with the ambient flag on and
        // particles off.
        if (enabled && ElectricItem.manager.use(itemStack, 1.0D, player)) {
            IC2.platform.removePotion(player, MobEffects.field_76440_q);

            player.func_70690_d(new PotionEffect(MobEffects.field_76439_r, 250, 0, true, false));
        }
        // The countdown is written back on every server tick, whether or not a toggle happened.
        nbt.func_74768_a("Ticker", ticker);

    }

    @Override
    public double getDurabilityForDisplay(ItemStack stack) {
        // The bar shows the fraction of charge used. A stack with 5000 of 20000 gives 1 - 0.25 =
        // 0.75.
        return 1.0D - ElectricItem.manager.getCharge(stack) / getMaxCharge(stack);
    }

    @Override
    public boolean showDurabilityBar(ItemStack stack) {
        return true;
    }
    
}
