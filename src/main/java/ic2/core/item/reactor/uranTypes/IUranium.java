package ic2.core.item.reactor.uranTypes;

import ic2.core.platform.lang.components.base.LocaleComp;

import java.awt.Color;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/** One kind of reactor fuel: how its rods pulse, heat and wear, and what the enricher makes of it. */
public interface IUranium {
    @SideOnly(Side.CLIENT)
    TextureAtlasSprite getTexture(RodType type);

    LocaleComp getName(RodType type);

    ItemStack getRodType(RodType type);

    /** The reactor planner's id of the rod. */
    short getRodID(RodType type);

    ItemStack getNewIsotopicRod();

    int getMaxDurability();

    int getPulsesPerTick();

    /** Grid offsets {x, y} the given pulse of a tick reaches. */
    Iterable<int[]> getPulseArea(int pulse);

    /** Grid offsets {x, y} of the parts that may take the rod's heat. */
    Iterable<int[]> getAcceptorTargets();

    /** Extra pulses the rod gets for each neighbour that takes its pulse. */
    int getPulsesForConnection();

    float getHeatModifier();

    float getEUPerPulse();

    float getExplosionEffectModifier();

    /** True for the kinds the uranium enricher makes from uranium and an ingredient. */
    boolean isReEnrichedUran();

    ItemStack getIngridient();

    /** Enrichment points one ingredient gives; an ingot takes 100. */
    int getIngrientPoints();

    ItemStack getUraniumIngot();

    Color getReEnrichedColor();

    enum RodType {
        SingleRod, DualRod, QuadRod, NearDepletedRod
    }
}
