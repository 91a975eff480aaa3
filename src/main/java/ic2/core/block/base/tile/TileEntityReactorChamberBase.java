/*
 * Finds the reactor that owns a chamber by checking the neighbouring blocks for a reactor that
 * accepts this chamber.
 */
package ic2.core.block.base.tile;

import ic2.api.reactor.IReactor;
import ic2.api.reactor.IReactorChamber;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;

/** A chamber: it belongs to the reactor beside it that takes it. */
public abstract class TileEntityReactorChamberBase extends TileEntityBlock implements IReactorChamber {
    @Override
    public IReactor getReactorInstance() {
        for (EnumFacing side : EnumFacing.field_82609_l) {
            TileEntity tile = this.field_145850_b.func_175625_s(this.field_174879_c.func_177972_a(side));
            // The first accepting reactor in facing order wins, and null means none of the
            // neighbours claimed it.
            if (tile instanceof TileEntityNuclearReactorBase && ((TileEntityNuclearReactorBase) tile).isValidChamber(this)) return (IReactor) tile;
        }
        return null;
    }
}
