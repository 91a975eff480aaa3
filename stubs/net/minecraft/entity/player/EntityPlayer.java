// Stand-in for the game's net.minecraft.entity.player.EntityPlayer (host): a player with inventory (held items per
// hand, armour), capabilities (creative, flight), the open container, damage through Forge's special-armour rules,
// dropping items into the world, and the chat messages it was sent (kept in receivedMessages for the host).
package net.minecraft.entity.player;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import com.mojang.authlib.GameProfile;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ContainerPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.stats.StatBase;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.ISpecialArmor;

public abstract class EntityPlayer extends EntityLivingBase {
    public InventoryPlayer field_71071_by = new InventoryPlayer(this);
    public Container field_71069_bz;
    public Container field_71070_bA;
    public PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
    /** The host's record of every chat and status message sent to this player, oldest first. */
    public final List<ITextComponent> receivedMessages = new ArrayList<>();
    private final GameProfile gameProfile;

    public EntityPlayer(World world, GameProfile profile) {
        super(world);
        this.gameProfile = profile;
        this.field_96093_i = profile.getId() != null ? profile.getId() : UUID.nameUUIDFromBytes(("OfflinePlayer:" + profile.getName()).getBytes(StandardCharsets.UTF_8));
        this.field_71069_bz = new ContainerPlayer(field_71071_by, !world.field_72995_K, this);
        this.field_71070_bA = field_71069_bz;
    }

    public GameProfile func_146103_bH() {
        return gameProfile;
    }

    @Override
    public String func_70005_c_() {
        return gameProfile.getName();
    }

    @Override
    public void func_145747_a(ITextComponent component) {
        receivedMessages.add(component);
    }

    @Override
    public float func_70047_e() {
        return func_70093_af() ? 1.54F : 1.62F;
    }

    // ---- items

    @Override
    public Iterable<ItemStack> func_184193_aE() {
        return field_71071_by.field_70460_b;
    }

    @Override
    public ItemStack func_184582_a(EntityEquipmentSlot slot) {
        if (slot == EntityEquipmentSlot.MAINHAND) return field_71071_by.func_70448_g();
        if (slot == EntityEquipmentSlot.OFFHAND) return field_71071_by.field_184439_c.get(0);
        return field_71071_by.field_70460_b.get(slot.func_188454_b());
    }

    @Override
    public void func_184201_a(EntityEquipmentSlot slot, ItemStack stack) {
        if (slot == EntityEquipmentSlot.MAINHAND) {
            field_71071_by.field_70462_a.set(field_71071_by.field_70461_c, stack);
        } else if (slot == EntityEquipmentSlot.OFFHAND) {
            field_71071_by.field_184439_c.set(0, stack);
        } else {
            field_71071_by.field_70460_b.set(slot.func_188454_b(), stack);
        }
    }

    /** Whether the player may change the block at the position: always, unless its capabilities deny editing. */
    public boolean func_175151_a(BlockPos pos, EnumFacing facing, ItemStack stack) {
        return field_71075_bZ.field_75099_e;
    }

    /** Mining speed with the held item: the item's speed on the block, a fifth of it when not standing on the ground. */
    public float getDigSpeed(IBlockState state, BlockPos pos) {
        float speed = func_184614_ca().func_150997_a(state);
        if (!field_70122_E) speed /= 5.0F;
        return speed < 0 ? 0 : speed;
    }

    /** Throws the stack out in front of the player; the item entity is spawned and returned. */
    @Nullable
    public EntityItem func_71019_a(ItemStack stack, boolean unused) {
        return func_146097_a(stack, false, false);
    }

    @Nullable
    public EntityItem func_146097_a(ItemStack stack, boolean dropAround, boolean traceItem) {
        if (stack.func_190926_b()) return null;
        EntityItem entity = new EntityItem(field_70170_p, field_70165_t, field_70163_u - 0.3D + func_70047_e(), field_70161_v, stack);
        entity.func_174867_a(40);
        if (!dropAround) {
            entity.field_70159_w = func_70040_Z().field_72450_a * 0.3D;
            entity.field_70181_x = func_70040_Z().field_72448_b * 0.3D + 0.1D;
            entity.field_70179_y = func_70040_Z().field_72449_c * 0.3D;
        }
        field_70170_p.func_72838_d(entity);
        return entity;
    }

    public void func_71053_j() {
        field_71070_bA = field_71069_bz;
    }

    public void func_192021_a(List<IRecipe> recipes) {
    }

    public void func_71029_a(StatBase stat) {
        func_71064_a(stat, 1);
    }

    public void func_71064_a(StatBase stat, int amount) {
    }

    // ---- damage

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        if (field_71075_bZ.field_75102_a) return false;
        return super.func_70097_a(source, amount);
    }

    /** Forge's order for players: special and worn armour absorb first, then the rest is taken from health. */
    @Override
    protected void func_70665_d(DamageSource source, float amount) {
        if (func_180431_b(source)) return;
        amount = ISpecialArmor.ArmorProperties.applyArmor(this, field_71071_by.field_70460_b, source, amount);
        if (amount <= 0.0F) return;
        func_70606_j(func_110143_aJ() - amount);
    }

    @Override
    public void func_180430_e(float distance, float damageMultiplier) {
        if (!field_71075_bZ.field_75101_c) super.func_180430_e(distance, damageMultiplier);
    }

    @Override
    public void func_70645_a(DamageSource cause) {
        super.func_70645_a(cause);
        if (!field_70170_p.field_72995_K) field_71071_by.func_70436_m();
    }

    /** One tick: the living part, closing a container the player may no longer use, and the held items' updates. */
    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if (!field_70170_p.field_72995_K && field_71070_bA != null && !field_71070_bA.func_75145_c(this)) func_71053_j();
        field_71071_by.func_70429_k();
    }
}
