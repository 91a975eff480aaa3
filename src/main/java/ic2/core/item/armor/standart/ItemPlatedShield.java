/*
 * Shield item with 3000 passed to func_77656_e, the Ic2ItemLang.platedShield key and the fixed
 * Ic2Resources.alloyShield texture. Damage goes straight to the stack's func_77972_a. func_82789_a
 * matches the repair stack against Ic2Items.advancedAlloy through the two-argument
 * StackUtil.isStackEqual, without the four boolean options used elsewhere.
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

public class ItemPlatedShield extends ItemIC2ShieldBase {

    public ItemPlatedShield() {
        super();
        this.func_77656_e(3000);
        this.setTranslationKey(Ic2ItemLang.platedShield);
    }

    @Override
    public void damageShield(ItemStack stack, int dmg, EntityLivingBase entity) {
        stack.func_77972_a(dmg, entity);
    }

    @Override
    public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
        return StackUtil.isStackEqual(Ic2Items.advancedAlloy, repair);
    }

    @Override
    public ResourceLocation getTexture(ItemStack stack) {
        return Ic2Resources.alloyShield;
    }
}
