/*
 * Holds baked quads for the mod's models. Subclasses call clear(), then addFace or addItemFaces,
 * from init(). Each face is turned from a block-unit box into sixteenths and baked through the
 * shared bakery. Sided faces go into a per-direction list, unsided ones into a single list.
 * func_188616_a serves the unsided list for a null side, and a direction's list otherwise.
 */
package ic2.core.platform.textures.models;

import ic2.core.platform.textures.Ic2Models;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.BlockFaceUV;
import net.minecraft.client.renderer.block.model.BlockPartFace;
import net.minecraft.client.renderer.block.model.ItemOverrideList;
import net.minecraft.client.renderer.block.model.ModelRotation;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;

/** A model of baked faces, by side and unsided, and a particle sprite (the missing sprite when none is set). */
public abstract class QuadModel extends BaseModel {
    /**
     * Spans the full square in x and y, but only 0.46875 to 0.53125 in z, which is 7.5 to 8.5
     * sixteenths. The result is a thin plate centred on the block.
     */
    static final AxisAlignedBB ITEM_BOX = new AxisAlignedBB(0, 0, 0.46875, 1, 1, 0.53125);

    /**
     * Lists are made on first use per direction, so a direction with no faces has no entry.
     */
    protected final Map<EnumFacing, List<BakedQuad>> sideQuads = new EnumMap<>(EnumFacing.class);
    protected final List<BakedQuad> quads = new ArrayList<>();
    /**
     * Not reset by clear(). It stays null until a subclass sets it, as in a TileModel built with a
     * null sprite.
     */
    protected TextureAtlasSprite particle;

    /** Bakes the side's face of the box (in blocks): into the side's faces, or the unsided ones when not sided. */
    protected void addFace(AxisAlignedBB box, EnumFacing side, TextureAtlasSprite sprite, int tint, boolean sided) {
        // Scales blocks to sixteenths; for example a max z of 0.53125 becomes 8.5.
        float[] from = {(float) box.field_72340_a * 16, (float) box.field_72338_b * 16, (float) box.field_72339_c * 16};
        float[] to = {(float) box.field_72336_d * 16, (float) box.field_72337_e * 16, (float) box.field_72334_f * 16};
        // The cull side is set only for sided faces. Unsided faces get none, so they are never
        // dropped for a hidden neighbour.
        BlockPartFace face = new BlockPartFace(sided ? side : null, tint, "", new BlockFaceUV(null, 0));
        // Bakes with no model rotation and no part rotation, in the face's own direction.
        BakedQuad quad = Ic2Models.getBakery().func_178414_a(from, to, face, Ic2Models.getIconSafe(sprite), side, ModelRotation.X0_Y0, null, true, true);
        if (sided) {
            List<BakedQuad> list = this.sideQuads.get(side);
            // Creates the direction's list on its first face.
            if (list == null) {
                list = new ArrayList<>();
                this.sideQuads.put(side, list);
            }
            list.add(quad);
        } else {
            this.quads.add(quad);
        }
    }

    /** Bakes a flat item: the sprite on its front and back. */
    protected void addItemFaces(TextureAtlasSprite sprite, int tint) {
        // Both item faces are unsided, so they are served only for a null side.
        this.addFace(ITEM_BOX, EnumFacing.SOUTH, sprite, tint, false);
        this.addFace(ITEM_BOX, EnumFacing.NORTH, sprite, tint, false);
    }

    /**
     * Must run at the start of init(). Without it, faces from each earlier build would pile up in
     * both lists.
     */
    protected void clear() {
        this.sideQuads.clear();
        this.quads.clear();
    }

    @Override
    public List<BakedQuad> func_188616_a(IBlockState state, EnumFacing side, long rand) {
        // Returns the live lists, not copies, so a later clear() or init() changes what an earlier
        // caller holds. A direction with no faces gets the shared empty list.
        return side == null ? this.quads : this.sideQuads.getOrDefault(side, Collections.emptyList());
    }

    @Override
    public boolean func_177555_b() {
        return true;
    }

    @Override
    public boolean func_177556_c() {
        return true;
    }

    /**
     * TileModel overrides this to true.
     */
    @Override
    public boolean func_188618_c() {
        return false;
    }

    @Override
    public TextureAtlasSprite func_177554_e() {
        // The particle may still be null here. It is always passed through getIconSafe, and never
        // returned raw.
        return Ic2Models.getIconSafe(this.particle);
    }

    @Override
    public ItemOverrideList func_188617_f() {
        // The shared empty override list: the model never swaps per stack.
        return ItemOverrideList.field_188022_a;
    }
}
