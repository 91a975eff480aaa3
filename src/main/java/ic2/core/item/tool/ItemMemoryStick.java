/*
 * Turns a single-stack item into a small data carrier that keeps a reactor plan string under the
 * "PlanID" tag and any number of crafting recipes under "Recipe_<index>" tags of the stack's NBT.
 * The plan is write-once: setSetup refuses to overwrite an existing entry until the stick is
 * reset. The reset is an Alt-held use in the air, which passes null to the held stack. The static
 * recipe helpers take any stack, so other code such as a crafter can save, load and delete recipe
 * slots through them.
 */
package ic2.core.item.tool;

import ic2.api.classic.item.IItemReactorPlanStorage;
import ic2.core.IC2;
import ic2.core.block.machine.low.logic.crafter.CraftingRecipe;
import ic2.core.item.base.ItemIC2;
import ic2.core.platform.lang.storage.Ic2InfoLang;
import ic2.core.platform.lang.storage.Ic2ItemLang;
import ic2.core.platform.registry.Ic2Lang;
import ic2.core.platform.textures.obj.ICustomItemCameraTransform;
import ic2.core.util.misc.StackUtil;
import ic2.core.util.obj.ToolTipType;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class ItemMemoryStick extends ItemIC2 implements IItemReactorPlanStorage, ICustomItemCameraTransform {
   public ItemMemoryStick() {
      this.func_77625_d(1);
      this.setTranslationKey(Ic2ItemLang.memoryStick);
   }

   /**
    * Key 0 is named here as the reset binding, matching the Alt check in the use handler below.
    */
   public void onSortedItemToolTip(ItemStack stack, EntityPlayer player, boolean debugTooltip, List<String> toolTip, Map<ToolTipType, List<String>> sortedToolTip) {
      super.onSortedItemToolTip(stack, player, debugTooltip, toolTip, sortedToolTip);
      List<String> info = sortedToolTip.get(ToolTipType.Ctrl);
      info.add(Ic2Lang.onItemRightClick.getLocalized());
      info.add(TextFormatting.UNDERLINE + Ic2Lang.pressTo.getLocalizedFormatted(new Object[]{IC2.keyboard.getKeyName(0), Ic2InfoLang.usbReset}));
   }

   public List<Integer> getValidVariants() {
      return Arrays.asList(0);
   }

   public boolean hasCustomTransform(int meta) {
      return true;
   }

   public ResourceLocation getCustomTransform(int meta) {
      return new ResourceLocation("minecraft:models/item/handheld");
   }

   public boolean isPlanStorage(ItemStack stack) {
      return true;
   }

   /**
    * Write-once: after one call stores "PlanID", every later call returns false and leaves the old
    * value until the stick is reset.
    */
   public boolean setSetup(ItemStack stack, String setup) {
      if (this.hasSetup(stack)) {
         return false;
      }
      StackUtil.getOrCreateNbtData(stack).func_74778_a("PlanID", setup);
      return true;
   }

   /**
    * Only the stack's display name changes; the stored "PlanID" is untouched.
    */
   public void setPlanName(ItemStack stack, String setup) {
      stack.func_151001_c(setup);
   }

   /**
    * Reads through getNbtData rather than getOrCreateNbtData, so checking a blank stick does not
    * add a tag to it.
    */
   public boolean hasSetup(ItemStack stack) {
      return StackUtil.getNbtData(stack).func_74764_b("PlanID");
   }

   public String getSetup(ItemStack stack) {
      return StackUtil.getNbtData(stack).func_74779_i("PlanID");
   }

   public int getTextureEntry(int meta) {
      return 60;
   }

   /**
    * Only an Alt-held use does anything and reports SUCCESS; a plain use returns PASS with the
    * stack unchanged.
    */
   public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn) {
      ItemStack stack = playerIn.func_184586_b(handIn);
      if (IC2.keyboard.isAltKeyDown(playerIn)) {
         stack.func_77982_d(null);
         return new ActionResult(EnumActionResult.SUCCESS, stack);
      }
      return new ActionResult(EnumActionResult.PASS, stack);
   }

   /**
    * Returns true for every block and player, regardless of the stack's contents.
    */
   public boolean doesSneakBypassUse(ItemStack stack, IBlockAccess world, BlockPos pos, EntityPlayer player) {
      return true;
   }

   /**
    * Each slot gets its own key, so index 3 is written as "Recipe_3", replacing any recipe already
    * saved at that index.
    */
   public static void saveRecipe(ItemStack stack, int index, CraftingRecipe recipe) {
      NBTTagCompound nbt = new NBTTagCompound();
      recipe.writeToNBT(nbt);
      StackUtil.getOrCreateNbtData(stack).func_74782_a("Recipe_" + index, nbt);
   }

   public static void deleteRecipe(ItemStack stack, int index) {
      StackUtil.getNbtData(stack).func_82580_o("Recipe_" + index);
   }

   /**
    * Returns null when no recipe is saved at the index, so callers must check for null before use.
    */
   public static CraftingRecipe loadRecipe(ItemStack stack, int index) {
      NBTTagCompound nbt = StackUtil.getNbtData(stack);
      if (nbt.func_74764_b("Recipe_" + index)) {
         CraftingRecipe recipe = new CraftingRecipe();
         recipe.readFromNBT(nbt.func_74775_l("Recipe_" + index));
         return recipe;
      }
      return null;
   }
}
