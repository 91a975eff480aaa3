package ic2.core.platform.textures.obj;

import ic2.core.platform.textures.models.BaseModel;

import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/** A block that supplies its own model for each listed state. */
public interface ICustomModeledBlock {
    List<IBlockState> getValidModelStates();

    @SideOnly(Side.CLIENT)
    BaseModel getModelFromState(IBlockState state);

    IBlockState getStateFromStack(ItemStack stack);
}
