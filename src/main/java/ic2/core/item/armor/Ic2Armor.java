/*
 * init registers the armour, shield and material items and stores several of them in Ic2Items. It
 * also adds four vanilla chestplates to the jetpack's armour list and registers an instance as an
 * event handler. load then adds the shapeless recipe that puts one of those chestplates on the
 * compacted electric jetpack, and it depends on init having stored the jetpack stack. The event
 * handler wears down the mod's shields when they block a hit from in front.
 */
package ic2.core.item.armor;

import ic2.api.classic.recipe.ClassicRecipes;
import ic2.api.classic.recipe.crafting.ICraftingRecipeList;
import ic2.api.recipe.IRecipeInput;
import ic2.core.IC2;
import ic2.core.inventory.filters.IFilter;
import ic2.core.item.armor.base.ItemArmorElectricJetpackBase;
import ic2.core.item.armor.base.ItemIC2ShieldBase;
import ic2.core.item.armor.electric.ItemArmorCompactedElectricJetpack;
import ic2.core.item.armor.electric.ItemArmorNanoSuit;
import ic2.core.item.armor.electric.ItemArmorNightVisionGoggles;
import ic2.core.item.armor.electric.ItemArmorSolarHelmet;
import ic2.core.item.armor.electric.ItemNanoShield;
import ic2.core.item.armor.standart.ItemBronzeShield;
import ic2.core.item.armor.standart.ItemPlatedShield;
import ic2.core.item.base.ItemPlain;
import ic2.core.platform.lang.components.base.LocaleComp;
import ic2.core.platform.lang.storage.Ic2ItemLang;
import ic2.core.platform.registry.Ic2Items;

import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Items;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * The start of the armour and shields: the items (each onLoad run), the chestplates a jetpack can carry and the recipe
 * that puts one on it, and the handler that lets the mod's shields take the hits they block.
 */
public class Ic2Armor {

    public static void init() {
        Ic2Items.nanoHelmet = nano(20, EntityEquipmentSlot.HEAD, Ic2ItemLang.nanoHelmet, "nano_helmet");
        Ic2Items.nanoChest = nano(21, EntityEquipmentSlot.CHEST, Ic2ItemLang.nanoChestplate, "nano_chestplate");
        Ic2Items.nanoLeggings = nano(22, EntityEquipmentSlot.LEGS, Ic2ItemLang.nanoLeggings, "nano_leggings");
        Ic2Items.nanoBoots = nano(23, EntityEquipmentSlot.FEET, Ic2ItemLang.nanoBoots, "nano_boots");
        // The stack stored here is both the first input and the output of the recipe built in
        // load.
        Ic2Items.compactedElectricJetpack = new ItemStack(IC2.registerItem(new ItemArmorCompactedElectricJetpack(44), "jetpack_compact_electric"));
        Ic2Items.nightVisionGoggles = new ItemStack(IC2.registerItem(new ItemArmorNightVisionGoggles(), "nightvision_goggles"));
        IC2.registerItem(new ItemArmorSolarHelmet(), "solar_helmet");
        IC2.registerItem(new ItemBronzeShield(), "bronze_shield");
        IC2.registerItem(new ItemPlatedShield(), "plated_shield");
        IC2.registerItem(new ItemNanoShield(), "nano_shield");
        Ic2Items.bronzeIngot = ItemPlain.register("bronze_ingot", null);
        Ic2Items.advancedAlloy = ItemPlain.register("advanced_alloy", null);
        // These stacks become armour a jetpack can carry, and the same list supplies the recipe
        // input's displayed stacks.
        for (Item chestplate : new Item[] {Items.field_151027_R, Items.field_151030_Z, Items.field_151171_ah, Items.field_151163_ad}) {
            ItemArmorElectricJetpackBase.addArmor(new ItemStack(chestplate));
        }
        // Registers an instance because onLivingAttack is an instance method.
        MinecraftForge.EVENT_BUS.register(new Ic2Armor());
    }

    /**
     * The recipe that puts a registered chestplate on a jetpack that carries none: the jetpack from the grid, with its
     * charge, comes out carrying the chestplate; the recipe's shown output is marked as this recipe.
     */
    public static void load() {
        // Matching runs through the jetpack filters, while getInputs returns the armour list,
        // which is only used for showing the stacks.
        IRecipeInput chestplate = new IRecipeInput() {
            @Override
            public boolean matches(ItemStack subject) {
                for (IFilter filter : ItemArmorElectricJetpackBase.jetpackFilters) {
                    if (filter.matches(subject)) return true;
                }
                return false;
            }

            @Override
            public int getAmount() {
                return 1;
            }

            @Override
            public List<ItemStack> getInputs() {
                return ItemArmorElectricJetpackBase.jetpackArmors;
            }
        };
        ClassicRecipes.advCrafting.addShapelessRecipe(Ic2Items.compactedElectricJetpack, Ic2Items.compactedElectricJetpack, chestplate, new ICraftingRecipeList.IRecipeModifier() {
            // Holds the last non-jetpack stack that isStackValid accepted. getOutput puts that
            // stack on the jetpack, so the grid must be checked before the output is built, and
            // clear resets it between checks.
            ItemStack armor = ItemStack.field_190927_a;

            @Override
            public void clear() {
                armor = ItemStack.field_190927_a;
            }

            @Override
            public boolean isStackValid(ItemStack stack) {
                // A jetpack passes only if it carries no armour yet, so a jetpack with armour
                // cannot take a second piece.
                if (isOutput(stack)) return ItemArmorElectricJetpackBase.getArmor(stack).func_190926_b();
                // Any other stack is taken as the chestplate and copied, so later changes to the
                // grid stack do not alter it.
                armor = stack.func_77946_l();
                return true;
            }

            @Override
            public boolean isOutput(ItemStack stack) {
                return stack.func_77973_b() instanceof ItemArmorElectricJetpackBase;
            }

            @Override
            public ItemStack getOutput(ItemStack output, boolean display) {
                // The displayed output is only marked as this recipe's result, while a real craft
                // receives the stored armour.
                if (display) ItemArmorElectricJetpackBase.addMarkArmorRecipe(output, true);
                else ItemArmorElectricJetpackBase.addJetpackArmor(output, armor);
                return output;
            }
        });
    }

    private static ItemStack nano(int index, EntityEquipmentSlot slot, LocaleComp name, String id) {
        ItemArmorNanoSuit item = new ItemArmorNanoSuit(index, slot);
        item.setTranslationKey(name);
        return new ItemStack(IC2.registerItem(item, id));
    }

    /**
     * The game blocks a hit from the front with a raised shield, but wears only its own. A raised shield of the mod that
     * can no longer block is lowered before the hit lands; one that can takes 1 + the hit's damage.
     */
    @SubscribeEvent
    public void onLivingAttack(LivingAttackEvent event) {
        EntityLivingBase entity = event.getEntityLiving();
        ItemStack stack = entity.func_184607_cu();
        // Three early exits: the active item is not one of the mod's shields, the entity is not
        // blocking, or the flag checked on the damage source is set.
        if (!(stack.func_77973_b() instanceof ItemIC2ShieldBase) || !entity.func_184585_cz() || event.getSource().func_76363_c()) return;
        // Hits with no source position are ignored, because isFacing returns false for them.
        if (!isFacing(entity, event.getSource())) return;
        ItemIC2ShieldBase shield = (ItemIC2ShieldBase) stack.func_77973_b();
        if (!shield.canBlock(stack, entity)) {
            entity.func_184602_cy();
            // Returns right after lowering, so a shield that cannot block takes no wear.
            return;
        }
        // The damage is truncated before 1 is added, so a hit of 5.7 costs 6 and a hit of 0.4
        // costs 1.
        shield.damageShield(stack, 1 + (int) event.getAmount(), entity);
    }

    private static boolean isFacing(EntityLivingBase entity, DamageSource source) {
        Vec3d from = source.func_188404_v();
        if (from == null) return false;
        Vec3d look = entity.func_70676_i(1.0F);
        // The offset from the source to the entity, in the horizontal plane only; height is
        // ignored.
        double dx = entity.field_70165_t - from.field_72450_a;
        double dz = entity.field_70161_v - from.field_72449_c;
        // A negative dot product with the look vector puts the source in front. An entity at x 0
        // looking along +x, with the source at x 3, gives dx -3, which counts as in front. With
        // the source at x -3, dx is 3, so it does not count.
        return dx * look.field_72450_a + dz * look.field_72449_c < 0.0D;
    }
}
