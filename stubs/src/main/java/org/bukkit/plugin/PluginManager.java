// Stand-in for Bukkit's PluginManager: loads plug-ins and calls @EventHandler methods by priority.
package org.bukkit.plugin;

import java.io.*;
import java.lang.reflect.Method;
import java.net.*;
import java.util.*;
import org.bukkit.event.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class PluginManager {
    record Handler(EventPriority priority, Listener listener, Method method) {
    }

    final List<JavaPlugin> plugins = new ArrayList<>();
    final List<Handler> handlers = new ArrayList<>();

    public void loadPlugin(File file) throws Exception {
        var loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, getClass().getClassLoader());
        Map<String, Object> description;
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            description = new Yaml().load(in);
        }
        var plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
        plugin.init(loader, description);
        plugins.add(plugin);
        // Enabled as soon as it loads. Bukkit loads all plug-ins first, then enables them.
        plugin.onEnable();
    }

    public List<JavaPlugin> getPlugins() {
        return plugins;
    }

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            EventHandler handler = method.getAnnotation(EventHandler.class);
            if (handler != null) {
                handlers.add(new Handler(handler.priority(), listener, method));
            }
        }
        handlers.sort(Comparator.comparing(Handler::priority));
    }

    public void callEvent(Object event) {
        for (Handler handler : handlers) {
            if (handler.method().getParameterTypes()[0].isInstance(event)) {
                try {
                    handler.method().invoke(handler.listener(), event);
                } catch (ReflectiveOperationException e) {
                    System.out.println("error in " + handler.method() + ": " + e.getCause());
                }
            }
        }
    }
}
