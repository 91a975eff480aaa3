package ic2.core.item.upgrades.subtypes.machine;

import ic2.api.classic.item.IMachineUpgradeItem;
import ic2.api.classic.recipe.machine.MachineOutput;
import ic2.api.classic.tile.IMachine;
import ic2.api.classic.tile.IStackOutput;
import ic2.api.recipe.IRecipeInput;
import ic2.core.Direction;
import ic2.core.inventory.base.IHasGui;
import ic2.core.platform.lang.components.base.LocaleComp;
import ic2.core.util.misc.StackUtil;
import ic2.core.util.obj.ToolTipType;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * One kind of machine upgrade, chosen by the upgrade item's meta. The side it works on is kept in the stack's
 * "Direction" (a Direction index; none when missing), its owner in "Owner".
 */
public abstract class BaseMetaUpgrade {
    public void onTick(ItemStack upgrade, IMachine machine) {
    }

    public boolean needsTick() {
        return false;
    }

    public void onProcessFinished(ItemStack upgrade, IMachine machine) {
    }

    public void onProcessEndPost(ItemStack upgrade, IMachine machine, IRecipeInput input, MachineOutput output, List<IStackOutput> items) {
    }

    public abstract IMachineUpgradeItem.UpgradeType getType();

    public abstract LocaleComp getName();

    @SideOnly(Side.CLIENT)
    public abstract TextureAtlasSprite getTexture();

    public boolean usesOwner() {
        return false;
    }

    public boolean usesDirection() {
        return false;
    }

    public void addInfo(ItemStack upgrade, EntityPlayer player, List<String> lines, Map<ToolTipType, List<String>> sortedTooltip) {
    }

    /** Whether a right click goes to onRightClick. */
    public boolean usesExtraRightClick(ItemStack upgrade) {
        return false;
    }

    public void onRightClick(ItemStack upgrade, World world, EntityPlayer player, EnumHand hand) {
    }

    public int getMaxStackSize(ItemStack upgrade) {
        return 64;
    }

    /** Whether a click on a block goes to onBlockClick first. */
    public boolean usesBlockClick(ItemStack upgrade) {
        return false;
    }

    /** True when the click was used. */
    public boolean onBlockClick(ItemStack upgrade, World world, BlockPos pos, EntityPlayer player, EnumHand hand) {
        return false;
    }

    public void onNetworkEvent(EntityPlayer player, ItemStack upgrade, int event) {
    }

    public boolean hasInventory(ItemStack upgrade) {
        return false;
    }

    public IHasGui getInventory(EntityPlayer player, EnumHand hand, ItemStack upgrade) {
        return null;
    }

    public long getWorldTime(IMachine machine) {
        return machine.getMachineWorld().func_82737_E();
    }

    public Direction getDirection(ItemStack upgrade) {
        NBTTagCompound nbt = StackUtil.getNbtData(upgrade);
        return nbt.func_74764_b("Direction") ? Direction.directions[nbt.func_74771_c("Direction")] : null;
    }

    /** What the upgrade moves items to or from on the tile beside the machine. */
    public Object getInventory(ItemStack upgrade, TileEntity tile) {
        return tile;
    }

    public UUID getOwner(ItemStack upgrade) {
        String owner = StackUtil.getNbtData(upgrade).func_74779_i("Owner");
        return owner.isEmpty() ? null : UUID.fromString(owner);
    }
}
