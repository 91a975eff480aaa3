/*
 * Batteries of three kinds picked by index, which fixes their name and sprite. The charge fields
 * come from BasicElectricItem; provider and rightClick switch on giving energy and the hotbar
 * right-click. Sound on a transfer is a hook: subclasses override wantsToPlay and createSound.
 */
package ic2.core.item.base;

import java.util.Arrays;
import java.util.List;

import ic2.api.item.ElectricItem;
import ic2.api.item.IElectricItem;
import ic2.api.classic.audio.PositionSpec;
import ic2.core.IC2;
import ic2.core.platform.lang.components.base.LocaleComp;
import ic2.core.platform.lang.storage.Ic2ItemLang;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

/**
 * A battery by kind (0 RE battery, 1 energy crystal, 2 lapotron crystal). With setRightClick, a
 * right-click gives its charge to the other electric items in the hotbar.
 */
public abstract class ItemBatteryBase extends BasicElectricItem {
    /**
     * Indexed by the constructor's index, so any index outside 0 to 2 throws when the battery is
     * built.
     */
    private static final LocaleComp[] names = {Ic2ItemLang.battery, Ic2ItemLang.energyCrystal, Ic2ItemLang.lamaCrystal};
    /**
     * False unless a caller sets it, so canProvideEnergy reports that the battery gives no energy.
     */
    public boolean provider;
    public boolean rightClick;
    private final int index;

    public ItemBatteryBase(int index) {
        this.index = index;
        this.setTranslationKey(names[index]);
    }

    public void setRightClick() {
        this.rightClick = true;
    }

    @Override
    public boolean canProvideEnergy(ItemStack stack) {
        return this.provider;
    }

    @Override
    public List<Integer> getValidVariants() {
        return Arrays.asList(0);
    }

    @Override
    public int getTextureEntry(int meta) {
        // Index 0 draws texture entry 10, index 2 draws entry 12.
        return 10 + this.index;
    }

    public boolean wantsToPlay(ItemStack stack) {
        return false;
    }

    public ResourceLocation createSound(ItemStack stack) {
        return null;
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
        ItemStack stack = player.func_184586_b(hand);
        // Only where IC2.platform.isSimulating() is true, and only for batteries with rightClick
        // set; everywhere else the click passes.
        if (!this.rightClick || !IC2.platform.isSimulating()) return ActionResult.newResult(EnumActionResult.PASS, stack);
        double given = 0;
        // Walks the nine hotbar slots, 0 to 8.
        for (int i = 0; i < 9; i++) {
            ItemStack other = player.field_71071_by.func_70301_a(i);
            // Skips the held battery itself, compared by identity, and any stack that is not an
            // electric item.
            if (other == stack || !(other.func_77973_b() instanceof IElectricItem)) continue;
            // A simulated discharge finds how much the battery could give at its tier within its
            // transfer limit; then the other item is charged for real, and only what it took is
            // removed, with the limit passed over. With 8000 EU stored and a limit of 100, each
            // item is offered 100; one that takes 40 leaves 7960.
            double offer = ElectricItem.manager.discharge(stack, Double.MAX_VALUE, this.tier, false, true, true);
            double taken = ElectricItem.manager.charge(other, offer, this.tier, false, false);
            ElectricItem.manager.discharge(stack, taken, this.tier, true, true, false);
            given += taken;
        }
        // Nothing moved to any item: the click passes and no sound plays.
        if (given <= 0) return ActionResult.newResult(EnumActionResult.PASS, stack);
        if (this.wantsToPlay(stack)) IC2.audioManager.playOnce(player, PositionSpec.Hand, this.createSound(stack), true, IC2.audioManager.getDefaultVolume());
        return ActionResult.newResult(EnumActionResult.SUCCESS, stack);
    }
}
