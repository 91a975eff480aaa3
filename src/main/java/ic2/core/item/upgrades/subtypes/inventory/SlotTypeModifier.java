/*
 * An inventory upgrade that copies a machine's slot-type layout onto the item, lets the player set
 * which sides each type uses, and applies that layout when installed. Sneak-clicking a block whose
 * handler allows slot changes runs readFromBlock, which stores the inventory ID, one Data entry
 * per slot type and the Loaded flag. A normal right-click on a bound item opens the editing GUI,
 * and a payload received in onNetworkEvent rewrites the Data list. onInstalling applies the
 * entries only when Loaded is set and the stored ID matches the target inventory, and
 * addInformation shows each entry's sides as yes or no.
 */
package ic2.core.item.upgrades.subtypes.inventory;

import ic2.api.classic.network.INetworkFieldData;
import ic2.core.IC2;
import ic2.core.RotationList;
import ic2.core.inventory.base.IHandHeldInventory;
import ic2.core.inventory.base.IHasGui;
import ic2.core.inventory.management.IHasHandler;
import ic2.core.inventory.management.IInventoryModifier;
import ic2.core.inventory.management.InventoryHandler;
import ic2.core.inventory.management.SlotType;
import ic2.core.item.inv.inventories.InventorySlotTypeUpgrade;
import ic2.core.network.fieldEvents.custom.PayloadFieldPacket;
import ic2.core.platform.lang.components.base.LocaleComp;
import ic2.core.platform.lang.storage.Ic2InfoLang;
import ic2.core.platform.lang.storage.Ic2ItemLang;
import ic2.core.platform.registry.Ic2Lang;
import ic2.core.platform.textures.Ic2Icons;
import ic2.core.util.misc.StackUtil;
import ic2.core.util.obj.ToolTipType;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.Tuple;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class SlotTypeModifier extends BaseMetaInventoryUpgrade implements IHandHeldInventory {

    @Override
    public void onInstalling(ItemStack stack, IHasHandler.IInventoryHandler handler) {
        NBTTagCompound nbt = StackUtil.getOrCreateNbtData(stack);
        // Unbound items change nothing, and the ID check stops a layout read from one inventory
        // from being applied to a different one.
        if(!nbt.func_74767_n("Loaded")) {
            return;
        }
        if(!nbt.func_74779_i("ID").equals(handler.getInventoryID())) {
            return;
        }
        // Tag type 10 asks for compound entries, so an absent Data key gives an empty list and the
        // loop does nothing.
        NBTTagList list = nbt.func_150295_c("Data", 10);
        for(int i = 0; i < list.func_74745_c(); i++) {
            NBTTagCompound data = list.func_150305_b(i);
            // Unknown type IDs are skipped, so one stale entry does not stop the remaining entries
            // from being applied.
            SlotType type = SlotType.getTypeFromID(data.func_74762_e("ID"));
            if(type == null) {
                continue;
            }
            RotationList rotation = RotationList.ofNumber(data.func_74762_e("Sides"));
            // The type is set on the stored sides and cleared from the inverted set, so afterwards
            // the type sits on exactly the stored sides.
            handler.setTypeToSide(rotation, type);
            handler.clearTypeForSide(rotation.invert(), type);
        }
    }

    @Override
    public void addInformation(ItemStack stack, EntityPlayer player, List<String> list, boolean adv, Map<ToolTipType, List<String>> sortedToolTips) {
        super.addInformation(stack, player, list, adv, sortedToolTips);
        // Uses getNbtData rather than getOrCreateNbtData, so showing a tooltip never adds a tag to
        // the stack.
        NBTTagCompound nbt = StackUtil.getNbtData(stack);
        if(!nbt.func_74767_n("Loaded")) {
            return;
        }
        // Valid entries are collected first and formatted afterwards, skipping unknown type IDs
        // just as onInstalling does.
        List<Tuple<SlotType, Set<EnumFacing>>> sets = new LinkedList<>();
        NBTTagList nbtList = nbt.func_150295_c("Data", 10);
        for(int i = 0; i < nbtList.func_74745_c(); i++) {
            NBTTagCompound data = nbtList.func_150305_b(i);
            SlotType type = SlotType.getTypeFromID(data.func_74762_e("ID"));
            if(type == null) {
                continue;
            }
            sets.add(new Tuple<>(type, RotationList.ofNumber(data.func_74762_e("Sides")).toFacings()));
        }
        String yes = Ic2Lang.yes.getLocalized();
        String no = Ic2Lang.no.getLocalized();
        List<String> altList = sortedToolTips.get(ToolTipType.Alt);
        for(Tuple<SlotType, Set<EnumFacing>> entry : sets) {
            Set<EnumFacing> facing = entry.func_76340_b();
            // The six yes/no arguments are passed in a fixed order (down, up, north, south, west,
            // east), which must match the order of the format string's parameters.
            altList.add(Ic2InfoLang.invUpgradeSlotAccesses.getLocalizedFormatted(entry.func_76341_a().getLocalizedName(),
                    facing.contains(EnumFacing.DOWN) ? yes : no,
                    facing.contains(EnumFacing.UP) ? yes : no,
                    facing.contains(EnumFacing.NORTH) ? yes : no,
                    facing.contains(EnumFacing.SOUTH) ? yes : no,
                    facing.contains(EnumFacing.WEST) ? yes : no,
                    facing.contains(EnumFacing.EAST) ? yes : no));
        }
    }

    @Override
    public IInventoryModifier.EffectType getEffect() {
        return IInventoryModifier.EffectType.Slot;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public TextureAtlasSprite getSprite() {
        return Ic2Icons.getTextures("i1")[163];
    }

    @Override
    public LocaleComp getName() {
        return Ic2ItemLang.slotTypeUpgrade;
    }


    @Override
    public void onNetworkEvent(ItemStack networkStack, EntityPlayer player, INetworkFieldData data) {
        if(!(data instanceof PayloadFieldPacket)) {
            return;
        }
        PayloadFieldPacket payload = (PayloadFieldPacket) data;
        // Number 0 is the entry count, followed by each entry's type ID and sides as a pair. For
        // two entries the packet holds 5 numbers, so size is 4 and realSize must be 2.
        int size = payload.getSize(1) - 1;
        // Exactly one flag is required, because it selects the hand, and at least one value must
        // follow the count.
        if(payload.getSize(2) != 1 || size < 1) {
            return;
        }
        int realSize = payload.getNumber(0);
        if(size != realSize * 2) {
            return;
        }
        ItemStack stack = player.func_184586_b(payload.getFlag(0) ? EnumHand.OFF_HAND : EnumHand.MAIN_HAND);
        // Data is written only if the held stack still equals the stack the packet names;
        // otherwise the packet is ignored.
        if(!StackUtil.isStackEqual(networkStack, stack)) {
            return;
        }
        NBTTagList list = new NBTTagList();
        for(int i = 0; i < realSize; i++) {
            int slot = i * 2 + 1;
            int type = payload.getNumber(slot);
            // Invalid type IDs are dropped, so the stored list can be shorter than realSize.
            if(SlotType.getTypeFromID(type) == null) {
                continue;
            }
            int sides = payload.getNumber(slot + 1);
            NBTTagCompound nbt = new NBTTagCompound();
            nbt.func_74777_a("ID", (short) type);
            // Sides is stored as a byte, so only the low eight bits of the sent value are kept.
            nbt.func_74774_a("Sides", (byte) sides);
            list.func_74742_a(nbt);
        }
        // Only Data is replaced; ID and Loaded stay as they were, so the item remains bound to the
        // same inventory.
        StackUtil.getOrCreateNbtData(stack).func_74782_a("Data", list);
        IC2.platform.messagePlayer(player, Ic2InfoLang.machineToolSavedData);
    }

    @Override
    public IHasGui getInventory(EntityPlayer player, EnumHand hand, ItemStack stack) {
        return new InventorySlotTypeUpgrade(stack, hand);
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
        // Passing -1 removes the key, so getGuiId afterwards returns -1 again rather than a stored
        // -1.
        if(id == -1) {
            StackUtil.getOrCreateNbtData(stack).func_82580_o("GuiID");
        } else {
            StackUtil.getOrCreateNbtData(stack).func_74768_a("GuiID", id);
        }
    }

    @Override
    public boolean hasRightClick() {
        return true;
    }


    @Override
    public ActionResult<ItemStack> onRightClick(ItemStack stack, World world, EntityPlayer player, EnumHand hand) {
        // Client-side calls and sneaking right-clicks go to the base behaviour; the GUI opens only
        // on the server.
        if(world.field_72995_K || player.func_70093_af()) {
            return super.onRightClick(stack, world, player, hand);
        }
        // Only a bound item opens the editor. An unbound one tells the player to bind it first and
        // fails.
        if(StackUtil.getNbtData(stack).func_74767_n("Loaded")) {
            IC2.platform.launchGui(player, getInventory(player, hand, stack), hand);
            return ActionResult.newResult(EnumActionResult.SUCCESS, stack);
        }
        IC2.platform.messagePlayer(player, Ic2InfoLang.invUpgradeNeedsBound);
        return ActionResult.newResult(EnumActionResult.FAIL, stack);
    }

    @Override
    public boolean hasBlockClick() {
        return true;
    }

    @Override
    public EnumActionResult onBlockClick(ItemStack stack, World world, BlockPos pos, EnumFacing side, EntityPlayer player, EnumHand hand) {
        // Binding runs only on the server and only while sneaking; any other click passes.
        if(world.field_72995_K || !player.func_70093_af()) {
            return EnumActionResult.PASS;
        }
        // Sneak click binds the upgrade to the clicked block's inventory.
        TileEntity tile = world.func_175625_s(pos);
        if(tile instanceof IHasHandler) {
            IHasHandler handler = (IHasHandler) tile;
            InventoryHandler inv = handler.getHandler();
            // The handler must exist and allow slot modification. Blocks without an IHasHandler
            // tile fall through to the base block-click handling.
            if(inv != null && inv.canModifySlots()) {
                readFromBlock(stack, inv);
                IC2.platform.messagePlayer(player, Ic2InfoLang.invUpgradeBoundSuccess);
                return EnumActionResult.SUCCESS;
            }
            IC2.platform.messagePlayer(player, Ic2InfoLang.invUpgradeBoundFailed);
            return EnumActionResult.FAIL;
        }
        return super.onBlockClick(stack, world, pos, side, player, hand);
    }

    /**
     * Overwrites any previous Data with one entry per slot type the handler reports, each with
     * Sides starting at 0 until it is edited through onNetworkEvent.
     */
    private void readFromBlock(ItemStack stack, InventoryHandler handler) {
        Set<SlotType> types = handler.getSlotTypes();
        NBTTagList list = new NBTTagList();
        for(SlotType type : types) {
            NBTTagCompound nbt = new NBTTagCompound();
            nbt.func_74777_a("ID", (short) type.getID());
            nbt.func_74774_a("Sides", (byte) 0);
            list.func_74742_a(nbt);
        }
        NBTTagCompound nbt = StackUtil.getOrCreateNbtData(stack);
        nbt.func_74782_a("Data", list);
        nbt.func_74778_a("ID", handler.getInventoryID());
        // Loaded is set last; onInstalling, addInformation and onRightClick all check this flag
        // before using the data.
        nbt.func_74757_a("Loaded", true);
    }

}
