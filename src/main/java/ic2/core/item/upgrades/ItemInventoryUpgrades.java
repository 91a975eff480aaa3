/*
 * Acts as one item type covering eleven inventory upgrade variants, each handled by an
 * IMetaInventoryUpgrade stored under an integer key. onLoad fills the key-to-upgrade map and
 * publishes one registry stack per key. Every later hook reads the key from the stack through
 * func_77960_j, looks up the matching upgrade, and passes the call to it. When no upgrade is
 * found, each hook falls back to the superclass, a fixed default, or null. The chosen GUI id is
 * kept in the stack's NBT under "GuiID".
 */
package ic2.core.item.upgrades;

import ic2.api.classic.network.ICustomNetworkItemEventListener;
import ic2.api.classic.network.INetworkFieldData;
import ic2.core.inventory.base.IHandHeldInventory;
import ic2.core.inventory.base.IHasGui;
import ic2.core.inventory.management.IHasHandler;
import ic2.core.inventory.management.IInventoryModifier;
import ic2.core.item.base.ItemIC2;
import ic2.core.item.upgrades.subtypes.inventory.AccessUpgrade;
import ic2.core.item.upgrades.subtypes.inventory.AutomationUpgrade;
import ic2.core.item.upgrades.subtypes.inventory.IMetaInventoryUpgrade;
import ic2.core.item.upgrades.subtypes.inventory.ItemLimitUpgrade;
import ic2.core.item.upgrades.subtypes.inventory.RedstoneDeconductorUpgrade;
import ic2.core.item.upgrades.subtypes.inventory.RotationDissablerUpgrade;
import ic2.core.item.upgrades.subtypes.inventory.SlotAccessModifierUpgrade;
import ic2.core.item.upgrades.subtypes.inventory.SlotDiversityUpgrade;
import ic2.core.item.upgrades.subtypes.inventory.SlotSideModifierUpgrade;
import ic2.core.item.upgrades.subtypes.inventory.SlotTypeModifier;
import ic2.core.item.upgrades.subtypes.inventory.StackDiversityUpgrade;
import ic2.core.item.upgrades.subtypes.inventory.StackLimiterUpgrade;
import ic2.core.platform.lang.components.base.LocaleComp;
import ic2.core.platform.lang.storage.Ic2ItemLang;
import ic2.core.platform.registry.Ic2Items;
import ic2.core.util.misc.StackUtil;
import ic2.core.util.obj.IBootable;
import ic2.core.util.obj.ToolTipType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ItemInventoryUpgrades extends ItemIC2 implements IInventoryModifier, IBootable, IHandHeldInventory, ICustomNetworkItemEventListener {
    /**
     * Shared by every hook. It stays empty until onLoad runs, so calls made before then all take
     * their fallback paths.
     */
    Map<Integer, IMetaInventoryUpgrade> upgrades = new HashMap<>();

    public ItemInventoryUpgrades() {
        super();
        this.func_77627_a(true);
        this.setTranslationKey(Ic2ItemLang.inventoryUpgradeBase);
        this.func_77625_d(64);
    }

    @Override
    public void onLoad() {
        // Each key here must equal the third constructor argument of the matching Ic2Items stack
        // below. For example, key 9 is ItemLimitUpgrade and itemLimiterUpgrade is built with 9. If
        // they differ, a registry stack would dispatch to the wrong upgrade.
        upgrades.put(0, new AutomationUpgrade());
        upgrades.put(1, new AccessUpgrade());
        upgrades.put(2, new RotationDissablerUpgrade());
        upgrades.put(3, new SlotTypeModifier());
        upgrades.put(4, new SlotAccessModifierUpgrade());
        upgrades.put(5, new SlotSideModifierUpgrade());
        upgrades.put(6, new RedstoneDeconductorUpgrade());
        upgrades.put(7, new SlotDiversityUpgrade());
        upgrades.put(8, new StackDiversityUpgrade());
        upgrades.put(9, new ItemLimitUpgrade());
        upgrades.put(10, new StackLimiterUpgrade());
        Ic2Items.automationUpgrade = new ItemStack(this, 1, 0);
        Ic2Items.sideAccessUpgrade = new ItemStack(this, 1, 1);
        Ic2Items.rotationDissablerUpgrade = new ItemStack(this, 1, 2);
        Ic2Items.slotTypeModifierUpgrade = new ItemStack(this, 1, 3);
        Ic2Items.slotAccessModifierUpgrade = new ItemStack(this, 1, 4);
        Ic2Items.slotSideUpgrade = new ItemStack(this, 1, 5);
        Ic2Items.redstoneDeconductorUpgrade = new ItemStack(this, 1, 6);
        Ic2Items.slotDiversityUpgrade = new ItemStack(this, 1, 7);
        Ic2Items.stackDiversityUpgrade = new ItemStack(this, 1, 8);
        Ic2Items.itemLimiterUpgrade = new ItemStack(this, 1, 9);
        Ic2Items.stackLimiterUpgrade = new ItemStack(this, 1, 10);
    }

    @Override
    public void onInstalling(ItemStack stack, IHasHandler.IInventoryHandler handler) {
        // A stack whose key has no entry installs nothing; the call is silently ignored.
        IMetaInventoryUpgrade upgrade = upgrades.get(stack.func_77960_j());
        if (upgrade != null) {
            upgrade.onInstalling(stack, handler);
        }
    }

    @Override
    public EffectType getType(ItemStack stack) {
        IMetaInventoryUpgrade upgrade = upgrades.get(stack.func_77960_j());
        if (upgrade != null) {
            return upgrade.getEffect();
        }
        // Default for unregistered keys, so callers always receive a non-null EffectType.
        return EffectType.Slot;
    }

    @Override
    public List<Integer> getValidVariants() {
        // Returns the same ascending key list that fills the creative tab, so both stay in step
        // with the map.
        return getSortedList();
    }

    @Override
    @SideOnly(Side.CLIENT)
    public TextureAtlasSprite getTexture(int meta) {
        IMetaInventoryUpgrade upgrade = upgrades.get(meta);
        // A key without an upgrade yields no sprite, and callers receive null.
        if (upgrade == null) {
            return null;
        }
        return upgrade.getSprite();
    }

    @Override
    public LocaleComp getLangComponent(ItemStack stack) {
        IMetaInventoryUpgrade upgrade = upgrades.get(stack.func_77960_j());
        if (upgrade != null) {
            return upgrade.getName();
        }
        // Unregistered keys fall back to the base translation key set in the constructor.
        return super.getLangComponent(stack);
    }

    @Override
    public int getTextureEntry(int meta) {
        return 58;
    }

    public List<Integer> getSortedList() {
        // The list is sorted because HashMap iteration order is unspecified. With keys 0 to 10
        // this always returns [0, 1, ..., 10], whatever the internal order.
        List<Integer> list = new ArrayList<>(upgrades.keySet());
        Collections.sort(list);
        return list;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void onSortedItemToolTip(ItemStack stack, EntityPlayer player, boolean debugTooltip, List<String> tooltip, Map<ToolTipType, List<String>> sortedTooltip) {
        // The superclass lines are added first, so each upgrade's own lines come after them.
        super.onSortedItemToolTip(stack, player, debugTooltip, tooltip, sortedTooltip);
        IMetaInventoryUpgrade upgrade = upgrades.get(stack.func_77960_j());
        if (upgrade != null) {
            upgrade.addInformation(stack, player, tooltip, debugTooltip, sortedTooltip);
        }
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn) {
        ItemStack stack = playerIn.func_184586_b(handIn);
        IMetaInventoryUpgrade upgrade = upgrades.get(stack.func_77960_j());
        // An upgrade must exist and also report hasRightClick. Otherwise, for example with
        // RotationDissablerUpgrade if it returns false, the superclass handles the click.
        if (upgrade != null && upgrade.hasRightClick()) {
            return upgrade.onRightClick(stack, worldIn, playerIn, handIn);
        }
        return super.func_77659_a(worldIn, playerIn, handIn);
    }

    @Override
    public EnumActionResult onItemUseFirst(EntityPlayer player, World world, BlockPos pos, EnumFacing side, float hitX, float hitY, float hitZ, EnumHand hand) {
        ItemStack stack = player.func_184586_b(hand);
        IMetaInventoryUpgrade upgrade = upgrades.get(stack.func_77960_j());
        // The block-click path works like the right-click path, but it is gated by hasBlockClick
        // instead.
        if (upgrade != null && upgrade.hasBlockClick()) {
            return upgrade.onBlockClick(stack, world, pos, side, player, hand);
        }
        return super.onItemUseFirst(player, world, pos, side, hitX, hitY, hitZ, hand);
    }

    @Override
    public IHasGui getInventory(EntityPlayer player, EnumHand hand, ItemStack stack) {
        IMetaInventoryUpgrade upgrade = upgrades.get(stack.func_77960_j());
        // Only upgrades that also implement IHandHeldInventory open a GUI. The instanceof test is
        // false for a missing upgrade, so an unknown key returns null rather than throwing.
        if (upgrade instanceof IHandHeldInventory) {
            return ((IHandHeldInventory) upgrade).getInventory(player, hand, stack);
        }
        return null;
    }

    @Override
    public int getGuiId(ItemStack stack) {
        // Any stored id is returned as is, and -1 means no GUI id is recorded.
        NBTTagCompound nbt = StackUtil.getNbtData(stack);
        if (nbt.func_74764_b("GuiID")) {
            return nbt.func_74762_e("GuiID");
        }
        return -1;
    }

    @Override
    public void setGuiID(ItemStack stack, int id) {
        // -1 removes the key rather than storing it, so a later getGuiId takes the missing-key
        // branch and still returns -1. Other ids are written with getOrCreateNbtData, so a stack
        // with no tag gets one.
        if (id == -1) {
            StackUtil.getNbtData(stack).func_82580_o("GuiID");
        } else {
            StackUtil.getOrCreateNbtData(stack).func_74768_a("GuiID", id);
        }
    }

    @Override
    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items) {
        // Returns without adding anything when this item does not belong in the requested tab.
        if (!func_194125_a(tab)) {
            return;
        }
        // Adds one stack of size 1 per registered key in ascending order, which gives 11 entries
        // after onLoad.
        for (Integer meta : getSortedList()) {
            items.add(new ItemStack(this, 1, meta));
        }
    }

    @Override
    public void onNetworkEvent(ItemStack stack, EntityPlayer player, INetworkFieldData data) {
        IMetaInventoryUpgrade upgrade = upgrades.get(stack.func_77960_j());
        // Events for a stack with an unregistered key are dropped without notice.
        if (upgrade == null) {
            return;
        }
        upgrade.onNetworkEvent(stack, player, data);
    }
}
