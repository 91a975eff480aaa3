// Stand-in for the game's net.minecraft.item.Item (host): a kind of item, with the game's and Forge's default behaviour
// for every method the mod overrides or calls; the item registry, and the registration of the vanilla items (the items
// of the vanilla blocks and the vanilla items the mod and the host's recipes use, and the buckets).
package net.minecraft.item;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import javax.annotation.Nullable;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.registry.RegistryNamespaced;
import net.minecraft.util.registry.RegistryNamespacedDefaultedByKey;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.fluids.capability.wrappers.FluidBucketWrapper;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Item extends IForgeRegistryEntry.Impl<Item> {
    /** The game's item registry (kept in step by ForgeRegistries.ITEMS); air for unknown names; the vanilla items are registered the first time it is read. */
    public static final RegistryNamespaced<ResourceLocation, Item> field_150901_e = new RegistryNamespacedDefaultedByKey<ResourceLocation, Item>(new ResourceLocation("air")) {
        @Override
        public Item func_82594_a(ResourceLocation key) {
            func_150900_l();
            return super.func_82594_a(key);
        }

        @Override
        public ResourceLocation func_177774_c(Item item) {
            func_150900_l();
            return super.func_177774_c(item);
        }

        @Override
        public boolean func_148741_d(ResourceLocation key) {
            func_150900_l();
            return super.func_148741_d(key);
        }

        @Override
        public Iterator<Item> iterator() {
            func_150900_l();
            return super.iterator();
        }
    };
    protected static final UUID field_111210_e = UUID.nameUUIDFromBytes("held item attack damage".getBytes());
    protected static final UUID field_185050_h = UUID.nameUUIDFromBytes("held item attack speed".getBytes());
    protected static Random field_77697_d = new Random();

    protected int field_77777_bU = 64;
    private int maxDamage;
    protected boolean field_77787_bX;
    protected boolean canRepair = true;
    private Item containerItem;
    private CreativeTabs tabToDisplayOn;
    private String unlocalizedName;
    private final Map<String, Integer> toolClasses = new HashMap<>();

    public static Item func_150898_a(Block block) {
        for (Item item : field_150901_e) {
            if (item instanceof ItemBlock && ((ItemBlock) item).func_179223_d() == block) return item;
        }
        return Items.field_190931_a;
    }

    /** The item registered under the name; air for an unknown name. */
    public static Item func_111206_d(String id) {
        // Unlike the game's lookup, a name that is not registered is not retried as a numeric item
        // id.
        return field_150901_e.func_82594_a(new ResourceLocation(id));
    }

    public Item func_77625_d(int maxStackSize) {
        this.field_77777_bU = maxStackSize;
        return this;
    }

    @Deprecated
    public int func_77639_j() {
        return field_77777_bU;
    }

    public int getItemStackLimit(ItemStack stack) {
        return func_77639_j();
    }

    public Item func_77627_a(boolean hasSubtypes) {
        this.field_77787_bX = hasSubtypes;
        return this;
    }

    public boolean func_77614_k() {
        return field_77787_bX;
    }

    public int func_77647_b(int damage) {
        return 0;
    }

    public int getMetadata(ItemStack stack) {
        return stack.itemDamage;
    }

    public Item func_77656_e(int maxDamage) {
        this.maxDamage = maxDamage;
        return this;
    }

    @Deprecated
    public int func_77612_l() {
        return maxDamage;
    }

    public int getMaxDamage(ItemStack stack) {
        return func_77612_l();
    }

    public boolean func_77645_m() {
        return maxDamage > 0 && (!field_77787_bX || field_77777_bU == 1);
    }

    public int getDamage(ItemStack stack) {
        return stack.itemDamage;
    }

    public void setDamage(ItemStack stack, int damage) {
        stack.itemDamage = Math.max(0, damage);
    }

    public boolean isDamaged(ItemStack stack) {
        return getDamage(stack) > 0;
    }

    public boolean showDurabilityBar(ItemStack stack) {
        return stack.func_77951_h();
    }

    public double getDurabilityForDisplay(ItemStack stack) {
        return (double) stack.func_77952_i() / (double) stack.func_77958_k();
    }

    public Item setNoRepair() {
        canRepair = false;
        return this;
    }

    public boolean isRepairable() {
        return canRepair && func_77645_m();
    }

    public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
        return false;
    }

    public Item func_77655_b(String name) {
        this.unlocalizedName = name;
        return this;
    }

    public String func_77658_a() {
        return "item." + unlocalizedName;
    }

    public String func_77667_c(ItemStack stack) {
        return "item." + unlocalizedName;
    }

    public String func_77657_g(ItemStack stack) {
        return func_77667_c(stack);
    }

    public String func_77653_i(ItemStack stack) {
        return I18n.func_74838_a(func_77657_g(stack) + ".name").trim();
    }

    public EnumRarity func_77613_e(ItemStack stack) {
        return stack.func_77948_v() ? EnumRarity.RARE : EnumRarity.COMMON;
    }

    public Item func_77637_a(CreativeTabs tab) {
        this.tabToDisplayOn = tab;
        return this;
    }

    @Nullable
    public CreativeTabs func_77640_w() {
        return tabToDisplayOn;
    }

    protected boolean func_194125_a(CreativeTabs targetTab) {
        CreativeTabs tab = func_77640_w();
        return tab != null && (targetTab == CreativeTabs.field_78027_g || targetTab == tab);
    }

    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items) {
        if (func_194125_a(tab)) items.add(new ItemStack(this));
    }

    public Item func_77642_a(Item containerItem) {
        this.containerItem = containerItem;
        return this;
    }

    @Nullable
    public Item func_77668_q() {
        return containerItem;
    }

    @Deprecated
    public boolean func_77634_r() {
        return containerItem != null;
    }

    public boolean hasContainerItem(ItemStack stack) {
        return func_77634_r();
    }

    public ItemStack getContainerItem(ItemStack stack) {
        return hasContainerItem(stack) ? new ItemStack(func_77668_q()) : ItemStack.field_190927_a;
    }

    @Nullable
    public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable NBTTagCompound nbt) {
        return null;
    }

    public int func_77626_a(ItemStack stack) {
        return 0;
    }

    public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
        return new ActionResult<>(EnumActionResult.PASS, player.func_184586_b(hand));
    }

    public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        return EnumActionResult.PASS;
    }

    public EnumActionResult onItemUseFirst(EntityPlayer player, World world, BlockPos pos, EnumFacing side, float hitX, float hitY, float hitZ, EnumHand hand) {
        return EnumActionResult.PASS;
    }

    public boolean doesSneakBypassUse(ItemStack stack, IBlockAccess world, BlockPos pos, EntityPlayer player) {
        return false;
    }

    public void func_77624_a(ItemStack stack, @Nullable World world, List<String> tooltip, ITooltipFlag flag) {
    }

    public void func_77663_a(ItemStack stack, World world, Entity entity, int itemSlot, boolean isSelected) {
    }

    public void func_77622_d(ItemStack stack, World world, EntityPlayer player) {
    }

    public void onArmorTick(World world, EntityPlayer player, ItemStack stack) {
    }

    @Nullable
    public String getArmorTexture(ItemStack stack, Entity entity, EntityEquipmentSlot slot, String type) {
        return null;
    }

    public boolean func_179218_a(ItemStack stack, World world, IBlockState state, BlockPos pos, EntityLivingBase entity) {
        return false;
    }

    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
        return false;
    }

    public boolean func_111207_a(ItemStack stack, EntityPlayer player, EntityLivingBase target, EnumHand hand) {
        return false;
    }

    public float func_150893_a(ItemStack stack, IBlockState state) {
        return 1.0F;
    }

    public boolean func_150897_b(IBlockState state) {
        return false;
    }

    public boolean canHarvestBlock(IBlockState state, ItemStack stack) {
        return func_150897_b(state);
    }

    public boolean onBlockStartBreak(ItemStack stack, BlockPos pos, EntityPlayer player) {
        return false;
    }

    public void setHarvestLevel(String toolClass, int level) {
        if (level < 0) {
            toolClasses.remove(toolClass);
        } else {
            toolClasses.put(toolClass, level);
        }
    }

    public Set<String> getToolClasses(ItemStack stack) {
        return toolClasses.keySet();
    }

    /** The harvest level for the tool class (e.g. "pickaxe"), -1 if the item is no such tool. */
    public int getHarvestLevel(ItemStack stack, String toolClass, @Nullable EntityPlayer player, @Nullable IBlockState state) {
        Integer level = toolClasses.get(toolClass);
        return level == null ? -1 : level;
    }

    public Multimap<String, AttributeModifier> func_111205_h(EntityEquipmentSlot slot) {
        return HashMultimap.create();
    }

    public boolean func_77616_k(ItemStack stack) {
        return getItemStackLimit(stack) == 1 && func_77645_m();
    }

    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        return enchantment.field_77351_y.func_77557_a(stack.func_77973_b());
    }

    public boolean isBookEnchantable(ItemStack stack, ItemStack book) {
        return true;
    }

    /** The block the player looks at within reach (5 blocks), or null. */
    @Nullable
    protected RayTraceResult func_77621_a(World world, EntityPlayer player, boolean useLiquids) {
        Vec3d eyes = new Vec3d(player.field_70165_t, player.field_70163_u + (double) player.func_70047_e(), player.field_70161_v);
        Vec3d look = player.func_70040_Z();
        // Fixed reach here; Forge's version reads the player's reach-distance attribute, which is
        // 5 by default.
        double reach = 5.0D;
        Vec3d end = eyes.func_72441_c(look.field_72450_a * reach, look.field_72448_b * reach, look.field_72449_c * reach);
        return world.func_147447_a(eyes, end, useLiquids, !useLiquids, false);
    }

    @Override
    public String toString() {
        return getRegistryName() == null ? super.toString() : getRegistryName().toString();
    }

    public enum ToolMaterial {
        WOOD(0, 59, 2.0F, 0.0F, 15),
        STONE(1, 131, 4.0F, 1.0F, 5),
        IRON(2, 250, 6.0F, 2.0F, 14),
        DIAMOND(3, 1561, 8.0F, 3.0F, 10),
        GOLD(0, 32, 12.0F, 0.0F, 22);

        private final int harvestLevel;
        private final int maxUses;
        private final float efficiency;
        private final float attackDamage;

        /**
         * The enchantability argument is dropped; the game's material stores it and returns it
         * from its own getter.
         */
        ToolMaterial(int harvestLevel, int maxUses, float efficiency, float attackDamage, int enchantability) {
            this.harvestLevel = harvestLevel;
            this.maxUses = maxUses;
            this.efficiency = efficiency;
            this.attackDamage = attackDamage;
        }

        public int func_77997_a() {
            return maxUses;
        }

        public float func_77998_b() {
            return efficiency;
        }

        public float func_78000_c() {
            return attackDamage;
        }

        public int func_77996_d() {
            return harvestLevel;
        }
    }

    private static boolean vanillaRegistered;

    /** Registers the vanilla items once: an item for each vanilla block, then the plain items. */
    public static void func_150900_l() {
        if (vanillaRegistered) return;
        Block.func_149671_p();
        if (vanillaRegistered) return;
        vanillaRegistered = true;
        register("air", new ItemAir(Blocks.field_150350_a));
        // No ItemBlock is made for these; the game's cauldron item, which places the block, has no
        // counterpart here.
        List<String> noItem = Arrays.asList("air", "water", "lava", "fire", "cake", "cauldron");
        // These only pass the damage through as metadata; the game's item classes for them also
        // give each variant its own unlocalized name.
        List<String> withVariants = Arrays.asList("stone", "dirt", "planks", "sand", "log", "log2", "sandstone", "wool", "red_flower", "double_plant", "stained_glass", "red_sandstone");
        // Any other minecraft block gets a plain ItemBlock, where the game gives some blocks no
        // item and others their own item class.
        for (Block block : new ArrayList<>(ForgeRegistries.BLOCKS.getValuesCollection())) {
            ResourceLocation name = block.getRegistryName();
            if (!"minecraft".equals(name.func_110624_b()) || noItem.contains(name.func_110623_a())) continue;
            Item item = withVariants.contains(name.func_110623_a()) ? new ItemBlock(block) {
                @Override
                public int func_77647_b(int damage) {
                    return damage;
                }
            }.func_77627_a(true) : new ItemBlock(block);
            register(name.func_110623_a(), item);
        }
        register("iron_shovel", tool(1.5F, -3.0F, ToolMaterial.IRON, "shovelIron"));
        register("iron_pickaxe", tool(1.0F, -2.8F, ToolMaterial.IRON, "pickaxeIron"));
        register("iron_axe", tool(8.0F, -3.1F, ToolMaterial.IRON, "hatchetIron"));
        register("apple", new ItemFood(4, 0.3F, false).func_77655_b("apple"));
        // Unlike the game's coal, only one stack is listed in the tab, not coal and charcoal.
        register("coal", new Item() {
            @Override
            public String func_77667_c(ItemStack stack) {
                return stack.func_77960_j() == 1 ? "item.charcoal" : "item.coal";
            }
        }.func_77627_a(true).func_77656_e(0).func_77655_b("coal").func_77637_a(CreativeTabs.field_78035_l));
        register("diamond", material("diamond"));
        register("iron_ingot", material("ingotIron"));
        register("gold_ingot", material("ingotGold"));
        register("iron_sword", weapon(ToolMaterial.IRON, "swordIron"));
        register("stick", material("stick"));
        register("bowl", material("bowl"));
        register("mushroom_stew", new ItemSoup(6).func_77655_b("mushroomStew"));
        register("golden_sword", weapon(ToolMaterial.GOLD, "swordGold"));
        register("golden_shovel", tool(1.5F, -3.0F, ToolMaterial.GOLD, "shovelGold"));
        register("golden_pickaxe", tool(1.0F, -2.8F, ToolMaterial.GOLD, "pickaxeGold"));
        register("golden_axe", tool(6.0F, -3.0F, ToolMaterial.GOLD, "hatchetGold"));
        // String and redstone are plain materials here; the game's place tripwire and redstone
        // wire.
        register("string", material("string"));
        register("gunpowder", material("sulphur"));
        register("iron_hoe", weapon(ToolMaterial.IRON, "hoeIron"));
        register("diamond_hoe", weapon(ToolMaterial.DIAMOND, "hoeDiamond"));
        register("golden_hoe", weapon(ToolMaterial.GOLD, "hoeGold"));
        register("wheat", material("wheat"));
        register("bread", new ItemFood(5, 0.6F, false).func_77655_b("bread"));
        register("leather_helmet", armor(ItemArmor.ArmorMaterial.LEATHER, EntityEquipmentSlot.HEAD, "helmetCloth"));
        register("leather_chestplate", armor(ItemArmor.ArmorMaterial.LEATHER, EntityEquipmentSlot.CHEST, "chestplateCloth"));
        register("leather_leggings", armor(ItemArmor.ArmorMaterial.LEATHER, EntityEquipmentSlot.LEGS, "leggingsCloth"));
        register("leather_boots", armor(ItemArmor.ArmorMaterial.LEATHER, EntityEquipmentSlot.FEET, "bootsCloth"));
        register("iron_helmet", armor(ItemArmor.ArmorMaterial.IRON, EntityEquipmentSlot.HEAD, "helmetIron"));
        register("iron_chestplate", armor(ItemArmor.ArmorMaterial.IRON, EntityEquipmentSlot.CHEST, "chestplateIron"));
        register("iron_leggings", armor(ItemArmor.ArmorMaterial.IRON, EntityEquipmentSlot.LEGS, "leggingsIron"));
        register("iron_boots", armor(ItemArmor.ArmorMaterial.IRON, EntityEquipmentSlot.FEET, "bootsIron"));
        register("diamond_sword", weapon(ToolMaterial.DIAMOND, "swordDiamond"));
        register("diamond_shovel", tool(1.5F, -3.0F, ToolMaterial.DIAMOND, "shovelDiamond"));
        register("diamond_pickaxe", tool(1.0F, -2.8F, ToolMaterial.DIAMOND, "pickaxeDiamond"));
        register("diamond_axe", tool(8.0F, -3.0F, ToolMaterial.DIAMOND, "hatchetDiamond"));
        register("diamond_helmet", armor(ItemArmor.ArmorMaterial.DIAMOND, EntityEquipmentSlot.HEAD, "helmetDiamond"));
        register("diamond_chestplate", armor(ItemArmor.ArmorMaterial.DIAMOND, EntityEquipmentSlot.CHEST, "chestplateDiamond"));
        register("diamond_leggings", armor(ItemArmor.ArmorMaterial.DIAMOND, EntityEquipmentSlot.LEGS, "leggingsDiamond"));
        register("diamond_boots", armor(ItemArmor.ArmorMaterial.DIAMOND, EntityEquipmentSlot.FEET, "bootsDiamond"));
        register("golden_helmet", armor(ItemArmor.ArmorMaterial.GOLD, EntityEquipmentSlot.HEAD, "helmetGold"));
        register("golden_chestplate", armor(ItemArmor.ArmorMaterial.GOLD, EntityEquipmentSlot.CHEST, "chestplateGold"));
        register("golden_leggings", armor(ItemArmor.ArmorMaterial.GOLD, EntityEquipmentSlot.LEGS, "leggingsGold"));
        register("golden_boots", armor(ItemArmor.ArmorMaterial.GOLD, EntityEquipmentSlot.FEET, "bootsGold"));
        register("flint", material("flint"));
        register("porkchop", new ItemFood(3, 0.3F, true).func_77655_b("porkchopRaw"));
        register("cooked_porkchop", new ItemFood(8, 0.8F, true).func_77655_b("porkchopCooked"));
        // Minecart, snowball and ender pearl are plain items here; the game's can be placed on
        // rails or thrown.
        register("minecart", new Item().func_77625_d(1).func_77655_b("minecart").func_77637_a(CreativeTabs.field_78026_f));
        register("redstone", material("redstone"));
        register("snowball", new Item().func_77625_d(16).func_77655_b("snowball").func_77637_a(CreativeTabs.field_78026_f));
        Item bucket = bucket("bucket").func_77625_d(16);
        register("bucket", bucket);
        register("water_bucket", bucket("bucketWater").func_77642_a(bucket));
        register("lava_bucket", bucket("bucketLava").func_77642_a(bucket));
        register("leather", material("leather"));
        register("brick", material("brick"));
        register("clay_ball", material("clay"));
        register("glowstone_dust", material("yellowDust"));
        // The heal amount follows the damage as in the game, but here every fish type shares one
        // name and one saturation, and none gives a potion effect.
        register("fish", new ItemFood(2, 0.1F, false) {
            @Override
            public int func_150905_g(ItemStack stack) {
                return stack.func_77960_j() >= 2 ? 1 : 2;
            }
        }.func_77627_a(true).func_77655_b("fish"));
        register("cooked_fish", new ItemFood(5, 0.6F, false) {
            @Override
            public int func_150905_g(ItemStack stack) {
                return stack.func_77960_j() == 1 ? 6 : 5;
            }
        }.func_77627_a(true).func_77655_b("fish"));
        // Only the name follows the damage; the game's dye also lists all sixteen colours in its
        // tab, works as bone meal and dyes sheep.
        register("dye", new Item() {
            @Override
            public String func_77667_c(ItemStack stack) {
                return "item.dyePowder." + EnumDyeColor.func_176766_a(stack.func_77960_j()).func_176762_d();
            }
        }.func_77627_a(true).func_77656_e(0).func_77655_b("dyePowder").func_77637_a(CreativeTabs.field_78035_l));
        register("bone", material("bone"));
        // A plain item here; the game's cake item places the cake block.
        register("cake", new Item().func_77625_d(1).func_77655_b("cake").func_77637_a(CreativeTabs.field_78039_h));
        register("beef", new ItemFood(3, 0.3F, true).func_77655_b("beefRaw"));
        register("cooked_beef", new ItemFood(8, 0.8F, true).func_77655_b("beefCooked"));
        // None of the foods here carries a potion effect; in the game raw chicken, rotten flesh,
        // spider eye and poisonous potato do.
        register("chicken", new ItemFood(2, 0.3F, true).func_77655_b("chickenRaw"));
        register("cooked_chicken", new ItemFood(6, 0.6F, true).func_77655_b("chickenCooked"));
        register("rotten_flesh", new ItemFood(4, 0.1F, true).func_77655_b("rottenFlesh"));
        register("blaze_rod", material("blazeRod"));
        register("spider_eye", new ItemFood(2, 0.8F, false).func_77655_b("spiderEye"));
        register("blaze_powder", material("blazePowder"));
        register("ender_pearl", new Item().func_77625_d(16).func_77655_b("enderPearl").func_77637_a(CreativeTabs.field_78026_f));
        register("nether_star", material("netherStar"));
        register("emerald", material("emerald"));
        // Plain food; the game's carrot and potato also plant their crops on farmland.
        register("carrot", new ItemFood(3, 0.6F, false).func_77655_b("carrots"));
        register("potato", new ItemFood(1, 0.3F, false).func_77655_b("potato"));
        register("baked_potato", new ItemFood(5, 0.6F, false).func_77655_b("potatoBaked"));
        register("poisonous_potato", new ItemFood(2, 0.3F, false).func_77655_b("potatoPoisonous"));
        // A plain item; the game's skull places a head block and names each type.
        register("skull", new Item().func_77627_a(true).func_77656_e(0).func_77655_b("skull").func_77637_a(CreativeTabs.field_78026_f));
        register("netherbrick", material("netherbrick"));
        register("quartz", material("netherquartz"));
        register("iron_horse_armor", new Item().func_77625_d(1).func_77655_b("horsearmormetal").func_77637_a(CreativeTabs.field_78026_f));
        register("golden_horse_armor", new Item().func_77625_d(1).func_77655_b("horsearmorgold").func_77637_a(CreativeTabs.field_78026_f));
        register("diamond_horse_armor", new Item().func_77625_d(1).func_77655_b("horsearmordiamond").func_77637_a(CreativeTabs.field_78026_f));
        register("beetroot", new ItemFood(1, 0.6F, false).func_77655_b("beetroot"));
    }

    private static void register(String name, Item item) {
        if (item.unlocalizedName == null) item.func_77655_b(name);
        item.setRegistryName(new ResourceLocation("minecraft", name));
        ForgeRegistries.ITEMS.register(item);
    }

    /** A bucket, with Forge's bucket fluid handler. */
    private static Item bucket(String name) {
        // Only Forge's fluid capability is attached; right-clicking passes, unlike the game's
        // bucket, which picks up or places its fluid.
        return new Item() {
            @Override
            public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable NBTTagCompound nbt) {
                return new FluidBucketWrapper(stack);
            }
        }.func_77625_d(1).func_77655_b(name).func_77637_a(CreativeTabs.field_78026_f);
    }

    private static Item material(String name) {
        return new Item().func_77655_b(name).func_77637_a(CreativeTabs.field_78035_l);
    }

    private static Item tool(float attackDamage, float attackSpeed, ToolMaterial material, String name) {
        // Empty effective-block set on a plain anonymous tool; the game's pickaxe, shovel and axe
        // classes also break their own blocks and materials faster.
        Item tool = new ItemTool(attackDamage, attackSpeed, material, Collections.<Block>emptySet()) {
        }.func_77655_b(name);
        tool.setHarvestLevel(name.startsWith("pickaxe") ? "pickaxe" : name.startsWith("shovel") ? "shovel" : "axe", material.func_77996_d());
        return tool;
    }

    private static Item weapon(ToolMaterial material, String name) {
        // A plain item with the material's durability in the combat tab; the game uses sword and
        // hoe classes with attack modifiers and tilling, and puts hoes in the tools tab.
        return new Item().func_77625_d(1).func_77656_e(material.func_77997_a()).func_77655_b(name).func_77637_a(CreativeTabs.field_78037_j);
    }

    private static Item armor(ItemArmor.ArmorMaterial material, EntityEquipmentSlot slot, String name) {
        return new ItemArmor(material, 0, slot).func_77655_b(name);
    }
}
