/*
 * Draws the advanced comparator tile with one of four textures, chosen by its mode and active
 * flag, then positions the shared model for the face the tile sits on and the side it points to.
 * When no tile is given, a static fallback tile supplies this state. The GlStateManager calls
 * between the opening push and the closing pop set up a transform that applies only to this model.
 */
package ic2.core.block.render.tile;

import ic2.core.block.wiring.tile.TileEntityAdvComparator;

import net.minecraft.block.BlockRedstoneComparator;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;

public class RenderComparator extends TileEntitySpecialRenderer<TileEntityAdvComparator> {

	/**
	 * Four textures cover each mode paired with the active flag: COMPARE uses the first two, and
	 * any other mode uses the last two.
	 */
	private static final ResourceLocation TEXTURECOMPAREOFF = new ResourceLocation("ic2",
			"textures/models/tile/comparatorCompareOff.png");
	private static final ResourceLocation TEXTURECOMPAREON = new ResourceLocation("ic2",
			"textures/models/tile/comparatorCompareOn.png");
	private static final ResourceLocation TEXTURESUBSTRACTOFF = new ResourceLocation("ic2",
			"textures/models/tile/comparatorSubstractOff.png");
	private static final ResourceLocation TEXTURESUBSTRACTON = new ResourceLocation("ic2",
			"textures/models/tile/comparatorSubstractOn.png");

	/**
	 * A single model instance is reused for every draw and scaled by 0.0625 (1/16) when rendered.
	 */
	private ModelComparator model = new ModelComparator();
	// Fallback tile used when rendering without a world tile entity (e.g. as an item)
	private static TileEntityAdvComparator tile = new TileEntityAdvComparator();

	public RenderComparator() {
		// The fallback tile is static, so each new renderer writes SOUTH onto the same shared
		// instance.
		tile.rotation = EnumFacing.SOUTH;
	}

	@Override
	public void func_192841_a(TileEntityAdvComparator te, double x, double y, double z, float partialTicks,
			int destroyStage, float alpha) {
		// With a null tile, the fallback tile's own getMode and getActive values decide the
		// texture.
		if (te == null)
			te = tile;
		if (te.getMode() == BlockRedstoneComparator.Mode.COMPARE)
			this.func_147499_a(te.getActive() ? TEXTURECOMPAREON : TEXTURECOMPAREOFF);
		else
			this.func_147499_a(te.getActive() ? TEXTURESUBSTRACTON : TEXTURESUBSTRACTOFF);
		GlStateManager.func_179094_E();
		GlStateManager.func_179109_b((float) x, (float) y, (float) z);
		// getFacing selects the face, and getSide selects the orientation within it. DOWN and UP
		// branch on func_176736_b, a 0–3 index. The four side faces branch on func_176745_a, with
		// cases 0–5.
		switch (te.getFacing()) {
		case DOWN:
			// The angle argument is the side index times -90. For example, index 2 gives -180, and
			// then case 2 adds the (-1, 0, 0) offset. Index 1 gives -90 and adds no offset.
			GlStateManager.func_179114_b(-te.getSide().func_176736_b() * 90.0F, 0.0F, 1.0F, 0.0F);
			switch (te.getSide().func_176736_b()) {
			case 0:
				GlStateManager.func_179109_b(0.0F, 0.0F, 1.0F);
				break;
			case 1:
				break;
			case 2:
				GlStateManager.func_179109_b(-1.0F, 0.0F, 0.0F);
				break;
			case 3:
				GlStateManager.func_179109_b(-1.0F, 0.0F, 1.0F);
			}
			break;
		case UP:
			// UP first applies a -180 turn on the X axis and a (0, -1, -1) shift, then the same
			// per-side angle as DOWN. Cases 0 and 2 add a further -180 turn on the Y axis.
			GlStateManager.func_179114_b(-180.0F, 1.0F, 0.0F, 0.0F);
			GlStateManager.func_179109_b(0.0F, -1.0F, -1.0F);
			GlStateManager.func_179114_b(-te.getSide().func_176736_b() * 90.0F, 0.0F, 1.0F, 0.0F);
			switch (te.getSide().func_176736_b()) {
			case 0:
				GlStateManager.func_179109_b(1.0F, 0.0F, 0.0F);
				GlStateManager.func_179114_b(-180.0F, 0.0F, 1.0F, 0.0F);
				break;
			case 1:
				break;
			case 2:
				GlStateManager.func_179109_b(0.0F, 0.0F, -1.0F);
				GlStateManager.func_179114_b(-180.0F, 0.0F, 1.0F, 0.0F);
				break;
			case 3:
				GlStateManager.func_179109_b(-1.0F, 0.0F, 1.0F);
			}
			break;
		case NORTH:
			GlStateManager.func_179114_b(90.0F, 1.0F, 0.0F, 0.0F);
			switch (te.getSide().func_176745_a()) {
			case 0:
				break;
			case 1:
				GlStateManager.func_179114_b(180.0F, 0.0F, 1.0F, 0.0F);
				GlStateManager.func_179109_b(-1.0F, 0.0F, 1.0F);
				break;
			case 2:
				break;
			case 3:
				break;
			case 4:
				GlStateManager.func_179114_b(-90.0F, 0.0F, 1.0F, 0.0F);
				GlStateManager.func_179109_b(-1.0F, 0.0F, 0.0F);
				break;
			case 5:
				GlStateManager.func_179114_b(90.0F, 0.0F, 1.0F, 0.0F);
				GlStateManager.func_179109_b(0.0F, 0.0F, 1.0F);
			}
			break;
		case SOUTH:
			GlStateManager.func_179114_b(-90.0F, 1.0F, 0.0F, 0.0F);
			GlStateManager.func_179109_b(0.0F, -1.0F, 1.0F);
			// Sides 1, 2 and 3 have no case here, so they keep only the base SOUTH transform.
			switch (te.getSide().func_176745_a()) {
			case 0:
				GlStateManager.func_179114_b(180.0F, 0.0F, 1.0F, 0.0F);
				GlStateManager.func_179109_b(-1.0F, 0.0F, 1.0F);
				break;
			case 4:
				GlStateManager.func_179114_b(-90.0F, 0.0F, 1.0F, 0.0F);
				GlStateManager.func_179109_b(-1.0F, 0.0F, 0.0F);
				break;
			case 5:
				GlStateManager.func_179114_b(90.0F, 0.0F, 1.0F, 0.0F);
				GlStateManager.func_179109_b(0.0F, 0.0F, 1.0F);
			}
			break;
		case EAST:
			GlStateManager.func_179114_b(90.0F, 0.0F, 0.0F, 1.0F);
			GlStateManager.func_179109_b(1.0F, -1.0F, 0.0F);
			switch (te.getSide().func_176745_a()) {
			case 0:
				// Side 0 falls through into case 1, so it gets its own turn and shift followed by
				// those of side 1.
				GlStateManager.func_179114_b(180.0F, 0.0F, 1.0F, 0.0F);
				GlStateManager.func_179109_b(1.0F, 0.0F, -1.0F);
				// falls through
			case 1:
				GlStateManager.func_179114_b(90.0F, 0.0F, 1.0F, 0.0F);
				GlStateManager.func_179109_b(-1.0F, 0.0F, 0.0F);
				break;
			case 2:
				GlStateManager.func_179114_b(180.0F, 0.0F, 1.0F, 0.0F);
				break;
			case 3:
				GlStateManager.func_179109_b(-1.0F, 0.0F, 1.0F);
				break;
			case 4:
				break;
			case 5:
				break;
			default:
				break;
			}
			break;
		case WEST:
			GlStateManager.func_179114_b(-90.0F, 0.0F, 0.0F, 1.0F);
			switch (te.getSide().func_176745_a()) {
			case 0:
				// As in EAST, side 0 falls through and also receives side 1's turn and shift.
				GlStateManager.func_179114_b(180.0F, 0.0F, 1.0F, 0.0F);
				GlStateManager.func_179109_b(1.0F, 0.0F, -1.0F);
				// falls through
			case 1:
				GlStateManager.func_179114_b(-90.0F, 0.0F, 1.0F, 0.0F);
				GlStateManager.func_179109_b(0.0F, 0.0F, 1.0F);
				break;
			case 2:
				GlStateManager.func_179114_b(180.0F, 0.0F, 1.0F, 0.0F);
				break;
			case 3:
				GlStateManager.func_179109_b(-1.0F, 0.0F, 1.0F);
				break;
			case 4:
				break;
			case 5:
				break;
			}
			break;
		}
		// Lighting is turned off before drawing; the pop does not restore it, so it is re-enabled after.
		GlStateManager.func_179140_f();
		this.model.render(0.0625F);
		// The pop must come after the model draw so that the transform built above does not carry
		// over into later rendering.
		GlStateManager.func_179121_F();
		GlStateManager.func_179145_e();
	}
}
