/*
 * Carries a retexture request for one side of the block at pos: the player, the source face, the
 * copied model and render states, the colour multipliers and the per-layer rotations. All of these
 * are final and set once by the constructor. The only changing state is applied, which starts
 * false, is set only by setApplied and is never cleared. Rotation turns stored bytes back into
 * turns through getRotation and convert.
 */
package ic2.api.classic.event;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.event.world.WorldEvent;

/** Asks the block at pos to show a copied face on one of its sides; the block that does so calls setApplied. */
public class RetextureEventClassic extends WorldEvent {
    public final BlockPos pos;
    public final EnumFacing side;
    public final EntityPlayer player;
    public final EnumFacing textureSide;
    public final IBlockState modelState;
    public final IBlockState renderState;
    public final int[] colorMultipliers;
    public final Rotation[] rotations;
    /**
     * False until a listener calls setApplied.
     */
    private boolean applied;

    public RetextureEventClassic(World world, BlockPos pos, EnumFacing side, EntityPlayer player, EnumFacing textureSide, IBlockState modelState, IBlockState renderState, int[] colorMultipliers, Rotation[] rotations) {
        super(world);
        this.pos = pos;
        this.side = side;
        this.player = player;
        this.textureSide = textureSide;
        this.modelState = modelState;
        this.renderState = renderState;
        this.colorMultipliers = colorMultipliers;
        this.rotations = rotations;
    }

    public void setApplied() {
        this.applied = true;
    }

    public boolean isApplied() {
        return this.applied;
    }

    /** The turn of one copied layer, stored as a byte 0-3. */
    public enum Rotation {
        Rotation0(0),
        Rotation90(90),
        Rotation180(180),
        Rotation270(270);

        /**
         * Turn in degrees, from 0 to 270 in steps of 90, read back by getRotation().
         */
        private final int degrees;

        Rotation(int degrees) {
            this.degrees = degrees;
        }

        public int getRotation() {
            return this.degrees;
        }

        /**
         * Masking with 3 keeps the low two bits, so every byte maps to one of the four values. For
         * example, 5 gives 1 (Rotation90), and -1 gives 3 (Rotation270).
         */
        public static Rotation getRotation(byte id) {
            return values()[id & 3];
        }

        /**
         * Builds an array of the same length, decoding each byte in order. An empty array gives an
         * empty result.
         */
        public static Rotation[] convert(byte[] ids) {
            Rotation[] result = new Rotation[ids.length];
            for (int i = 0; i < ids.length; i++) result[i] = getRotation(ids[i]);
            return result;
        }
    }
}
