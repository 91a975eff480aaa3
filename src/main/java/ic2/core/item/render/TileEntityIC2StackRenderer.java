/*
 * Item renderer that draws ItemIC2ShieldBase items with its own shield model and passes every
 * other stack to the renderer it wraps. For shields it binds the texture the item chooses for that
 * stack, then renders the model inside a pushed matrix.
 */
package ic2.core.item.render;

import ic2.core.item.armor.base.ItemIC2ShieldBase;
import ic2.core.item.render.entitymodel.ModelShield;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.tileentity.TileEntityItemStackRenderer;
import net.minecraft.item.ItemStack;

public class TileEntityIC2StackRenderer extends TileEntityItemStackRenderer
{

	/**
	 * Receives every non-shield stack, so it must not be null.
	 */
	TileEntityItemStackRenderer superClass;
	private ModelShield shield = new ModelShield();

	public TileEntityIC2StackRenderer(
			TileEntityItemStackRenderer superCase) {
		superClass = superCase;
	}

	@Override
	public void func_179022_a(ItemStack itemStackIn) {
		if(itemStackIn.func_77973_b() instanceof ItemIC2ShieldBase){
			Minecraft.func_71410_x().func_110434_K().func_110577_a(
					((ItemIC2ShieldBase)itemStackIn.func_77973_b()).getTexture(itemStackIn));
			GlStateManager.func_179094_E();
			// Scaling Y and Z by -1 flips the model. The push before it and the pop after it keep
			// the flip from reaching later rendering.
			GlStateManager.func_179152_a(1.0f, -1.0f, -1.0f);
			shield.render();
			GlStateManager.func_179121_F();

		} else {
			superClass.func_179022_a(itemStackIn);
		}
	}

}
