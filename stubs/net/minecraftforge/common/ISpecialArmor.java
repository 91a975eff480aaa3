// Stand-in for Forge's net.minecraftforge.common.ISpecialArmor (host): armour that decides itself how much damage it
// absorbs, and the rule that applies all worn armour to a hit on a player (ArmorProperties.applyArmor).
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.NonNullList;

public interface ISpecialArmor {
    ArmorProperties getProperties(EntityLivingBase player, ItemStack armor, DamageSource source, double damage, int slot);

    int getArmorDisplay(EntityPlayer player, ItemStack armor, int slot);

    void damageArmor(EntityLivingBase entity, ItemStack stack, DamageSource source, int damage, int slot);

    default boolean handleUnblockableDamage(EntityLivingBase entity, ItemStack armor, DamageSource source, double damage, int slot) {
        return false;
    }

    /** How one armour piece takes part in a hit: pieces of higher priority absorb first; a piece absorbs its ratio of the
     *  damage that reaches its priority, at most AbsorbMax. */
    class ArmorProperties implements Comparable<ArmorProperties> {
        public int Priority;
        public int AbsorbMax;
        public double AbsorbRatio;
        public double Armor;
        public double Toughness;
        public int Slot;

        public ArmorProperties(int priority, double ratio, int max) {
            this.Priority = priority;
            this.AbsorbRatio = ratio;
            this.AbsorbMax = max;
        }

        public ArmorProperties copy() {
            ArmorProperties copy = new ArmorProperties(Priority, AbsorbRatio, AbsorbMax);
            copy.Armor = Armor;
            copy.Toughness = Toughness;
            copy.Slot = Slot;
            return copy;
        }

        @Override
        public int compareTo(ArmorProperties other) {
            return other.Priority - Priority;
        }

        /**
         * Applies the worn armour to a hit and returns the damage left for the entity's health. Special armour and
         * plain armour (ratio 0) are grouped by priority, highest first; within a group ratios above 1 in total are
         * scaled down to 1 and each piece is capped at its AbsorbMax; each group works on what the groups before it
         * left. Each absorbing piece is damaged by what it absorbed (at least 1). What is left is then lowered by the
         * armour points and toughness as the game's combat rules do, wearing each plain armour piece by a quarter of it.
         */
        public static float applyArmor(EntityLivingBase entity, NonNullList<ItemStack> inventory, DamageSource source, double damage) {
            double totalArmor = entity.func_70658_aO();
            double totalToughness = 0.0D;
            for (ItemStack stack : inventory) {
                if (stack.func_77973_b() instanceof ItemArmor) totalToughness += ((ItemArmor) stack.func_77973_b()).field_189415_e;
            }
            boolean unblockable = source.func_76363_c();
            if (unblockable) {
                totalArmor = 0.0D;
                totalToughness = 0.0D;
            }
            List<ArmorProperties> pieces = new ArrayList<>();
            for (int slot = 0; slot < inventory.size(); slot++) {
                ItemStack stack = inventory.get(slot);
                if (stack.func_190926_b()) continue;
                ArmorProperties prop = null;
                if (stack.func_77973_b() instanceof ISpecialArmor) {
                    ISpecialArmor armor = (ISpecialArmor) stack.func_77973_b();
                    if (!unblockable || armor.handleUnblockableDamage(entity, stack, source, damage, slot)) {
                        prop = armor.getProperties(entity, stack, source, damage, slot).copy();
                        totalArmor += prop.Armor;
                        totalToughness += prop.Toughness;
                    }
                } else if (stack.func_77973_b() instanceof ItemArmor && !unblockable) {
                    prop = new ArmorProperties(0, 0.0D, Integer.MAX_VALUE);
                    prop.Armor = ((ItemArmor) stack.func_77973_b()).field_77879_b;
                    prop.Toughness = ((ItemArmor) stack.func_77973_b()).field_189415_e;
                }
                if (prop != null) {
                    prop.Slot = slot;
                    pieces.add(prop);
                }
            }
            if (!pieces.isEmpty()) {
                Collections.sort(pieces);
                standardize(pieces, damage);
                int level = pieces.get(0).Priority;
                double ratio = 0.0D;
                for (ArmorProperties prop : pieces) {
                    if (prop.Priority != level) {
                        damage -= damage * ratio;
                        ratio = 0.0D;
                        level = prop.Priority;
                    }
                    ratio += prop.AbsorbRatio;
                    double absorbed = damage * prop.AbsorbRatio;
                    if (absorbed > 0.0D) {
                        ItemStack stack = inventory.get(prop.Slot);
                        int itemDamage = (int) Math.max(1.0D, absorbed);
                        if (stack.func_77973_b() instanceof ISpecialArmor) {
                            ((ISpecialArmor) stack.func_77973_b()).damageArmor(entity, stack, source, itemDamage, prop.Slot);
                        } else {
                            stack.func_77972_a(itemDamage, entity);
                        }
                        if (stack.func_190926_b()) inventory.set(prop.Slot, ItemStack.field_190927_a);
                    }
                }
                damage -= damage * ratio;
            }
            if (damage > 0.0D && (totalArmor > 0.0D || totalToughness > 0.0D)) {
                int armorDamage = (int) Math.max(1.0D, damage / 4.0D);
                for (int slot = 0; slot < inventory.size(); slot++) {
                    ItemStack stack = inventory.get(slot);
                    if (stack.func_77973_b() instanceof ItemArmor) {
                        stack.func_77972_a(armorDamage, entity);
                        if (stack.func_190926_b()) inventory.set(slot, ItemStack.field_190927_a);
                    }
                }
                damage = damageAfterArmor((float) damage, (float) totalArmor, (float) totalToughness);
            }
            return (float) damage;
        }

        /** The game's combat rule: armour points, made less effective by big hits and more by toughness, take up to 80%. */
        private static float damageAfterArmor(float damage, float armor, float toughness) {
            float toughnessFactor = 2.0F + toughness / 4.0F;
            float effective = Math.max(armor * 0.2F, Math.min(20.0F, armor - damage / toughnessFactor));
            return damage * (1.0F - effective / 25.0F);
        }

        /** Scales each priority group's ratios to at most 1 in total and caps each piece at its AbsorbMax. */
        private static void standardize(List<ArmorProperties> pieces, double damage) {
            double remaining = damage;
            for (int start = 0; start < pieces.size();) {
                int end = start;
                double total = 0.0D;
                while (end < pieces.size() && pieces.get(end).Priority == pieces.get(start).Priority) total += pieces.get(end++).AbsorbRatio;
                double groupRatio = 0.0D;
                for (int i = start; i < end; i++) {
                    ArmorProperties prop = pieces.get(i);
                    if (total > 1.0D) prop.AbsorbRatio /= total;
                    if (remaining > 0.0D && remaining * prop.AbsorbRatio > prop.AbsorbMax) prop.AbsorbRatio = prop.AbsorbMax / remaining;
                    groupRatio += prop.AbsorbRatio;
                }
                remaining -= remaining * groupRatio;
                start = end;
            }
        }
    }
}
