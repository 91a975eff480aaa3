// Stand-in for Forge's net.minecraftforge.oredict.OreDictionary (host): ore names with their numeric ids and the
// stacks registered under each (meta 32767 matches any meta), filled first with Forge's vanilla entries ("logWood",
// "plankWood", "oreIron", "ingotIron", "gemDiamond", "dustRedstone", "dye"...). An entry whose block the host does
// not have is left out.
package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.init.Items;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class OreDictionary {
    public static final int WILDCARD_VALUE = Short.MAX_VALUE;

    private static final List<String> idToName = new ArrayList<>();
    private static final Map<String, Integer> nameToId = new HashMap<>();
    private static final List<List<ItemStack>> idToStack = new ArrayList<>();

    static {
        initVanillaEntries();
    }

    private static void initVanillaEntries() {
        Item.func_150900_l();
        // Forge registers more vanilla names in between, such as wooden slabs, stairs and fences,
        // so the ore ids numbered here do not match Forge's.
        registerBlock("logWood", "log", true);
        registerBlock("logWood", "log2", true);
        registerBlock("plankWood", "planks", true);
        registerBlock("treeSapling", "sapling", true);
        registerBlock("treeLeaves", "leaves", true);
        registerBlock("treeLeaves", "leaves2", true);
        registerBlock("oreGold", "gold_ore", false);
        registerBlock("oreIron", "iron_ore", false);
        registerBlock("oreLapis", "lapis_ore", false);
        registerBlock("oreDiamond", "diamond_ore", false);
        registerBlock("oreRedstone", "redstone_ore", false);
        registerBlock("oreEmerald", "emerald_ore", false);
        registerBlock("oreQuartz", "quartz_ore", false);
        registerBlock("oreCoal", "coal_ore", false);
        registerBlock("blockGold", "gold_block", false);
        registerBlock("blockIron", "iron_block", false);
        registerBlock("blockLapis", "lapis_block", false);
        registerBlock("blockDiamond", "diamond_block", false);
        registerBlock("blockRedstone", "redstone_block", false);
        registerBlock("blockEmerald", "emerald_block", false);
        registerBlock("blockQuartz", "quartz_block", false);
        registerBlock("blockCoal", "coal_block", false);
        registerBlock("dirt", "dirt", false);
        registerBlock("grass", "grass", false);
        registerBlock("stone", "stone", false);
        registerBlock("cobblestone", "cobblestone", false);
        registerBlock("gravel", "gravel", false);
        registerBlock("sand", "sand", true);
        registerBlock("sandstone", "sandstone", true);
        registerBlock("sandstone", "red_sandstone", true);
        registerBlock("netherrack", "netherrack", false);
        registerBlock("obsidian", "obsidian", false);
        registerBlock("glowstone", "glowstone", false);
        registerBlock("workbench", "crafting_table", false);
        registerBlock("blockGlass", "glass", true);
        registerBlock("blockGlass", "stained_glass", true);
        registerBlock("blockWool", "wool", true);
        registerOre("stickWood", Items.field_151055_y);
        registerOre("ingotIron", Items.field_151042_j);
        registerOre("ingotGold", Items.field_151043_k);
        registerOre("ingotBrick", Items.field_151118_aC);
        registerOre("ingotBrickNether", Items.field_151130_bT);
        registerOre("gemDiamond", Items.field_151045_i);
        registerOre("gemEmerald", Items.field_151166_bC);
        registerOre("gemQuartz", Items.field_151128_bU);
        registerOre("dustRedstone", Items.field_151137_ax);
        registerOre("dustGlowstone", Items.field_151114_aO);
        registerOre("gemLapis", new ItemStack(Items.field_151100_aR, 1, 4));
        registerOre("cropWheat", Items.field_151015_O);
        registerOre("cropPotato", Items.field_151174_bG);
        registerOre("cropCarrot", Items.field_151172_bF);
        registerOre("bone", Items.field_151103_aS);
        registerOre("gunpowder", Items.field_151016_H);
        registerOre("string", Items.field_151007_F);
        registerOre("leather", Items.field_151116_aA);
        // Walks the colors from white (meta 15) down to black (meta 0), while Forge registers dyes
        // by meta from 0 up, so the shared "dye" list comes out in reverse order.
        for (EnumDyeColor color : EnumDyeColor.values()) {
            String name = color == EnumDyeColor.SILVER ? "lightGray" : color.func_176762_d();
            ItemStack dye = new ItemStack(Items.field_151100_aR, 1, color.func_176767_b());
            registerOre("dye" + Character.toUpperCase(name.charAt(0)) + name.substring(1), dye);
            registerOre("dye", dye);
        }
    }

    private static void registerBlock(String name, String blockName, boolean anyMeta) {
        Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation("minecraft", blockName));
        if (block != null && Item.func_150898_a(block) != Items.field_190931_a) registerOre(name, new ItemStack(block, 1, anyMeta ? WILDCARD_VALUE : 0));
    }

    public static int getOreID(String name) {
        Integer id = nameToId.get(name);
        if (id == null) {
            id = idToName.size();
            idToName.add(name);
            nameToId.put(name, id);
            idToStack.add(new ArrayList<ItemStack>());
        }
        return id;
    }

    public static String[] getOreNames() {
        return idToName.toArray(new String[0]);
    }

    public static boolean doesOreNameExist(String name) {
        return nameToId.containsKey(name);
    }

    public static List<ItemStack> getOres(String name, boolean alwaysCreateEntry) {
        if (!alwaysCreateEntry && !doesOreNameExist(name)) return Collections.emptyList();
        return Collections.unmodifiableList(idToStack.get(getOreID(name)));
    }

    /** Same item and, unless the target's meta is the wildcard (and not strict), the same meta. */
    public static boolean itemMatches(ItemStack target, ItemStack input, boolean strict) {
        if (input.func_190926_b() && !target.func_190926_b() || !input.func_190926_b() && target.func_190926_b()) return false;
        return target.func_77973_b() == input.func_77973_b() && (target.func_77960_j() == WILDCARD_VALUE && !strict || target.func_77960_j() == input.func_77960_j());
    }

    public static void registerOre(String name, Item item) {
        registerOre(name, new ItemStack(item));
    }

    public static void registerOre(String name, ItemStack ore) {
        // An empty stack throws here, whereas Forge logs a warning and skips the registration.
        if (name == null || name.isEmpty() || ore.func_190926_b()) throw new IllegalArgumentException("Invalid registration attempt for an Ore Dictionary item with name " + name + " has occurred.");
        // Forge also posts an ore registration event on its bus at this point; this stub posts
        // nothing.
        idToStack.get(getOreID(name)).add(ore.func_77946_l());
    }
}
