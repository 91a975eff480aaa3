/*
 * Records and re-applies which sides of a machine inventory can reach each slot. A sneaking click
 * on a block snapshots every slot's side mask along with the inventory ID and sets Loaded. A later
 * right click opens SlotSideModifierInventory to edit that snapshot, and its saves come back
 * through onNetworkEvent to replace Data. onInstalling applies the masks, so the upgrade must be
 * bound before it is installed to have any effect.
 */
package ic2.core.item.upgrades.subtypes.inventory;

import ic2.api.classic.network.INetworkFieldData;
import ic2.core.IC2;
import ic2.core.RotationList;
import ic2.core.inventory.management.IHasHandler;
import ic2.core.inventory.management.InventoryHandler;
import ic2.core.item.inv.inventories.SlotSideModifierInventory;
import ic2.core.network.fieldEvents.custom.PayloadFieldPacket;
import ic2.core.platform.lang.components.base.LocaleComp;
import ic2.core.platform.lang.storage.Ic2InfoLang;
import ic2.core.platform.lang.storage.Ic2ItemLang;
import ic2.core.util.misc.StackUtil;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagByteArray;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Keeps, per slot of the bound inventory, the sides that reach it ("Data": byte arrays {slot, side mask}), edited in
 * SlotSideComp and applied on install.
 */
public class SlotSideModifierUpgrade extends BaseMetaInventoryUpgrade {
    public SlotSideModifierUpgrade() {
        super(165);
    }

    @Override
    public LocaleComp getName() {
        return Ic2ItemLang.slotSideUpgrade;
    }

    @Override
    public void onInstalling(ItemStack stack, IHasHandler.IInventoryHandler handler) {
        NBTTagCompound nbt = StackUtil.getNbtData(stack);
        // An unbound stack, or one bound to a different inventory ID, is ignored, so masks
        // recorded for one slot layout are not applied to another.
        if (!nbt.func_74767_n("Loaded") || !nbt.func_74779_i("ID").equals(handler.getInventoryID())) return;
        // Tag type 7 selects the byte-array entries that onBlockClick and onNetworkEvent write,
        // each one {slot, mask}.
        NBTTagList list = nbt.func_150295_c("Data", 7);
        for (int i = 0; i < list.func_74745_c(); i++) {
            byte[] data = ((NBTTagByteArray) list.func_179238_g(i)).func_150292_c();
            RotationList sides = RotationList.ofNumber(data[1]);
            // The slot is added for the sides in the mask and removed for the inverted set, so it
            // ends up reachable only from the masked sides.
            handler.addSlotsForSide(sides, data[0]);
            handler.removeSlotsForSide(sides.invert(), data[0]);
        }
    }

    @Override
    public boolean hasRightClick() {
        return true;
    }

    @Override
    public ActionResult<ItemStack> onRightClick(ItemStack stack, World world, EntityPlayer player, EnumHand hand) {
        // Client calls fall through to the base handling, and so do sneaking clicks, which are
        // left for binding in onBlockClick.
        if (world.field_72995_K || player.func_70093_af()) return super.onRightClick(stack, world, player, hand);
        // The editor needs a snapshot to work on, so an unbound upgrade fails with a message.
        if (!StackUtil.getNbtData(stack).func_74767_n("Loaded")) {
            IC2.platform.messagePlayer(player, Ic2InfoLang.invUpgradeNeedsBound);
            return ActionResult.newResult(EnumActionResult.FAIL, stack);
        }
        IC2.platform.launchGui(player, new SlotSideModifierInventory(stack, hand), hand);
        return ActionResult.newResult(EnumActionResult.SUCCESS, stack);
    }

    @Override
    public boolean hasBlockClick() {
        return true;
    }

    /** A sneaking click binds the upgrade to the block's inventory, with the sides that reach each slot now. */
    @Override
    public EnumActionResult onBlockClick(ItemStack stack, World world, BlockPos pos, EnumFacing side, EntityPlayer player, EnumHand hand) {
        // Only the server binds, and only on a sneaking click; any other click passes so normal
        // use can go on.
        if (world.field_72995_K || !player.func_70093_af()) return EnumActionResult.PASS;
        TileEntity tile = world.func_175625_s(pos);
        if (!(tile instanceof IHasHandler)) return super.onBlockClick(stack, world, pos, side, player, hand);
        InventoryHandler handler = ((IHasHandler) tile).getHandler();
        // A missing handler, or one that refuses slot changes, fails before any NBT is written.
        if (handler == null || !handler.canModifySlots()) {
            IC2.platform.messagePlayer(player, Ic2InfoLang.invUpgradeBoundFailed);
            return EnumActionResult.FAIL;
        }
        NBTTagList list = new NBTTagList();
        // Each bit is 1 shifted by a facing index (0 to 5), so the mask fits in a byte. For
        // example, a slot reachable from indices 0 and 3 gets 1|8 = 9.
        for (int slot : handler.getAllSlots()) {
            int mask = 0;
            for (EnumFacing facing : EnumFacing.field_82609_l) {
                if (handler.getAccessableSlotsForSide(facing).contains(slot)) mask |= 1 << facing.func_176745_a();
            }
            list.func_74742_a(new NBTTagByteArray(new byte[] {(byte) slot, (byte) mask}));
        }
        // The three tags are written together, and Loaded is the tag that onRightClick and
        // onInstalling check.
        NBTTagCompound nbt = StackUtil.getOrCreateNbtData(stack);
        nbt.func_74782_a("Data", list);
        nbt.func_74778_a("ID", handler.getInventoryID());
        nbt.func_74757_a("Loaded", true);
        IC2.platform.messagePlayer(player, Ic2InfoLang.invUpgradeBoundSuccess);
        return EnumActionResult.SUCCESS;
    }

    /** SlotSideComp's save: number 0 is the count N, then N pairs (slot, side mask); flag 0 is the off hand. */
    @Override
    public void onNetworkEvent(ItemStack networkStack, EntityPlayer player, INetworkFieldData data) {
        if (!(data instanceof PayloadFieldPacket)) return;
        PayloadFieldPacket payload = (PayloadFieldPacket) data;
        // Only a payload with exactly one flag and 2×count+1 numbers (at least one pair) is
        // accepted. For example, count 2 needs 5 numbers: 2, slot, mask, slot, mask.
        if (payload.getSize(2) != 1 || payload.getSize(1) < 3 || payload.getSize(1) != payload.getNumber(0) * 2 + 1) return;
        int count = payload.getNumber(0);
        ItemStack stack = player.func_184586_b(payload.getFlag(0) ? EnumHand.OFF_HAND : EnumHand.MAIN_HAND);
        // The held stack must match the one the event was sent for, so the data is not written
        // onto another item.
        if (!StackUtil.isStackEqual(networkStack, stack)) return;
        NBTTagList list = new NBTTagList();
        for (int i = 0; i < count; i++) {
            list.func_74742_a(new NBTTagByteArray(new byte[] {(byte) payload.getNumber(i * 2 + 1), (byte) payload.getNumber(i * 2 + 2)}));
        }
        // Only Data is replaced; ID and Loaded keep the values written at binding.
        StackUtil.getOrCreateNbtData(stack).func_74782_a("Data", list);
        IC2.platform.messagePlayer(player, Ic2InfoLang.machineToolSavedData);
    }
}
