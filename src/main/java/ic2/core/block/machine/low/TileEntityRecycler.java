/*
 * Recycler machine whose recipes come from the shared ClassicRecipes.recycler list: getOutputFor
 * picks the recipe for an input and isValidInput gates insertion. Scrap skips the list and always
 * maps to one fixed entry. init fills the list with tool, armor, horse armor, leather, rare earth
 * chunk and ore-dictionary ingot recipes. postLoad reads the recyclerBlacklist config and adds the
 * matching inputs to the list's filter. The static addRecipe and addBlackList overloads only wrap
 * stacks or ore names into recipe inputs and outputs before handing them to that list.
 */
package ic2.core.block.machine.low;

import com.google.common.base.Strings;

import ic2.api.classic.recipe.ClassicRecipes;
import ic2.api.classic.recipe.machine.IMachineRecipeList;
import ic2.api.classic.recipe.machine.MachineOutput;
import ic2.api.classic.tile.MachineType;
import ic2.api.recipe.IRecipeInput;
import ic2.core.IC2;
import ic2.core.block.base.tile.TileEntityBasicElectricMachine;
import ic2.core.block.machine.recipes.entries.RecipeInputDamaged;
import ic2.core.block.machine.recipes.entries.RecipeOutputRandom;
import ic2.core.block.machine.recipes.entries.ScrapBoxOutput;
import ic2.core.block.machine.recipes.entries.ScrapMetalOutput;
import ic2.core.inventory.gui.custom.MachineGui;
import ic2.core.item.recipe.entry.RecipeInputItemStack;
import ic2.core.item.recipe.entry.RecipeInputOreDict;
import ic2.core.platform.lang.components.base.LocaleComp;
import ic2.core.platform.lang.storage.Ic2BlockLang;
import ic2.core.platform.registry.Ic2Items;
import ic2.core.platform.registry.Ic2Resources;
import ic2.core.platform.registry.Ic2Sounds;
import ic2.core.util.misc.StackUtil;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.oredict.OreDictionary;

public class TileEntityRecycler extends TileEntityBasicElectricMachine {

    public TileEntityRecycler() {
        super(3, 1, 45, 32);
    }

    @Override
    public IMachineRecipeList getRecipeList() {
        return ClassicRecipes.recycler;
    }

    @Override
    public MachineType getType() {
        return MachineType.recylced;
    }

    @Override
    public ResourceLocation getGuiTexture() {
        return Ic2Resources.recycler;
    }

    @Override
    public Class<? extends GuiScreen> getGuiClass(EntityPlayer player) {
        return (Class<? extends GuiScreen>) (Class) MachineGui.RecyclerGui.class;
    }

    @Override
    public LocaleComp getBlockName() {
        return Ic2BlockLang.recycler;
    }

    @Override
    public double getWrenchDropRate() {
        return 0.85F;
    }

    @Override
    public ResourceLocation getStartSoundFile() {
        return Ic2Sounds.recyclerOp;
    }

    @Override
    public ResourceLocation getInterruptSoundFile() {
        return Ic2Sounds.interruptingSound;
    }
    
    /**
     * Shared scrap recipe: 9 scrap as input and ScrapBoxOutput(68) as output. getOutputFor returns
     * this same instance for every scrap stack.
     */
    public static IMachineRecipeList.RecipeEntry entry = new IMachineRecipeList.RecipeEntry(new RecipeInputItemStack(Ic2Items.scrap,9),new ScrapBoxOutput(68),"Scrapbox");
    
    @Override
    public IMachineRecipeList.RecipeEntry getOutputFor(ItemStack input) {
        // Scrap is matched before the recipe list, so a list entry for scrap is never reached
        // here.
        if(StackUtil.isStackEqual(input, Ic2Items.scrap))
            return entry;
        return ClassicRecipes.recycler.getRecipeInAndOutput(input, false);
    }
    
    /**
     * Rejects null, then needs the recycler list to find a recipe, queried with true unlike
     * getOutputFor's false, before the base class check runs.
     */
    @Override
    public boolean isValidInput(ItemStack input)
    {
        if (input == null) return false;
        if (ClassicRecipes.recycler.getRecipeInAndOutput(input, true) != null) {
            return super.isValidInput(input); 
        }
        return false;
    }
    
    public static void init() {

        // Overloads taking two ints wrap the output in RecipeOutputRandom with those bounds. Float
        // overloads attach experience instead, as in the horse armor entries with 0.2, 0.5 and 1.
        addRecipe(new ItemStack(Items.field_151078_bh), Ic2Items.fertilizer.func_77946_l(),0,1,"compostingFlesh");

        addRecipe(new ItemStack(Items.field_151138_bX), new ItemStack(Items.field_151042_j, 5),0.2F,"horserArmorRecyclingIron");
        addRecipe(new ItemStack(Items.field_151136_bY), new ItemStack(Items.field_151043_k, 5),0.5F,"horserArmorRecyclingGold");
        addRecipe(new ItemStack(Items.field_151125_bZ), new ItemStack(Items.field_151045_i, 5),1F,"horserArmorRecyclingDiamond");
        addRecipe(new ItemStack(Items.field_151143_au), new ItemStack(Items.field_151042_j),0,3,"minecartRecycling");

        // Index i pairs type[i], the i-th entry of each item array and results[i], so each recipe
        // id ends in the material name at that index.
        String[] type = { "diamond", "iron", "gold" };

        Item[] axe = {Items.field_151056_x, Items.field_151036_c, Items.field_151006_E};
        Item[] pickaxe = {Items.field_151046_w, Items.field_151035_b, Items.field_151005_D};
        Item[] shovel = {Items.field_151047_v, Items.field_151037_a, Items.field_151011_C};
        Item[] hoe = {Items.field_151012_L, Items.field_151019_K, Items.field_151013_M};
        Item[] sword = {Items.field_151048_u, Items.field_151040_l, Items.field_151010_B};
        Item[] helmet = {Items.field_151161_ac, Items.field_151028_Y, Items.field_151169_ag};
        Item[] chestplate = {Items.field_151163_ad, Items.field_151030_Z, Items.field_151171_ah};
        Item[] leggings = {Items.field_151173_ae, Items.field_151165_aa, Items.field_151149_ai};
        Item[] boots = {Items.field_151175_af, Items.field_151167_ab, Items.field_151151_aj};

        ItemStack[] results = { new ItemStack(Items.field_151045_i), new ItemStack(Items.field_151042_j), new ItemStack(Items.field_151043_k) };

        // Each item at indexes 0 to 2 yields its results entry with bounds 0 and a per-kind
        // maximum, for example 8 for chestplates and 1 for shovels.
        for (int i = 0; i < 3; i++) {
            
            addRecipe(new ItemStack(axe[i]), results[i].func_77946_l(),                  0, 3, "axeReycling" + type[i]);
            addRecipe(new ItemStack(pickaxe[i]), results[i].func_77946_l(),              0, 3, "pickaxeReycling" + type[i]);
            addRecipe(new ItemStack(shovel[i]), results[i].func_77946_l(),               0, 1, "shovelReycling" + type[i]);
            addRecipe(new ItemStack(hoe[i]),         results[i].func_77946_l(),          0, 2, "hoeReycling" + type[i]);
            addRecipe(new ItemStack(sword[i]),      results[i].func_77946_l(),           0, 2, "swordReycling" + type[i]);
            addRecipe(new ItemStack(helmet[i]),    results[i].func_77946_l(),            0, 5, "helmetReycling" + type[i]);
            addRecipe(new ItemStack(chestplate[i]), results[i].func_77946_l(),         0, 8, "chestplateReycling" + type[i]);
            addRecipe(new ItemStack(leggings[i]), results[i].func_77946_l(),             0, 7, "leggingsReycling" + type[i]);
            addRecipe(new ItemStack(boots[i]), results[i].func_77946_l(),                0, 4, "bootsReycling" + type[i]);

        }
        
        // Starting at 1 skips index 0 ("diamond"), so only the iron and gold entries get
        // RecipeInputDamaged scrapping recipes, with the same per-kind bounds passed to
        // HighScrapMetalOutput.
        for (int i = 1; i < 3; i++) {
            
            addRecipe(new RecipeInputDamaged(axe[i]),         new ScrapMetalOutput.HighScrapMetalOutput(0, 3),          "axeScrapping" + type[i]);
            addRecipe(new RecipeInputDamaged(pickaxe[i]),      new ScrapMetalOutput.HighScrapMetalOutput(0, 3),          "pickaxeScrapping" + type[i]);
            addRecipe(new RecipeInputDamaged(shovel[i]),      new ScrapMetalOutput.HighScrapMetalOutput(0, 1),          "shovelScrapping" + type[i]);
            addRecipe(new RecipeInputDamaged(hoe[i]),         new ScrapMetalOutput.HighScrapMetalOutput(0, 2),          "hoeScrapping" + type[i]);
            addRecipe(new RecipeInputDamaged(sword[i]),       new ScrapMetalOutput.HighScrapMetalOutput(0, 2),          "swordScrapping" + type[i]);
            addRecipe(new RecipeInputDamaged(helmet[i]),      new ScrapMetalOutput.HighScrapMetalOutput(0, 5),          "helmetScrapping" + type[i]);
            addRecipe(new RecipeInputDamaged(chestplate[i]),     new ScrapMetalOutput.HighScrapMetalOutput(0, 8),          "chestplateScrapping" + type[i]);
            addRecipe(new RecipeInputDamaged(leggings[i]),    new ScrapMetalOutput.HighScrapMetalOutput(0, 7),          "leggingsScrapping" + type[i]);
            addRecipe(new RecipeInputDamaged(boots[i]),       new ScrapMetalOutput.HighScrapMetalOutput(0, 4),          "bootsScrapping" + type[i]);
        }

        // Leather pieces give the output stack with bounds 0 and 4, 7, 8 or 5, registered under
        // separate ids.
        addRecipe(new ItemStack(Items.field_151021_T), new ItemStack(Items.field_151116_aA),    0, 4, "leatherReworkingBoots");
        addRecipe(new ItemStack(Items.field_151026_S), new ItemStack(Items.field_151116_aA),    0, 7, "leatherReworkingLeggings");
        addRecipe(new ItemStack(Items.field_151027_R), new ItemStack(Items.field_151116_aA),    0, 8, "leatherReworkingChest");
        addRecipe(new ItemStack(Items.field_151024_Q), new ItemStack(Items.field_151116_aA),    0, 5, "leatherReworkingHelmet");

        // The rare earth chunk's scrap metal output carries RecipeTimeModifier 10.0 as its NBT
        // metadata.
        NBTTagCompound nbt = new NBTTagCompound();
        nbt.func_74780_a("RecipeTimeModifier", 10.0D);
        addRecipe(Ic2Items.rareEarthChunk.func_77946_l(), new MachineOutput(nbt, Ic2Items.scrapMetal.func_77946_l()), "RareEarthRycling");
        
        // Each ore-dictionary name known at this point that starts with ingot, except ingotBrick
        // and ingotBrickNether, gets a one-item ScrapMetalOutput recipe. The ingotRecycling_
        // prefix keeps each id distinct.
        for (String oreClass : OreDictionary.getOreNames()) {
            
                if (oreClass.startsWith("ingot") && !oreClass.equals("ingotBrick") && !oreClass.equals("ingotBrickNether")) {
                    addRecipe(oreClass, 1, new ScrapMetalOutput(), "ingotRecycling_" + oreClass);
                }
        }
        
    }
    

    public static void postLoad() {
        // The config value is a comma-separated list, and the regex drops whitespace around each
        // comma, so "a , b" yields a and b. Null or empty text adds nothing.
        String string = IC2.config.getText("recyclerBlacklist");
        if (!Strings.isNullOrEmpty(string)) {
            String[] text = string.split("\\s*,\\s*");
            if ((text != null) && (text.length > 0)) {
                for (String id : text) {
                    // ore: entries blacklist the ore name between the first and second colon, so
                    // ore:ingotTin blacklists ingotTin. A bare ore: with nothing after it throws
                    // on the [1] index.
                    if (id.startsWith("ore:")) {
                        addBlackList(id.split(":")[1]);
                    } else {
                        processEntry(id);
                    }
                }
            }
        }
    }

    /**
     * Accepted forms are *name for every metadata of an item (wildcard 32767), name-meta for one
     * metadata, name-min-max for metadata from min up to but excluding max, and a bare name for
     * the item's default stack. Names that resolve to no Item are ignored, and non-numeric
     * metadata makes Integer.parseInt throw.
     */
    private static void processEntry(String id) {
        if (id.startsWith("*")) {
            Item item = Item.func_111206_d(id.substring(1));
            if (item != null)
                addBlackList(new RecipeInputItemStack(new ItemStack(item, 1, 32767)));
            return;
        }
        if (id.indexOf("-") != -1) {
            String[] split = id.split("-");
            Item item = Item.func_111206_d(split[0]);
            if (item == null) return;
            // Any other count of dash-separated parts adds nothing.
            if (split.length == 3) {
                int min = Integer.parseInt(split[1]);
                int max = Integer.parseInt(split[2]);
                // For example, item-2-5 blacklists metadata 2, 3 and 4, and a min not below max
                // adds nothing.
                for (int i = min; i < max; i++) {
                    addBlackList(new ItemStack(item, 1, i));
                }
            } else if (split.length == 2) {
                addBlackList(new ItemStack(item, 1, Integer.parseInt(split[1])));
            }
            return;
        }
        Item item = Item.func_111206_d(id);
        if (item != null) addBlackList(new ItemStack(item));
    }
    
    /**
     * These convenience overloads wrap the input as RecipeInputItemStack, or RecipeInputOreDict
     * for a String, and forward it; stacksize sets the required input count.
     */
    public static void addRecipe(ItemStack input,ItemStack output,String id) {
        addRecipe(new RecipeInputItemStack(input), output, id);
    }
    
    public static void addRecipe(ItemStack input,int stacksize,ItemStack output,String id) {
        addRecipe(new RecipeInputItemStack(input,stacksize), output, id);
    }

    public static void addRecipe(String input,int stacksize,ItemStack output,String id) {
        addRecipe(new RecipeInputOreDict(input,stacksize), output, id);
    }

    public static void addRecipe(ItemStack input,ItemStack output,float exp,String id) {
        addRecipe(new RecipeInputItemStack(input), output, exp, id);
    }
    
    public static void addRecipe(ItemStack input,int stacksize,ItemStack output,float exp,String id) {
        addRecipe(new RecipeInputItemStack(input,stacksize), output, exp, id);
    }

    public static void addRecipe(String input,int stacksize,ItemStack output,float exp,String id) {
        addRecipe(new RecipeInputOreDict(input,stacksize), output, exp, id);
    }
    
    /**
     * Without an experience value, recipes register with 0.0 experience.
     */
    public static void addRecipe(IRecipeInput input, ItemStack output,String id) {
        addRecipe(input, output, 0.0F, id);
    }
    
    /**
     * Wraps the output in RecipeOutputRandom with the given min and max bounds.
     */
    public static void addRecipe(ItemStack input, ItemStack output,int min, int max,String id)
    {
        ClassicRecipes.recycler.addRecipe(new RecipeInputItemStack(input), new RecipeOutputRandom(output.func_77946_l(), min, max), id);
    }

    public static void addRecipe(ItemStack input, MachineOutput out,String id)
    {
        ClassicRecipes.recycler.addRecipe(new RecipeInputItemStack(input), out, id);
    }

    public static void addRecipe(IRecipeInput input, MachineOutput out,String id)
    {
        ClassicRecipes.recycler.addRecipe(input, out, id);
    }
    
    public static void addRecipe(IRecipeInput input, ItemStack output, float exp,String id)
    {
        ClassicRecipes.recycler.addRecipe(input, output, exp, id);
    }
    
    public static void addRecipe(String input,int stacksize,MachineOutput out,String id)
    {
        ClassicRecipes.recycler.addRecipe(new RecipeInputOreDict(input,stacksize), out, id);
    }

    /**
     * Blacklist entries go to the recycler list's filter as an exact stack, an arbitrary recipe
     * input or an ore-dictionary name.
     */
    public static void addBlackList(ItemStack input)
    {
        ClassicRecipes.recycler.getFilter().addItem(input);
    }
    
    public static void addBlackList(IRecipeInput input)
    {
        ClassicRecipes.recycler.getFilter().addFilter(input);
    }

    public static void addBlackList(String ore)
    {
        ClassicRecipes.recycler.getFilter().addFilter(new RecipeInputOreDict(ore));
    }

}
