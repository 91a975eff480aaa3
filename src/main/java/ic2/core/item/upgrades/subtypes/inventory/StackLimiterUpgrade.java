/*
 * An inventory upgrade that stores per-item stack-size limits and, when installed, registers them
 * as filters on the target inventory. Each Data entry is an item-stack compound that also carries
 * an Amount. onInstalling turns each non-empty entry into a filter that ignores NBT and has that
 * amount, then forces no duplicates and a single stack. Right-clicking while the side-inventory
 * key is held opens the StackLimiterInv GUI. Network events from that GUI change the open
 * container's maxStacksize array by a signed step, clamped to 0 to 128. addInformation lists each
 * stored limit and adds the Ctrl hint.
 */
package ic2.core.item.upgrades.subtypes.inventory;

import ic2.api.classic.network.INetworkFieldData;
import ic2.core.IC2;
import ic2.core.inventory.base.IHandHeldInventory;
import ic2.core.inventory.base.IHasGui;
import ic2.core.inventory.management.IHasHandler;
import ic2.core.inventory.management.IInventoryModifier;
import ic2.core.item.inv.container.ContainerStackLimiter;
import ic2.core.item.inv.inventories.StackLimiterInv;
import ic2.core.item.recipe.entry.RecipeInputIgnoreNBT;
import ic2.core.network.fieldEvents.custom.PayloadFieldPacket;
import ic2.core.platform.lang.components.base.LocaleComp;
import ic2.core.platform.lang.storage.Ic2InfoLang;
import ic2.core.platform.lang.storage.Ic2ItemLang;
import ic2.core.platform.registry.Ic2Lang;
import ic2.core.platform.textures.Ic2Icons;
import ic2.core.util.misc.StackUtil;
import ic2.core.util.obj.ToolTipType;

import java.util.List;
import java.util.Map;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class StackLimiterUpgrade extends BaseMetaInventoryUpgrade implements IHandHeldInventory {

    @Override
    public IInventoryModifier.EffectType getEffect() {
        return IInventoryModifier.EffectType.Slot;
    }

    @Override
    public LocaleComp getName() {
        return Ic2ItemLang.stackLimiterUpgrade;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public TextureAtlasSprite getSprite() {
        return Ic2Icons.getTextures("i1")[170];
    }

    @Override
    public void addInformation(ItemStack stack, EntityPlayer player, List<String> list, boolean adv, Map<ToolTipType, List<String>> sortedToolTips) {
        List<String> altList = sortedToolTips.get(ToolTipType.Alt);
        NBTTagCompound nbt = StackUtil.getNbtData(stack);
        // Reads the stored list without creating NBT; with no Data key the list is empty and no
        // limit lines are added.
        NBTTagList dataList = nbt.func_150295_c("Data", 10);
        for(int i = 0; i < dataList.func_74745_c(); i++) {
            NBTTagCompound data = dataList.func_150305_b(i);
            // The item is read from the same compound that holds Amount, so an entry describes one
            // item together with its limit.
            ItemStack item = new ItemStack(data);
            // Empty stacks are skipped, so placeholder entries produce no tooltip line.
            if(!item.func_190926_b()) {
                altList.add(Ic2InfoLang.invUpgradeTypeStackSize.getLocalizedFormatted(item.func_82833_r(), data.func_74762_e("Amount")));
            }
        }
        List<String> ctrlTip = sortedToolTips.get(ToolTipType.Ctrl);
        ctrlTip.add(Ic2Lang.onItemRightClick.getLocalized());
        ctrlTip.add(TextFormatting.UNDERLINE + Ic2Lang.pressTo.getLocalizedFormatted(IC2.keyboard.getKeyName(3), Ic2Lang.openTheItemInventory));
    }

    @Override
    public void onInstalling(ItemStack stack, IHasHandler.IInventoryHandler handler) {
        // Without a Data key nothing is registered and the handler keeps its own rules.
        NBTTagCompound nbt = StackUtil.getNbtData(stack);
        if(!nbt.func_74764_b("Data")) {
            return;
        }
        NBTTagList list = nbt.func_150295_c("Data", 10);
        boolean add = false;
        for(int i = 0; i < list.func_74745_c(); i++) {
            NBTTagCompound data = list.func_150305_b(i);
            ItemStack item = new ItemStack(data);
            if(item.func_190926_b()) {
                continue;
            }
            // Items are compared while ignoring NBT, and each filter carries that entry's Amount.
            handler.registerFilter(new RecipeInputIgnoreNBT(item, data.func_74762_e("Amount")));
            add = true;
        }
        // The one-stack restriction is applied only if at least one valid filter was registered;
        // an all-empty list changes nothing. The handler checks limits only with no-duplicates on.
        if(add) {
            handler.forceNoDuplicates();
            handler.allowOnlyOneStack();
        }
    }

    @Override
    public boolean hasRightClick() {
        return true;
    }

    @Override
    public ActionResult<ItemStack> onRightClick(ItemStack stack, World world, EntityPlayer player, EnumHand hand) {
        // The GUI opens only on the simulating side and only with the side-inventory key held.
        // SUCCESS is returned in every case, so a plain right-click does nothing else.
        if(IC2.platform.isSimulating() && IC2.keyboard.isSideinventoryKeyDown(player)) {
            IC2.platform.launchGui(player, getInventory(player, hand, stack), hand);
        }
        return ActionResult.newResult(EnumActionResult.SUCCESS, stack);
    }

    // Handling gui data:
    @Override
    public void onNetworkEvent(ItemStack networkStack, EntityPlayer player, INetworkFieldData data) {
        if(!(data instanceof PayloadFieldPacket)) {
            return;
        }
        PayloadFieldPacket packet = (PayloadFieldPacket) data;
        // The packet must carry exactly two numbers: a slot index and a signed change.
        if(packet.getSize(1) != 2) {
            return;
        }
        // Changes go to the inventory of the player's open stack-limiter container, not straight
        // into the item's NBT.
        if(!(player.field_71070_bA instanceof ContainerStackLimiter)) {
            return;
        }
        ContainerStackLimiter cont = (ContainerStackLimiter) player.field_71070_bA;
        int index = packet.getNumber(0);
        int movement = packet.getNumber(1);
        StackLimiterInv inv = cont.getGuiHolder();
        // Out-of-range indices are ignored, so a bad packet cannot write outside the array.
        if(index < 0 || index >= inv.maxStacksize.length) {
            return;
        }
        // The result is clamped: 120 + 16 becomes 128, and 5 - 10 becomes 0.
        inv.maxStacksize[index] = MathHelper.func_76125_a(inv.maxStacksize[index] + movement, 0, 128);
    }

    @Override
    public IHasGui getInventory(EntityPlayer player, EnumHand hand, ItemStack stack) {
        return new StackLimiterInv(player, this, stack);
    }

    @Override
    public int getGuiId(ItemStack stack) {
        // A return of -1 means no GUI ID is stored.
        NBTTagCompound nbt = StackUtil.getNbtData(stack);
        if(nbt.func_74764_b("GuiID")) {
            return nbt.func_74762_e("GuiID");
        }
        return -1;
    }

    @Override
    public void setGuiID(ItemStack stack, int id) {
        // Passing -1 removes the key, so getGuiId afterwards returns -1 again.
        if(id == -1) {
            StackUtil.getOrCreateNbtData(stack).func_82580_o("GuiID");
        } else {
            StackUtil.getOrCreateNbtData(stack).func_74768_a("GuiID", id);
        }
    }

}
