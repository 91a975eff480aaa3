/*
 * A portable teleporter item that remembers one teleporter block in its stack's NBT and moves the
 * holder there for electric charge. Sneak-using it on an entity-type teleporter calls setTarget,
 * which writes the TargetSet, TargetDim, TargetPos and optional TargetName keys. A plain
 * right-click on the server reads those keys back, checks that the block is still a teleporter,
 * and hands off to teleportEntity, which bills the charge and moves the player. clearTarget drops
 * a stale target. The tooltip reads the same keys to preview the distance and the cost.
 */
package ic2.core.item.tool.electric;

import com.google.common.base.Strings;

import ic2.api.classic.item.IDamagelessElectricItem;
import ic2.api.classic.tile.ITeleporterTarget;
import ic2.api.item.ElectricItem;
import ic2.core.IC2;
import ic2.core.block.machine.high.TileEntityTeleporter;
import ic2.core.item.base.ItemIC2;
import ic2.core.platform.lang.storage.Ic2InfoLang;
import ic2.core.platform.lang.storage.Ic2ItemLang;
import ic2.core.platform.registry.Ic2Lang;
import ic2.core.platform.textures.obj.ICustomItemCameraTransform;
import ic2.core.util.misc.StackUtil;
import ic2.core.util.obj.ToolTipType;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.IWorldNameable;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ItemElectricTeleporter extends ItemIC2 implements IDamagelessElectricItem, ICustomItemCameraTransform {

    public ItemElectricTeleporter() {
        super();
        // Each stack holds a single item, so each teleporter carries its own stored target.
        this.func_77625_d(1);
        this.setTranslationKey(Ic2ItemLang.portableTeleporter);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void onSortedItemToolTip(ItemStack stack, EntityPlayer player, boolean debugTooltip, List<String> tooltip, Map<ToolTipType, List<String>> sortedTooltip) {
        super.onSortedItemToolTip(stack, player, debugTooltip, tooltip, sortedTooltip);
        // The Ctrl section always shows the two ways of using the item; the target details below
        // appear only once a target has been stored.
        List<String> ctrlTip = sortedTooltip.get(ToolTipType.Ctrl);
        ctrlTip.add(Ic2Lang.onItemRightClick.getLocalized());
        ctrlTip.add(TextFormatting.UNDERLINE + Ic2InfoLang.teleportPlayer.getLocalized());
        ctrlTip.add("");
        ctrlTip.add(Ic2Lang.onBlockClick.getLocalized());
        ctrlTip.add(TextFormatting.UNDERLINE + Ic2InfoLang.teleportTargetSet.getLocalized());
        NBTTagCompound nbt = StackUtil.getNbtData(stack);
        if (nbt.func_74767_n("TargetSet")) {
            List<String> altList = sortedTooltip.get(ToolTipType.Alt);
            int dim = nbt.func_74762_e("TargetDim");
            int[] array = nbt.func_74759_k("TargetPos");
            // With a name stored, the name goes in the main tooltip and the coordinates move to
            // the Alt section; without one, the coordinates are shown directly.
            if (nbt.func_74764_b("TargetName")) {
                altList.add(Ic2InfoLang.freqTransmitterDim.getLocalizedFormatted(dim) + ", " + Ic2InfoLang.freqTransmitterX.getLocalizedFormatted(array[0]) + ", " + Ic2InfoLang.freqTransmitterY.getLocalizedFormatted(array[1]) + ", " + Ic2InfoLang.freqTransmitterZ.getLocalizedFormatted(array[2]));
                tooltip.add(Ic2InfoLang.teleporterTargetName.getLocalizedFormatted(nbt.func_74779_i("TargetName")));
            } else {
                tooltip.add(Ic2InfoLang.freqTransmitterDim.getLocalizedFormatted(dim) + ", " + Ic2InfoLang.freqTransmitterX.getLocalizedFormatted(array[0]) + ", " + Ic2InfoLang.freqTransmitterY.getLocalizedFormatted(array[1]) + ", " + Ic2InfoLang.freqTransmitterZ.getLocalizedFormatted(array[2]));
            }
            BlockPos pos = new BlockPos(array[0], array[1], array[2]);
            // The square root of the squared block distance is truncated to whole blocks, so the
            // cost preview can differ slightly from teleportEntity, which keeps the fractional
            // distance.
            int distance = (int) Math.sqrt(pos.func_177951_i(player.func_180425_c()));
            altList.add(Ic2InfoLang.euReaderTeleporterHubTargetDistance.getLocalizedFormatted(distance));
            // This mirrors the cost in teleportEntity. For example, a weight of 1 at a distance of
            // 90 in the same dimension gives 100^0.7 ≈ 25.1, times 6, so 150; across dimensions
            // 100^0.9 ≈ 63.1, times 6, so 378.
            int energyCost = (int) ((double) TileEntityTeleporter.getWeightOfUser(player) * Math.pow(distance + 10D, dim != player.field_70170_p.field_73011_w.getDimension() ? .9D : .7D) * 6D);
            altList.add(Ic2InfoLang.euReaderTeleporterHubTargetCost.getLocalizedFormatted(energyCost));
        }
    }

    @Override
    public boolean hasCustomTransform(int meta) {
        return true;
    }

    @Override
    public ResourceLocation getCustomTransform(int meta) {
        return new ResourceLocation("minecraft" + ':' + "models/item/handheld");
    }

    @Override
    public boolean canProvideEnergy(ItemStack stack) {
        // The item only takes charge and cannot be drained to power other items.
        return false;
    }

    @Override
    public double getMaxCharge(ItemStack stack) {
        return 50000000.0D;
    }

    @Override
    public int getTier(ItemStack stack) {
        return 4;
    }

    @Override
    public double getTransferLimit(ItemStack stack) {
        return 25000.0D;
    }

    @Override
    public List<Integer> getValidVariants() {
        // Only metadata 0 exists, which matches the stacks built in the creative list.
        return Arrays.asList(0);
    }

    @Override
    public int getTextureEntry(int meta) {
        return 179;
    }

    @Override
    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items) {
        // Adds nothing unless this item belongs to the requested tab.
        if (!this.func_194125_a(tab))
            return;
        ItemStack empty = new ItemStack(this, 1, 0);
        ItemStack full = new ItemStack(this, 1, 0);

        // The amount and tier passed are large enough to fully empty one copy and fully fill the
        // other, so the list shows both extremes.
        ElectricItem.manager.discharge(empty, 2.147483647E9D, Integer.MAX_VALUE, true, false, false);
        ElectricItem.manager.charge(full, 2.147483647E9D, Integer.MAX_VALUE, true, false);
        items.add(empty);
        items.add(full);
    }

    @Override
    public double getDurabilityForDisplay(ItemStack stack) {

        // An empty bar means full charge. For example, 25,000,000 of 50,000,000 stored gives 0.5.
        return 1.0D - ElectricItem.manager.getCharge(stack) / this.getMaxCharge(stack);
    }

    @Override
    public boolean showDurabilityBar(ItemStack stack) {

        return true;
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn) {
        ItemStack stack = playerIn.func_184586_b(handIn);
        // Only the server acts. A sneaking click is left to onItemUseFirst for setting a target.
        if (IC2.platform.isSimulating() && !playerIn.func_70093_af()) {
            NBTTagCompound nbt = StackUtil.getNbtData(stack);

            if (nbt.func_74767_n("TargetSet")) {
                World targetWorld = IC2.platform.getServer().func_71218_a(nbt.func_74762_e("TargetDim"));

                // A target whose dimension isn't loaded, or whose block is no longer a teleporter,
                // is erased with a message, so the player must set a new one.
                if (targetWorld != null) {
                    int[] posArray = nbt.func_74759_k("TargetPos");
                    BlockPos targetPos = new BlockPos(posArray[0], posArray[1], posArray[2]);
                    TileEntity otherTele = targetWorld.func_175625_s(targetPos);
                    if (TileEntityTeleporter.isTeleporter(otherTele)) {
                        // A teleporter of another type keeps the stored target, but no teleport
                        // happens.
                        if (TileEntityTeleporter.isSameType(otherTele, ITeleporterTarget.TeleportType.Entity)) {
                            teleportEntity(playerIn, (ITeleporterTarget) otherTele, stack);
                        }
                        return ActionResult.newResult(EnumActionResult.SUCCESS, stack);
                    } else {
                        clearTarget(stack, playerIn, true);
                    }
                } else {
                    clearTarget(stack, playerIn, true);
                }
            } else {
                IC2.platform.messagePlayer(playerIn, Ic2InfoLang.noTeleportTarget);
            }
        }
        return ActionResult.newResult(EnumActionResult.SUCCESS, stack);
    }

    @Override
    public EnumActionResult onItemUseFirst(EntityPlayer player, World world, BlockPos pos, EnumFacing side, float hitX, float hitY, float hitZ, EnumHand hand) {
        if (IC2.platform.isSimulating()) {
            if (player.func_70093_af()) {
                TileEntity tile = world.func_175625_s(pos);

                // Only teleporters of the Entity type can be stored. Any other block returns PASS,
                // so normal use continues.
                if (TileEntityTeleporter.isSameType(tile, ITeleporterTarget.TeleportType.Entity)) {
                    setTarget((ITeleporterTarget) tile, player.func_184586_b(hand), player);
                    return EnumActionResult.SUCCESS;
                }
            }
        }
        return EnumActionResult.PASS;
    }

    public void setTarget(ITeleporterTarget target, ItemStack stack, EntityPlayer player) {
        // Clears first without a message so that a TargetName left from an earlier target doesn't
        // survive when the new target has no name.
        clearTarget(stack, player, false);
        NBTTagCompound nbt = StackUtil.getOrCreateNbtData(stack);
        nbt.func_74757_a("TargetSet", true);
        nbt.func_74768_a("TargetDim", target.getWorldObj().field_73011_w.getDimension());
        BlockPos pos = target.getPosition();
        nbt.func_74783_a("TargetPos", new int[]{pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p()});
        String name = this.getName(target);

        // An empty or null name is not written, so the tooltip falls back to showing coordinates.
        if (!Strings.isNullOrEmpty(name)) {
            nbt.func_74778_a("TargetName", name);
        }

        IC2.platform.messagePlayer(player, Ic2InfoLang.teleporterTargetSet);
    }

    private String getName(ITeleporterTarget target) {
        // A custom name set on the block wins. Otherwise the name comes from the teleporter name
        // registry.
        if (target instanceof IWorldNameable) {
            IWorldNameable name = (IWorldNameable) target;

            if (name.func_145818_k_()) {
                return name.func_70005_c_();
            }
        }

        return ITeleporterTarget.TeleporterNameRegistry.getName(new ITeleporterTarget.TeleporterTarget(target));
    }

    public void clearTarget(ItemStack stack, EntityPlayer player, boolean notify) {
        NBTTagCompound nbt = StackUtil.getNbtData(stack);
        nbt.func_82580_o("TargetSet");
        nbt.func_82580_o("TargetDim");
        nbt.func_82580_o("TargetPos");
        nbt.func_82580_o("TargetName");
        // setTarget passes false, so the player sees only the "target set" message rather than a
        // "cleared" message as well.
        if (notify)
            IC2.platform.messagePlayer(player, Ic2InfoLang.clearedTeleporterTarget);
    }

    public void teleportEntity(EntityPlayer entity, ITeleporterTarget teleporter, ItemStack stack) {
        int weight = TileEntityTeleporter.getWeightOfUser(entity);

        // A weight of zero means no teleport and no charge.
        if (weight == 0)
            return;
        double distance = Math.sqrt(entity.func_180425_c().func_177951_i(teleporter.getPosition()));
        boolean dimSwitch = entity.field_70170_p.field_73011_w.getDimension() != teleporter.getWorldObj().field_73011_w.getDimension();
        int energyCost = (int) ((double) weight * Math.pow(distance + 10D, dimSwitch ? .9D : .7D) * 6D);
        // Nothing moves unless the stack can pay the full cost; use handles the deduction against
        // the player.
        if (!ElectricItem.manager.use(stack, energyCost, entity))
            return;
        entity.func_184210_p();
        entity.func_184226_ay();
        IC2.achievements.issueStat(entity, "distanceTeleported", (int) distance);
        // A single jump of 1000 blocks or more earns the far-away stat in addition to the distance
        // stat.
        if (distance >= 1000.0) {
            IC2.achievements.issueStat(entity, "teleportFarAway");
        }
        BlockPos targetPos = teleporter.getPosition();
        EnumFacing side = teleporter.getTeleporterFacing();
        // The destination is the block next to the teleporter on its facing side, centered. For
        // example, a teleporter at (10, 64, 20) facing east gives x = 11.5 and z = 20.5, with y =
        // 64.5 plus the player's eye height.
        double x = targetPos.func_177958_n() + side.func_82601_c() + .5F;
        double y = targetPos.func_177956_o() + side.func_96559_d() + .5F + entity.func_70047_e();
        double z = targetPos.func_177952_p() + side.func_82599_e() + .5F;

        // For vertical facings the y offset is replaced: facing down puts the player 2.5 below the
        // block's y, and facing up puts them at the block's y plus eye height.
        if (side.func_176740_k().func_176720_b()) {
            if (side.func_176743_c() == EnumFacing.AxisDirection.NEGATIVE) {
                y = targetPos.func_177956_o() - 2.5D;
            } else {
                y = targetPos.func_177956_o() + entity.func_70047_e();
            }
        }
        // When the dimension changes, the position and current rotation are set first so that they
        // carry into the transfer below. Within the same dimension, one position update is enough.
        if (dimSwitch) {
            entity.func_70080_a(x, y, z, entity.field_70177_z, entity.field_70125_A);
        } else {
            entity.func_70634_a(x, y, z);
        }

        // Move the player into the target dimension.
        if (dimSwitch) {
            TileEntityTeleporter.transferPlayerToDimension((EntityPlayerMP) entity, teleporter.getWorldObj().field_73011_w.func_186058_p().func_186068_a());
        }
    }
}
