// Stand-in for Bukkit's FileConfiguration: a YAML file over the plug-in's bundled defaults, with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.*;
import java.net.URL;
import java.nio.file.Files;
import java.util.*;
import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.*;

public class FileConfiguration extends ConfigurationSection {
    boolean copyDefaults;

    public FileConfiguration() {
        super(Map.of(), Map.of());
    }

    public FileConfiguration options() {
        return this;
    }

    public void copyDefaults(boolean value) {
        copyDefaults = value;
    }

    public void load(File file, URL defaultsUrl) {
        try {
            values = file.exists() ? read(file.toURI().toURL()) : new LinkedHashMap<>();
            defaults = read(defaultsUrl);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static Map<String, Object> read(URL url) throws IOException {
        try (InputStream in = url.openStream()) {
            return Objects.requireNonNullElse(new Yaml().load(in), new LinkedHashMap<>());
        }
    }

    public void save(File file) {
        if (copyDefaults) {
            merge(values, defaults);
        }
        var options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        try (Writer out = Files.newBufferedWriter(file.toPath())) {
            new Yaml(options).dump(values, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @SuppressWarnings("unchecked")
    static void merge(Map<String, Object> into, Map<String, Object> from) {
        from.forEach((key, value) -> {
            Object present = into.putIfAbsent(key, value);
            if (present instanceof Map && value instanceof Map) {
                merge((Map<String, Object>) present, (Map<String, Object>) value);
            }
        });
    }
}
