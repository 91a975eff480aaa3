// Stand-in for the game's net.minecraft.client.renderer.block.model.ModelBlock (host): a model read from its JSON file:
// textures, elements, display transforms and ambient occlusion. The parent named in the JSON is not loaded (only the
// model bakery does that), so a texture or element the model inherits is not found here, as in the game.
package net.minecraft.client.renderer.block.model;

import java.io.Reader;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.client.renderer.block.model.ItemCameraTransforms.TransformType;
import net.minecraft.util.EnumFacing;

public class ModelBlock {
    public String field_178317_b = "";
    protected final Map<String, String> field_178318_c;
    private final List<BlockPart> elements;
    private final boolean ambientOcclusion;
    private final ItemCameraTransforms cameraTransforms;

    public ModelBlock(List<BlockPart> elements, Map<String, String> textures, boolean ambientOcclusion, ItemCameraTransforms cameraTransforms) {
        this.elements = elements;
        this.field_178318_c = textures;
        this.ambientOcclusion = ambientOcclusion;
        this.cameraTransforms = cameraTransforms;
    }

    public static ModelBlock func_178307_a(Reader reader) {
        JsonObject json = new JsonParser().parse(reader).getAsJsonObject();
        Map<String, String> textures = new HashMap<>();
        if (json.has("textures")) {
            for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject("textures").entrySet()) {
                textures.put(entry.getKey(), entry.getValue().getAsString());
            }
        }
        List<BlockPart> elements = new ArrayList<>();
        if (json.has("elements")) {
            for (JsonElement element : json.getAsJsonArray("elements")) {
                elements.add(readPart(element.getAsJsonObject()));
            }
        }
        Map<TransformType, ItemTransformVec3f> transforms = new EnumMap<>(TransformType.class);
        if (json.has("display")) {
            JsonObject display = json.getAsJsonObject("display");
            readTransform(display, "thirdperson_righthand", TransformType.THIRD_PERSON_RIGHT_HAND, transforms);
            readTransform(display, "thirdperson_lefthand", TransformType.THIRD_PERSON_LEFT_HAND, transforms);
            readTransform(display, "firstperson_righthand", TransformType.FIRST_PERSON_RIGHT_HAND, transforms);
            readTransform(display, "firstperson_lefthand", TransformType.FIRST_PERSON_LEFT_HAND, transforms);
            readTransform(display, "head", TransformType.HEAD, transforms);
            readTransform(display, "gui", TransformType.GUI, transforms);
            readTransform(display, "ground", TransformType.GROUND, transforms);
            readTransform(display, "fixed", TransformType.FIXED, transforms);
            // A left hand without its own transform uses the right hand's
            if (!transforms.containsKey(TransformType.THIRD_PERSON_LEFT_HAND) && transforms.containsKey(TransformType.THIRD_PERSON_RIGHT_HAND)) {
                transforms.put(TransformType.THIRD_PERSON_LEFT_HAND, transforms.get(TransformType.THIRD_PERSON_RIGHT_HAND));
            }
            if (!transforms.containsKey(TransformType.FIRST_PERSON_LEFT_HAND) && transforms.containsKey(TransformType.FIRST_PERSON_RIGHT_HAND)) {
                transforms.put(TransformType.FIRST_PERSON_LEFT_HAND, transforms.get(TransformType.FIRST_PERSON_RIGHT_HAND));
            }
        }
        boolean ambientOcclusion = !json.has("ambientocclusion") || json.get("ambientocclusion").getAsBoolean();
        return new ModelBlock(elements, textures, ambientOcclusion, new ItemCameraTransforms(transforms));
    }

    private static BlockPart readPart(JsonObject json) {
        Map<EnumFacing, BlockPartFace> faces = new EnumMap<>(EnumFacing.class);
        for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject("faces").entrySet()) {
            JsonObject face = entry.getValue().getAsJsonObject();
            // An unknown cullface name throws here, while the game leaves the face without a cull
            // side.
            EnumFacing cullFace = face.has("cullface") ? facing(face.get("cullface").getAsString()) : null;
            int tintIndex = face.has("tintindex") ? face.get("tintindex").getAsInt() : -1;
            faces.put(facing(entry.getKey()), new BlockPartFace(cullFace, tintIndex, face.get("texture").getAsString(), null));
        }
        boolean shade = !json.has("shade") || json.get("shade").getAsBoolean();
        // The game rejects a from or to that is not exactly three numbers or that lies outside -16
        // to 32; here any length and value are kept.
        return new BlockPart(floats(json.getAsJsonArray("from")), floats(json.getAsJsonArray("to")), faces, null, shade);
    }

    private static void readTransform(JsonObject display, String key, TransformType type, Map<TransformType, ItemTransformVec3f> transforms) {
        if (display.has(key)) {
            JsonObject json = display.getAsJsonObject(key);
            float[] rotation = json.has("rotation") ? floats(json.getAsJsonArray("rotation")) : new float[3];
            float[] translation = json.has("translation") ? floats(json.getAsJsonArray("translation")) : new float[3];
            float[] scale = json.has("scale") ? floats(json.getAsJsonArray("scale")) : new float[]{1, 1, 1};
            // The JSON gives the translation in 1/16 block
            for (int i = 0; i < translation.length; i++) {
                // The game also clamps the scaled translation to -5..5 and the scale to -4..4;
                // neither is clamped here.
                translation[i] *= 0.0625F;
            }
            transforms.put(type, new ItemTransformVec3f(rotation, translation, scale));
        }
    }

    private static EnumFacing facing(String name) {
        return EnumFacing.valueOf(name.toUpperCase(Locale.ROOT));
    }

    private static float[] floats(JsonArray array) {
        float[] values = new float[array.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = array.get(i).getAsFloat();
        }
        return values;
    }

    public List<BlockPart> func_178298_a() {
        return elements;
    }

    public boolean func_178309_b() {
        return ambientOcclusion;
    }

    public ItemCameraTransforms func_181682_g() {
        return cameraTransforms;
    }

    public ItemOverrideList func_187967_g() {
        // The overrides list in the JSON is not read, so every model gets the empty list, while
        // the game builds one from the model's overrides.
        return ItemOverrideList.field_188022_a;
    }

    public String func_178308_c(String textureName) {
        String key = textureName.startsWith("#") ? textureName.substring(1) : textureName;
        Set<String> seen = new HashSet<>();
        while (seen.add(key)) {
            String value = field_178318_c.get(key);
            if (value == null) {
                break;
            }
            if (!value.startsWith("#")) {
                return value;
            }
            key = value.substring(1);
        }
        return "missingno";
    }
}
