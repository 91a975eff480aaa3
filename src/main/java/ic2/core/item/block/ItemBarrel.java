/*
 * Turns a wooden scaffold into a barrel block and reads the barrel's contents back out of the
 * item's damage value. Right-clicking a weak enough scaffold swaps in the barrel state and hands
 * the held stack to the new tile entity. Outside creative mode it then uses up one item. The
 * display name reads two successive fields from the damage value with ByteShifter. On the client,
 * createResourceLocationForStack builds the model location and stores it in the shared model
 * field, which getResourceLocationForStack returns afterwards.
 */
package ic2.core.item.block;

import ic2.core.block.machine.med.logic.encoder.ByteShifter;
import ic2.core.block.misc.BlockScaffoldBase;
import ic2.core.block.misc.tile.TileEntityBarrel;
import ic2.core.item.base.ItemIC2;
import ic2.core.platform.lang.storage.Ic2ItemLang;
import ic2.core.platform.registry.Ic2Items;
import ic2.core.platform.registry.Ic2States;
import ic2.core.platform.textures.obj.IAdvancedTexturedItem;
import ic2.core.util.obj.IBootable;

import java.util.Arrays;
import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ItemBarrel extends ItemIC2 implements IBootable, IAdvancedTexturedItem {

    /**
     * Set only by createResourceLocationForStack and shared by every stack, so
     * getResourceLocationForStack returns null until that method has run once.
     */
    ModelResourceLocation model;

    public ItemBarrel() {
        this.func_77627_a(true);
        this.setTranslationKey(Ic2ItemLang.beerBarrel);
    }

    @Override
    public void onLoad() {
        Ic2Items.barrel = new ItemStack(this, 1, 0);
    }

    @Override
    public int getMetadata(ItemStack stack) {
        return super.getMetadata(stack);
    }

    @Override
    public EnumActionResult func_180614_a(EntityPlayer player, World worldIn, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        IBlockState state = worldIn.func_180495_p(pos);
        // Only a wooden scaffold whose strength is below 5 is converted; any other target falls
        // through to the default item behaviour.
        if (state.func_177230_c() == Ic2States.woodenScaffold.func_177230_c() && state.func_177229_b(BlockScaffoldBase.strength) < 5) {
            // If the block state cannot be set, the click reports FAIL and the stack is left
            // untouched.
            if (worldIn.func_175656_a(pos, Ic2States.barrel)) {
                // The cast assumes that setting the barrel state always leaves a TileEntityBarrel
                // at this position.
                TileEntityBarrel barrel = (TileEntityBarrel) worldIn.func_175625_s(pos);
                ItemStack stack = player.func_184586_b(hand);
                // Runs before the shrink, so the tile reads the stack while it still holds this
                // item.
                barrel.loadFromStack(stack);
                if (!player.field_71075_bZ.field_75098_d) {
                    stack.func_190918_g(1);
                }
                return EnumActionResult.SUCCESS;
            }
            return EnumActionResult.FAIL;
        }
        return super.func_180614_a(player, worldIn, pos, hand, facing, hitX, hitY, hitZ);
    }

    @Override
    public List<Integer> getValidVariants() {
        // Only damage 0 is listed as a variant, even though the damage value carries the barrel
        // data.
        return Arrays.asList(0);
    }

    @Override
    public String func_77653_i(ItemStack stack) {
        // The first field read must be positive, and then the second must also be positive, for
        // the filled name to appear. For example, a damage value of 0 makes both reads zero and
        // gives the empty name.
        ByteShifter shifter = new ByteShifter(stack.func_77960_j());
        if (shifter.readInt(2) > 0) {
            int amount = shifter.readInt(6);
            if (amount > 0) {
                return Ic2ItemLang.barrelFilled.getLocalizedFormatted(amount);
            }
        }
        return Ic2ItemLang.barrelEmpty.getLocalized();
    }

    @Override
    public int getTextureEntry(int meta) {
        // Every damage value uses entry 88 on sheet "i0", so filled and empty barrels look the
        // same.
        return 88;
    }

    @Override
    public String getSheet(int meta) {
        return "i0";
    }

    @SideOnly(Side.CLIENT)
    @Override
    public ModelResourceLocation createResourceLocationForStack(ItemStack stack) {
        String name = stack.func_77977_a();
        ResourceLocation resource = Item.field_150901_e.func_177774_c(stack.func_77973_b());
        // The model path is the registry namespace followed directly by the translation key's text
        // after its first dot. If the key has no dot, indexOf returns -1 and the whole key is
        // used.
        model = new ModelResourceLocation(resource.func_110624_b() + name.substring(name.indexOf(".") + 1), "inventory");
        return model;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public ModelResourceLocation getResourceLocationForStack(ItemStack stack) {
        return model;
    }

}
