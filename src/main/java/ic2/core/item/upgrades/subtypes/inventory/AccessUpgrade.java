/*
 * An inventory upgrade item that records a machine's per-side access rules on its stack and
 * applies edited rules to the machine when installed. A sneaking click on a tile whose handler
 * allows slot changes binds the stack: readFromBlock stores each side's default rule under
 * "Defaults" and "Current", plus the handler's inventory ID. A non-sneaking click on a bound stack
 * cycles the clicked side's "Current" rule. onInstalling pushes all six stored rules into a
 * handler only when its ID equals the stored one, and the tooltip lists them per side.
 */
package ic2.core.item.upgrades.subtypes.inventory;

import ic2.core.IC2;
import ic2.core.RotationList;
import ic2.core.inventory.management.AccessRule;
import ic2.core.inventory.management.IHasHandler;
import ic2.core.inventory.management.IInventoryModifier;
import ic2.core.inventory.management.InventoryHandler;
import ic2.core.platform.lang.components.base.LocaleComp;
import ic2.core.platform.lang.storage.Ic2InfoLang;
import ic2.core.platform.lang.storage.Ic2ItemLang;
import ic2.core.platform.registry.Ic2Lang;
import ic2.core.platform.textures.Ic2Icons;
import ic2.core.util.misc.StackUtil;
import ic2.core.util.obj.ToolTipType;

import java.util.List;
import java.util.Map;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class AccessUpgrade extends BaseMetaInventoryUpgrade {

   @Override
   public void addInformation(ItemStack stack, EntityPlayer player, List<String> info, boolean isAdvanced, Map<ToolTipType, List<String>> sortedToolTips) {
      super.addInformation(stack, player, info, isAdvanced, sortedToolTips);
      // The Ctrl section always gets the usage hints, whether or not the stack is bound.
      List<String> ctrlList = sortedToolTips.get(ToolTipType.Ctrl);
      ctrlList.add(Ic2Lang.onBlockClick.getLocalized());
      ctrlList.add(TextFormatting.UNDERLINE + Ic2InfoLang.invUpgradeModifySide.getLocalized());
      ctrlList.add(TextFormatting.UNDERLINE + Ic2Lang.pressTo.getLocalizedFormatted(new Object[]{IC2.keyboard.getKeyName(9), Ic2InfoLang.invUpgradeLoadData}));
      List<String> altList = sortedToolTips.get(ToolTipType.Alt);
      NBTTagCompound nbt = StackUtil.getNbtData(stack);
      // Unbound stacks only show the "needs binding" line; bound ones list their rules in the Alt
      // section instead.
      if(!nbt.func_74767_n("Loaded")) {
         info.add(Ic2InfoLang.invUpgradeNeedsBound.getLocalized());
      } else {
         byte[] array = nbt.func_74770_j("Current");
         AccessRule[] rule = AccessRule.values();
         EnumFacing[] facings = EnumFacing.field_82609_l;
         int count = facings.length;

         for(int i = 0; i < count; ++i) {
            EnumFacing side = facings[i];
            // Rules are stored as AccessRule ordinals indexed by facing index, so a byte of 2 at
            // index 0 shows AccessRule.values()[2] for that facing.
            altList.add(Ic2InfoLang.invUpgradeSideInfo.getLocalizedFormatted(new Object[]{Ic2Lang.getFacingComp(side).getLocalized(), rule[array[side.func_176745_a()]].getName()}));
         }

      }
   }

   @Override
   public void onInstalling(ItemStack stack, IHasHandler.IInventoryHandler handler) {
      NBTTagCompound nbt = StackUtil.getNbtData(stack);
      if(nbt.func_74767_n("Loaded")) {
         // A stack bound to an inventory with a different ID is ignored on install, so nothing is
         // changed.
         if(nbt.func_74779_i("ID").equals(handler.getInventoryID())) {
            AccessRule[] rules = AccessRule.values();
            byte[] setup = nbt.func_74770_j("Current");
            EnumFacing[] facings = EnumFacing.field_82609_l;
            int count = facings.length;

            for(int i = 0; i < count; ++i) {
               EnumFacing facing = facings[i];
               // Each facing is wrapped in its own single-facing RotationList, so every side gets
               // exactly the rule stored for it.
               handler.modifySideAccess(RotationList.ofFacings(new EnumFacing[]{facing}), rules[setup[facing.func_176745_a()]]);
            }

         }
      }
   }

   @Override
   public IInventoryModifier.EffectType getEffect() {
      return IInventoryModifier.EffectType.Block;
   }

   @SideOnly(Side.CLIENT)
   @Override
   public TextureAtlasSprite getSprite() {
      return Ic2Icons.getTextures("i1")[161];
   }

   @Override
   public LocaleComp getName() {
      return Ic2ItemLang.accessUpgrade;
   }

   @Override
   public boolean hasBlockClick() {
      return true;
   }

   @Override
   public EnumActionResult onBlockClick(ItemStack stack, World world, BlockPos pos, EnumFacing side, EntityPlayer player, EnumHand hand) {
      // Only the server edits or binds the stack; the client just passes.
      if(world.field_72995_K) {
         return EnumActionResult.PASS;
      } else if(!player.func_70093_af()) {
         NBTTagCompound nbt = StackUtil.getOrCreateNbtData(stack);
         if(!nbt.func_74767_n("Loaded")) {
            IC2.platform.messagePlayer(player, TextFormatting.RED, Ic2InfoLang.invUpgradeNeedsBound, new Object[0]);
            return EnumActionResult.FAIL;
         } else {
            byte[] setup = nbt.func_74770_j("Defaults");
            byte[] current = nbt.func_74770_j("Current");
            // The next rule depends on both the side's current rule and its recorded default, so
            // cycling is seeded by the machine's own default.
            AccessRule next = AccessRule.values()[current[side.func_176745_a()]].createNextRule(AccessRule.values()[setup[side.func_176745_a()]]);
            current[side.func_176745_a()] = (byte)next.ordinal();
            // The edited array is stored back under "Current" so the change stays on the stack.
            nbt.func_74773_a("Current", current);
            IC2.platform.messagePlayer(player, Ic2InfoLang.invUpgradeSideSet, new Object[]{side, next.getName()});
            return EnumActionResult.SUCCESS;
         }
      } else {
         TileEntity tile = world.func_175625_s(pos);
         if(tile instanceof IHasHandler) {
            IHasHandler handler = (IHasHandler)tile;
            InventoryHandler invHandler = handler.getHandler();
            // Binding needs a handler that exists and allows slot changes; otherwise the player
            // gets the failure message.
            if(invHandler != null && invHandler.canModifySlots()) {
               this.readFromBlock(stack, invHandler);
               IC2.platform.messagePlayer(player, Ic2InfoLang.invUpgradeBoundSuccess, new Object[0]);
               return EnumActionResult.SUCCESS;
            } else {
               IC2.platform.messagePlayer(player, Ic2InfoLang.invUpgradeBoundFailed, new Object[0]);
               return EnumActionResult.FAIL;
            }
         } else {
            // Tiles without an inventory handler fall back to the base upgrade's click handling.
            return super.onBlockClick(stack, world, pos, side, player, hand);
         }
      }
   }

   /**
    * Binding overwrites any earlier edits: "Current" restarts equal to "Defaults", one byte per
    * facing index 0 to 5, and the ID is replaced.
    */
   private void readFromBlock(ItemStack stack, InventoryHandler inv) {
      byte[] setup = new byte[6];
      byte[] current = new byte[6];
      EnumFacing[] facings = EnumFacing.field_82609_l;
      int count = facings.length;

      for(int i = 0; i < count; ++i) {
         EnumFacing side = facings[i];
         current[side.func_176745_a()] = setup[side.func_176745_a()] = (byte)inv.getDefaultAccess(side).ordinal();
      }

      NBTTagCompound nbt = StackUtil.getOrCreateNbtData(stack);
      nbt.func_74757_a("Loaded", true);
      nbt.func_74773_a("Defaults", setup);
      nbt.func_74773_a("Current", current);
      nbt.func_74778_a("ID", inv.getInventoryID());
   }
}
