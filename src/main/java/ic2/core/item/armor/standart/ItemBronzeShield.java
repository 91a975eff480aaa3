/*
 * Shield item with a fixed texture and a repair check. damageShield hands the damage amount and
 * entity straight to the stack's func_77972_a, getTexture always returns
 * Ic2Resources.bronzeShield, and func_82789_a accepts only a stack matching Ic2Items.bronzeIngot.
 * The constructor passes 1000 to func_77656_e and takes its translation key from
 * Ic2ItemLang.bronzeShield.
 */
package ic2.core.item.armor.standart;

import ic2.core.item.armor.base.ItemIC2ShieldBase;
import ic2.core.platform.lang.storage.Ic2ItemLang;
import ic2.core.platform.registry.Ic2Items;
import ic2.core.platform.registry.Ic2Resources;
import ic2.core.util.misc.StackUtil;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

public class ItemBronzeShield extends ItemIC2ShieldBase {

    public ItemBronzeShield() {
        super();
        this.func_77656_e(1000);
        this.setTranslationKey(Ic2ItemLang.bronzeShield);
    }

    @Override
    public void damageShield(ItemStack stack, int dmg, EntityLivingBase entity) {
        stack.func_77972_a(dmg, entity);
    }

    @Override
    public ResourceLocation getTexture(ItemStack stack) {
        return Ic2Resources.bronzeShield;
    }

    @Override
    public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
        return StackUtil.isStackEqual(Ic2Items.bronzeIngot, repair, true, true, false, true);
    }
}
