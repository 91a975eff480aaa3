package ic2.core.block.wiring.tile;

import ic2.api.classic.energy.tile.IEnergyConductorColored;
import ic2.api.energy.tile.IEnergyAcceptor;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;

/**
 * A luminator sharing its space with a wire: lamp parts on some faces, each with its colour, and
 * the wire colour that decides which cables connect. It takes energy as a luminator does and
 * passes none on, so the conductor values are never asked for.
 */
public class TileEntityMultipartLuminator extends TileEntityLuminator implements IEnergyConductorColored {
    public WireColor wireColor = WireColor.Blank;
    /** The colour of the part on each face; null where the face has no part. */
    public WireColor[] parts = new WireColor[6];

    public boolean hasSide(int side) {
        return this.parts[side] != null;
    }

    public void setSideColor(EnumFacing side, WireColor color) {
        this.parts[side.func_176745_a()] = color;
    }

    public void setWireColor(WireColor color) {
        this.wireColor = color;
        // Cables beside it check their connection again.
        this.field_145850_b.func_175685_c(this.field_174879_c, this.func_145838_q(), false);
    }

    /** What the model draws: this tile's parts and colours. */
    public TileEntityMultipartLuminator getEntry() {
        return this;
    }

    @Override
    public WireColor getConductorColor() {
        return this.wireColor;
    }

    @Override
    public double getConductionLoss() {
        return 0;
    }

    @Override
    public double getInsulationEnergyAbsorption() {
        return 0;
    }

    @Override
    public double getInsulationBreakdownEnergy() {
        return 0;
    }

    @Override
    public double getConductorBreakdownEnergy() {
        return 0;
    }

    @Override
    public void removeInsulation() {
    }

    @Override
    public void removeConductor() {
    }

    @Override
    public boolean emitsEnergyTo(IEnergyAcceptor receiver, EnumFacing side) {
        return false;
    }

    @Override
    public void func_145839_a(NBTTagCompound nbt) {
        super.func_145839_a(nbt);
        this.wireColor = WireColor.values()[nbt.func_74762_e("WireColor")];
        byte[] saved = nbt.func_74770_j("Parts");
        for (int i = 0; i < saved.length && i < 6; i++) {
            this.parts[i] = saved[i] == 0 ? null : WireColor.values()[saved[i] - 1];
        }
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound nbt) {
        super.func_189515_b(nbt);
        nbt.func_74768_a("WireColor", this.wireColor.ordinal());
        byte[] saved = new byte[6];
        for (int i = 0; i < 6; i++) {
            saved[i] = (byte) (this.parts[i] == null ? 0 : this.parts[i].ordinal() + 1);
        }
        nbt.func_74773_a("Parts", saved);
        return nbt;
    }
}
