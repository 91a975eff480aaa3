/*
 * Keeps the mod's settings in a map by id, built from ConfigDefaults. load reads the file through
 * Properties, runs each text it finds through the entry's parse and setValue, hands the changed
 * entries to every notify, then rewrites the file from all entries. The typed getters read the
 * values after that.
 */
package ic2.core.platform.config;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import ic2.core.platform.config.components.notifies.IConfigNotify;

/**
 * The mod's settings: every entry from ConfigDefaults by id, with values read from the config file.
 */
public class IC2Config {
    public enum ConfigType {
        Boolean, Integer, Float, String
    }

    /**
     * The insertion order is the defaults' order, which is also the order load writes the file in.
     */
    final Map<String, ConfigEntry> entries = new LinkedHashMap<>();
    final List<IConfigNotify> notifies = new ArrayList<>();

    public IC2Config() {
        for (ConfigEntry entry : new ConfigDefaults(this).getDefaults()) {
            this.entries.put(entry.getId(), entry);
        }
    }

    public void addConfigNotify(IConfigNotify notify) {
        this.notifies.add(notify);
    }

    /**
     * Reads the values the file sets ("category.key=value" lines), keeps the defaults for the
     * others, tells the notifies what changed and writes every entry back with its comment.
     * Returns how many values the file set.
     */
    public int load(File file) throws IOException {
        // With no file this stays empty: every entry keeps its default, each notify gets an empty
        // list, and the file is created.
        Properties values = new Properties();
        if (file.exists()) {
            InputStream in = new FileInputStream(file);
            try {
                values.load(new InputStreamReader(in, StandardCharsets.UTF_8));
            } finally {
                in.close();
            }
        }
        List<ConfigEntry> changed = new ArrayList<>();
        int read = 0;
        for (ConfigEntry entry : this.entries.values()) {
            String text = values.getProperty(entry.getFileKey());
            if (text == null) continue;
            read++;
            // Properties keeps trailing spaces in a value, so without the trim "7 " would fail
            // Integer.valueOf and fall back to the default.
            if (entry.setValue(entry.parse(text.trim()))) changed.add(entry);
        }
        for (IConfigNotify notify : this.notifies) {
            notify.onConfigChanged(changed);
        }
        file.getAbsoluteFile().getParentFile().mkdirs();
        Writer out = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8);
        try {
            for (ConfigEntry entry : this.entries.values()) {
                if (!entry.getComment().isEmpty()) out.write("# " + entry.getComment() + "\n");
                // Properties reads an unescaped space in a key as the end of the key, and a
                // backslash in a value as an escape, hence both replacements.
                out.write(entry.getFileKey().replace(" ", "\\ ") + "=" + String.valueOf(entry.getFileValue()).replace("\\", "\\\\") + "\n");
            }
        } finally {
            out.close();
        }
        return read;
    }

    public int getEntryCount() {
        return this.entries.size();
    }

    public boolean getFlag(String id) {
        return (Boolean) this.entries.get(id).getValue();
    }

    public int getInt(String id) {
        // Any Number is accepted, so a Float entry is truncated here: 2.7 gives 2.
        return ((Number) this.entries.get(id).getValue()).intValue();
    }

    public float getFloat(String id) {
        return ((Number) this.entries.get(id).getValue()).floatValue();
    }

    public String getText(String id) {
        return (String) this.entries.get(id).getValue();
    }
}
