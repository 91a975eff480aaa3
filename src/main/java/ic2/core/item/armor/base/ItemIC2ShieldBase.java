/*
 * Base for shield items that keep a "Blocking" flag in stack NBT matched to whether the holder is
 * using that exact stack, so a normal or a _blocking model can be chosen.
 * createResourceLocationForStack builds each state's model location and caches it in a two-slot
 * array; getResourceLocationForStack only reads that cache, so it returns null for a state that
 * was never built. getValidItemTypes yields one stack per state, and getModelFromItem links each
 * state's model to the other. Naming works as in the armor base, through a LocaleComp.
 */
package ic2.core.item.armor.base;

import ic2.api.classic.item.IElectricTool;
import ic2.core.item.render.model.ShieldModel;
import ic2.core.platform.lang.components.base.LangComponentHolder;
import ic2.core.platform.lang.components.base.LocaleComp;
import ic2.core.platform.textures.models.BaseModel;
import ic2.core.platform.textures.obj.IAdvancedTexturedItem;
import ic2.core.platform.textures.obj.ICustomModeledItem;
import ic2.core.util.misc.StackUtil;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnumEnchantmentType;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Enchantments;
import net.minecraft.item.Item;
import net.minecraft.item.ItemShield;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public abstract class ItemIC2ShieldBase extends ItemShield implements ICustomModeledItem, IAdvancedTexturedItem, IElectricTool {

    /**
     * Slot 0 holds the normal location and slot 1 the blocking one; the array is shared by every
     * stack of this item, and the last write wins.
     */
    ModelResourceLocation[] textures = new ModelResourceLocation[2];
    public LocaleComp name;

    public abstract void damageShield(ItemStack stack, int damage, EntityLivingBase entity);

    public abstract ResourceLocation getTexture(ItemStack stack);

    public boolean canBlock(ItemStack item, EntityLivingBase base) {
        return true;
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand hand) {
        ItemStack itemStackIn = playerIn.func_184586_b(hand);
        // If canBlock refuses, use is never started and FAIL is returned with the stack unchanged.
        if (this.canBlock(itemStackIn, playerIn)) {
            playerIn.func_184598_c(hand);
            return new ActionResult<>(EnumActionResult.SUCCESS, itemStackIn);
        }
        return new ActionResult<>(EnumActionResult.FAIL, itemStackIn);
    }

    @Override
    public List<ItemStack> getValidItemTypes() {
        List<ItemStack> list = new ArrayList<>();
        list.add(new ItemStack(this));
        // The second stack carries the flag, so both model states are listed.
        list.add(this.setBlocking(new ItemStack(this), true));
        return list;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public BaseModel getModelFromItem(ItemStack item) {
        boolean blocking = isBlocking(item);
        // Works on a copy so that flipping the flag leaves the rendered stack untouched; setOther
        // receives the location of the opposite state.
        return new ShieldModel(blocking).setOther(createResourceLocationForStack(setBlocking(item.func_77946_l(), !blocking)));
    }

    @Override
    public ModelResourceLocation createResourceLocationForStack(ItemStack stack) {
        boolean blocking = this.isBlocking(stack);
        String name = stack.func_77977_a();
        ResourceLocation resource = Item.field_150901_e.func_177774_c(stack.func_77973_b());
        // The key text after its first "." is appended straight onto the first part with no
        // separator, so "item.nanoShield" contributes "nanoShield", plus "_blocking" when flagged.
        // A key with no "." is used whole, since indexOf gives -1.
        ModelResourceLocation location = new ModelResourceLocation(
                resource.func_110624_b() + name.substring(name.indexOf(".") + 1) + (blocking ? "_blocking" : ""),
                "inventory");
        this.textures[blocking ? 1 : 0] = location;
        return location;
    }

    @Override
    public ModelResourceLocation getResourceLocationForStack(ItemStack stack) {
        return this.textures[this.isBlocking(stack) ? 1 : 0];
    }

    public boolean isBlocking(ItemStack stack) {
        return StackUtil.getNbtData(stack).func_74767_n("Blocking");
    }

    public ItemStack setBlocking(ItemStack stack, boolean blocking) {
        // Changes and returns the same stack, so calls can chain as in getValidItemTypes.
        StackUtil.getOrCreateNbtData(stack).func_74757_a("Blocking", blocking);
        return stack;
    }

    /** A held shield shows the _blocking model while its holder has it raised. */
    @Override
    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean selected) {
        // Compares by identity, so only this exact stack instance counts as blocking; entities
        // that are not EntityLivingBase always give false.
        boolean blocking = entity instanceof EntityLivingBase && ((EntityLivingBase) entity).func_184607_cu() == stack;
        // Writes only when the state changes, so NBT is left alone while it stays the same.
        if (isBlocking(stack) != blocking) setBlocking(stack, blocking);
    }

    public LocaleComp getLangComponent() {
        return name;
    }

    public LocaleComp getLangComponent(ItemStack stack) {
        return getLangComponent();
    }

    /**
     * Calls the superclass directly so the override below does not replace the component with an
     * "item."-prefixed copy.
     */
    public Item setTranslationKey(LocaleComp component) {
        name = component;
        return super.func_77655_b(component.getUnlocalized());
    }

    @Override
    public Item func_77655_b(String unlocalizedName) {
        name = new LangComponentHolder.LocaleItemComp("item." + unlocalizedName);
        return super.func_77655_b(unlocalizedName);
    }

    @Override
    public String func_77658_a() {
        return this.getLangComponent().getUnlocalized();
    }

    @Override
    public String func_77667_c(ItemStack stack) {
        return getLangComponent(stack).getUnlocalized();
    }

    @Override
    public String func_77657_g(ItemStack stack) {
        return getLangComponent(stack).getLocalized();
    }

    @Override
    public String func_77653_i(ItemStack stack) {
        return getLangComponent(stack).getLocalized();
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        return super.canApplyAtEnchantingTable(stack, enchantment);
    }

    @Override
    public EnumEnchantmentType getType(ItemStack item) {
        // Every shield is treated as a breakable item for enchantment matching.
        return EnumEnchantmentType.BREAKABLE;
    }

    @Override
    public boolean isSpecialSupported(ItemStack item, Enchantment ench) {
        // Only this single enchantment reports special support.
        if (ench == Enchantments.field_92091_k) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isExcluded(ItemStack item, Enchantment ench) {
        // No enchantment is ever excluded.
        return false;
    }
}
