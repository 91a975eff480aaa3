/*
 * Turns fixed constructor values into the wire information answers. Insulation changes only the
 * thickness and the name. Loss and breakdown energy are the same at every level. Every type drops
 * the copper cable item, told apart only by the meta WireRegistry gives.
 */
package ic2.core.block.wiring.cables.types;

import ic2.core.block.wiring.cables.WireRegistry;
import ic2.core.platform.lang.components.base.LocaleComp;
import ic2.core.platform.registry.Ic2Items;

import net.minecraft.item.ItemStack;

/**
 * A wire type from its values: one name per insulation level (bare first), the loss per block,
 * the largest packet it carries, and its thickness in pixels when bare (each layer adds 2).
 */
public class CableType extends CableBase {
    private final int type;
    private final double loss;
    private final double limit;
    private final int thickness;
    private final LocaleComp[] names;
    private boolean colorWithoutInsulation;

    public CableType(int type, double loss, double limit, int thickness, LocaleComp... names) {
        this.type = type;
        this.loss = loss;
        this.limit = limit;
        this.thickness = thickness;
        this.names = names;
    }

    public CableType setColorWithoutInsulation() {
        this.colorWithoutInsulation = true;
        return this;
    }

    @Override
    public int getMaxInsulationTypes() {
        // One name per level, bare included, so iron's four names give a maximum of 3.
        return this.names.length - 1;
    }

    @Override
    public boolean canColorWithoutInsulation() {
        return this.colorWithoutInsulation;
    }

    @Override
    public double getConductorLoss(int insulation) {
        return this.loss;
    }

    @Override
    public double getConductorBreakdownEnergy(int insulation) {
        // One above the limit, so a packet of exactly the limit still stays under the breakdown
        // value.
        return this.limit + 1;
    }

    @Override
    public double getConductorThickness(int insulation) {
        // Iron with triple insulation is 4 + 2 × 3 = 10 px.
        return this.thickness + 2 * insulation;
    }

    @Override
    public LocaleComp getName(int insulation) {
        // A level beyond the names array throws.
        return this.names[insulation];
    }

    @Override
    public ItemStack getDrops(int insulation) {
        return new ItemStack(Ic2Items.copperCable.func_77973_b(), 1, WireRegistry.instance.getMetaFromType(this.type, insulation));
    }

    @Override
    public boolean canProvideRedstone() {
        return false;
    }
}
