package ic2.core.platform.textures.obj;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/** An item that names the model location of each stack itself. */
public interface IAdvancedTexturedItem {
    @SideOnly(Side.CLIENT)
    ModelResourceLocation createResourceLocationForStack(ItemStack stack);

    @SideOnly(Side.CLIENT)
    ModelResourceLocation getResourceLocationForStack(ItemStack stack);
}
