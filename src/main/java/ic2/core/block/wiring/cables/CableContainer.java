/*
 * Holds one wire type id, its insulation level and that type's information, as WireRegistry builds
 * one per item meta.
 */
package ic2.core.block.wiring.cables;

import net.minecraft.item.ItemStack;

/**
 * One cable item variant: a wire type at an insulation level.
 */
public class CableContainer {
    private final int type;
    private final int insulation;
    private final IWireInformation info;

    public CableContainer(int type, int insulation, IWireInformation info) {
        this.type = type;
        this.insulation = insulation;
        this.info = info;
    }

    public int getType() {
        return this.type;
    }

    public int getInsulation() {
        return this.insulation;
    }

    public IWireInformation getInfo() {
        return this.info;
    }

    /**
     * Asks the type's information for the stack of this insulation level.
     */
    public ItemStack getDrop() {
        return this.info.getDrops(this.insulation);
    }
}
