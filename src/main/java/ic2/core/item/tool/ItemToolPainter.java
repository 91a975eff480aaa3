/*
 * Implements a colour painter with sixteen variants, where the item metadata (0 to 15) selects the
 * dye colour. Because the metadata holds the colour, wear is kept in a "customDamage" NBT integer
 * through the overridden getDamage and setDamage. A right-click with the mode-switch key either
 * toggles auto-refill or cycles a painting range of 0 to 2, both stored in the stack's NBT. Using
 * it on a block recolours every block in a box grown from the clicked face by that range, and
 * using it on a sheep dyes the sheep. Every successful recolour goes through damagePainter. A
 * worn-out painter either refills from a matching dye in the player's inventory or is swapped for
 * a copy of Ic2Items.painter.
 */
package ic2.core.item.tool;

import ic2.api.classic.audio.PositionSpec;
import ic2.core.IC2;
import ic2.core.inventory.filters.CommonFilters;
import ic2.core.inventory.transport.IItemTransporter;
import ic2.core.inventory.transport.TransporterManager;
import ic2.core.item.base.ItemIC2;
import ic2.core.platform.lang.components.base.LocaleComp;
import ic2.core.platform.lang.storage.Ic2InfoLang;
import ic2.core.platform.lang.storage.Ic2ItemLang;
import ic2.core.platform.player.PlayerHandler;
import ic2.core.platform.registry.Ic2Items;
import ic2.core.platform.registry.Ic2Lang;
import ic2.core.platform.registry.Ic2Sounds;
import ic2.core.platform.textures.obj.ICustomItemCameraTransform;
import ic2.core.util.helpers.AabbUtil;
import ic2.core.util.misc.StackUtil;
import ic2.core.util.obj.IBootable;
import ic2.core.util.obj.ToolTipType;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.passive.EntitySheep;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ItemToolPainter extends ItemIC2 implements IBootable, ICustomItemCameraTransform {
   public static Map<Integer, List<ItemStack>> colorToItems = new HashMap();
   /**
    * Filled by onLoad with names indexed by metadata, for example colors[12] becomes
    * "dyeLightBlue".
    */
   public static String[] colors = new String[16];

   public ItemToolPainter() {
      this.func_77656_e(32);
      this.func_77625_d(1);
      this.setTranslationKey(Ic2ItemLang.painterItem);
      this.setNoRepair();
      this.func_77627_a(true);
   }

   public boolean hasCustomTransform(int meta) {
      return true;
   }

   public ResourceLocation getCustomTransform(int meta) {
      return new ResourceLocation("minecraft:models/item/handheld");
   }

   @SideOnly(Side.CLIENT)
   public void onSortedItemToolTip(ItemStack stack, EntityPlayer player, boolean debugTooltip, List<String> toolTip, Map<ToolTipType, List<String>> sortedToolTip) {
      super.onSortedItemToolTip(stack, player, debugTooltip, toolTip, sortedToolTip);
      toolTip.add(Items.field_151100_aR.func_77653_i(new ItemStack(Items.field_151100_aR, 1, stack.func_77960_j())));
      toolTip.add(Ic2InfoLang.painterRange.getLocalizedFormatted(new Object[]{StackUtil.getNbtData(stack).func_74762_e("Range")}));
      List<String> info = sortedToolTip.get(ToolTipType.Ctrl);
      info.add(Ic2Lang.onItemRightClick.getLocalized());
      info.add(TextFormatting.UNDERLINE + Ic2Lang.pressTo.getLocalizedFormatted(new Object[]{IC2.keyboard.getKeyName(2), Ic2InfoLang.switchAutoRefillMode}));
      info.add(TextFormatting.UNDERLINE + Ic2Lang.pressTo.getLocalizedFormatted(new Object[]{IC2.keyboard.getKeyName(2) + " & " + IC2.keyboard.getKeyName(0), Ic2InfoLang.painterRangeEffect}));
      info.add("");
      info.add(Ic2Lang.onBlockClick.getLocalized());
      info.add(TextFormatting.UNDERLINE + Ic2Lang.pressTo.getLocalizedFormatted(new Object[]{IC2.keyboard.getKeyName(9), Ic2InfoLang.painterAllSides}));
   }

   /**
    * Returns false without spending a use when the sheep already has the painter's colour, so
    * repeated clicks on the same sheep cost nothing.
    */
   public boolean func_111207_a(ItemStack stack, EntityPlayer player, EntityLivingBase target, EnumHand hand) {
      if (stack != null && stack.func_77973_b() == this) {
         if (target instanceof EntitySheep) {
            EntitySheep sheep = (EntitySheep)target;
            EnumDyeColor color = EnumDyeColor.func_176766_a(stack.func_77960_j());
            if (sheep.func_175509_cj() == color) {
               return false;
            }
            sheep.func_175512_b(color);
            damagePainter(stack, player, hand);
            return true;
         }
         return super.func_111207_a(stack, player, target, hand);
      }
      return false;
   }

   /**
    * Toggles run only when IC2.platform.isSimulating() is true; the result is SUCCESS on every
    * path, even when no mode key is held.
    */
   public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn) {
      ItemStack stack = playerIn.func_184586_b(handIn);
      if (IC2.platform.isSimulating()) {
         PlayerHandler handler = PlayerHandler.getHandlerForPlayer(playerIn);
         if (handler.modeSwitchKeyDown) {
            NBTTagCompound nbt = StackUtil.getOrCreateNbtData(stack);
            if (handler.altKeyDown) {
               // The stored byte is bumped and wrapped, so a range of 2 becomes 3, fails the check
               // and is reset to 0, giving the cycle 0, 1, 2, 0.
               byte range = (byte)(nbt.func_74771_c("Range") + 1);
               if (range > 2) {
                  range = 0;
               }

               nbt.func_74774_a("Range", range);
               IC2.platform.messagePlayer(playerIn, Ic2InfoLang.painterRange, new Object[]{range});
               return new ActionResult(EnumActionResult.SUCCESS, stack);
            }

            // A stack without the "autoRefill" key is treated as off, so the first toggle turns it
            // on.
            boolean newValue = !nbt.func_74767_n("autoRefill");
            nbt.func_74757_a("autoRefill", newValue);
            IC2.platform.messagePlayer(playerIn, newValue ? Ic2InfoLang.painterAutoRefillOn : Ic2InfoLang.painterAutoRefillOff);
            return new ActionResult(EnumActionResult.SUCCESS, stack);
         }
      }

      return new ActionResult(EnumActionResult.SUCCESS, stack);
   }

   public EnumActionResult func_180614_a(EntityPlayer player, World worldIn, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
      ItemStack stack = player.func_184586_b(hand);
      IBlockState state = worldIn.func_180495_p(pos);
      // When the clicked block is Blocks.field_150383_bp with metadata above 0, the held item
      // becomes a copy of Ic2Items.painter and the block's metadata drops by one; no painting
      // happens on that click.
      if (state.func_177230_c() == Blocks.field_150383_bp) {
         int meta = state.func_177230_c().func_176201_c(state);
         if (meta > 0) {
            player.func_184611_a(hand, Ic2Items.painter.func_77946_l());
            worldIn.func_175656_a(pos, state.func_177230_c().func_176203_a(meta - 1));
            return EnumActionResult.SUCCESS;
         }
      }

      boolean server = IC2.platform.isSimulating();
      EnumDyeColor color = EnumDyeColor.func_176766_a(this.getMetadata(stack));
      // The box starts at the clicked position and is grown on the clicked face by the stored
      // "Range", so range 0 grows it by nothing.
      AabbUtil.BoundingBox box = (new AabbUtil.BoundingBox(pos)).expandSide(facing, StackUtil.getNbtData(stack).func_74771_c("Range"));
      boolean didSomething = false;

      for (BlockPos iter : box) {
         // Sneaking first tries recolouring all sides, then falls back to the clicked side
         if (worldIn.func_175623_d(iter) || (player.func_70093_af()
               ? !this.colorBlock(state, worldIn, iter, null, color) && !this.colorBlock(state, worldIn, iter, facing, color)
               : !this.colorBlock(state, worldIn, iter, facing, color))) {
            continue;
         }
         // Each recoloured position costs one use, charged only on the server; when damagePainter
         // returns false the held item has already been replaced, so painting stops there. The
         // client does not charge and only records that something changed.
         didSomething = true;
         if (server && !damagePainter(stack, player, hand)) {
            break;
         }
      }

      if (didSomething) {
         // The use sound is played only on the client side.
         if (!server) {
            IC2.audioManager.playOnce(player, PositionSpec.Hand, Ic2Sounds.painterUse, true, 4.0F);
         }

         return EnumActionResult.SUCCESS;
      }

      return EnumActionResult.PASS;
   }

   /**
    * Any exception thrown by a block's recolour is swallowed and counted as failure, so one block
    * cannot abort the loop over the box. A null side is what the sneaking path passes to ask for
    * every side.
    */
   public boolean colorBlock(IBlockState state, World world, BlockPos pos, EnumFacing side, EnumDyeColor color) {
      try {
         return world.func_180495_p(pos).func_177230_c().recolorBlock(world, pos, side, color);
      } catch (Exception e) {
         return false;
      }
   }

   /**
    * Returns true while the painter is still usable. The last use is spotted one step early: with
    * damage 31 against a maximum of 32, 31 + 1 >= 32, so the painter refills or is replaced
    * instead of taking more damage.
    */
   public static boolean damagePainter(ItemStack stack, EntityPlayer player, EnumHand hand) {
      if (stack.func_77952_i() + 1 >= stack.func_77958_k()) {
         // With auto-refill off, a worn-out painter is always swapped for a copy of
         // Ic2Items.painter.
         if (!StackUtil.getNbtData(stack).func_74767_n("autoRefill")) {
            player.func_184611_a(hand, Ic2Items.painter.func_77946_l());
            return false;
         }

         IItemTransporter transporter = TransporterManager.manager.getTransporter(player, true);
         // Takes one item matching the dye filter for this painter's metadata from the player's
         // inventory through the transporter.
         ItemStack item = transporter.removeItem(CommonFilters.DyeFilters[stack.func_77960_j()], null, 1, true);
         if (item.func_190926_b()) {
            player.func_184611_a(hand, Ic2Items.painter.func_77946_l());
            return false;
         }

         // A successful refill resets the wear to 0, giving the painter its full number of uses
         // again.
         stack.func_77964_b(0);
      } else {
         stack.func_77972_a(1, player);
      }

      return true;
   }

   /**
    * Wear is read from "customDamage" because the metadata stores the colour.
    */
   public int getDamage(ItemStack stack) {
      return StackUtil.getNbtData(stack).func_74762_e("customDamage");
   }

   /**
    * Creates the NBT tag if it is missing, so any damage write gives the stack a tag.
    */
   public void setDamage(ItemStack stack, int damage) {
      StackUtil.getOrCreateNbtData(stack).func_74768_a("customDamage", damage);
   }

   /**
    * Maps metadata 0 to 15 to a colour name in the same order as the dye names in onLoad; any
    * other value falls back to the parent's name.
    */
   public LocaleComp getLangComponent(ItemStack stack) {
      switch(stack.func_77960_j()) {
      case 0:
         return Ic2ItemLang.painterBlack;
      case 1:
         return Ic2ItemLang.painterRed;
      case 2:
         return Ic2ItemLang.painterGreen;
      case 3:
         return Ic2ItemLang.painterBrown;
      case 4:
         return Ic2ItemLang.painterBlue;
      case 5:
         return Ic2ItemLang.painterPurple;
      case 6:
         return Ic2ItemLang.painterCyan;
      case 7:
         return Ic2ItemLang.painterLightGrey;
      case 8:
         return Ic2ItemLang.painterDarkGrey;
      case 9:
         return Ic2ItemLang.painterPink;
      case 10:
         return Ic2ItemLang.painterLime;
      case 11:
         return Ic2ItemLang.painterYellow;
      case 12:
         return Ic2ItemLang.painterCloud;
      case 13:
         return Ic2ItemLang.painterMagenta;
      case 14:
         return Ic2ItemLang.painterOrange;
      case 15:
         return Ic2ItemLang.painterWhite;
      default:
         return super.getLangComponent(stack);
      }
   }

   /**
    * Publishes one stack per colour in Ic2Items and builds the colors table. The dyes array must
    * stay in metadata order, since index i names the dye for painter i (index 8 is "Gray" for the
    * dark grey painter).
    */
   public void onLoad() {
      Ic2Items.blackPainter = new ItemStack(this, 1, 0);
      Ic2Items.redPainter = new ItemStack(this, 1, 1);
      Ic2Items.greenPainter = new ItemStack(this, 1, 2);
      Ic2Items.brownPainter = new ItemStack(this, 1, 3);
      Ic2Items.bluePainter = new ItemStack(this, 1, 4);
      Ic2Items.purplePainter = new ItemStack(this, 1, 5);
      Ic2Items.cyanPainter = new ItemStack(this, 1, 6);
      Ic2Items.lightGreyPainter = new ItemStack(this, 1, 7);
      Ic2Items.darkGreyPainter = new ItemStack(this, 1, 8);
      Ic2Items.pinkPainter = new ItemStack(this, 1, 9);
      Ic2Items.limePainter = new ItemStack(this, 1, 10);
      Ic2Items.yellowPainter = new ItemStack(this, 1, 11);
      Ic2Items.cloudPainter = new ItemStack(this, 1, 12);
      Ic2Items.magentaPainter = new ItemStack(this, 1, 13);
      Ic2Items.orangePainter = new ItemStack(this, 1, 14);
      Ic2Items.whitePainter = new ItemStack(this, 1, 15);
      Ic2Items.painters = new ItemStack[16];
      String[] dyes = new String[]{"Black", "Red", "Green", "Brown", "Blue", "Purple", "Cyan", "LightGray", "Gray", "Pink", "Lime", "Yellow", "LightBlue", "Magenta", "Orange", "White"};

      for(int i = 0; i < 16; ++i) {
         Ic2Items.painters[i] = new ItemStack(this, 1, i);
         colors[i] = "dye" + dyes[i];
      }

   }

   /**
    * Lists all sixteen colours in the creative tab, one stack for each metadata value.
    */
   public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items) {
      if (this.func_194125_a(tab)) {
         for(int i = 0; i < 16; ++i) {
            items.add(new ItemStack(this, 1, i));
         }

      }
   }

   public List<Integer> getValidVariants() {
      return Arrays.asList(0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15);
   }

   /**
    * Texture slots follow the metadata, so metadata 15 uses entry 79.
    */
   public int getTextureEntry(int meta) {
      return 64 + meta;
   }

   /**
    * Checks the NBT-based wear, so a painter counts as damaged after its first charged use.
    */
   public boolean isDamaged(ItemStack stack) {
      return this.getDamage(stack) > 0;
   }
}
