/*
 * The contract for one inventory upgrade variant. It covers an install hook on a handler, the
 * effect type, a client-only sprite, the name and tooltip, right-click and block-click handlers
 * each behind a has-flag, and network events.
 */
package ic2.core.item.upgrades.subtypes.inventory;

import ic2.api.classic.network.INetworkFieldData;
import ic2.core.inventory.management.IHasHandler;
import ic2.core.inventory.management.IInventoryModifier;
import ic2.core.platform.lang.components.base.LocaleComp;
import ic2.core.util.obj.ToolTipType;

import java.util.List;
import java.util.Map;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/** One kind of inventory upgrade, chosen by the upgrade item's meta. */
public interface IMetaInventoryUpgrade {
    /**
     * This is called with the upgrade stack and the machine's handler. Implementations change the
     * handler's slot, side, stack-size, rotation or redstone settings here.
     */
    void onInstalling(ItemStack stack, IHasHandler.IInventoryHandler handler);

    IInventoryModifier.EffectType getEffect();

    /**
     * This is client-only, so server code must not call it.
     */
    @SideOnly(Side.CLIENT)
    TextureAtlasSprite getSprite();

    LocaleComp getName();

    void addInformation(ItemStack stack, EntityPlayer player, List<String> info, boolean isAdvanced, Map<ToolTipType, List<String>> sortedToolTips);

    /**
     * Reports whether onRightClick is meant to run for this variant.
     */
    boolean hasRightClick();

    ActionResult<ItemStack> onRightClick(ItemStack stack, World world, EntityPlayer player, EnumHand hand);

    /**
     * Reports whether onBlockClick is meant to run for this variant.
     */
    boolean hasBlockClick();

    EnumActionResult onBlockClick(ItemStack stack, World world, BlockPos pos, EnumFacing side, EntityPlayer player, EnumHand hand);

    void onNetworkEvent(ItemStack stack, EntityPlayer player, INetworkFieldData data);
}
