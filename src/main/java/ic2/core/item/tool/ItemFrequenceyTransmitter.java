/*
 * Pairs teleporter targets by remembering one target in the held stack and linking others to it.
 * On the server, clicking a target tile with nothing stored saves that tile's coordinates and
 * dimension. Clicking a different tile afterwards points that tile at the stored one and, if the
 * stored tile also takes targets and lacks this one, points it back. The stored target is kept
 * after linking, so one teleporter can be linked to several in turn. A sneaking right-click in the
 * air clears it, and a Skip flag written by each block click lets the next sneaking right-click
 * after a sneaking block click only reset the flag.
 */
package ic2.core.item.tool;

import ic2.api.classic.tile.ITeleporterTarget;
import ic2.core.IC2;
import ic2.core.block.machine.high.TileEntityTeleporter;
import ic2.core.item.base.ItemIC2;
import ic2.core.platform.lang.storage.Ic2InfoLang;
import ic2.core.platform.lang.storage.Ic2ItemLang;
import ic2.core.platform.textures.obj.ICustomItemCameraTransform;
import ic2.core.util.misc.StackUtil;

import java.util.Arrays;
import java.util.List;

import net.minecraft.client.util.ITooltipFlag;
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
import net.minecraft.world.World;

public class ItemFrequenceyTransmitter extends ItemIC2 implements ICustomItemCameraTransform {

    /**
     * Stack size one keeps a single stored target per transmitter.
     */
    public ItemFrequenceyTransmitter() {
        this.func_77625_d(1);
        this.setNoRepair();
        this.setTranslationKey(Ic2ItemLang.frequencyTransmitter);
    }

    @Override
    public void func_77624_a(
            ItemStack stack,
            World worldIn,
            List<String> tooltip,
            ITooltipFlag flagIn) {
        // Reads without creating NBT. TargetSet false hides the coordinates, which can still hold
        // an earlier target after a clear.
        NBTTagCompound nbt = StackUtil.getNbtData(stack);
        if (nbt.func_74767_n("TargetSet")) {
            tooltip.add(Ic2InfoLang.freqTransmitterDim.getLocalizedFormatted(nbt.func_74762_e("dim")));
            tooltip.add(Ic2InfoLang.freqTransmitterX.getLocalizedFormatted(nbt.func_74762_e("xCoord")));
            tooltip.add(Ic2InfoLang.freqTransmitterY.getLocalizedFormatted(nbt.func_74762_e("yCoord")));
            tooltip.add(Ic2InfoLang.freqTransmitterZ.getLocalizedFormatted(nbt.func_74762_e("zCoord")));
        }
    }

    @Override
    public boolean hasCustomTransform(int meta) {
        return true;
    }

    @Override
    public ResourceLocation getCustomTransform(int meta) {
        return new ResourceLocation("minecraft:models/item/handheld");
    }

    @Override
    public List<Integer> getValidVariants() {
        return Arrays.asList(0);
    }

    @Override
    public int getTextureEntry(int meta) {
        return 21;
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn) {
        // Only a sneaking right-click on the server changes anything, and every path reports
        // SUCCESS.
        if (!IC2.platform.isSimulating() || !playerIn.func_70093_af()) {
            return ActionResult.newResult(EnumActionResult.SUCCESS, playerIn.func_184586_b(handIn));
        } 

        NBTTagCompound nbtData = StackUtil.getOrCreateNbtData(playerIn.func_184586_b(handIn));
        // Skip is true only when the last block click was made while sneaking, so this right-click
        // is used up and the target survives.
        if (nbtData.func_74767_n("Skip")) {
            nbtData.func_74757_a("Skip", false);
            return ActionResult.newResult(EnumActionResult.SUCCESS, playerIn.func_184586_b(handIn));
        } 

        if (nbtData.func_74767_n("TargetSet")) {
            // Clearing only drops the flag; the stored coordinates stay but are ignored by the
            // next block click.
            nbtData.func_74757_a("TargetSet", false);
            IC2.platform.messagePlayer(playerIn, Ic2InfoLang.freqTransmitterClear);
        } 

        return ActionResult.newResult(EnumActionResult.SUCCESS, playerIn.func_184586_b(handIn));
    }

    @Override
    public EnumActionResult onItemUseFirst(EntityPlayer player, World world, BlockPos pos, EnumFacing side, float hitX, float hitY, float hitZ, EnumHand hand) {
        if (!IC2.platform.isSimulating()) return EnumActionResult.PASS;

        TileEntity tile = world.func_175625_s(pos);
        if (tile instanceof ITeleporterTarget) {
            ITeleporterTarget teleporter = (ITeleporterTarget) tile;
            NBTTagCompound nbt = StackUtil.getOrCreateNbtData(player.func_184586_b(hand));
            boolean targetSet = nbt.func_74767_n("TargetSet");
            // Built from the stored ints even when TargetSet is false; absent keys read as 0.
            ITeleporterTarget.TeleporterTarget target = new ITeleporterTarget.TeleporterTarget(
                    new BlockPos(nbt.func_74762_e("xCoord"), nbt.func_74762_e("yCoord"), nbt.func_74762_e("zCoord")),
                    nbt.func_74762_e("dim")
            );

            TileEntity te = target.getTile();
            // A stored target whose tile no longer passes isTeleporter counts as unset, so this
            // click stores the clicked tile instead.
            if (targetSet && !TileEntityTeleporter.isTeleporter(te)) {
                targetSet = false;
            } 
            
            if (!targetSet) {
                targetSet = true;
                target = new ITeleporterTarget.TeleporterTarget((ITeleporterTarget) tile);
                IC2.platform.messagePlayer(player, Ic2InfoLang.freqTransmitterSetTarget);
            } else if (teleporter.getPosition().equals(target.getPos()) && teleporter.getWorldObj().field_73011_w.getDimension() == target.getDimID()) {
                IC2.platform.messagePlayer(player, Ic2InfoLang.freqTransmitterSameTarget);
            } else {
                // Example: store A, then click B. B targets A, and A targets B unless it already
                // has B; the stack still stores A.
                teleporter.setTarget(target);
                if (te instanceof ITeleporterTarget) {
                    ITeleporterTarget tp = (ITeleporterTarget) te;
                    ITeleporterTarget.TeleporterTarget otherTarget = new ITeleporterTarget.TeleporterTarget((ITeleporterTarget) tile);
                    if (!tp.hasTarget(otherTarget)) tp.setTarget(otherTarget);
                } 
                IC2.platform.messagePlayer(player, Ic2InfoLang.freqTransmitterUpdatedTarget);
            }
            // Written on all three paths. After linking, target is still the stored one, so the
            // coordinates are rewritten unchanged.
            nbt.func_74757_a("TargetSet", targetSet);
            BlockPos targetPos = target.getPos();
            nbt.func_74768_a("xCoord", targetPos.func_177958_n());
            nbt.func_74768_a("yCoord", targetPos.func_177956_o());
            nbt.func_74768_a("zCoord", targetPos.func_177952_p());
            nbt.func_74768_a("dim", target.getDimID());
            nbt.func_74757_a("Skip", player.func_70093_af());
            return EnumActionResult.SUCCESS;
        } 

        // Any tile that is not a teleporter target is left alone and returns PASS.
        return EnumActionResult.PASS;
    }
}
