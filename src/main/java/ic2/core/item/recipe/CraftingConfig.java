package ic2.core.item.recipe;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import ic2.api.classic.recipe.ClassicRecipes;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

/**
 * The recipes' JSON files in the mod's config folder: "craftingRecipes.json" maps each recipe id to whether
 * it may register, "customCraftingRecipes.json" holds recipes of the player's own.
 */
public class CraftingConfig {
	public static File folder;

	/** Creates the recipe list, reads the table of recipe ids and registers the custom recipes. */
	public static void load() throws IOException {
		ClassicRecipes.advCrafting = new AdvancedRecipeManager();
		AdvRecipeBase.obj = read("craftingRecipes.json");
		AdvRecipeBase.loadRecipes(read("customCraftingRecipes.json"));
	}

	/** Writes the table back, now holding every recipe id registered. */
	public static void save() throws IOException {
		write("craftingRecipes.json", AdvRecipeBase.obj);
	}

	public static void write(String name, JsonObject obj) throws IOException {
		folder.mkdirs();
		Writer out = new OutputStreamWriter(new FileOutputStream(new File(folder, name)), StandardCharsets.UTF_8);
		try {
			new GsonBuilder().setPrettyPrinting().create().toJson(obj, out);
		} finally {
			out.close();
		}
	}

	public static JsonObject read(String name) throws IOException {
		File file = new File(folder, name);
		if (!file.exists()) {
			return new JsonObject();
		}
		Reader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8);
		try {
			return new JsonParser().parse(in).getAsJsonObject();
		} finally {
			in.close();
		}
	}
}
