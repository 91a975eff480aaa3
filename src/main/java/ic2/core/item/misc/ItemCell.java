/*
 * Fluid cell with an empty variant 0 and water, lava and wood gas variants 1 to 3, each with its
 * own name and a texture on sheet i0, plus a FluidCellHandler capability per stack. Using an empty
 * cell on a field_151586_h or field_151587_i block with meta 0 passes a copy of waterCell or
 * lavaCell to storeCell. Only if storeCell succeeds does it call func_190918_g(1) on the held
 * stack and func_175698_g at the hit position. onLoad must run first, because filling copies the
 * stacks it stores in Ic2Items.
 */
package ic2.core.item.misc;

import ic2.core.IC2;
import ic2.core.fluid.FluidCellHandler;
import ic2.core.item.base.ItemIC2;
import ic2.core.platform.lang.components.base.LocaleComp;
import ic2.core.platform.lang.storage.Ic2ItemLang;
import ic2.core.platform.registry.Ic2Items;
import ic2.core.util.obj.IBootable;

import java.util.Arrays;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.stats.StatList;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

public class ItemCell extends ItemIC2 implements IBootable {
   public ItemCell() {
      this.func_77625_d(64);
      this.setTranslationKey(Ic2ItemLang.cellEmpty);
      this.func_77627_a(true);
   }

   public void onLoad() {
      Ic2Items.emptyCell = new ItemStack(this, 1, 0);
      Ic2Items.waterCell = new ItemStack(this, 1, 1);
      Ic2Items.lavaCell = new ItemStack(this, 1, 2);
	  Ic2Items.woodGasCell = new ItemStack(this, 1, 3);
   }

   /**
    * Variant 0 and unknown values fall back to the parent's name component, which uses the
    * cellEmpty translation key.
    */
   public LocaleComp getLangComponent(ItemStack stack) {
      switch(stack.func_77960_j()) {
      case 1:
         return Ic2ItemLang.cellWater;
      case 2:
         return Ic2ItemLang.cellLava;
	  case 3:
		 return Ic2ItemLang.cellWoodgas;
      default:
         return super.getLangComponent(stack);
      }
   }

   public List<Integer> getValidVariants() {
      return Arrays.asList(0, 1, 2, 3);
   }

   public String getSheet(int meta) {
      return "i0";
   }

   public int getTextureEntry(int meta) {
      // Variant 1 maps to 34, 2 to 33 and 3 to 44. Variant 0 and any other value map to 32.
      return meta == 1?34:(meta == 2?33:(meta == 3?44:32));
   }

   public ICapabilityProvider initCapabilities(ItemStack stack, NBTTagCompound nbt) {
      return new FluidCellHandler(stack);
   }

   public ActionResult<ItemStack> func_77659_a(World worldIn,EntityPlayer playerIn, EnumHand handIn) {
      ItemStack stack = playerIn.func_184586_b(handIn);
      // Only the empty variant 0 reacts; filled cells return PASS.
      if(stack.func_77960_j() != 0) {
         return ActionResult.newResult(EnumActionResult.PASS, stack);
      } else {
         RayTraceResult trace = this.func_77621_a(worldIn, playerIn, true);
         // A null trace or a hit that is not a block also returns PASS.
         if(trace != null && trace.field_72313_a == RayTraceResult.Type.BLOCK) {
            BlockPos pos = trace.func_178782_a();
            // Both the func_175660_a check on the hit position and the func_175151_a check on the
            // neighbour across the hit face must pass, or the result is PASS.
            if(!worldIn.func_175660_a(playerIn, pos)) {
               return ActionResult.newResult(EnumActionResult.PASS, stack);
            } else {
               BlockPos offsetPos = pos.func_177972_a(trace.field_178784_b);
               if(!playerIn.func_175151_a(offsetPos, trace.field_178784_b, stack)) {
                  return ActionResult.newResult(EnumActionResult.PASS, stack);
               } else {
                  IBlockState state = worldIn.func_180495_p(pos);
                  Block block = state.func_177230_c();
                  Material mat = state.func_185904_a();
                  int meta = block.func_176201_c(state);
                  // When IC2.platform.isRendering(), nothing is changed. A matching material with
                  // meta 0 only plays its sound and returns SUCCESS; storing the cell happens on
                  // the other branch.
                  if(IC2.platform.isRendering()) {
                     if(mat == Material.field_151586_h && meta == 0 || mat == Material.field_151587_i && meta == 0) {
                        playerIn.func_184185_a(mat == Material.field_151587_i? SoundEvents.field_187633_N:SoundEvents.field_187630_M, 1.0F, 2.0F);
                        return ActionResult.newResult(EnumActionResult.SUCCESS, stack);
                     } else {
                        return ActionResult.newResult(EnumActionResult.PASS, stack);
                     }
                  } else {
                     boolean found = false;
                     // storeCell receives a func_77946_l of the shared Ic2Items stack, not the
                     // stack itself. The held stack is touched only after storeCell returns true,
                     // so a failed store leaves both the held stack and the block unchanged.
                     if(mat == Material.field_151586_h && meta == 0 && this.storeCell(Ic2Items.waterCell.func_77946_l(), playerIn)) {
                        stack.func_190918_g(1);
                        playerIn.func_71029_a(StatList.func_188057_b(this));
                        playerIn.func_184185_a(SoundEvents.field_187630_M, 1.0F, 2.0F);
                        found = true;
                     } else if(mat == Material.field_151587_i && meta == 0 && this.storeCell(Ic2Items.lavaCell.func_77946_l(), playerIn)) {
                        stack.func_190918_g(1);
                        playerIn.func_184185_a(SoundEvents.field_187633_N, 1.0F, 2.0F);
                        playerIn.func_71029_a(StatList.func_188057_b(this));
                        found = true;
                     }

                     // func_175698_g runs only after a cell was actually stored.
                     if(!found) {
                        return ActionResult.newResult(EnumActionResult.PASS, stack);
                     } else {
                        worldIn.func_175698_g(pos);
                        return ActionResult.newResult(EnumActionResult.SUCCESS, stack);
                     }
                  }
               }
            }
         } else {
            return ActionResult.newResult(EnumActionResult.PASS, stack);
         }
      }
   }

   /**
    * Returns the result of func_70441_a; field_71070_bA.func_75142_b is called only when that
    * result is true.
    */
   public boolean storeCell(ItemStack cell, EntityPlayer player) {
      if(player.field_71071_by.func_70441_a(cell)) {
         player.field_71070_bA.func_75142_b();
         return true;
      } else {
         return false;
      }
   }

   public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items) {
      if(!this.func_194125_a(tab)) {
         return;
      }

      // Adds variants 0 to 3, the same set as getValidVariants, when func_194125_a allows the tab.
      for(int i = 0; i < 4; ++i) {
         items.add(new ItemStack(this, 1, i));
      }

   }
}
