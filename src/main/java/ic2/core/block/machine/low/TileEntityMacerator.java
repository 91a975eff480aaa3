/*
 * An electric grinding machine whose behavior comes from TileEntityBasicElectricMachine, with
 * recipes kept in ClassicRecipes.macerator. The static init method registers a fixed list of
 * recipes. postInit then scans the ore dictionary, adding ore-to-two-dust and ingot-to-one-dust
 * recipes for names that are not blacklisted. The addRecipe overloads wrap the input as an
 * item-stack or ore-dictionary input and end in one of two list calls: one with a speed-mod
 * compound, or one with a recipe id built by AdvRecipeBase.getRecipeID. isValidInput keeps out
 * items that have no macerator recipe.
 */
package ic2.core.block.machine.low;

import ic2.api.classic.recipe.ClassicRecipes;
import ic2.api.classic.recipe.machine.IMachineRecipeList;
import ic2.api.classic.tile.MachineType;
import ic2.api.recipe.IRecipeInput;
import ic2.core.block.base.tile.TileEntityBasicElectricMachine;
import ic2.core.inventory.gui.custom.MachineGui;
import ic2.core.item.recipe.AdvRecipeBase;
import ic2.core.item.recipe.entry.RecipeInputItemStack;
import ic2.core.item.recipe.entry.RecipeInputOreDict;
import ic2.core.platform.lang.components.base.LocaleComp;
import ic2.core.platform.lang.storage.Ic2BlockLang;
import ic2.core.platform.registry.Ic2Items;
import ic2.core.platform.registry.Ic2Resources;
import ic2.core.platform.registry.Ic2Sounds;
import ic2.core.util.misc.StackUtil;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.oredict.OreDictionary;

public class TileEntityMacerator
  extends TileEntityBasicElectricMachine
{
  /**
   * postInit skips these ore and ingot names when it builds recipes from dust names.
   */
  public static final Set<String> oreBlacklist = new HashSet(Arrays.asList(new String[] { "oreCoal", "oreIron", "oreGold", "oreSilver", "oreCopper", "oreTin", "oreRedstone", "oreUranium" }));
  public static final Set<String> ingotBlackList = new HashSet(Arrays.asList(new String[] { "ingotIron", "ingotGold", "ingotSilver", "ingotCopper", "ingotTin", "ingotBronze" }));
  
  public TileEntityMacerator()
  {
    super(3, 2, 400, 32);
  }
  
  public IMachineRecipeList getRecipeList()
  {
    return ClassicRecipes.macerator;
  }
  
  public MachineType getType()
  {
    return MachineType.macerator;
  }
  
  public ResourceLocation getGuiTexture()
  {
    return Ic2Resources.macerator;
  }
  
  public LocaleComp getBlockName()
  {
    return Ic2BlockLang.macerator;
  }
  
  public Class<? extends GuiScreen> getGuiClass(EntityPlayer player)
  {
    return (Class<? extends GuiScreen>)(Class)MachineGui.MaceratorGui.class;
  }
  
  public IMachineRecipeList.RecipeEntry getOutputFor(ItemStack input)
  {
    // Uses the same lookup as isValidInput, but passes false instead of true.
    return ClassicRecipes.macerator.getRecipeInAndOutput(input, false);
  }
  
  public ResourceLocation getStartSoundFile()
  {
    return Ic2Sounds.maceratorOp;
  }
  
  public ResourceLocation getInterruptSoundFile()
  {
    return Ic2Sounds.interruptingSound;
  }
  
  public double getWrenchDropRate()
  {
    // The float literal 0.85F widened to double, which is why extra digits follow.
    return 0.85000002384185791D;
  }
  
  public boolean isValidInput(ItemStack input)
  {
    // Rejects null and any item without a macerator recipe before the checks in the superclass
    // run.
    if (input == null) {
      return false;
    }
    if (ClassicRecipes.macerator.getRecipeInAndOutput(input, true) == null) {
      return false;
    }
    return super.isValidInput(input);
  }
  
  /**
   * Builds recipes only from ore names registered by the time it runs. For example, "oreNickel"
   * maps to "dustNickel" and gives 2 of its first stack, while "ingotNickel" gives 1; substring(3)
   * and substring(5) strip the "ore" and "ingot" prefixes.
   */
  public static void postInit()
  {
    for (String id : OreDictionary.getOreNames()) {
      if (id.startsWith("ore"))
      {
        if (!oreBlacklist.contains(id))
        {
          String dust = "dust" + id.substring(3);
          if (OreDictionary.doesOreNameExist(dust))
          {
            List<ItemStack> list = OreDictionary.getOres(dust, false);
            // A dust name can exist with no items, so the list is checked, and only its first
            // entry is used as the output.
            if (!list.isEmpty()) {
              addRecipe(id, 1, StackUtil.copyWithSize(list.get(0), 2));
            }
          }
        }
      }
      else if ((id.startsWith("ingot")) && 
        (!ingotBlackList.contains(id)))
      {
        String dust = "dust" + id.substring(5);
        if (OreDictionary.doesOreNameExist(dust))
        {
          List<ItemStack> list = OreDictionary.getOres(dust, false);
          if (!list.isEmpty()) {
            addRecipe(id, 1, list.get(0).func_77946_l());
          }
        }
      }
    }
  }
  
  public static void init()
  {
    addRecipe(new ItemStack(Items.field_151044_h), Ic2Items.coalDust.func_77946_l(), 0.1F);
    addRecipe(new ItemStack(Items.field_151044_h, 1, 1), Ic2Items.charcoalDust.func_77946_l(), 0.05F);
    addRecipe("oreCoal", 1, StackUtil.copyWithSize(Ic2Items.coalDust, 2), 0.5F);
    // createSpeedMod(0, 4.0F) sets only RecipeTimeModifier to 4.0 for the storage-block recipes;
    // the time key is left out because the speed is 0.
    addRecipe("blockCoal", 1, StackUtil.copyWithSize(Ic2Items.coalDust, 9), 1.0F, createSpeedMod(0, 4.0F));
    addRecipe("oreIron", 1, StackUtil.copyWithSize(Ic2Items.ironDust, 2), 0.7F);
    addRecipe("ingotIron", 1, Ic2Items.ironDust.func_77946_l(), 0.1F);
    addRecipe("blockIron", 1, StackUtil.copyWithSize(Ic2Items.ironDust, 9), 1.0F, createSpeedMod(0, 4.0F));
    addRecipe(Ic2Items.refinedIronIngot.func_77946_l(), Ic2Items.ironDust.func_77946_l());
    addRecipe("oreGold", 1, StackUtil.copyWithSize(Ic2Items.goldDust, 2), 1.0F);
    addRecipe("ingotGold", 1, Ic2Items.goldDust.func_77946_l(), 0.1F);
    addRecipe("blockGold", 1, StackUtil.copyWithSize(Ic2Items.goldDust, 9), 1.0F, createSpeedMod(0, 4.0F));
    addRecipe(new ItemStack(Blocks.field_150450_ax), new ItemStack(Items.field_151137_ax, 16), 0.7F);
    addRecipe("oreSilver", 1, StackUtil.copyWithSize(Ic2Items.silverDust, 2), 0.8F);
    addRecipe("ingotSilver", 1, Ic2Items.silverDust.func_77946_l(), 0.1F);
    addRecipe("blockSilver", 1, StackUtil.copyWithSize(Ic2Items.silverDust, 9), 1.0F, createSpeedMod(0, 4.0F));
    addRecipe("oreCopper", 1, StackUtil.copyWithSize(Ic2Items.copperDust, 2), 0.3F);
    addRecipe("ingotCopper", 1, Ic2Items.copperDust.func_77946_l(), 0.1F);
    addRecipe("blockCopper", 1, StackUtil.copyWithSize(Ic2Items.copperDust, 9), 1.0F, createSpeedMod(0, 4.0F));
    addRecipe("ingotBronze", 1, Ic2Items.bronzeDust.func_77946_l());
    // With no exp argument, this goes through the speedMod overload that passes 0.0F experience.
    addRecipe("blockBronze", 1, StackUtil.copyWithSize(Ic2Items.bronzeDust, 9), createSpeedMod(0, 4.0F));
    addRecipe("oreTin", 1, StackUtil.copyWithSize(Ic2Items.tinDust, 2), 0.4F);
    addRecipe("ingotTin", 1, Ic2Items.tinDust.func_77946_l(), 0.1F);
    addRecipe("blockTin", 1, StackUtil.copyWithSize(Ic2Items.tinDust, 9), 1.0F, createSpeedMod(0, 4.0F));
    addRecipe(new ItemStack(Blocks.field_150424_aL), Ic2Items.netherrackDust.func_77946_l());
    addRecipe("oreQuartz", 1, new ItemStack(Items.field_151128_bU, 2));
    addRecipe("oreUranium", 1, StackUtil.copyWithSize(Ic2Items.uraniumDrop, 2), 1.0F);
    
    addRecipe(Ic2Items.charcoalBlock.func_77946_l(), StackUtil.copyWithSize(Ic2Items.charcoalDust, 9), 0.5F);
    
    addRecipe(new ItemStack(Items.field_151072_bj), new ItemStack(Items.field_151065_br, 5), 0.3F);
    addRecipe(new ItemStack(Items.field_151070_bp), StackUtil.copyWithSize(Ic2Items.grinPowder, 2), 0.4F);
    addRecipe(new ItemStack(Items.field_151115_aP, 1, 3), StackUtil.copyWithSize(Ic2Items.grinPowder, 3), 0.4F);
    addRecipe(new ItemStack(Items.field_151170_bI), StackUtil.copyWithSize(Ic2Items.grinPowder, 2), 0.4F);
    // Damage 32767 is the Forge wildcard, so any variant of this block matches.
    addRecipe(new ItemStack(Blocks.field_150325_L, 1, 32767), new ItemStack(Items.field_151007_F, 3), 0.1F);
    addRecipe(new ItemStack(Blocks.field_150348_b), new ItemStack(Blocks.field_150351_n), 0.1F);
    addRecipe(new ItemStack(Blocks.field_150347_e), new ItemStack(Blocks.field_150354_m), 0.1F);
    addRecipe(new ItemStack(Blocks.field_150322_A), new ItemStack(Blocks.field_150354_m), 0.1F);
    addRecipe(new ItemStack(Blocks.field_180395_cM), new ItemStack(Blocks.field_150354_m, 1, 1), 0.1F);
    addRecipe(new ItemStack(Blocks.field_150432_aD), new ItemStack(Items.field_151126_ay), 0.1F);
    addRecipe(new ItemStack(Blocks.field_150435_aG), StackUtil.copyWithSize(Ic2Items.clayDust, 2), 0.3F);
    addRecipe(new ItemStack(Blocks.field_150426_aN), new ItemStack(Items.field_151114_aO, 4), 0.15F);
    addRecipe(new ItemStack(Items.field_151103_aS), new ItemStack(Items.field_151100_aR, 5, 15), 0.2F);
    addRecipe(Ic2Items.plantBall.func_77946_l(), new ItemStack(Blocks.field_150346_d, 8), 0.1F);
    addRecipe(Ic2Items.coffeeBeans.func_77946_l(), StackUtil.copyWithSize(Ic2Items.coffeePowder, 3), 0.4F);
    addRecipe(new ItemStack(Blocks.field_150343_Z), Ic2Items.obsidianDust.func_77946_l(), 0.1F);
    addRecipe("cropWheat", 1, Ic2Items.flour.func_77946_l(), 0.3F);
    addRecipe(new ItemStack(Blocks.field_150407_cf), StackUtil.copyWithSize(Ic2Items.flour, 9), 3.0F);
    addRecipe(Ic2Items.bioBall.func_77946_l(), StackUtil.copyWithSize(Ic2Items.bioRawFiber, 2), 0.1F);
  }
  
  /**
   * The ItemStack overloads wrap the input in RecipeInputItemStack, and the String overloads wrap
   * it in RecipeInputOreDict with the given stack size. Both then reach one of the two list calls
   * below.
   */
  public static void addRecipe(ItemStack input, ItemStack output)
  {
    addRecipe(new RecipeInputItemStack(input), output);
  }
  
  public static void addRecipe(ItemStack input, int stacksize, ItemStack output)
  {
    addRecipe(new RecipeInputItemStack(input, stacksize), output);
  }
  
  public static void addRecipe(String input, int stacksize, ItemStack output)
  {
    addRecipe(new RecipeInputOreDict(input, stacksize), output);
  }
  
  public static void addRecipe(ItemStack input, ItemStack output, float exp)
  {
    addRecipe(new RecipeInputItemStack(input), output, exp);
  }
  
  public static void addRecipe(ItemStack input, int stacksize, ItemStack output, float exp)
  {
    addRecipe(new RecipeInputItemStack(input, stacksize), output, exp);
  }
  
  public static void addRecipe(ItemStack input, ItemStack output, float exp, NBTTagCompound speedMod)
  {
    // Speed-mod recipes use the output's makeString result as their id, while those without one
    // get an id from getRecipeID.
    ClassicRecipes.macerator.addRecipe(new RecipeInputItemStack(input), speedMod, output, exp, makeString(output));
  }
  
  public static void addRecipe(String input, int stacksize, ItemStack output, float exp)
  {
    addRecipe(new RecipeInputOreDict(input, stacksize), output, exp);
  }
  
  public static void addRecipe(String input, int stacksize, ItemStack output, NBTTagCompound speedMod)
  {
    addRecipe(input, stacksize, output, 0.0F, speedMod);
  }
  
  public static void addRecipe(String input, int stacksize, ItemStack output, float exp, NBTTagCompound speedMod)
  {
    ClassicRecipes.macerator.addRecipe(new RecipeInputOreDict(input, stacksize), speedMod, output, exp, makeString(output));
  }
  
  public static void addRecipe(IRecipeInput input, ItemStack output)
  {
    addRecipe(input, output, 0.0F);
  }
  
  public static void addRecipe(IRecipeInput input, ItemStack output, float exp)
  {
    // The id is made from the input, the output and the output's makeString result, so two recipes
    // sharing all three would get the same id.
    ClassicRecipes.macerator.addRecipe(input, output, exp, AdvRecipeBase.getRecipeID(Arrays.asList(new Object[] { input }), Arrays.asList(new Object[] { output }), makeString(output)));
  }
  
  private static String makeString(ItemStack stack)
  {
    // Returns the string given by func_77977_a on the stack.
    return stack.func_77977_a();
  }
  
  /**
   * Keys are written only when their values are non-zero, so createSpeedMod(0, 0.0F) returns an
   * empty compound.
   */
  public static NBTTagCompound createSpeedMod(int speed, float mod)
  {
    NBTTagCompound data = new NBTTagCompound();
    if (speed != 0) {
      data.func_74768_a("RecipeTime", speed);
    }
    if (mod != 0.0F) {
      data.func_74776_a("RecipeTimeModifier", mod);
    }
    return data;
  }
}
