/*
 * Fills both lists once, in its constructor. Each registered type first adds one container per
 * insulation level from 0 to its maximum, then takes the next id. Metas are therefore consecutive
 * by type: copper 0–1, gold 2–4, iron 5–8, glass 9, and 17 in all. The ids given to the CableType
 * constructors must match this registration order, because getDrops looks up its meta by id.
 */
package ic2.core.block.wiring.cables;

import ic2.core.block.wiring.cables.types.CableType;
import ic2.core.platform.lang.storage.Ic2ItemLang;

import java.util.ArrayList;
import java.util.List;

/**
 * The wire types by id, and the cable item metas: each type in id order takes one meta per
 * insulation level, so copper bare is 0, insulated copper 1, bare gold 2.
 */
public class WireRegistry {
    /**
     * Built when the class loads. The private constructor keeps this the only instance.
     */
    public static final WireRegistry instance = new WireRegistry();
    private final List<IWireInformation> types = new ArrayList<>();
    private final List<CableContainer> metas = new ArrayList<>();

    private WireRegistry() {
        // Loss per block and the packet size (EU) a conductor carries without burning out.
        this.register(new CableType(0, 0.2D, 32, 4, Ic2ItemLang.copperCable, Ic2ItemLang.copperCableInsulated));
        this.register(new CableType(1, 0.4D, 128, 3, Ic2ItemLang.goldCable, Ic2ItemLang.goldCableInsulated, Ic2ItemLang.goldCableDoubleInsulated));
        this.register(new CableType(2, 0.8D, 2048, 4, Ic2ItemLang.ironCable, Ic2ItemLang.ironCableInsulated, Ic2ItemLang.ironCableDoubleInsulated, Ic2ItemLang.ironCableTripleInsulated));
        // Glass has a single name, so it takes no insulation, but it may still be coloured.
        this.register(new CableType(3, 0.025D, 512, 4, Ic2ItemLang.glassCable).setColorWithoutInsulation());
        this.register(new CableType(4, 0.025D, 5, 3, Ic2ItemLang.tinCable));
        this.register(new CableType(5, 0.5D, 512, 6, Ic2ItemLang.detectorCable));
        this.register(new CableType(6, 0.5D, 512, 6, Ic2ItemLang.splitterCable));
        this.register(new CableType(7, 0.3D, 128, 4, Ic2ItemLang.bronzeCable, Ic2ItemLang.bronzeCableInsulated, Ic2ItemLang.bronzeCableDoubleInsulated));
        this.register(new CableType(8, 0.01D, 8192, 6, Ic2ItemLang.plasmaCable));
    }

    private void register(IWireInformation info) {
        // The bound is inclusive: a type with maximum 2 gets three containers, for levels 0, 1 and
        // 2.
        for (int insulation = 0; insulation <= info.getMaxInsulationTypes(); insulation++) {
            this.metas.add(new CableContainer(this.types.size(), insulation, info));
        }
        // Added after the loop, so types.size() above was this type's id.
        this.types.add(info);
    }

    public IWireInformation getInfoFromType(int type) {
        // There is no range check, so an id outside 0..8 throws from the list.
        return this.types.get(type);
    }

    public CableContainer getContainerFromType(int type, int insulation) {
        return this.metas.get(this.getMetaFromType(type, insulation));
    }

    /**
     * Sums the level counts of all lower ids. getMetaFromType(2, 1) is 2 + 3 + 1 = 6. The
     * insulation level must not exceed the type's maximum, or the meta lands in the next type.
     */
    public int getMetaFromType(int type, int insulation) {
        int meta = 0;
        for (int i = 0; i < type; i++) {
            meta += this.types.get(i).getMaxInsulationTypes() + 1;
        }
        return meta + insulation;
    }

    public CableContainer getContainerFromMeta(int meta) {
        return this.metas.get(meta);
    }

    public int getTypeFromMeta(int meta) {
        return this.getContainerFromMeta(meta).getType();
    }

    public int getInsulationFromMeta(int meta) {
        return this.getContainerFromMeta(meta).getInsulation();
    }

    public int getMaxMeta() {
        // The count of metas, one more than the highest valid meta.
        return this.metas.size();
    }
}
