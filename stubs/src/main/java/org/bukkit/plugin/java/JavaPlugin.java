// Stand-in for Bukkit's JavaPlugin: a loaded plug-in's data folder, config.yml, commands and logger.
package org.bukkit.plugin.java;

import java.io.*;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.*;
import java.util.logging.*;
import org.bukkit.*;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
    final Map<String, Command> commands = new HashMap<>();
    URLClassLoader loader;
    File dataFolder;
    File configFile;
    Logger logger;
    FileConfiguration config;

    public void init(URLClassLoader loader, Map<String, Object> description) {
        this.loader = loader;
        dataFolder = new File("plugins", (String) description.get("name"));
        configFile = new File(dataFolder, "config.yml");
        ((Map<?, ?>) description.getOrDefault("commands", Map.of())).keySet()
                .forEach(name -> commands.put(name.toString().toLowerCase(), new Command(name.toString())));
        logger = new Logger(dataFolder.getName(), null) {
            @Override
            public void log(LogRecord record) {
                System.out.println("[" + record.getLevel() + "] [" + getName() + "] " + record.getMessage());
            }
        };
    }

    public void onEnable() {
    }

    public Server getServer() {
        return Bukkit.getServer();
    }

    public File getDataFolder() {
        return dataFolder;
    }

    public Logger getLogger() {
        return logger;
    }

    public Command getCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            config = new FileConfiguration();
            reloadConfig();
        }
        return config;
    }

    public void reloadConfig() {
        // Without a bundled config.yml this throws. Bukkit then loads the file with no defaults.
        getConfig().load(configFile, loader.findResource("config.yml"));
    }

    public void saveConfig() {
        getConfig().save(configFile);
    }

    public void saveDefaultConfig() {
        if (!configFile.exists()) {
            dataFolder.mkdirs();
            try (InputStream in = loader.findResource("config.yml").openStream()) {
                Files.copy(in, configFile.toPath());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }
}
