// Stand-in for the game's net.minecraft.item.ItemStack (host): an item with its count, damage (meta) and tag, the
// capabilities its item gives it (Forge), damage that breaks the stack, and saving to / loading from NBT.
package net.minecraft.item;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Enchantments;
import net.minecraft.init.Items;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.stats.StatList;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

public final class ItemStack implements ICapabilityProvider {
    public static final ItemStack field_190927_a = new ItemStack((Item) null);

    private final Item item;
    private int stackSize;
    int itemDamage;
    private NBTTagCompound stackTagCompound;
    private ICapabilityProvider capabilities;

    public ItemStack(Block block) {
        this(block, 1);
    }

    public ItemStack(Block block, int count) {
        this(block, count, 0);
    }

    public ItemStack(Block block, int count, int meta) {
        this(Item.func_150898_a(block), count, meta);
    }

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this(item, count, 0);
    }

    public ItemStack(Item item, int count, int meta) {
        this.item = item;
        this.stackSize = count;
        this.itemDamage = Math.max(0, meta);
        if (item != null) this.capabilities = item.initCapabilities(this, null);
    }

    /** Reads a stack written by writeToNBT: "id" (registry name), "Count", "Damage" and "tag". */
    public ItemStack(NBTTagCompound compound) {
        this.item = compound.func_74764_b("id") ? Item.func_111206_d(compound.func_74779_i("id")) : Items.field_190931_a;
        this.stackSize = compound.func_74771_c("Count");
        this.itemDamage = Math.max(0, compound.func_74765_d("Damage"));
        if (compound.func_74764_b("tag")) this.stackTagCompound = compound.func_74775_l("tag").func_74737_b();
        // No capability data is read from the compound here, unlike Forge, which passes the saved
        // "ForgeCaps" tag to initCapabilities.
        if (item != null) this.capabilities = item.initCapabilities(this, null);
    }

    public NBTTagCompound func_77955_b(NBTTagCompound compound) {
        ResourceLocation name = Item.field_150901_e.func_177774_c(func_77973_b());
        compound.func_74778_a("id", name == null ? "minecraft:air" : name.toString());
        compound.func_74774_a("Count", (byte) stackSize);
        compound.func_74777_a("Damage", (short) itemDamage);
        // Nothing is written for capabilities here, unlike Forge, which also saves their state
        // under "ForgeCaps".
        if (stackTagCompound != null) compound.func_74782_a("tag", stackTagCompound.func_74737_b());
        return compound;
    }

    public boolean func_190926_b() {
        return this == field_190927_a || item == null || item == Items.field_190931_a || stackSize <= 0 || itemDamage < -32768 || itemDamage > 65535;
    }

    public Item func_77973_b() {
        return func_190926_b() ? Items.field_190931_a : item;
    }

    public int func_190916_E() {
        return func_190926_b() ? 0 : stackSize;
    }

    public void func_190920_e(int count) {
        this.stackSize = count;
    }

    public void func_190917_f(int amount) {
        func_190920_e(stackSize + amount);
    }

    public void func_190918_g(int amount) {
        func_190917_f(-amount);
    }

    public ItemStack func_77979_a(int amount) {
        int taken = Math.min(amount, stackSize);
        ItemStack split = func_77946_l();
        split.func_190920_e(taken);
        func_190918_g(taken);
        return split;
    }

    public ItemStack func_77946_l() {
        // The copy gets fresh capabilities without the source's capability state, unlike Forge,
        // which carries that state over.
        ItemStack copy = new ItemStack(item, stackSize, itemDamage);
        if (stackTagCompound != null) copy.stackTagCompound = stackTagCompound.func_74737_b();
        return copy;
    }

    public int func_77976_d() {
        return func_77973_b().getItemStackLimit(this);
    }

    public boolean func_77985_e() {
        return func_77976_d() > 1 && (!func_77984_f() || !func_77951_h());
    }

    public boolean func_77981_g() {
        return func_77973_b().func_77614_k();
    }

    public int func_77960_j() {
        return func_77973_b().getMetadata(this);
    }

    public int func_77952_i() {
        return func_77973_b().getDamage(this);
    }

    public void func_77964_b(int meta) {
        func_77973_b().setDamage(this, meta);
    }

    public int func_77958_k() {
        return func_77973_b().getMaxDamage(this);
    }

    public boolean func_77984_f() {
        if (func_190926_b() || func_77973_b().getMaxDamage(this) <= 0) return false;
        return stackTagCompound == null || !stackTagCompound.func_74767_n("Unbreakable");
    }

    public boolean func_77951_h() {
        return func_77984_f() && func_77973_b().isDamaged(this);
    }

    /** Adds damage (lowered by Unbreaking); true when the damage went past the maximum, i.e. the stack broke. */
    public boolean func_96631_a(int amount, Random random, @Nullable EntityPlayerMP player) {
        if (!func_77984_f()) return false;
        if (amount > 0) {
            int level = EnchantmentHelper.func_77506_a(Enchantments.field_185307_s, this);
            int negated = 0;
            for (int i = 0; level > 0 && i < amount; i++) {
                // Every item uses this roll here, while the game first lets armour take the damage
                // 60% of the time; the player argument, which the game hands to the durability
                // advancement trigger, is ignored.
                if (random.nextInt(level + 1) > 0) negated++;
            }
            amount -= negated;
            if (amount <= 0) return false;
        }
        func_77964_b(func_77952_i() + amount);
        return func_77952_i() > func_77958_k();
    }

    /** Damages the stack unless the entity is a creative player; a stack that breaks loses one item and its damage. */
    public void func_77972_a(int amount, EntityLivingBase entity) {
        if (entity instanceof EntityPlayer && ((EntityPlayer) entity).field_71075_bZ.field_75098_d) return;
        if (!func_77984_f()) return;
        if (func_96631_a(amount, entity.func_70681_au(), entity instanceof EntityPlayerMP ? (EntityPlayerMP) entity : null)) {
            Item broken = func_77973_b();
            // The game first calls renderBrokenItemStack on the entity, for the break sound and
            // particles; this stub skips it.
            func_190918_g(1);
            if (entity instanceof EntityPlayer) ((EntityPlayer) entity).func_71029_a(StatList.func_188059_c(broken));
            itemDamage = 0;
        }
    }

    public float func_150997_a(IBlockState state) {
        return func_77973_b().func_150893_a(this, state);
    }

    public boolean func_150998_b(IBlockState state) {
        return func_77973_b().canHarvestBlock(state, this);
    }

    public void func_77980_a(World world, EntityPlayer player, int amount) {
        player.func_71064_a(StatList.func_188060_a(func_77973_b()), amount);
        func_77973_b().func_77622_d(this, world, player);
    }

    public boolean func_77942_o() {
        return !func_190926_b() && stackTagCompound != null;
    }

    @Nullable
    public NBTTagCompound func_77978_p() {
        return stackTagCompound;
    }

    public void func_77982_d(@Nullable NBTTagCompound tag) {
        this.stackTagCompound = tag;
    }

    public void func_77983_a(String key, NBTBase value) {
        if (stackTagCompound == null) stackTagCompound = new NBTTagCompound();
        stackTagCompound.func_74782_a(key, value);
    }

    public NBTTagCompound func_190925_c(String key) {
        NBTTagCompound sub = stackTagCompound == null ? new NBTTagCompound() : stackTagCompound.func_74775_l(key);
        func_77983_a(key, sub);
        return sub;
    }

    public String func_77977_a() {
        return func_77973_b().func_77667_c(this);
    }

    public String func_82833_r() {
        if (stackTagCompound != null) {
            NBTTagCompound display = stackTagCompound.func_74775_l("display");
            if (display.func_74764_b("Name")) return display.func_74779_i("Name");
        }
        // Only "Name" is read here; the game also translates a "LocName" key before it falls back
        // to the item's name.
        return func_77973_b().func_77653_i(this);
    }

    public ItemStack func_151001_c(String name) {
        func_190925_c("display").func_74778_a("Name", name);
        return this;
    }

    public boolean func_82837_s() {
        return stackTagCompound != null && stackTagCompound.func_74775_l("display").func_74764_b("Name");
    }

    public boolean func_77948_v() {
        return stackTagCompound != null && stackTagCompound.func_150295_c("ench", 10).func_74745_c() > 0;
    }

    public NBTTagList func_77986_q() {
        return stackTagCompound == null ? new NBTTagList() : stackTagCompound.func_150295_c("ench", 10);
    }

    @Override
    public boolean hasCapability(Capability<?> capability, @Nullable EnumFacing facing) {
        return !func_190926_b() && capabilities != null && capabilities.hasCapability(capability, facing);
    }

    @Override
    @Nullable
    public <T> T getCapability(Capability<T> capability, @Nullable EnumFacing facing) {
        return func_190926_b() || capabilities == null ? null : capabilities.getCapability(capability, facing);
    }

    /** Same item and same damage (count and tag ignored). */
    public boolean func_77969_a(ItemStack other) {
        return !other.func_190926_b() && item == other.item && itemDamage == other.itemDamage;
    }

    public static boolean func_179545_c(ItemStack a, ItemStack b) {
        if (a == b) return true;
        return !a.func_190926_b() && !b.func_190926_b() && a.func_77969_a(b);
    }

    public static boolean func_185132_d(ItemStack a, ItemStack b) {
        if (a == b) return true;
        if (a.func_190926_b() || b.func_190926_b()) return false;
        return a.func_77984_f() ? a.func_77973_b() == b.func_77973_b() : a.func_77969_a(b);
    }

    public static boolean func_77970_a(ItemStack a, ItemStack b) {
        if (a.func_190926_b() && b.func_190926_b()) return true;
        if (a.func_190926_b() || b.func_190926_b()) return false;
        if (a.stackTagCompound == null && b.stackTagCompound != null) return false;
        // Capabilities are not compared here, unlike Forge, which also requires areCapsCompatible.
        return a.stackTagCompound == null || a.stackTagCompound.equals(b.stackTagCompound);
    }

    /** Item, count, damage and tag all equal. */
    public static boolean func_77989_b(ItemStack a, ItemStack b) {
        if (a.func_190926_b() && b.func_190926_b()) return true;
        if (a.func_190926_b() || b.func_190926_b()) return false;
        return a.stackSize == b.stackSize && a.func_77973_b() == b.func_77973_b() && a.itemDamage == b.itemDamage && func_77970_a(a, b);
    }

    @Override
    public String toString() {
        // The game prints the item's translation key here; this stub prints the Item object's
        // toString.
        return stackSize + "x" + func_77973_b() + "@" + itemDamage;
    }
}
