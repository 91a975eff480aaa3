/*
 * Reads crop definitions and base seeds from a JSON object and registers them with the crop
 * registry. For each entry in "crops", `load` builds a `CropInfo`, reads every stage into a map
 * keyed by index, and lets each stage inherit unset values from its parent. It then copies stages
 * 1 to "totalstages" in order into the info and registers a `CropDynamic` built from it. The
 * "seeds" entries are processed after all crops, so they can name crops defined in the same
 * object. Requirements, item stacks and arrays are parsed by the static helpers, and stage
 * textures are registered only on a rendering side.
 */
package ic2.core.block.crop.misc;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import ic2.api.classic.crops.ClassicCrops;
import ic2.api.crops.CropCard;
import ic2.api.crops.CropProperties;
import ic2.api.crops.Crops;
import ic2.api.crops.ICropTile;
import ic2.core.IC2;
import ic2.core.block.crop.crops.CropDynamic;
import ic2.core.block.crop.crops.CropDynamic.CropInfo;
import ic2.core.block.crop.crops.CropDynamic.ICropRequirement;
import ic2.core.block.crop.crops.CropDynamic.ICropStage;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;
import it.unimi.dsi.fastutil.objects.Object2ObjectLinkedOpenHashMap;
import it.unimi.dsi.fastutil.objects.ObjectLinkedOpenHashSet;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.JsonToNBT;
import net.minecraft.nbt.NBTException;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.fml.common.FMLLog;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class CropLoader {
    
    /**
     * Each crop and seed entry is parsed in its own try block, so a malformed entry is printed and
     * skipped while the rest still load. The language reload at the end runs only if at least one
     * crop reached registration.
     */
    public static void load(JsonObject obj) {
        boolean reload = false;
        if (obj.has("crops")) {
            for (JsonElement subElement : obj.getAsJsonArray("crops")) {
                try {
                    JsonObject subObj = subElement.getAsJsonObject();
                    CropInfo info = new CropInfo();

                    info.name = subObj.get("name").getAsString();
                    info.owner = subObj.get("owner").getAsString();
                    info.id = subObj.get("id").getAsString();
                    info.discoverer = subObj.get("discovered").getAsString();
                    info.harvestChanceMod = subObj.get("dropchance").getAsDouble();
                    // Values below 2 are raised to 2; for example, 0 becomes 2.
                    info.optimalHarvestStage = Math.max(2, subObj.get("optimalstage").getAsInt());
                    info.attributes = parseString(subObj.getAsJsonArray("attributes"));
                    JsonObject props = subObj.getAsJsonObject("props");
                    int stageCount = subObj.get("totalstages").getAsInt();
                    info.props = new CropProperties(props.get("tier").getAsInt(),
                            props.get("chemistry").getAsInt(),
                            props.get("consumable").getAsInt(),
                            props.get("defensive").getAsInt(),
                            props.get("colorful").getAsInt(),
                            props.get("weed").getAsInt());
                    // Key -1 holds the optional default stage, and keys 0 and up hold the listed
                    // stages; a later stage with the same index replaces an earlier one.
                    Int2ObjectMap<CropStage> stageMap = new Int2ObjectOpenHashMap();
                    if(subObj.has("defaultStage")){
                        stageMap.put(-1, new CropLoader.CropStage(subObj.getAsJsonObject("defaultStage"),true));
                    }
                    
                    for (JsonElement el : subObj.getAsJsonArray("stages")) {
                        CropStage stage = new CropLoader.CropStage(el.getAsJsonObject(),false);
                        stageMap.put(stage.myIndex, stage);
                    }
                    
                    // Parents are resolved only after every stage is in the map, because a stage
                    // may name a parent that appears later in the array.
                    for(CropStage stage : stageMap.values()){
                        stage.evaluateParents(stageMap);
                    }
                    
                    // Stage numbering is 1-based. With totalstages 3, indices 1, 2 and 3 must
                    // exist, otherwise the whole crop is rejected. An index 0 or above the count
                    // can still act as a parent.
                    for (int i = 0; i < stageCount; i++) {
                        CropStage stage = stageMap.get(i+1);
                        if(stage == null)throw new RuntimeException("CropStage: "+(i+1)+" is not found!");
                        info.stages.add(stage);
                    }
                    // Textures are collected from every stage in the map, including ones not used
                    // as growth stages; the set removes duplicates before registering them.
                    if (IC2.platform.isRendering()) {
                        Set<ResourceLocation> textures = new ObjectLinkedOpenHashSet();
                        for (CropStage stage : stageMap.values()) {
                            textures.addAll(stage.getCropTextures());
                        }
                        registerTextures(textures);
                    }

                    CropCard card = new CropDynamic(info);
                    ClassicCrops crop = ClassicCrops.instance;
                    crop.registerCrop(card);
                    // From here the crop counts as registered even if reading the display item
                    // below fails.
                    reload = true;
                    if(subObj.has("display")){
                        ItemStack stack = createStack(subObj.getAsJsonObject("display"));
                        // An unknown display item leaves the crop registered without a display
                        // item.
                        if(stack.func_190926_b())continue;
                        crop.registerCropDisplayItem(card, stack);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
        if (obj.has("seeds")) {
            for (JsonElement element : obj.getAsJsonArray("seeds")) {
                try {
                    JsonObject subObj = element.getAsJsonObject();
                    // Seeds link to crops by owner and id, so the crop must already be registered,
                    // either earlier in this object or elsewhere.
                    CropCard card = ClassicCrops.instance.getCropCard(subObj.get("owner").getAsString(), subObj.get("id").getAsString());
                    if (card == null) {
                        FMLLog.log.info("Crop Owner & ID not found: [owner=" + subObj.get("owner").getAsString() + ", ID=" + subObj.get("id").getAsString() + "]");
                        continue;
                    }
                    ItemStack stack = createStack(subObj.getAsJsonObject("seed"));
                    if (stack.func_190926_b()) {
                        FMLLog.log.info("Stack Not found: " + subObj.getAsJsonObject("seed"));
                        continue;
                    }

                    ClassicCrops.instance.registerBaseSeed(
                            stack,
                            card,
                            subObj.get("growthStep").getAsInt(),
                            subObj.get("statGrowth").getAsInt(),
                            subObj.get("statGain").getAsInt(),
                            subObj.get("statResistance").getAsInt());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
        // The language reload is needed because newly registered crops bring new display names.
        if(reload)IC2.platform.reloadLang();
    }

    /**
     * Looks up each location in the client texture map and passes the location-to-sprite map to
     * the crop registry in insertion order.
     */
    @SideOnly(Side.CLIENT)
    private static void registerTextures(Set<ResourceLocation> locations) {
        Map<ResourceLocation, TextureAtlasSprite> sprites = new Object2ObjectLinkedOpenHashMap();
        for (ResourceLocation location : locations) {
            sprites.put(location, Minecraft.func_71410_x().func_147117_R().func_174942_a(location));
        }
        Crops.instance.registerCropTextures(sprites);
    }

    /**
     * One growth stage read from JSON. The constructor fills fields from keys that are present,
     * and `evaluateParents` then fills gaps from a parent stage. The stored JSON object is kept so
     * inheritance can tell an omitted key from an explicit default.
     */
    public static class CropStage implements ICropStage {

        int myIndex;
        int parentIndex;
        boolean hasDrop = false;
        ItemStack drop = ItemStack.field_190927_a;
        boolean hasSeed = false;
        ItemStack seed = ItemStack.field_190927_a;
        boolean isHarvestStage = false;
        int resetStage = 1;
        int points = 0;
        int redstoneStrength = 0;
        int lightLevel = 0;
        float[] mods = new float[0];
        List<ICropRequirement> requirements = new ArrayList<>();
        List<ResourceLocation> locations = new ArrayList<>();

        JsonObject owner;

        public CropStage(JsonObject obj,boolean defaultStage) {
            this.owner = obj;
            // Listed stages are clamped to 0 or above, so a negative index, such as -3, becomes 0
            // and cannot overwrite the default stage at key -1.
            myIndex = defaultStage ? -1 : MathHelper.func_76125_a(obj.get("index").getAsInt(),0,Integer.MAX_VALUE);
            // Without a "parent" key, the stage points at -1, so it inherits from the default
            // stage when one exists.
            parentIndex = obj.has("parent") ? obj.get("parent").getAsInt() : -1;
            points = obj.has("points") ? obj.get("points").getAsInt() : 0;
            // resetStage is the stage the crop returns to after harvest; it is at least 1,
            // matching the 1-based stage list.
            resetStage = obj.has("resetStage") ? Math.max(1, obj.get("resetStage").getAsInt()) : 1;
            // Redstone strength and light level are clamped to 0..15, so for example 20 becomes 15
            // and -2 becomes 0.
            redstoneStrength = MathHelper.func_76125_a(obj.has("redstoneStrength") ? obj.get("redstoneStrength").getAsInt() : 0,0,15);
            lightLevel = MathHelper.func_76125_a(obj.has("lightLevel") ? obj.get("lightLevel").getAsInt() : 0,0,15);
            if (obj.has("growthMods")) {
                this.mods = parseFloat(obj.getAsJsonArray("growthMods"));
            }
            // The default stage only supplies inherited values and is never drawn, so it needs no
            // "textures" array; listed stages must have one.
            if(!defaultStage){
                for (JsonElement element : obj.getAsJsonArray("textures")) {
                    locations.add(new ResourceLocation(element.getAsString()));
                }
            }
            if (obj.has("requirements")) {
                requirements.addAll(parseRequirements(obj.getAsJsonObject("requirements")));
            }
            // A stage is harvestable only if at least one of drop and seed drop resolves to a
            // non-empty stack; an unknown item name leaves the flag false.
            if (obj.has("drop") || obj.has("seedDrop")) {
                if (obj.has("drop")) {
                    this.drop = createStack(obj.getAsJsonObject("drop"));
                    hasDrop = !this.drop.func_190926_b();
                }
                if (obj.has("seedDrop")) {
                    this.seed = createStack(obj.getAsJsonObject("seedDrop"));
                    hasSeed = !this.seed.func_190926_b();
                }
                isHarvestStage = hasDrop || hasSeed;
            } else {
                isHarvestStage = false;
            }
        }
        
        // Takes over every value this stage leaves unset from its parent stage
        public void evaluateParents(Int2ObjectMap<CropStage> stages){
            // A missing parent, including -1 when no default stage was given, leaves the stage
            // unchanged.
            CropStage stage = stages.get(parentIndex);
            if(stage == null)return;
            // Presence of the key in this stage's own JSON decides inheritance, so an explicit
            // value equal to the default, such as "points": 0, still blocks inheriting.
            if(!owner.has("points") && stage.owner.has("points"))this.points = stage.points;
            if(!owner.has("resetStage") && stage.owner.has("resetStage"))this.resetStage = stage.resetStage;
            if(!owner.has("redstoneStrength") && stage.owner.has("redstoneStrength"))this.redstoneStrength = stage.redstoneStrength;
            if(!owner.has("lightLevel") && stage.owner.has("lightLevel"))this.lightLevel = stage.lightLevel;
            if(!owner.has("growthMods") && stage.owner.has("growthMods"))this.mods = stage.mods;
            // The parent's list and array objects are shared, not copied.
            if(!owner.has("requirements") && stage.owner.has("requirements"))this.requirements = stage.requirements;
            if(!owner.has("drop") && stage.owner.has("drop")){
                this.drop = stage.drop;
                this.hasDrop = stage.hasDrop;
            }
            if(!owner.has("seedDrop") && stage.owner.has("seedDrop")){
                this.seed = stage.seed;
                this.hasSeed = stage.hasSeed;
            }
            // Recomputed because an inherited drop or seed can make a stage harvestable that had
            // neither of its own.
            this.isHarvestStage = hasDrop || hasSeed;
        }

        @Override
        public int getPoints() {
            return points;
        }

        @Override
        public List<ICropRequirement> getRequirements() {
            return requirements;
        }

        @Override
        public List<ResourceLocation> getCropTextures() {
            return locations;
        }

        @Override
        public boolean isHarvestStage(boolean seed) {
            // The seed flag picks which kind of harvest is asked about: true checks the seed drop,
            // false checks the normal drop.
            if (!isHarvestStage) return false;
            return seed ? hasSeed : hasDrop;
        }

        @Override
        public int getAfterHarvestStage() {
            return resetStage;
        }

        @Override
        public boolean hasDrop() {
            return hasDrop;
        }

        @Override
        public ItemStack getDrop() {
            // Returns a copy, so callers can change the returned stack without altering the stored
            // drop.
            return drop.func_77946_l();
        }

        @Override
        public boolean isSeedable() {
            return hasSeed;
        }

        @Override
        public ItemStack getSeed() {
            return seed.func_77946_l();
        }

        @Override
        public int modify(int humidity, int nutrients, int air) {
            // With exactly three modifiers, the result is a weighted sum cut to an int. For
            // example, humidity 10, nutrients 8, air 6 with mods [1.5, 1, 0.5] gives 15 + 8 + 3 =
            // 26. Any other length gives the plain sum, here 24.
            if (mods.length != 3) return humidity + nutrients + air;
            return (int) (humidity * mods[0] + nutrients * mods[1] + air * mods[2]);
        }

        @Override
        public int getLightStrenght() {
            return lightLevel;
        }

        @Override
        public int getRedstoneStrenght() {
            return redstoneStrength;
        }

    }

    /**
     * Checks one environment value of the crop tile against the listed numbers. The index is 0 for
     * light, 1 for nutrients, 2 for humidity and 3 for air quality, and any other index never
     * matches.
     */
    public static class SimpleStatRequirement implements ICropRequirement {

        int index;
        int[] statInfo;

        public SimpleStatRequirement(int index, int[] statInfo) {
            this.index = index;
            this.statInfo = statInfo;
        }

        @Override
        public boolean isRequirementMet(ICropTile tile) {
            switch (index) {
            case 0:
                return matches(tile.getLightLevel());
            case 1:
                return matches(tile.getTerrainNutrients());
            case 2:
                return matches(tile.getTerrainHumidity());
            case 3:
                return matches(tile.getTerrainAirQuality());
            default:
                return false;
            }
        }

        // One value: exact match, two values: inclusive range, otherwise: any listed value
        public boolean matches(int stat) {
            // For example, [5] matches only 5, and [3, 7] matches 3 through 7. [1, 4, 9] matches
            // only those three values, and an empty array matches nothing.
            switch (statInfo.length) {
            case 1:
                return statInfo[0] == stat;
            case 2:
                return statInfo[0] <= stat && statInfo[1] >= stat;
            default:
                for (int subStat : statInfo) {
                    if (stat == subStat) return true;
                }
                return false;
            }
        }

    }

    /**
     * Met when the block below the crop matches the given ore name.
     */
    public static class OreRequirement implements ICropRequirement {

        String ore;

        public OreRequirement(String ore) {
            this.ore = ore;
        }

        @Override
        public boolean isRequirementMet(ICropTile tile) {
            return tile.isBlockBelow(ore);
        }

    }

    /**
     * Met when the block below the crop is this exact block.
     */
    public static class BlockRequirement implements ICropRequirement {

        Block block;

        public BlockRequirement(Block block) {
            this.block = block;
        }

        @Override
        public boolean isRequirementMet(ICropTile tile) {
            return tile.isBlockBelow(block);
        }

    }

    /**
     * Stat requirements are added in the fixed order light, nutrient, humidity, air, followed by
     * block entries in array order. Each "block" entry needs an "ore" flag and a "name". Block
     * names that resolve to nothing or to air are logged and dropped.
     */
    public static List<ICropRequirement> parseRequirements(JsonObject obj) {
        List<ICropRequirement> requirements = new ArrayList<>();
        if (obj.has("light")) {
            requirements.add(new SimpleStatRequirement(0, parseInt(obj.getAsJsonArray("light"))));
        }
        if (obj.has("nutrient")) {
            requirements.add(new SimpleStatRequirement(1, parseInt(obj.getAsJsonArray("nutrient"))));
        }
        if (obj.has("humidity")) {
            requirements.add(new SimpleStatRequirement(2, parseInt(obj.getAsJsonArray("humidity"))));
        }
        if (obj.has("air")) {
            requirements.add(new SimpleStatRequirement(3, parseInt(obj.getAsJsonArray("air"))));
        }
        if (obj.has("block")) {
            JsonArray array = obj.getAsJsonArray("block");
            for (int i = 0; i < array.size(); i++) {
                JsonObject subObj = array.get(i).getAsJsonObject();
                if (subObj.get("ore").getAsBoolean()) {
                    requirements.add(new OreRequirement(subObj.get("name").getAsString()));
                } else {
                    Block block = Block.func_149684_b(subObj.get("name").getAsString());
                    if (block == null || block == Blocks.field_150350_a) {
                        FMLLog.log.info("Skipping: " + subObj.get("name").getAsString() + " because it does not exist");
                        continue;
                    }
                    requirements.add(new BlockRequirement(block));
                }
            }
        }
        return requirements;
    }

    private static int[] parseInt(JsonArray array) {
        int[] result = new int[array.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = array.get(i).getAsInt();
        }
        return result;
    }

    private static float[] parseFloat(JsonArray array) {
        float[] result = new float[array.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = array.get(i).getAsFloat();
        }
        return result;
    }

    private static String[] parseString(JsonArray array) {
        String[] result = new String[array.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = array.get(i).getAsString();
        }
        return result;
    }

    /**
     * Reads "name", an optional "count" (default 1), an optional "meta" (default 0) and an
     * optional "nbt" string. An unknown name resolves to air and yields the empty stack, which
     * callers check before use. An NBT string that fails to parse is printed, and the stack is
     * returned without a tag.
     */
    public static ItemStack createStack(JsonObject obj) {
        Item item = Item.field_150901_e.func_82594_a(new ResourceLocation(obj.get("name").getAsString()));
        if (item == Items.field_190931_a) return ItemStack.field_190927_a;
        ItemStack stack = new ItemStack(item, (obj.has("count")) ? obj.get("count").getAsInt() : 1, obj.has("meta") ? obj.get("meta").getAsInt() : 0);
        if (obj.has("nbt")) {
            try {
                stack.func_77982_d(JsonToNBT.func_180713_a(obj.get("nbt").getAsString()));
            } catch (NBTException e) {
                e.printStackTrace();
            }
        }
        return stack;
    }

}
