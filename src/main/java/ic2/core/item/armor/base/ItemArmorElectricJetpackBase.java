/*
 * Provides the shared base for electric jetpacks that can carry a piece of armor stored in their
 * NBT under JetpackArmor. Protection, the armor bar value, damage, tooltips and models all read
 * that stored stack through getArmor. Each falls back to the superclass or the plain model when no
 * armor is stored. Fuel is the electric charge, read and spent through ElectricItem.manager, and
 * the durability bar shows how much of it is used. Armors offered for jetpacks sit in two static
 * lists filled by addArmor, and model locations are cached per stored armor.
 */
package ic2.core.item.armor.base;

import ic2.api.classic.item.IDamagelessElectricItem;
import ic2.api.classic.item.IElectricTool;
import ic2.api.item.ElectricItem;
import ic2.core.inventory.filters.BasicItemFilter;
import ic2.core.inventory.filters.IFilter;
import ic2.core.item.render.model.JetpackModel;
import ic2.core.platform.lang.storage.Ic2InfoLang;
import ic2.core.platform.textures.Ic2Icons;
import ic2.core.platform.textures.models.BaseModel;
import ic2.core.platform.textures.obj.IAdvancedTexturedItem;
import ic2.core.platform.textures.obj.ICustomModeledItem;
import ic2.core.util.helpers.ItemWithMeta;
import ic2.core.util.misc.StackUtil;
import ic2.core.util.obj.ToolTipType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnumEnchantmentType;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Enchantments;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.ISpecialArmor;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public abstract class ItemArmorElectricJetpackBase extends ItemArmorJetpackBase implements IDamagelessElectricItem, ICustomModeledItem, IElectricTool, IAdvancedTexturedItem {

    /**
     * Both lists are appended together, so index i in one matches index i in the other.
     */
    public static List<ItemStack> jetpackArmors = new ArrayList<ItemStack>();
    public static List<IFilter> jetpackFilters = new ArrayList<IFilter>();
    /**
     * Filled by createResourceLocationForStack and read by getResourceLocationForStack; the null
     * key holds the model for a jetpack with no armor, and a location never created looks up as
     * null.
     */
    Map<ItemWithMeta, ModelResourceLocation> locations = new HashMap<ItemWithMeta, ModelResourceLocation>();

    public ItemArmorElectricJetpackBase(int index, EntityEquipmentSlot equipmentSlotIn) {
        super(index, equipmentSlotIn);
        // Maximum damage is zero, and the durability bar is driven by charge instead.
        func_77656_e(0);
    }

    public static void addArmor(ItemStack stack) {
        // Empty stacks are rejected, which keeps the two lists the same length.
        if (stack.func_190926_b()) return;
        jetpackArmors.add(stack);
        jetpackFilters.add(new BasicItemFilter(stack));
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void onSortedItemToolTip(ItemStack stack, EntityPlayer player, boolean debugTooltip, List<String> tooltip, Map<ToolTipType, List<String>> sortedTooltip) {
        super.onSortedItemToolTip(stack, player, debugTooltip, tooltip, sortedTooltip);
        List<String> altTip = sortedTooltip.get(ToolTipType.Alt);
        ItemStack armor = getArmor(stack);
        if (!armor.func_190926_b()) {
            int max = armor.func_77958_k();
            altTip.add(Ic2InfoLang.jetpackArmor.getLocalizedFormatted(armor.func_82833_r()));
            // Shows remaining over maximum durability, so damage 40 of 240 reads as 200 and 240.
            altTip.add(Ic2InfoLang.jetpackArmorDurability.getLocalizedFormatted(max - armor.func_77952_i(), armor.func_77958_k()));
            altTip.add("");
        }
        if (isArmorRecipe(stack)) tooltip.add(Ic2InfoLang.jetpackRecipe.getLocalized());
    }

    public static void addJetpackArmor(ItemStack jetpack, ItemStack armor) {
        // An empty armor clears the tag instead of storing an empty stack, creating the NBT
        // compound if the jetpack had none.
        if (armor.func_190926_b()) {
            NBTTagCompound data = StackUtil.getOrCreateNbtData(jetpack);
            data.func_82580_o("JetpackArmor");
            return;
        }
        NBTTagCompound data = new NBTTagCompound();
        armor.func_77955_b(data);
        jetpack.func_77983_a("JetpackArmor", data);
    }

    public static ItemStack getArmor(ItemStack jetpack) {
        NBTTagCompound data = StackUtil.getNbtData(jetpack);
        // Each call builds a new stack from the tag, so changes to it last only if written back
        // with addJetpackArmor, as damageArmor does.
        if (data.func_74764_b("JetpackArmor") == true) return new ItemStack(data.func_74775_l("JetpackArmor"));
        return ItemStack.field_190927_a;
    }

    public static void addMarkArmorRecipe(ItemStack jetpack, boolean data) {
        // Sets or clears the flag; isArmorRecipe reads false when the flag was never written.
        StackUtil.getOrCreateNbtData(jetpack).func_74757_a("Recipe", data);
    }

    public static boolean isArmorRecipe(ItemStack jetpack) {
        return StackUtil.getNbtData(jetpack).func_74767_n("Recipe");
    }

    @Override
    public ISpecialArmor.ArmorProperties getProperties(EntityLivingBase player, ItemStack armor, DamageSource source, double damage, int slot) {
        // For stored armor with protection 8, max damage 240 and damage 40, this gives a ratio of
        // 0.32 and an absorb cap of 201.
        ItemStack stack = getArmor(armor);
        if (!stack.func_190926_b()) {
            ItemArmor item = (ItemArmor) stack.func_77973_b();
            // Absorption is capped at remaining durability plus one, at priority 0 and the armor's
            // own protection value (4% a point).
            return new ISpecialArmor.ArmorProperties(0, item.field_77879_b / 25.0D, stack.func_77958_k() + 1 - stack.func_77952_i());
        }
        return super.getProperties(player, armor, source, damage, slot);
    }

    @Override
    public int getArmorDisplay(EntityPlayer player, ItemStack armor, int slot) {
        ItemStack stack = getArmor(armor);
        if (!stack.func_190926_b()) {
            ItemArmor item = (ItemArmor) stack.func_77973_b();
            // The armor bar shows the stored armor's protection value in place of the jetpack's.
            return item.field_77879_b;
        }
        return super.getArmorDisplay(player, armor, slot);
    }

    @Override
    public void damageArmor(EntityLivingBase entity, ItemStack stack, DamageSource source, int damage, int slot) {
        ItemStack armor = getArmor(stack);
        if (!armor.func_190926_b()) {
            armor.func_77972_a(damage, entity);
            // Writes the damaged armor back, or removes it once broken
            addJetpackArmor(stack, armor);
        }
        // The superclass damage path still runs whether or not armor is stored.
        super.damageArmor(entity, stack, source, damage, slot);
    }

    @Override
    public List<Integer> getValidVariants() {
        return new ArrayList<Integer>();
    }

    @Override
    public List<ItemStack> getValidItemTypes() {
        // The bare jetpack comes first, then one jetpack per registered armor in registration
        // order.
        List<ItemStack> list = new ArrayList<ItemStack>();
        list.add(new ItemStack(this, 1, 0));
        for (int i = 0; i < jetpackArmors.size(); i++) {
            ItemStack stack = new ItemStack(this, 1, 0);
            addJetpackArmor(stack, jetpackArmors.get(i));
            list.add(stack);
        }
        return list;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public BaseModel getModelFromItem(ItemStack item) {
        ItemStack stack = getArmor(item);
        if (stack.func_190926_b()) return new JetpackModel(Ic2Icons.getTextures("i2")[index]);
        // A jetpack with armor draws that armor together with a fixed entry of the same texture
        // array, not its own index.
        return new JetpackModel(new ItemWithMeta(stack), Ic2Icons.getTextures("i2")[45]);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public ModelResourceLocation createResourceLocationForStack(ItemStack stack) {
        ResourceLocation resource = getRegistryName();
        String name = func_77667_c(stack);
        ItemStack armor = getArmor(stack);
        if (armor.func_190926_b()) {
            // The path joins the registry namespace with the unlocalized name after its first dot;
            // a name with no dot is used whole, since indexOf gives -1.
            ModelResourceLocation location = new ModelResourceLocation(resource.func_110624_b() + name.substring(name.indexOf(".") + 1), "inventory");
            locations.put(null, location);
            return location;
        }
        String armorName = armor.func_77977_a();
        ItemWithMeta meta = new ItemWithMeta(armor);
        // The armor's unlocalized name, cut the same way, is appended after a colon, giving one
        // model location per stored armor item and meta.
        ModelResourceLocation location = new ModelResourceLocation(resource.func_110624_b() + name.substring(name.indexOf(".") + 1) + ":" + armorName.substring(armorName.indexOf(".") + 1),
                "inventory");
        locations.put(meta, location);
        return location;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public ModelResourceLocation getResourceLocationForStack(ItemStack stack) {
        ItemStack armor = getArmor(stack);
        // Holding shift shows the plain jetpack model even when armor is stored.
        if (!GuiScreen.func_146272_n() && !armor.func_190926_b()) {
            return locations.get(new ItemWithMeta(armor));
        }
        return locations.get(null);
    }

    @Override
    public int getMaxFuel(ItemStack stack) {
        return (int) getMaxCharge(stack);
    }

    @Override
    public int getFuel(ItemStack stack) {
        return (int) ElectricItem.manager.getCharge(stack);
    }

    @Override
    public void useEnergy(EntityPlayer player, ItemStack stack, int amount) {
        boolean did = ElectricItem.manager.use(stack, amount, player);
        // If use fails, a direct discharge of the same amount at the highest tier is tried, with
        // the flags shown.
        if (!did) ElectricItem.manager.discharge(stack, amount, Integer.MAX_VALUE, true, false, false);
    }

    @Override
    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> subItems) {
        if (!func_194125_a(tab)) return;
        ItemStack empty = new ItemStack(this);
        ItemStack full = new ItemStack(this);
        // The creative tab lists two copies, one fully drained and one fully charged.
        ElectricItem.manager.discharge(empty, Integer.MAX_VALUE, Integer.MAX_VALUE, true, false, false);
        ElectricItem.manager.charge(full, Integer.MAX_VALUE, Integer.MAX_VALUE, true, false);
        subItems.add(empty);
        subItems.add(full);
    }

    @Override
    public EnumEnchantmentType getType(ItemStack item) {
        switch (field_77881_a) {
            case CHEST:
                return EnumEnchantmentType.ARMOR_CHEST;
            case FEET:
                return EnumEnchantmentType.ARMOR_FEET;
            case HEAD:
                return EnumEnchantmentType.ARMOR_HEAD;
            case LEGS:
                return EnumEnchantmentType.ARMOR_LEGS;
        }
        // Slots other than the four armor slots fall back to the generic armor type.
        return EnumEnchantmentType.ARMOR;
    }

    @Override
    public boolean isSpecialSupported(ItemStack item, Enchantment ench) {
        return false;
    }

    @Override
    public boolean isExcluded(ItemStack item, Enchantment ench) {
        if (ench == Enchantments.field_92091_k || ench == Enchantments.field_185296_A) return true;
        return false;
    }

    @Override
    public boolean showDurabilityBar(ItemStack stack) {
        return true;
    }

    @Override
    public double getDurabilityForDisplay(ItemStack stack) {
        // A jetpack at 25000 of 100000 charge shows a bar of 0.75, the used part.
        return 1.0 - ElectricItem.manager.getCharge(stack) / this.getMaxCharge(stack);
    }
}
