/*
 * Turns the eight numbers each subclass passes in into every IUranium answer, so a subclass only
 * picks values and its ingot. The index places the kind in several shared numbering schemes: three
 * rod metas per kind on the single-rod item, one meta on the near-depleted and isotopic items, and
 * four slots per kind for textures and planner ids. Pulses and heat both go to the same four grid
 * neighbours, and the heat modifier also serves as the explosion modifier.
 */
package ic2.core.item.reactor.uranTypes;

import ic2.core.platform.lang.components.base.LocaleComp;
import ic2.core.platform.registry.Ic2Items;
import ic2.core.platform.textures.Ic2Icons;

import java.awt.Color;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * A uranium kind given by its numbers. Its index is its block of rod metas (index * 3 + size) and
 * its meta among the near-depleted and isotopic rods. Rods pulse and heat their four neighbours.
 */
public abstract class UraniumBase implements IUranium {
    /**
     * One list shared by every kind and returned for both the pulse area and the heat targets:
     * left, right, up and down, one step each.
     */
    static final List<int[]> NEIGHBOURS = Arrays.asList(new int[] {-1, 0}, new int[] {1, 0}, new int[] {0, -1}, new int[] {0, 1});

    final int index;
    final LocaleComp[] names;
    final int durability;
    final float euPerPulse;
    final float heat;
    final ItemStack ingredient;
    final int points;
    final Color color;

    /**
     * Values are stored as given; the names array must hold one entry per RodType, four in all, as
     * getName indexes it by ordinal.
     */
    protected UraniumBase(int index, LocaleComp[] names, int durability, float euPerPulse, float heat, ItemStack ingredient, int points, Color color) {
        this.index = index;
        this.names = names;
        this.durability = durability;
        this.euPerPulse = euPerPulse;
        this.heat = heat;
        this.ingredient = ingredient;
        this.points = points;
        this.color = color;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public TextureAtlasSprite getTexture(RodType type) {
        // Four textures per kind from offset 96, one per RodType; for index 2 and a quad rod this
        // is 96 + 8 + 2 = 106.
        return Ic2Icons.getTextures("i3")[96 + this.index * 4 + type.ordinal()];
    }

    @Override
    public LocaleComp getName(RodType type) {
        return this.names[type.ordinal()];
    }

    @Override
    public ItemStack getRodType(RodType type) {
        // Near-depleted rods live on their own item with the index as meta, since ordinal 3 in the
        // formula below would collide with the next kind's single rod.
        if (type == RodType.NearDepletedRod) {
            return new ItemStack(Ic2Items.reactorNearDepletedUraniumRod.func_77973_b(), 1, this.index);
        }
        // Single, dual and quad take ordinals 0 to 2, so index 5 and a dual rod give meta 5 * 3 +
        // 1 = 16.
        return new ItemStack(Ic2Items.reactorUraniumRodSingle.func_77973_b(), 1, this.index * 3 + type.ordinal());
    }

    @Override
    public short getRodID(RodType type) {
        // Same four-per-kind layout as the textures, from 60: index 1 and a near-depleted rod give
        // 60 + 4 + 3 = 67.
        return (short) (60 + this.index * 4 + type.ordinal());
    }

    @Override
    public ItemStack getNewIsotopicRod() {
        return new ItemStack(Ic2Items.reactorUraniumIsotopicRod.func_77973_b(), 1, this.index);
    }

    @Override
    public int getMaxDurability() {
        return this.durability;
    }

    @Override
    public int getPulsesPerTick() {
        // Every kind pulses once per tick, so only pulse 0 is ever asked for in getPulseArea.
        return 1;
    }

    @Override
    public Iterable<int[]> getPulseArea(int pulse) {
        // The pulse number is ignored; each pulse reaches the same neighbours.
        return NEIGHBOURS;
    }

    @Override
    public Iterable<int[]> getAcceptorTargets() {
        return NEIGHBOURS;
    }

    @Override
    public int getPulsesForConnection() {
        return 1;
    }

    @Override
    public float getHeatModifier() {
        return this.heat;
    }

    @Override
    public float getEUPerPulse() {
        return this.euPerPulse;
    }

    @Override
    public float getExplosionEffectModifier() {
        // Reuses the heat modifier, so a kind that runs hotter also weighs more in an explosion.
        return this.heat;
    }

    @Override
    public boolean isReEnrichedUran() {
        // Only the plain kind passes the empty stack, which makes it the one kind not counted as
        // re-enriched.
        return !this.ingredient.func_190926_b();
    }

    @Override
    public ItemStack getIngridient() {
        // Returns a copy so the stored ingredient stays unchanged when a caller alters the result.
        return this.ingredient.func_77946_l();
    }

    @Override
    public int getIngrientPoints() {
        return this.points;
    }

    @Override
    public Color getReEnrichedColor() {
        return this.color;
    }
}
