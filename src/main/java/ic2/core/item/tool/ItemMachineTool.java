/*
 * Gives one handheld tool two modes that open different GUIs on a clicked machine. A Comparator
 * flag in the stack, flipped by right-clicking with the mode-switch key held, picks comparator
 * mode or inventory mode, and getInventory reads the same flag to choose the inventory behind the
 * GUI. A block click stores the machine's position in the stack's Pos array and, on the server,
 * opens the GUI. In comparator mode it also serializes the machine's ComparatorManager and sends
 * it as a custom item event. onNetworkEvent handles both directions: packets flagged Server are
 * written into the manager at the stored position, and other packets are loaded into an open
 * comparator container.
 */
package ic2.core.item.tool;

import ic2.api.classic.network.ICustomNetworkItemEventListener;
import ic2.api.classic.network.INetworkFieldData;
import ic2.core.IC2;
import ic2.core.block.base.util.comparator.ComparatorManager;
import ic2.core.block.base.util.comparator.IHasComparator;
import ic2.core.inventory.base.IHandHeldInventory;
import ic2.core.inventory.base.IHasGui;
import ic2.core.inventory.management.IHasHandler;
import ic2.core.item.base.ItemIC2;
import ic2.core.item.inv.container.ContainerComparatorTool;
import ic2.core.item.inv.inventories.InventoryComparatorTool;
import ic2.core.item.inv.inventories.InventoryMachineTool;
import ic2.core.network.fieldEvents.custom.NBTFieldPacket;
import ic2.core.platform.lang.storage.Ic2InfoLang;
import ic2.core.platform.lang.storage.Ic2ItemLang;
import ic2.core.platform.registry.Ic2Items;
import ic2.core.platform.registry.Ic2Lang;
import ic2.core.platform.textures.obj.ICustomItemCameraTransform;
import ic2.core.util.misc.StackUtil;
import ic2.core.util.obj.ToolTipType;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ItemMachineTool extends ItemIC2 implements IHandHeldInventory, ICustomNetworkItemEventListener, ICustomItemCameraTransform {

    /**
     * Stack size one keeps the mode flag, GUI id and Pos tied to a single tool.
     */
    public ItemMachineTool() {
        func_77625_d(1);
        setTranslationKey(Ic2ItemLang.machineTool);
    }

    @Override
    public boolean hasCustomTransform(int meta) {return true;}

    @Override
    public ResourceLocation getCustomTransform(int meta) {return new ResourceLocation("minecraft:models/item/handheld");}

    @Override
    public List<Integer> getValidVariants() {
        return Arrays.asList(0);
    }

    @Override
    public int getTextureEntry(int meta) {
        return 58;
    }

    @Override
    public IHasGui getInventory(EntityPlayer player, EnumHand hand, ItemStack stack) {
        // Read without creating NBT, so a stack with no tags is in inventory mode.
        if (StackUtil.getNbtData(stack).func_74767_n("Comparator"))
            return new InventoryComparatorTool(player, hand, stack);
        return new InventoryMachineTool(player, stack);
    }

    @Override
    public int getGuiId(ItemStack stack) {
        NBTTagCompound nbt = StackUtil.getNbtData(stack);
        // -1 means no GUI id. It pairs with setGuiID, which removes the key for -1 instead of
        // storing it.
        if (nbt.func_74764_b("GuiID")) return nbt.func_74762_e("GuiID");
        return -1;
    }

    @Override
    public void setGuiID(ItemStack stack, int id) {
        if (id == -1) {
            StackUtil.getOrCreateNbtData(stack).func_82580_o("GuiID");
            return;
        } 
        StackUtil.getOrCreateNbtData(stack).func_74768_a("GuiID", id);
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn) {
        // The toggle happens only on the server with the mode-switch key held; the super call runs
        // in every case.
        if (IC2.platform.isSimulating() && IC2.keyboard.isModeSwitchKeyDown(playerIn)) {
            NBTTagCompound nbt = StackUtil.getOrCreateNbtData(playerIn.func_184586_b(handIn));

            boolean result = !nbt.func_74767_n("Comparator");
            nbt.func_74757_a("Comparator", result);
            IC2.platform.messagePlayer(playerIn, result 
                ? Ic2InfoLang.machineToolComparatorMode : Ic2InfoLang.machineToolInventoryMode);
        }
        return super.func_77659_a(worldIn, playerIn, handIn);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void onSortedItemToolTip(ItemStack stack, EntityPlayer player, boolean debugTooltip, List<String> tooltip, Map<ToolTipType, List<String>> sortedTooltip) {
        super.onSortedItemToolTip(stack, player, debugTooltip, tooltip, sortedTooltip);
        // The current mode always appears as a plain line above the sorted sections.
        tooltip.add((StackUtil.getNbtData(stack).func_74767_n("Comparator") 
            ? Ic2InfoLang.machineToolComparatorMode : Ic2InfoLang.machineToolInventoryMode).getLocalized());

        // The Ctrl section lists the key-plus-right-click mode toggle and the block-click data
        // access, separated by an empty line.
        List<String> ctrlTip = sortedTooltip.get(ToolTipType.Ctrl);
        ctrlTip.add(Ic2Lang.onItemRightClick.getLocalized());
        ctrlTip.add(TextFormatting.UNDERLINE + Ic2Lang.pressTo.getLocalizedFormatted(IC2.keyboard.getKeyName(2), Ic2InfoLang.toggleMachineToolMode));
        ctrlTip.add("");
        ctrlTip.add(Ic2Lang.onBlockClick.getLocalized());
        ctrlTip.add(TextFormatting.UNDERLINE + Ic2InfoLang.accessMachineToolData.getLocalized());
    }   

    @Override
    public EnumActionResult onItemUseFirst(EntityPlayer player, World world, BlockPos pos, EnumFacing side, float hitX, float hitY, float hitZ, EnumHand hand) {
        ItemStack stack = player.func_184586_b(hand);
        // While the mode-switch key is held, block clicks do nothing here and return PASS.
        if (!IC2.keyboard.isModeSwitchKeyDown(player)) {
            TileEntity tile = world.func_175625_s(pos);
            if (StackUtil.getNbtData(stack).func_74767_n("Comparator")) {
                if (tile instanceof IHasComparator) {
                    ComparatorManager manager = ((IHasComparator) tile).getManager();
                    if (manager != null) {
                        // Pos is stored on both sides before the server check. The client then
                        // falls through to PASS while the server opens the GUI.
                        setPos(stack, pos);
                        if (IC2.platform.isSimulating()) {
                            NBTTagCompound data = new NBTTagCompound();
                            manager.writeToNBT(data);

                            NBTTagCompound nbt = new NBTTagCompound();
                            // Server false sends this packet to the branch of onNetworkEvent that
                            // loads Data into an open ContainerComparatorTool. The GUI is launched
                            // before the event because that branch drops the data when no such
                            // container is open.
                            nbt.func_74757_a("Server", false);
                            nbt.func_74782_a("Data", data);
                            IC2.platform.launchGui(player, getInventory(player, hand, stack), hand);
                            IC2.network.get().initiateCustomItemEvent(player, stack, new NBTFieldPacket(nbt));
                            return EnumActionResult.SUCCESS;
                        } 
                    } 
                }
            } else {
                // Inventory mode accepts any tile exposing a non-null handler and sends no data
                // packet.
                if (tile instanceof IHasHandler) {
                    IHasHandler handler = (IHasHandler) tile;
                    if (handler.getHandler() != null) {
                        setPos(stack, pos);
                        if (IC2.platform.isSimulating()) {
                            IC2.platform.launchGui(player, getInventory(player, hand, stack), hand);
                            return EnumActionResult.SUCCESS;
                        } 
                    } 
                } 
            } 
        } 
        return EnumActionResult.PASS;
    }

    /**
     * Stored as {x, y, z} without a dimension; getBlockPos reads it back.
     */
    public void setPos(ItemStack stack, BlockPos pos) {
        StackUtil.getOrCreateNbtData(stack).func_74783_a("Pos", new int[]{pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p()});
    }

    public BlockPos getBlockPos(NBTTagCompound nbt) {
        int[] array = nbt.func_74759_k("Pos");
        // A missing key gives an array whose length is not 3, so callers get null.
        if (array.length != 3) return null;
        return new BlockPos(array[0], array[1], array[2]);
    }

    @Override
    public void onNetworkEvent(ItemStack stack, EntityPlayer player, INetworkFieldData data) {
        // Events for any other item, and payloads that are not NBT packets, are ignored.
        if (!StackUtil.isStackEqual(stack, Ic2Items.machineTool)) return;
        if (!(data instanceof NBTFieldPacket)) return;

        NBTTagCompound nbt = ((NBTFieldPacket) data).getNBTData();
        if (nbt.func_74767_n("Server")) {
            BlockPos pos = getBlockPos(nbt);
            // The packet must carry a Pos equal to the one this stack recorded on its last block
            // click. A stack with no stored Pos never matches, because equals(null) is false.
            if (pos == null || !pos.equals(getBlockPos(StackUtil.getNbtData(stack)))) return;
            TileEntity tile = player.field_70170_p.func_175625_s(pos);
            if (tile instanceof IHasComparator) {
                ComparatorManager manager = ((IHasComparator) tile).getManager();
                if (manager == null) return;
                // Data replaces the manager's state, then forceUpdate runs and the player is told
                // it was saved. A tile whose manager is gone, or that is no longer an
                // IHasComparator, is left unchanged.
                manager.readFromNBT(nbt.func_74775_l("Data"));
                manager.forceUpdate();
                IC2.platform.messagePlayer(player, Ic2InfoLang.machineToolSavedData);
            } 
        } else if (player.field_71070_bA instanceof ContainerComparatorTool) {
            ContainerComparatorTool tool = (ContainerComparatorTool) player.field_71070_bA;
            tool.getGuiHolder().readFromNBT(nbt.func_74775_l("Data"));
        } 
    }
}
