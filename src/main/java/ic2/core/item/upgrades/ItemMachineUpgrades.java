/*
 * Routes each IMachineUpgradeItem hook to the BaseMetaUpgrade registered under the stack's
 * metadata, so one item serves eleven upgrades. The map is filled in onLoad and read through get.
 * Before onLoad, or for a meta with no entry, every lookup gives null and the methods fall back to
 * neutral defaults. A block click stores the working side, and for some upgrades the owner, in the
 * stack's NBT.
 */
package ic2.core.item.upgrades;

import ic2.api.classic.item.IMachineUpgradeItem;
import ic2.api.classic.recipe.machine.MachineOutput;
import ic2.api.classic.tile.IMachine;
import ic2.api.classic.tile.IStackOutput;
import ic2.api.network.INetworkItemEventListener;
import ic2.api.recipe.IRecipeInput;
import ic2.core.IC2;
import ic2.core.inventory.base.IHandHeldInventory;
import ic2.core.inventory.base.IHasGui;
import ic2.core.item.base.ItemIC2;
import ic2.core.item.upgrades.subtypes.machine.BaseMetaUpgrade;
import ic2.core.item.upgrades.subtypes.machine.ExportUpgrade;
import ic2.core.item.upgrades.subtypes.machine.FilteredBasicExportUpgrade;
import ic2.core.item.upgrades.subtypes.machine.FilteredBasicImportUpgrade;
import ic2.core.item.upgrades.subtypes.machine.FilteredExportUpgrade;
import ic2.core.item.upgrades.subtypes.machine.FilteredImportUpgrade;
import ic2.core.item.upgrades.subtypes.machine.FluidFilteredUpgrade;
import ic2.core.item.upgrades.subtypes.machine.ImportUpgrade;
import ic2.core.item.upgrades.subtypes.machine.ReactorTrackUpgrade;
import ic2.core.platform.lang.components.base.LocaleComp;
import ic2.core.platform.lang.storage.Ic2InfoLang;
import ic2.core.platform.lang.storage.Ic2ItemLang;
import ic2.core.platform.registry.Ic2Items;
import ic2.core.platform.registry.Ic2Lang;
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

/**
 * One item for the machine upgrades that move items (and the fluid filters), each a BaseMetaUpgrade chosen by meta. A
 * click on a block face sets the side the upgrade works on (and its owner, for upgrades that report to one); the
 * machine's upgrade slots call the hooks.
 */
public class ItemMachineUpgrades extends ItemIC2 implements IMachineUpgradeItem, IBootable, IHandHeldInventory, INetworkItemEventListener {
    /**
     * Once onLoad has run, the keys are the metadata values 0 to 10; before that the map is empty.
     */
    final Map<Integer, BaseMetaUpgrade> upgrades = new HashMap<>();

    public ItemMachineUpgrades() {
        this.func_77627_a(true);
        this.setTranslationKey(Ic2ItemLang.upgradeBase);
    }

    /**
     * This must run before any lookup. It fills the map and publishes one Ic2Items stack per
     * entry, each with the same metadata as its map key.
     */
    @Override
    public void onLoad() {
        this.upgrades.put(0, new ImportUpgrade());
        this.upgrades.put(1, new ExportUpgrade());
        this.upgrades.put(2, new FilteredImportUpgrade());
        this.upgrades.put(3, new FilteredExportUpgrade());
        this.upgrades.put(4, new FilteredBasicImportUpgrade());
        this.upgrades.put(5, new FilteredBasicExportUpgrade());
        this.upgrades.put(6, new ReactorTrackUpgrade());
        // Metas 7 to 10 share one class and differ only in the name and sprite index passed in.
        this.upgrades.put(7, new FluidFilteredUpgrade(Ic2ItemLang.filteredFluidImportUpgrade, 156));
        this.upgrades.put(8, new FluidFilteredUpgrade(Ic2ItemLang.filteredFluidExportUpgrade, 157));
        this.upgrades.put(9, new FluidFilteredUpgrade(Ic2ItemLang.basicFilteredFluidImportUpgrade, 158));
        this.upgrades.put(10, new FluidFilteredUpgrade(Ic2ItemLang.basicFilteredFluidExportUpgrade, 159));
        Ic2Items.importUpgrade = new ItemStack(this, 1, 0);
        Ic2Items.exportUpgrade = new ItemStack(this, 1, 1);
        Ic2Items.filteredImportUpgrade = new ItemStack(this, 1, 2);
        Ic2Items.filteredExportUpgrade = new ItemStack(this, 1, 3);
        Ic2Items.filteredImportBasicUpgrade = new ItemStack(this, 1, 4);
        Ic2Items.filteredExportBasicUpgrade = new ItemStack(this, 1, 5);
        Ic2Items.reactorTrackUpgrade = new ItemStack(this, 1, 6);
        Ic2Items.filteredFluidImportUpgrade = new ItemStack(this, 1, 7);
        Ic2Items.filteredFluidExportUpgrade = new ItemStack(this, 1, 8);
        Ic2Items.filteredBasicFluidImportUpgrade = new ItemStack(this, 1, 9);
        Ic2Items.filteredBasicFluidExportUpgrade = new ItemStack(this, 1, 10);
    }

    /**
     * The stack's metadata is used as the key, so an unregistered meta gives null, which every
     * caller in this class checks.
     */
    BaseMetaUpgrade get(ItemStack stack) {
        return this.upgrades.get(stack.func_77960_j());
    }

    @Override
    public UpgradeType getType(ItemStack upgrade) {
        BaseMetaUpgrade meta = this.get(upgrade);
        // An unknown meta reports Custom instead of null.
        return meta == null ? UpgradeType.Custom : meta.getType();
    }

    /**
     * This getter and the eight after it return neutral values: 0 for the additive terms, 1 for
     * the multipliers and false for the inverter. These upgrades therefore add nothing to process
     * time, energy, tier, volume or redstone inversion.
     */
    @Override
    public int getExtraProcessTime(ItemStack upgrade, IMachine machine) {
        return 0;
    }

    @Override
    public double getProcessTimeMultiplier(ItemStack upgrade, IMachine machine) {
        return 1;
    }

    @Override
    public int getExtraEnergyDemand(ItemStack upgrade, IMachine machine) {
        return 0;
    }

    @Override
    public double getEnergyDemandMultiplier(ItemStack upgrade, IMachine machine) {
        return 1;
    }

    @Override
    public int getExtraEnergyStorage(ItemStack upgrade, IMachine machine) {
        return 0;
    }

    @Override
    public double getEnergyStorageMultiplier(ItemStack upgrade, IMachine machine) {
        return 1;
    }

    @Override
    public int getExtraTier(ItemStack upgrade, IMachine machine) {
        return 0;
    }

    @Override
    public float getSoundVolumeMultiplier(ItemStack upgrade, IMachine machine) {
        return 1;
    }

    @Override
    public boolean useRedstoneInverter(ItemStack upgrade, IMachine machine) {
        return false;
    }

    /**
     * Nothing is set up on install; the work happens in the hooks below.
     */
    @Override
    public void onInstalling(ItemStack upgrade, IMachine machine) {
    }

    @Override
    public void onTick(ItemStack upgrade, IMachine machine) {
        BaseMetaUpgrade meta = this.get(upgrade);
        // Only subtypes whose needsTick returns true receive onTick.
        if (meta != null && meta.needsTick()) meta.onTick(upgrade, machine);
    }

    @Override
    public void onProcessEndPost(ItemStack upgrade, IMachine machine, IRecipeInput input, MachineOutput output, List<IStackOutput> outputs) {
        BaseMetaUpgrade meta = this.get(upgrade);
        // All process-end arguments are handed to the subtype as they were received.
        if (meta != null) meta.onProcessEndPost(upgrade, machine, input, output, outputs);
    }

    @Override
    public void onProcessFinished(ItemStack upgrade, IMachine machine) {
        BaseMetaUpgrade meta = this.get(upgrade);
        if (meta != null) meta.onProcessFinished(upgrade, machine);
    }

    @Override
    public int getItemStackLimit(ItemStack stack) {
        BaseMetaUpgrade meta = this.get(stack);
        // An unknown meta falls back to a stack size of 64.
        return meta == null ? 64 : meta.getMaxStackSize(stack);
    }

    @Override
    public LocaleComp getLangComponent(ItemStack stack) {
        BaseMetaUpgrade meta = this.get(stack);
        // An unknown meta uses the name from ItemIC2 instead of a subtype name.
        return meta == null ? super.getLangComponent(stack) : meta.getName();
    }

    @Override
    @SideOnly(Side.CLIENT)
    public TextureAtlasSprite getTexture(int meta) {
        // The map is looked up with the raw meta because no stack is available here; an unknown
        // meta gives a null sprite.
        BaseMetaUpgrade upgrade = this.upgrades.get(meta);
        return upgrade == null ? null : upgrade.getTexture();
    }

    @Override
    public int getTextureEntry(int meta) {
        return 0;
    }

    @Override
    public List<Integer> getValidVariants() {
        // This copies the keys and sorts them because HashMap order is unspecified. Variants and
        // the creative tab list therefore come out as 0, 1, ..., 10.
        List<Integer> list = new ArrayList<>(this.upgrades.keySet());
        Collections.sort(list);
        return list;
    }

    @Override
    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items) {
        // When the tab check fails nothing is added. Otherwise one stack of size 1 is added per
        // registered meta, in sorted order.
        if (!this.func_194125_a(tab)) return;
        for (int meta : this.getValidVariants()) {
            items.add(new ItemStack(this, 1, meta));
        }
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void onSortedItemToolTip(ItemStack stack, EntityPlayer player, boolean debugTooltip, List<String> tooltip, Map<ToolTipType, List<String>> sortedTooltip) {
        BaseMetaUpgrade meta = this.get(stack);
        if (meta != null) meta.addInfo(stack, player, tooltip, sortedTooltip);
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
        ItemStack stack = player.func_184586_b(hand);
        BaseMetaUpgrade meta = this.get(stack);
        // When the world flag is set, when the meta is unknown, or when the subtype does not use
        // an extra right-click, the call goes to the ItemIC2 handler.
        if (world.field_72995_K || meta == null || !meta.usesExtraRightClick(stack)) return super.func_77659_a(world, player, hand);
        meta.onRightClick(stack, world, player, hand);
        // SUCCESS is reported with the held stack whatever onRightClick did.
        return ActionResult.newResult(EnumActionResult.SUCCESS, stack);
    }

    /** The upgrade's own block click first; otherwise the clicked face becomes its side, and the player its owner. */
    @Override
    public EnumActionResult onItemUseFirst(EntityPlayer player, World world, BlockPos pos, EnumFacing side, float hitX, float hitY, float hitZ, EnumHand hand) {
        ItemStack stack = player.func_184586_b(hand);
        BaseMetaUpgrade meta = this.get(stack);
        // When the same world flag is set, or the meta is unknown, the click is passed on
        // untouched.
        if (world.field_72995_K || meta == null) return EnumActionResult.PASS;
        // The subtype's own block click takes over only when it returns true; otherwise the
        // direction setting below still applies.
        if (meta.usesBlockClick(stack) && meta.onBlockClick(stack, world, pos, player, hand)) return EnumActionResult.SUCCESS;
        // Upgrades that do not use a direction leave the stack unchanged.
        if (!meta.usesDirection()) return EnumActionResult.PASS;
        NBTTagCompound nbt = StackUtil.getOrCreateNbtData(stack);
        // The face is stored as its index byte under Direction and overwrites any earlier choice.
        nbt.func_74774_a("Direction", (byte) side.func_176745_a());
        IC2.platform.messagePlayer(player, Ic2InfoLang.upgradeDirectionSet, Ic2Lang.getFacingComp(side));
        if (meta.usesOwner()) {
            // The owner is saved as the UUID string, in the same click as the direction.
            nbt.func_74778_a("Owner", player.func_110124_au().toString());
            IC2.platform.messagePlayer(player, Ic2InfoLang.upgradeOwnerSet, player.func_70005_c_());
        }
        return EnumActionResult.SUCCESS;
    }

    @Override
    public IHasGui getInventory(EntityPlayer player, EnumHand hand, ItemStack stack) {
        BaseMetaUpgrade meta = this.get(stack);
        // This returns null when the meta is unknown or when the subtype has no inventory for this
        // stack.
        return meta != null && meta.hasInventory(stack) ? meta.getInventory(player, hand, stack) : null;
    }

    @Override
    public int getGuiId(ItemStack stack) {
        NBTTagCompound nbt = StackUtil.getNbtData(stack);
        // A value of -1 stands for no stored GUI id, which is the same value setGuiID treats as
        // removal.
        return nbt.func_74764_b("GuiID") ? nbt.func_74762_e("GuiID") : -1;
    }

    @Override
    public void setGuiID(ItemStack stack, int id) {
        // An id of -1 removes the key instead of storing it, so getGuiId reads the missing key
        // back as -1.
        if (id == -1) StackUtil.getNbtData(stack).func_82580_o("GuiID");
        else StackUtil.getOrCreateNbtData(stack).func_74768_a("GuiID", id);
    }

    @Override
    public void onNetworkEvent(ItemStack stack, EntityPlayer player, int event) {
        BaseMetaUpgrade meta = this.get(stack);
        // Events for an unknown meta are dropped.
        if (meta != null) meta.onNetworkEvent(player, stack, event);
    }
}
