/*
 * Holds the four constructor values of a blueprint and hands them out through the ITerformLogic
 * getters and the cost and range tooltip lines. Subclasses supply only terraform, and the ones
 * shown begin it with getSurface to pick the block they act on.
 */
package ic2.core.item.tfbp.bp;

import java.util.List;

import ic2.core.item.tfbp.ItemTFBP;
import ic2.core.platform.lang.components.base.LocaleComp;
import ic2.core.platform.lang.storage.Ic2InfoLang;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** A blueprint logic with its name, icon, cost per change and range. */
public abstract class TerraformLogicBase implements ItemTFBP.ITerformLogic {
    final LocaleComp name;
    final int icon;
    final int cost;
    final int range;

    /**
     * This constructor is package-private, so only blueprints in this package pass their name,
     * icon, cost and range here.
     */
    TerraformLogicBase(LocaleComp name, int icon, int cost, int range) {
        this.name = name;
        this.icon = icon;
        this.cost = cost;
        this.range = range;
    }

    @Override
    public int getCost() {
        return this.cost;
    }

    @Override
    public int getRange() {
        return this.range;
    }

    /**
     * Inserting a blueprint does nothing unless a subclass overrides this.
     */
    @Override
    public void onInsert(ItemStack stack, EntityPlayer player, World world, BlockPos pos) {
    }

    @Override
    public LocaleComp getName() {
        return this.name;
    }

    @Override
    public int getIcon() {
        return this.icon;
    }

    @Override
    public void addEUReaderTooltip(ItemStack stack, EntityPlayer player, List<String> tooltip) {
        tooltip.add(Ic2InfoLang.tfbpCost.getLocalizedFormatted(this.cost));
        tooltip.add(Ic2InfoLang.tfbpRange.getLocalizedFormatted(this.range));
    }

    /** The highest non-air block within 20 blocks above or below pos in its column, or null. */
    static BlockPos getSurface(World world, BlockPos pos) {
        // The window is clamped to y 0..255 and read from the top down. A pos at y 250 scans 255
        // down to 230, and a pos at y 10 scans 30 down to 0, so a block 20 above pos wins over one
        // at pos.
        for (int y = Math.min(pos.func_177956_o() + 20, 255); y >= Math.max(pos.func_177956_o() - 20, 0); y--) {
            BlockPos surface = new BlockPos(pos.func_177958_n(), y, pos.func_177952_p());
            if (!world.func_175623_d(surface)) return surface;
        }
        return null;
    }
}
