/*
 * Defines a compact electric jetpack worn in the chest slot. It has no flight logic of its own:
 * each override returns a fixed value for the inherited jetpack and electric-item logic to read,
 * covering its battery (capacity, tier, transfer rate, no energy output), which flight modes it
 * allows, and its tuning (power, thrust, fuel cost, height cap, drop rate).
 */
package ic2.core.item.armor.electric;

import ic2.core.item.armor.base.ItemArmorElectricJetpackBase;
import ic2.core.item.armor.base.ItemArmorJetpackBase;
import ic2.core.platform.lang.storage.Ic2ItemLang;

import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;

public class ItemArmorCompactedElectricJetpack
        extends ItemArmorElectricJetpackBase {

    public ItemArmorCompactedElectricJetpack(int renderIndex) {
        super(renderIndex, EntityEquipmentSlot.CHEST);
        this.setTranslationKey(Ic2ItemLang.jetpackCompactElectric);
    }

    @Override
    public boolean canProvideEnergy(ItemStack stack){
        return false;
    }

    @Override
    public double getMaxCharge(ItemStack stack) {
        return 360000;
    }

    @Override
    public boolean canDisable(ItemStack stack) {
        return true;
    }

    @Override
    public int getTier(ItemStack stack) {
        return 2;
    }

    @Override
    public double getTransferLimit(ItemStack stack) {
        return 500;
    }

    @Override
    public boolean canDoRocketMode(ItemStack stack) {
        return true;
    }

    @Override
    public boolean canDoAdvHoverMode(ItemStack stack) {
        return true;
    }

    @Override
    public boolean isElectricJetpack(ItemStack stack) {
        return true;
    }

    @Override
    public float getPower(ItemStack stack) {
        return 1.4F;
    }

    @Override
    public float getThruster(ItemStack stack, ItemArmorJetpackBase.HoverMode hoverMode) {
        // Thrust rises with hover mode. Advanced gives 1.8, triple the 0.6 of no hover. Because
        // default shares the None branch, any mode not listed here also gets 0.6.
        switch (hoverMode) {
            case Adv:
                return 1.8F;
            case Basic:
                return 1.2F;
            default:
            case None:
                return 0.6F;
        }

    }

    @Override
    public float getDropPercentage(ItemStack stack){
        return 0.05F;
    }
    
    @Override
    public int getMaxHeight(ItemStack stack, int worldHeight) {
        // The float division is truncated by the cast. A world height of 256 gives 256 / 1.1 =
        // 232.7, so the cap is 232.
        return (int) (worldHeight / 1.1F);
    }

    @Override
    public int getMaxRocketCharge(ItemStack stack) {
        return 25000;
    }

    @Override
    public int getFuelCost(ItemStack stack, ItemArmorJetpackBase.HoverMode hoverMode) {
        // Basic hover is the cheapest mode at 12. Advanced hover, None and any unlisted mode
        // (through default) all cost 15.
        switch (hoverMode) {
            case Adv:
                return 15;
            case Basic:
                return 12;
            default:
            case None:
                return 15;
        }
    }

    @Override
    public String getTexture() {
        return "ic2:textures/models/armor/jetpack_Combined_Electric";
    }
    
}
