/*
 * Builds fixed sound file locations in the ic2 domain, each made by sound() from a path relative
 * to the sounds folder. Machine and generator sounds come first, then tool sounds, some in deeper
 * subfolders such as the mining laser's modes. The locations name the .ogg files directly.
 */
package ic2.core.platform.registry;

import net.minecraft.util.ResourceLocation;

/** Sound files of the mod. */
public class Ic2Sounds {
    /**
     * Each name here is a folder plus file, relative to sounds/, without an extension.
     */
    public static final ResourceLocation interruptingSound = sound("Machines/InterruptOne");
    public static final ResourceLocation maceratorOp = sound("Machines/MaceratorOp");
    public static final ResourceLocation extractorOp = sound("Machines/ExtractorOp");
    public static final ResourceLocation compressorOp = sound("Machines/CompressorOp");
    public static final ResourceLocation recyclerOp = sound("Machines/RecyclerOp");
    public static final ResourceLocation electrolyzerOp = sound("Machines/ElectrolyzerLoop");
    public static final ResourceLocation ironFurnaceOp = sound("Machines/IronFurnaceOp");
    public static final ResourceLocation windmillLoop = sound("Generators/WindGenLoop");

    /**
     * Tool sounds may nest further; the slashes pass through sound() unchanged.
     */
    public static final ResourceLocation batteryUse = sound("Tools/BatteryUse");
    public static final ResourceLocation dynamiteSend = sound("Tools/Dynamite");
    public static final ResourceLocation painterUse = sound("Tools/Painter");
    public static final ResourceLocation treeTapUse = sound("Tools/Treetap");
    public static final ResourceLocation miningLaser = sound("Tools/MiningLaser/MiningLaser");
    public static final ResourceLocation miningLaserLowFocus = sound("Tools/MiningLaser/MiningLaserLowFocus");
    public static final ResourceLocation miningLaserLongRange = sound("Tools/MiningLaser/MiningLaserLongRange");
    public static final ResourceLocation miningLaserScatter = sound("Tools/MiningLaser/MiningLaserScatter");
    public static final ResourceLocation miningLaserExplosive = sound("Tools/MiningLaser/MiningLaserExplosive");
    public static final ResourceLocation jetpack = sound("Tools/JetpackLoop");
    public static final ResourceLocation jetpackEmpty = sound("Tools/JetpackFireLoop");

    /**
     * Prefixes "sounds/" and appends ".ogg"; for example "Tools/MiningLaser/MiningLaser" gives
     * ic2:sounds/Tools/MiningLaser/MiningLaser.ogg. A name that already ends in ".ogg" would end
     * up with the extension twice.
     */
    private static ResourceLocation sound(String name) {
        return new ResourceLocation("ic2", "sounds/" + name + ".ogg");
    }
}
