package ic2.core.platform.textures.obj;

import ic2.core.platform.textures.models.BaseModel;

import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/** An item that supplies its own model for each listed stack. */
public interface ICustomModeledItem {
    List<ItemStack> getValidItemTypes();

    @SideOnly(Side.CLIENT)
    BaseModel getModelFromItem(ItemStack stack);
}
