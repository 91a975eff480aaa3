// Stand-in for the game's net.minecraft.init.Items (host): the vanilla items the mod names, looked up by name once
// they are registered (Item.func_150900_l).
package net.minecraft.init;

import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class Items {
    public static final Item field_190931_a = get("air");
    public static final Item field_151037_a = get("iron_shovel");
    public static final Item field_151035_b = get("iron_pickaxe");
    public static final Item field_151036_c = get("iron_axe");
    public static final Item field_151034_e = get("apple");
    public static final Item field_151044_h = get("coal");
    public static final Item field_151045_i = get("diamond");
    public static final Item field_151042_j = get("iron_ingot");
    public static final Item field_151043_k = get("gold_ingot");
    public static final Item field_151040_l = get("iron_sword");
    public static final Item field_151055_y = get("stick");
    public static final Item field_151054_z = get("bowl");
    public static final Item field_151009_A = get("mushroom_stew");
    public static final Item field_151010_B = get("golden_sword");
    public static final Item field_151011_C = get("golden_shovel");
    public static final Item field_151005_D = get("golden_pickaxe");
    public static final Item field_151006_E = get("golden_axe");
    public static final Item field_151007_F = get("string");
    public static final Item field_151016_H = get("gunpowder");
    public static final Item field_151019_K = get("iron_hoe");
    public static final Item field_151012_L = get("diamond_hoe");
    public static final Item field_151013_M = get("golden_hoe");
    public static final Item field_151015_O = get("wheat");
    public static final Item field_151025_P = get("bread");
    public static final ItemArmor field_151024_Q = (ItemArmor) get("leather_helmet");
    public static final ItemArmor field_151027_R = (ItemArmor) get("leather_chestplate");
    public static final ItemArmor field_151026_S = (ItemArmor) get("leather_leggings");
    public static final ItemArmor field_151021_T = (ItemArmor) get("leather_boots");
    public static final ItemArmor field_151028_Y = (ItemArmor) get("iron_helmet");
    public static final ItemArmor field_151030_Z = (ItemArmor) get("iron_chestplate");
    public static final ItemArmor field_151165_aa = (ItemArmor) get("iron_leggings");
    public static final ItemArmor field_151167_ab = (ItemArmor) get("iron_boots");
    public static final Item field_151048_u = get("diamond_sword");
    public static final Item field_151047_v = get("diamond_shovel");
    public static final Item field_151046_w = get("diamond_pickaxe");
    public static final Item field_151056_x = get("diamond_axe");
    public static final ItemArmor field_151161_ac = (ItemArmor) get("diamond_helmet");
    public static final ItemArmor field_151163_ad = (ItemArmor) get("diamond_chestplate");
    public static final ItemArmor field_151173_ae = (ItemArmor) get("diamond_leggings");
    public static final ItemArmor field_151175_af = (ItemArmor) get("diamond_boots");
    public static final ItemArmor field_151169_ag = (ItemArmor) get("golden_helmet");
    public static final ItemArmor field_151171_ah = (ItemArmor) get("golden_chestplate");
    public static final ItemArmor field_151149_ai = (ItemArmor) get("golden_leggings");
    public static final ItemArmor field_151151_aj = (ItemArmor) get("golden_boots");
    public static final Item field_151145_ak = get("flint");
    public static final Item field_151147_al = get("porkchop");
    public static final Item field_151157_am = get("cooked_porkchop");
    public static final Item field_151143_au = get("minecart");
    public static final Item field_151137_ax = get("redstone");
    public static final Item field_151126_ay = get("snowball");
    public static final Item field_151116_aA = get("leather");
    public static final Item field_151118_aC = get("brick");
    public static final Item field_151119_aD = get("clay_ball");
    public static final Item field_151114_aO = get("glowstone_dust");
    public static final Item field_151115_aP = get("fish");
    public static final Item field_179566_aV = get("cooked_fish");
    public static final Item field_151100_aR = get("dye");
    public static final Item field_151103_aS = get("bone");
    public static final Item field_151105_aU = get("cake");
    public static final Item field_151082_bd = get("beef");
    public static final Item field_151083_be = get("cooked_beef");
    public static final Item field_151076_bf = get("chicken");
    public static final Item field_151077_bg = get("cooked_chicken");
    public static final Item field_151078_bh = get("rotten_flesh");
    public static final Item field_151072_bj = get("blaze_rod");
    public static final Item field_151070_bp = get("spider_eye");
    public static final Item field_151065_br = get("blaze_powder");
    public static final Item field_151166_bC = get("emerald");
    public static final Item field_151172_bF = get("carrot");
    public static final Item field_151174_bG = get("potato");
    public static final Item field_151168_bH = get("baked_potato");
    public static final Item field_151170_bI = get("poisonous_potato");
    public static final Item field_151144_bL = get("skull");
    public static final Item field_151130_bT = get("netherbrick");
    public static final Item field_151128_bU = get("quartz");
    public static final Item field_151138_bX = get("iron_horse_armor");
    public static final Item field_151136_bY = get("golden_horse_armor");
    public static final Item field_151125_bZ = get("diamond_horse_armor");
    public static final Item field_185164_cV = get("beetroot");

    private static Item get(String name) {
        Item.func_150900_l();
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation("minecraft", name));
        if (item == null) throw new IllegalStateException("Vanilla item not registered: " + name);
        return item;
    }
}
