package ic2.core.util.helpers;

import java.util.Objects;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/**
 * An item with a meta value, usable as a map key; the stack's count and tag are left out, and so is
 * the damage of a damageable item, whose meta is its wear.
 */
public class ItemWithMeta {
    private final Item item;
    private final int meta;

    public ItemWithMeta(ItemStack stack) {
        this.item = stack.func_77973_b();
        this.meta = this.item.func_77645_m() ? 0 : stack.func_77960_j();
    }

    public Item getItem() {
        return this.item;
    }

    public int getMeta() {
        return this.meta;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ItemWithMeta)) return false;
        ItemWithMeta other = (ItemWithMeta) obj;
        return this.item == other.item && this.meta == other.meta;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.item, this.meta);
    }
}
