/*
 * Defines a helmet item with two variants, metadata 0 and 1, that charges the wearer's electric
 * armor while the sun is visible at the player's position. onLoad publishes both variants as
 * shared stacks. getProduction maps metadata to an energy amount that both onArmorTick and the
 * shift tooltip use, so changing it changes charging and the shown value together.
 */
package ic2.core.item.armor.electric;

import ic2.core.IC2;
import ic2.core.block.generator.tile.TileEntitySolarPanel;
import ic2.core.item.armor.base.ItemIC2AdvArmorBase;
import ic2.core.item.manager.ElectricItemManager;
import ic2.core.platform.lang.components.base.LocaleComp;
import ic2.core.platform.lang.storage.Ic2InfoLang;
import ic2.core.platform.lang.storage.Ic2ItemLang;
import ic2.core.platform.registry.Ic2Items;
import ic2.core.platform.textures.Ic2Icons;
import ic2.core.util.obj.IBootable;
import ic2.core.util.obj.ToolTipType;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ItemArmorSolarHelmet extends ItemIC2AdvArmorBase implements IBootable {
    public ItemArmorSolarHelmet() {
        super(-1, EntityEquipmentSlot.HEAD);
        this.setTranslationKey(Ic2ItemLang.solarHelmetItem);
        this.func_77627_a(true);
        this.func_77656_e(0);
    }

    @Override
    public void onLoad() {
        // Both stacks use the metadata values from getValidVariants, so a new variant needs
        // matching entries there, in getProduction, in getLangComponent and in the creative list.
        Ic2Items.solarHelmet = new ItemStack(this, 1, 0);
        Ic2Items.advSolarHelmet = new ItemStack(this, 1, 1);
    }

    @Override
    public String getTexture() {
        return "ic2:textures/models/armor/solar";
    }

    @Override
    public ItemStack getRepairItem() {
        return ItemStack.field_190927_a;
    }

    @Override
    public List<Integer> getValidVariants() {
        return Arrays.asList(0, 1);
    }

    @Override
    @SideOnly(value = Side.CLIENT)
    public TextureAtlasSprite getTexture(int meta) {
        // The sprite index is offset by metadata, so variant 0 reads slot 32 and variant 1 reads
        // slot 33.
        return Ic2Icons.getTextures("i2")[32 + meta];
    }

    @Override
    public void onSortedItemToolTip(ItemStack stack, EntityPlayer player, boolean debugTooltip, List<String> tooltip, Map<ToolTipType, List<String>> sortedTooltip) {
        super.onSortedItemToolTip(stack, player, debugTooltip, tooltip, sortedTooltip);
        // The shift line shows the same number getProduction feeds to charging.
        sortedTooltip.get(ToolTipType.Shift).add(Ic2InfoLang.solarHelmetProduction.getLocalizedFormatted(this.getProduction(stack)));
    }

    public void onArmorTick(World world, EntityPlayer player, ItemStack itemStack) {
        // Returns early on the rendering side, so charging runs only in the non-rendering logic.
        if (IC2.platform.isRendering()) {
            return;
        }
        // Sunlight is tested at the player's block position with the same check the solar panel
        // uses.
        if (TileEntitySolarPanel.isSunVisible(world, player.func_180425_c())) {
            ElectricItemManager.chargeArmor(player, this.getProduction(itemStack));
        }
    }

    @Override
    public EnumRarity func_77613_e(ItemStack stack) {
        if (stack.func_77960_j() == 1) {
            return EnumRarity.UNCOMMON;
        }
        return super.func_77613_e(stack);
    }

    public int getProduction(ItemStack stack) {
        // Only metadata 0 yields 1 unit; metadata 1, and any other value, yields 5.
        return stack.func_77960_j() == 0 ? 1 : 5;
    }

    @Override
    public LocaleComp getLangComponent(ItemStack stack) {
        switch (stack.func_77960_j()) {
            case 0: {
                return Ic2ItemLang.solarHelmet;
            }
            case 1: {
                return Ic2ItemLang.solarHelmetAdv;
            }
        }
        // Unknown metadata falls back to the parent's name component.
        return super.getLangComponent(stack);
    }

    @Override
    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> subItems) {
        if (!this.func_194125_a(tab)) {
            return;
        }
        subItems.add(new ItemStack(this, 1, 0));
        subItems.add(new ItemStack(this, 1, 1));
    }
}
