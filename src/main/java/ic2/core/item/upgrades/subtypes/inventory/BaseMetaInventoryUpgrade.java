/*
 * The default implementation of IMetaInventoryUpgrade, which subclasses extend by overriding only
 * what they need, usually getName and onInstalling. Its one piece of state is the sprite index.
 * Each click flag pairs with its handler: hasRightClick and hasBlockClick return false, and the
 * matching handlers only return PASS.
 */
package ic2.core.item.upgrades.subtypes.inventory;

import ic2.api.classic.network.INetworkFieldData;
import ic2.core.inventory.management.IHasHandler;
import ic2.core.inventory.management.IInventoryModifier;
import ic2.core.platform.textures.Ic2Icons;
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

/** An inventory upgrade that changes nothing, has no clicks and ignores network data until a subtype says otherwise. */
public abstract class BaseMetaInventoryUpgrade implements IMetaInventoryUpgrade {
    final int sprite;

    public BaseMetaInventoryUpgrade() {
        // Without an argument, the sprite index is 0.
        this(0);
    }

    /** The upgrade's entry on the "i1" sheet. */
    public BaseMetaInventoryUpgrade(int sprite) {
        this.sprite = sprite;
    }

    @Override
    public void onInstalling(ItemStack stack, IHasHandler.IInventoryHandler handler) {
    }

    @Override
    public IInventoryModifier.EffectType getEffect() {
        // Every upgrade reports the Slot effect type unless a subclass overrides this.
        return IInventoryModifier.EffectType.Slot;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public TextureAtlasSprite getSprite() {
        // The sheet's array is read on each call, and an index beyond its length throws
        // ArrayIndexOutOfBoundsException.
        return Ic2Icons.getTextures("i1")[this.sprite];
    }

    @Override
    public void addInformation(ItemStack stack, EntityPlayer player, List<String> info, boolean isAdvanced, Map<ToolTipType, List<String>> sortedToolTips) {
    }

    @Override
    public boolean hasRightClick() {
        return false;
    }

    @Override
    public ActionResult<ItemStack> onRightClick(ItemStack stack, World world, EntityPlayer player, EnumHand hand) {
        // ItemLimitUpgrade and SlotAccessModifierUpgrade call this as their fallback, so it must
        // keep returning PASS without changing the stack.
        return ActionResult.newResult(EnumActionResult.PASS, stack);
    }

    @Override
    public boolean hasBlockClick() {
        return false;
    }

    @Override
    public EnumActionResult onBlockClick(ItemStack stack, World world, BlockPos pos, EnumFacing side, EntityPlayer player, EnumHand hand) {
        // SlotAccessModifierUpgrade returns this for tiles without a handler, so it must not
        // change anything.
        return EnumActionResult.PASS;
    }

    @Override
    public void onNetworkEvent(ItemStack stack, EntityPlayer player, INetworkFieldData data) {
    }
}
