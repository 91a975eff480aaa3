/*
 * Hand-held electric item with two modes, kept as a "Calculator" flag in the stack's NBT: unset
 * means crop analysis and set means crop breeding. Right-clicking on the simulating side does one
 * of two things. It flips that flag when the mode-switch key is held, and otherwise it opens a GUI
 * whose inventory getInventory picks from the flag. The GUI id is stored in the same NBT under
 * "GuiID". While the breeder container is open, client network events shift the provided and
 * result lists, or run or clear breeding, on that container's InventoryCropBreeder.
 */
package ic2.core.item.crop;

import ic2.api.classic.item.ICropAnalyzer;
import ic2.api.classic.item.IDamagelessElectricItem;
import ic2.api.classic.network.ICustomNetworkItemEventListener;
import ic2.api.classic.network.INetworkFieldData;
import ic2.api.item.ElectricItem;
import ic2.core.IC2;
import ic2.core.inventory.base.IHandHeldInventory;
import ic2.core.inventory.base.IHasGui;
import ic2.core.item.base.ItemIC2;
import ic2.core.item.inv.container.ContainerCropBreeder;
import ic2.core.item.inv.inventories.CropAnalyzerInventory;
import ic2.core.item.inv.inventories.InventoryCropBreeder;
import ic2.core.network.fieldEvents.custom.PayloadFieldPacket;
import ic2.core.platform.lang.storage.Ic2InfoLang;
import ic2.core.platform.lang.storage.Ic2ItemLang;
import ic2.core.platform.registry.Ic2Items;
import ic2.core.platform.registry.Ic2Lang;
import ic2.core.util.misc.StackUtil;
import ic2.core.util.obj.ToolTipType;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ItemCropAnalyzer extends ItemIC2 implements IHandHeldInventory, IDamagelessElectricItem, ICustomNetworkItemEventListener, ICropAnalyzer {

    public ItemCropAnalyzer() {
        super();
        this.func_77625_d(1);
        this.setTranslationKey(Ic2ItemLang.cropAnalyzer);
        this.setNoRepair();
    }

    /**
     * Adds the current mode's name under the base tooltip, then appends right-click and mode-key
     * hints to the list stored under ToolTipType.Ctrl; that list is used without a null check, so
     * the map must already hold an entry for Ctrl.
     */
    @SideOnly(value = Side.CLIENT)
    @Override
    public void onSortedItemToolTip(ItemStack stack, EntityPlayer player, boolean debugTooltip, List<String> tooltip, Map<ToolTipType, List<String>> sortedTooltip) {
        super.onSortedItemToolTip(stack, player, debugTooltip, tooltip, sortedTooltip);
        tooltip.add(StackUtil.getNbtData(stack).func_74767_n("Calculator") ? Ic2InfoLang.cropBreedMode.getLocalized() : Ic2InfoLang.cropAnalyzeMode
                .getLocalized());
        List<String> ctrlTip = sortedTooltip.get(ToolTipType.Ctrl);
        ctrlTip.add(Ic2Lang.onItemRightClick.getLocalized());
        ctrlTip.add(TextFormatting.UNDERLINE + Ic2Lang.pressTo.getLocalizedFormatted(IC2.keyboard.getKeyName(2), Ic2InfoLang.analyzerModes));
    }

    @Override
    public List<Integer> getValidVariants() {
        return Arrays.asList(new Integer[]{0});
    }

    @Override
    public int getTextureEntry(int meta) {
        return 43;
    }

    /**
     * Work happens only on the simulating side and only while the player is not sneaking, yet
     * SUCCESS is returned in every case, including when nothing was done. With the mode key held
     * the flag flips (unset becomes breed mode, set becomes analyze mode) and the player is told
     * the new mode; otherwise the GUI for the current mode opens.
     */
    @Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn) {
        ItemStack stack = playerIn.func_184586_b(handIn);
        if (IC2.platform.isSimulating() && !playerIn.func_70093_af()) {
            if (IC2.keyboard.isModeSwitchKeyDown(playerIn)) {
                NBTTagCompound nbt = StackUtil.getOrCreateNbtData(stack);
                boolean result = !nbt.func_74767_n("Calculator");
                nbt.func_74757_a("Calculator", result);
                IC2.platform.messagePlayer(playerIn, result ? Ic2InfoLang.cropBreedMode : Ic2InfoLang.cropAnalyzeMode);
            } else {
                IC2.platform.launchGui(playerIn, this.getInventory(playerIn, handIn, stack), handIn);
            }
        }
        return ActionResult.newResult(EnumActionResult.SUCCESS, stack);
    }

    /**
     * Returning true lets a sneaking right-click on a block reach the block, which pairs with the
     * sneaking check in func_77659_a that makes the item itself do nothing then.
     */
    @Override
    public boolean doesSneakBypassUse(ItemStack stack, IBlockAccess world, BlockPos pos, EntityPlayer player) {
        return true;
    }

    /**
     * A new inventory object wrapping the player, this item and the stack is built on each call.
     */
    @Override
    public IHasGui getInventory(EntityPlayer player, EnumHand hand, ItemStack stack) {
        if (StackUtil.getNbtData(stack).func_74767_n("Calculator")) {
            return new InventoryCropBreeder(player, this, stack);
        }
        return new CropAnalyzerInventory(player, this, stack);

    }

    /**
     * -1 is the "no GUI" value: it is returned when the key is absent, and setGuiID removes the
     * key instead of storing -1, so passing -1 leaves no "GuiID" entry behind.
     */
    @Override
    public int getGuiId(ItemStack stack) {
        NBTTagCompound nbt = StackUtil.getNbtData(stack);
        if (nbt.func_74764_b("GuiID")) {
            return nbt.func_74762_e("GuiID");
        }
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
    public boolean canProvideEnergy(ItemStack stack) {
        return false;
    }

    @Override
    public double getMaxCharge(ItemStack stack) {
        return 50000;
    }

    @Override
    public int getTier(ItemStack stack) {
        return 1;
    }

    @Override
    public double getTransferLimit(ItemStack stack) {
        return 100;
    }

    /**
     * Fraction of charge missing, so the bar empties as energy is used; at 12500 of the 50000
     * maximum it returns 1 - 0.25 = 0.75.
     */
    @Override
    public double getDurabilityForDisplay(ItemStack stack) {
        return 1.0D - ElectricItem.manager.getCharge(stack) / this.getMaxCharge(stack);
    }

    @Override
    public boolean showDurabilityBar(ItemStack stack) {
        return true;
    }

    /**
     * Lists two copies in the tab, one discharged and one charged with an amount far above the
     * 50000 capacity, so one shows empty and the other full.
     */
    @Override
    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items) {
        if (!this.func_194125_a(tab)) {
            return;
        }
        ItemStack empty = new ItemStack(this, 1, 0);
        ItemStack full = new ItemStack(this, 1, 0);
        ElectricItem.manager.discharge(empty, 2.147483647E9, Integer.MAX_VALUE, true, false, false);
        ElectricItem.manager.charge(full, 2.147483647E9, Integer.MAX_VALUE, true, false);
        items.add(empty);
        items.add(full);
    }

    /**
     * Acts only when the stack matches Ic2Items.cropAnalyzer, the data is a PayloadFieldPacket and
     * the player's open container is a ContainerCropBreeder; every other event is dropped without
     * effect.
     */
    @Override
    public void onNetworkEvent(ItemStack stack, EntityPlayer player, INetworkFieldData data) {
        if (StackUtil.isStackEqual(stack, Ic2Items.cropAnalyzer)) {
            if (!(data instanceof PayloadFieldPacket)) {
                return;
            }
            PayloadFieldPacket payload = ((PayloadFieldPacket) data);
            if (player.field_71070_bA instanceof ContainerCropBreeder) {
                InventoryCropBreeder inventory = ((ContainerCropBreeder) player.field_71070_bA).getGuiHolder();
                // Nothing is read from the payload unless payload.getSize(1) is at least 1.
                if (payload.getSize(1) < 1) {
                    return;
                }
                // Number 0 selects the action: 0 offsets the provided list and 1 the results list,
                // each by number 1; 2 runs process() when flag 0 is set and clears the results
                // otherwise. Any other value does nothing.
                int number = payload.getNumber(0);
                if (number == 0) {
                    inventory.provided.offset(payload.getNumber(1));
                } else if (number == 1) {
                    inventory.results.offset(payload.getNumber(1));
                } else if (number == 2) {
                    boolean process = payload.getFlag(0);
                    if (process) {
                        inventory.process();
                    } else {
                        inventory.results.clear();
                    }

                }
            }
        }

    }

    @Override
    public boolean isCropAnalyzer(ItemStack stack) {
        return true;
    }

}
