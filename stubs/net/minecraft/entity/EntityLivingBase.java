// Stand-in for the game's net.minecraft.entity.EntityLivingBase (host): a living entity with health, damage (short
// invulnerability after a hit, a raised shield, death; armour is applied for players only, see EntityPlayer), potion
// effects that tick down, held items per hand and the item in use.
package net.minecraft.entity;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemShield;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;

public abstract class EntityLivingBase extends Entity {
    private final Map<Potion, PotionEffect> activePotionsMap = new LinkedHashMap<>();
    private float health;
    public int field_70172_ad;
    public int field_70771_an = 20;
    protected float field_110153_bc;
    public int field_70725_aQ;
    protected ItemStack field_184627_bm = ItemStack.field_190927_a;

    public EntityLivingBase(World world) {
        super(world);
        this.health = func_110138_aP();
    }

    public float func_110143_aJ() {
        return health;
    }

    public void func_70606_j(float health) {
        this.health = MathHelper.func_76131_a(health, 0.0F, func_110138_aP());
    }

    public float func_110138_aP() {
        return 20.0F;
    }

    @Override
    public boolean func_70067_L() {
        return !field_70128_L;
    }

    public Random func_70681_au() {
        return field_70146_Z;
    }

    public EnumCreatureAttribute func_70668_bt() {
        return EnumCreatureAttribute.UNDEFINED;
    }

    // ---- equipment

    public abstract Iterable<ItemStack> func_184193_aE();

    public abstract ItemStack func_184582_a(EntityEquipmentSlot slot);

    public abstract void func_184201_a(EntityEquipmentSlot slot, ItemStack stack);

    public ItemStack func_184586_b(EnumHand hand) {
        return func_184582_a(hand == EnumHand.MAIN_HAND ? EntityEquipmentSlot.MAINHAND : EntityEquipmentSlot.OFFHAND);
    }

    public void func_184611_a(EnumHand hand, ItemStack stack) {
        func_184201_a(hand == EnumHand.MAIN_HAND ? EntityEquipmentSlot.MAINHAND : EntityEquipmentSlot.OFFHAND, stack);
    }

    public ItemStack func_184614_ca() {
        return func_184582_a(EntityEquipmentSlot.MAINHAND);
    }

    public ItemStack func_184592_cb() {
        return func_184582_a(EntityEquipmentSlot.OFFHAND);
    }

    /** Starts using the item in the hand (e.g. raising a shield), if the item has a use duration. */
    public void func_184598_c(EnumHand hand) {
        ItemStack stack = func_184586_b(hand);
        if (!stack.func_190926_b() && !func_184587_cr() && stack.func_77973_b().func_77626_a(stack) > 0) {
            field_184627_bm = stack;
        }
    }

    /** Stops using the item in the hand (lowers a raised shield). */
    public void func_184602_cy() {
        field_184627_bm = ItemStack.field_190927_a;
    }

    /** True while a shield is raised (the game also waits 5 ticks after raising; not here). */
    public boolean func_184585_cz() {
        return field_184627_bm.func_77973_b() instanceof ItemShield;
    }

    public boolean func_184587_cr() {
        return !field_184627_bm.func_190926_b();
    }

    public ItemStack func_184607_cu() {
        return field_184627_bm;
    }

    // ---- potion effects

    @Nullable
    public PotionEffect func_70660_b(Potion potion) {
        return activePotionsMap.get(potion);
    }

    /** Adds the effect, or merges it into the one already running (stronger or longer wins). */
    public void func_70690_d(PotionEffect effect) {
        PotionEffect current = activePotionsMap.get(effect.func_188419_a());
        if (current == null) {
            activePotionsMap.put(effect.func_188419_a(), effect);
        } else {
            current.func_76452_a(effect);
        }
    }

    @Nullable
    public PotionEffect func_184596_c(@Nullable Potion potion) {
        return activePotionsMap.remove(potion);
    }

    public void func_184589_d(Potion potion) {
        func_184596_c(potion);
    }

    protected void func_70679_bo() {
        for (Iterator<PotionEffect> it = activePotionsMap.values().iterator(); it.hasNext();) {
            if (!it.next().func_76455_a(this)) it.remove();
        }
    }

    // ---- damage

    public boolean func_180431_b(DamageSource source) {
        return false;
    }

    /**
     * Damage after the short invulnerability that follows a hit: within it only the part above the last hit counts.
     * Forge's LivingAttackEvent comes first; a raised shield then stops a hit from the front that does not bypass
     * armour.
     */
    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        if (func_180431_b(source) || field_70170_p.field_72995_K || func_110143_aJ() <= 0.0F) return false;
        if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount))) return false;
        if (amount > 0.0F && !source.func_76363_c() && func_184585_cz() && fromTheFront(source)) return false;
        if ((float) field_70172_ad > (float) field_70771_an / 2.0F) {
            if (amount <= field_110153_bc) return false;
            func_70665_d(source, amount - field_110153_bc);
            field_110153_bc = amount;
        } else {
            field_110153_bc = amount;
            field_70172_ad = field_70771_an;
            func_70665_d(source, amount);
        }
        if (func_110143_aJ() <= 0.0F) func_70645_a(source);
        return true;
    }

    private boolean fromTheFront(DamageSource source) {
        Vec3d from = source.func_188404_v();
        Vec3d look = func_70676_i(1.0F);
        return from != null && (from.field_72450_a - field_70165_t) * look.field_72450_a + (from.field_72449_c - field_70161_v) * look.field_72449_c > 0;
    }

    protected void func_70665_d(DamageSource source, float amount) {
        if (func_180431_b(source)) return;
        if (amount != 0.0F) func_70606_j(func_110143_aJ() - amount);
    }

    public int func_70658_aO() {
        int total = 0;
        for (ItemStack stack : func_184193_aE()) {
            if (stack.func_77973_b() instanceof ItemArmor) total += ((ItemArmor) stack.func_77973_b()).field_77879_b;
        }
        return total;
    }

    public void func_70645_a(DamageSource cause) {
    }

    /** A fall deals one point of damage per block beyond the third. */
    @Override
    public void func_180430_e(float distance, float damageMultiplier) {
        int damage = MathHelper.func_76123_f((distance - 3.0F) * damageMultiplier);
        if (damage > 0) func_70097_a(DamageSource.field_76379_h, (float) damage);
    }

    /** One tick: the entity part, the invulnerability timer, the potion effects, and removal 20 ticks after death. */
    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if (field_70172_ad > 0) field_70172_ad--;
        func_70679_bo();
        if (func_110143_aJ() <= 0.0F && ++field_70725_aQ == 20) func_70106_y();
    }
}
