// Stand-in for Bukkit's ConfigurationSection: values under dotted paths, else the defaults' value.
package org.bukkit.configuration;

import java.util.*;

public class ConfigurationSection {
    protected Map<String, Object> values;
    protected Map<String, Object> defaults;

    public ConfigurationSection(Map<String, Object> values, Map<String, Object> defaults) {
        this.values = values;
        this.defaults = defaults;
    }

    static Object find(Map<String, Object> map, String path) {
        Object value = map;
        for (String key : path.split("\\.")) {
            value = value instanceof Map<?, ?> section ? section.get(key) : null;
        }
        return value;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> section(Map<String, Object> map, String path) {
        return find(map, path) instanceof Map<?, ?> section ? (Map<String, Object>) section : Map.of();
    }

    public Object get(String path) {
        Object value = find(values, path);
        return value != null ? value : find(defaults, path);
    }

    public String getString(String path) {
        return Objects.toString(get(path), null);
    }

    public boolean getBoolean(String path) {
        return get(path) instanceof Boolean value && value;
    }

    public List<String> getStringList(String path) {
        return get(path) instanceof List<?> list ? list.stream().map(String::valueOf).toList() : new ArrayList<>();
    }

    /**
     * A missing section gives an empty one here, unlike Bukkit, which returns null.
     */
    public ConfigurationSection getConfigurationSection(String path) {
        return new ConfigurationSection(section(values, path), section(defaults, path));
    }
}
