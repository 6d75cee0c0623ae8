/*
 * Plugin entry point. On enable it registers the listeners for chat, command, login, join and
 * crash handling, plus a plugin-channel listener for "WDL|INIT", and binds the Wexera command
 * executor. Each is given this instance and reads settings through getConfig when its event fires.
 */
package com.belvetix.wexera.wexera;

import com.belvetix.wexera.wexera.AntiCrash.Crash;
import com.belvetix.wexera.wexera.Commands.WexeraMain;
import com.belvetix.wexera.wexera.Secure.AdvertisementBlock;
import com.belvetix.wexera.wexera.Secure.BadWords;
import com.belvetix.wexera.wexera.Secure.SyntaxBukkit;
import com.belvetix.wexera.wexera.Secure.UserSteal;
import com.belvetix.wexera.wexera.Staff.Join;
import com.belvetix.wexera.wexera.World.WDL;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public final class Wexera extends JavaPlugin {
    public File file;
    public FileConfiguration config;

    String colorize(String text){
        text = text.replaceAll("&", "§");
        return text;
    }

    /**
     * Set when the server constructs the plugin, before onEnable; every listener below is
     * registered through it with this plugin as owner.
     */
    public PluginManager pm = Bukkit.getServer().getPluginManager();

    public void onEnable() {
        this.file = new File(this.getDataFolder(), "config.yml");
        this.config = this.getConfig();
        // With copyDefaults on, keys from the bundled config.yml fill gaps in the loaded
        // configuration.
        this.getConfig().options().copyDefaults(true);
        pm.registerEvents(new BadWords(this), this);
        pm.registerEvents(new SyntaxBukkit(this), this);
        pm.registerEvents(new AdvertisementBlock(this), this);
        pm.registerEvents(new Crash(this), this);
        pm.registerEvents(new Join(this), this);
        getServer().getMessenger().registerIncomingPluginChannel(this, "WDL|INIT", new WDL(this));
        pm.registerEvents(new UserSteal(this), this);
        this.getCommand("Wexera").setExecutor(new WexeraMain(this));
        // Copies the bundled config.yml into the data folder only when no file is there yet; the
        // listeners read config at event time, so it coming last does not affect them.
        saveDefaultConfig();
    }
}
