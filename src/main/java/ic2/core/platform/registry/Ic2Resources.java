/*
 * Builds the fixed texture locations of the mod, all in the ic2 domain. Each GUI location goes
 * through gui(), which wraps a sheet name into a path under textures/guiSprites. The three shield
 * textures are spelled out in full under textures/models/shields.
 */
package ic2.core.platform.registry;

import net.minecraft.util.ResourceLocation;

/** Texture locations of the mod's GUIs and shields. */
public class Ic2Resources {
    /**
     * gui() is a static method, so these initialisers need no earlier field; for example
     * "GUIMacerator" becomes ic2:textures/guiSprites/GUIMacerator.png.
     */
    public static final ResourceLocation macerator = gui("GUIMacerator");
    public static final ResourceLocation extractor = gui("GUIExtractor");
    public static final ResourceLocation compressor = gui("GUICompressor");
    public static final ResourceLocation recycler = gui("GUIRecycler");
    public static final ResourceLocation sawmill = gui("GUISawmill");
    public static final ResourceLocation uraniumEnricher = gui("GUIUraniumEnricher");
    public static final ResourceLocation centrifugalExtractor = gui("GUICentrifugalExtractor");
    public static final ResourceLocation rotaryMacerator = gui("GUIRotaryMacerator");
    public static final ResourceLocation singularityCompressor = gui("GUISingularityCompressor");
    public static final ResourceLocation liquidFuelGenerator = gui("GUILiquidFuelGenerator");
    public static final ResourceLocation windMill = gui("GUIWindMill");
    public static final ResourceLocation canner = gui("GUICanner");
    public static final ResourceLocation electrolyzer = gui("GUIElectrolyzer");
    public static final ResourceLocation rareEarthExtractor = gui("GUIRareEarthExtractor");

    /**
     * Shields sit in another folder from the GUIs, so they bypass gui() and give the whole path.
     */
    public static final ResourceLocation nanoShield = new ResourceLocation("ic2", "textures/models/shields/nanoShield.png");
    public static final ResourceLocation bronzeShield = new ResourceLocation("ic2", "textures/models/shields/bronzeShield.png");
    public static final ResourceLocation alloyShield = new ResourceLocation("ic2", "textures/models/shields/alloyShield.png");

    /**
     * The name goes in unchanged, case included, and the ".png" is added here, so callers pass
     * only the bare file name.
     */
    private static ResourceLocation gui(String name) {
        return new ResourceLocation("ic2", "textures/guiSprites/" + name + ".png");
    }
}
