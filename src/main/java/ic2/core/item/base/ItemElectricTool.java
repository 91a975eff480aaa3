/*
 * Base class for battery-powered tools whose capacity, tier and transfer limit come from public
 * fields that subclasses fill, while ElectricItem.manager holds the charge on each stack. The
 * boosted block speed applies only while the stack can pay getEnergyCost. Breaking a block with a
 * nonzero func_185887_b result draws that cost, and the durability bar shows missing charge rather
 * than wear. Repair and enchanting are turned off, and names come from a LocaleComp kept in step
 * with the vanilla translation key.
 */
package ic2.core.item.base;

import ic2.api.classic.item.IDamagelessElectricItem;
import ic2.api.classic.item.IElectricTool;
import ic2.api.item.ElectricItem;
import ic2.core.platform.lang.components.base.LangComponentHolder;
import ic2.core.platform.lang.components.base.LocaleComp;
import ic2.core.platform.registry.Ic2Lang;
import ic2.core.platform.textures.obj.ICustomItemCameraTransform;
import ic2.core.util.helpers.ToolHelper;
import ic2.core.util.obj.ToolTipType;

import java.util.EnumMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Enchantments;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemTool;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public abstract class ItemElectricTool extends ItemTool implements IDamagelessElectricItem, IElectricTool, ICustomItemCameraTransform {
    public LocaleComp name;
    public int operationEnergyCost;
    /**
     * Must be above zero once the tool is shown, since getDurabilityForDisplay divides stored
     * charge by it as a double and zero gives NaN or infinity.
     */
    public int maxCharge;
    public int transferLimit;
    public int tier;
        
    public ItemElectricTool(float par1, float level, Item.ToolMaterial materialIn) {
        // The empty set gives the base tool no block list, so speed decisions fall to ToolHelper
        // and canHarvestBlock in func_150893_a.
        super(par1, level, materialIn, new HashSet());
        this.func_77656_e(0);
        this.func_77625_d(1);
        this.setNoRepair();
        this.name = Ic2Lang.nullKey;
    }
    
    @SideOnly(Side.CLIENT)
    @Override
    public void func_77624_a(ItemStack stack, World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
        // Subclasses write modifier-gated lines into these lists, and an empty list adds nothing.
        // Every insertion targets index 1, so tooltip must already hold a first line. Because Alt,
        // Shift and Ctrl are handled in that order, Ctrl's group ends up topmost under that line,
        // then Shift, then Alt.
        Map<ToolTipType, List<String>> dataMap = new EnumMap<>(ToolTipType.class);
        dataMap.put(ToolTipType.Ctrl, new LinkedList());
        dataMap.put(ToolTipType.Shift, new LinkedList());
        dataMap.put(ToolTipType.Alt, new LinkedList());
        this.onSortedItemToolTip(stack, Minecraft.func_71410_x().field_71439_g, flagIn.func_194127_a(), tooltip, dataMap);
        for (ToolTipType type : new ToolTipType[] {ToolTipType.Alt, ToolTipType.Shift, ToolTipType.Ctrl}) {
            List<String> text = dataMap.get(type);
            if (text.size() > 0) {
                if (type.isKeyDown()) {
                    text.add("");
                    tooltip.addAll(1, text);
                    continue;
                }
                tooltip.add(1, type.getTypeInfo());
            }
        }
    }
    
    @SideOnly(Side.CLIENT)
    public void onSortedItemToolTip(ItemStack stack, EntityPlayer entityPlayer, boolean advItemTooltips, List<String> tooltip, Map<ToolTipType, List<String>> sortedTooltip) {}
    
    @Override
    public boolean canProvideEnergy(ItemStack itemStack) {
        return false;
    }

    @Override
    public double getMaxCharge(ItemStack itemStack) {
        return this.maxCharge;
    }

    @Override
    public int getTier(ItemStack itemStack) {
        return this.tier;
    }

    @Override
    public double getTransferLimit(ItemStack itemStack) {
        return this.transferLimit;
    }
    
    @Override
    public float func_150893_a(ItemStack stack, IBlockState state) {
        // Without enough charge for one operation the speed falls to 1F whatever the block.
        if (!ElectricItem.manager.canUse(stack, this.getEnergyCost(stack))) {
            return 1F;
        }
        // Either test alone unlocks the full getMiningSpeed value; only blocks failing both get
        // the base class result.
        if (ToolHelper.isToolEffective(state, stack)) {
            return this.getMiningSpeed(stack);
        }
        if (this.canHarvestBlock(state, stack)) {
            return this.getMiningSpeed(stack);
        }
        return super.func_150893_a(stack, state);
    }
    
    public float getMiningSpeed(ItemStack stack) {
        return this.field_77864_a;
    }

    public int getEnergyCost(ItemStack stack) {
        return this.operationEnergyCost;
    }
    
    @Override
    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase player) {
        return true;
    }
    
    @Override
    public boolean func_179218_a(ItemStack stack, World par2World, IBlockState state, BlockPos pos, EntityLivingBase player) {
        // Blocks whose func_185887_b value is exactly 0.0 are broken for free; any other value
        // draws getEnergyCost from the stack, charged against player.
        if (state.func_185887_b(par2World, pos) != 0.0D) {
            ElectricItem.manager.use(stack, this.getEnergyCost(stack), player);
        }
        return true;
    }
    
    @Override
    public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
        return false;
    }
    
    @Override
    public boolean isBookEnchantable(ItemStack stack, ItemStack book) {
        return false;
    }
    
    @Override
    public boolean func_77616_k(ItemStack stack) {
        return false;
    }

    @Override
    public boolean isRepairable() {
        return false;
    }
    
    @Override
    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> subItems) {
        if (!this.func_194125_a(tab)) {
            return;
        }
        // Both stacks start identical. One is drained and the other filled with Integer.MAX_VALUE
        // as amount and tier so no cap stops short, giving an empty variant, then a full one.
        ItemStack empty = new ItemStack(this, 1, 0);
        ItemStack full = new ItemStack(this, 1, 0);
        ElectricItem.manager.discharge(empty, Integer.MAX_VALUE, Integer.MAX_VALUE, true, false, false);
        ElectricItem.manager.charge(full, Integer.MAX_VALUE, Integer.MAX_VALUE, true, false);
        subItems.add(empty);
        subItems.add(full);
    }
    
    @Override
    public double getDurabilityForDisplay(ItemStack stack) {
        // Shows missing charge as the used fraction: with maxCharge 10000 and 2500 stored, the
        // result is 1 - 0.25 = 0.75.
        return 1.0D - ElectricItem.manager.getCharge(stack) / getMaxCharge(stack);
    }
    
    public boolean showDurabilityBar(ItemStack stack) {
        return true;
    }
    
    @Override
    public boolean isExcluded(ItemStack item, Enchantment ench) {
        // Only this single enchantment is reported as excluded; every other one falls through to
        // false.
        if (ench == Enchantments.field_185296_A) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isSpecialSupported(ItemStack item, Enchantment ench) {
        if (ench == Enchantments.field_185307_s) {
            return true;
        }
        return false;
    }
    
    public LocaleComp getLangComponent() {
        return this.name;
    }
    
    public LocaleComp getLangComponent(ItemStack stack) {
        return this.getLangComponent();
    }
    
    /**
     * Calls super.func_77655_b directly so the override below does not replace the component just
     * stored with a fresh LocaleItemComp.
     */
    public Item setTranslationKey(LocaleComp comp) {
        this.name = comp;
        return super.func_77655_b(comp.getUnlocalized());
    }
    
    @Override
    public Item func_77655_b(String comp) {
        // Prefixes a plain key, so "foo" becomes a component for "item.foo", keeping name
        // consistent when callers use the vanilla setter.
        this.name = new LangComponentHolder.LocaleItemComp("item." + comp);
        return super.func_77655_b(comp);
    }
    
    @Override
    public String func_77658_a() {
        // Every name getter routes through getLangComponent, so a subclass overriding the stack
        // version can give each stack its own names.
        return this.getLangComponent().getUnlocalized();
    }

    @Override
    public String func_77667_c(ItemStack itemstack) {
        return this.getLangComponent(itemstack).getUnlocalized();
    }

    @Override
    public String func_77657_g(ItemStack stack) {
        return this.getLangComponent(stack).getLocalized();
    }

    @Override
    public String func_77653_i(ItemStack itemstack) {
        return this.getLangComponent(itemstack).getLocalized();
    }
    
    @Override
    public boolean hasCustomTransform(int meta) {
        return true;
    }

    @Override
    public ResourceLocation getCustomTransform(int meta) {
        return new ResourceLocation("minecraft:models/item/handheld");
    }
}
