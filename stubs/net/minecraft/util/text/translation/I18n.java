// Stand-in for the game's server-side net.minecraft.util.text.translation.I18n (host): translates keys through the
// "key=value" language files found on the class path at assets/<domain>/lang/<language>.lang; an unknown key stays as it is.
package net.minecraft.util.text.translation;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

public class I18n {
    private static final String[] DOMAINS = {"minecraft", "ic2"};
    private static Map<String, String> table;
    private static String language = "en_us";

    public static String func_74838_a(String key) {
        if (table == null) table = load(language);
        String value = table.get(key);
        return value == null ? key : value;
    }

    /** The host's language switch: the next translation reads the new language's files. */
    public static void setLanguage(String lang) {
        language = lang;
        table = null;
    }

    private static Map<String, String> load(String lang) {
        Map<String, String> result = new HashMap<>();
        for (String domain : DOMAINS) {
            try {
                Enumeration<URL> files = I18n.class.getClassLoader().getResources("assets/" + domain + "/lang/" + lang + ".lang");
                while (files.hasMoreElements()) {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(files.nextElement().openStream(), StandardCharsets.UTF_8));
                    try {
                        String line;
                        while ((line = reader.readLine()) != null) {
                            int split = line.indexOf('=');
                            if (split > 0 && !line.startsWith("#")) result.put(line.substring(0, split), line.substring(split + 1));
                        }
                    } finally {
                        reader.close();
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return result;
    }
}
