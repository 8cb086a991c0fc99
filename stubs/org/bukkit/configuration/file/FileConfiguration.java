// Bukkit stand-in: a YAML file's top-level keys over defaults.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.*;
import org.yaml.snakeyaml.*;

public abstract class FileConfiguration {
    private final FileConfigurationOptions options = new FileConfigurationOptions();
    private final Map<String, Object> values = new LinkedHashMap<>();
    private final Map<String, Object> defaults;

    public FileConfiguration(File file, InputStream defaults) {
        this.defaults = new Yaml().load(defaults);
        try (InputStream in = new FileInputStream(file)) {
            values.putAll(new Yaml().load(in));
        } catch (IOException e) {
            // Not saved yet.
        }
    }

    public FileConfigurationOptions options() { return options; }

    public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }

    /**
     * A missing key gives the text "null" here; Bukkit returns null.
     */
    public String getString(String path) { return String.valueOf(get(path)); }

    public void set(String path, Object value) { values.put(path, value); }

    // With copyDefaults(true), the missing defaults too.
    public void save(File file) {
        Map<String, Object> saved = new LinkedHashMap<>();
        if (options.copyDefaults) {
            saved.putAll(defaults);
        }
        saved.putAll(values);
        file.getParentFile().mkdirs();
        DumperOptions block = new DumperOptions();
        block.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        try (Writer writer = new FileWriter(file)) {
            new Yaml(block).dump(saved, writer);
        } catch (IOException e) {
            // Bukkit's save throws the checked IOException instead.
            throw new UncheckedIOException(e);
        }
    }

    private Object get(String path) { return values.containsKey(path) ? values.get(path) : defaults.get(path); }
}
