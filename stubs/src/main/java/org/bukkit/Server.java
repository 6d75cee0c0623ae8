// Stand-in for a Minecraft server: players, plug-ins, channels, commands; plain settings.
package org.bukkit;

import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.messaging.Messenger;

public class Server {
    final Map<String, Player> players = new HashMap<>();
    final CommandSender console = new CommandSender("CONSOLE");
    final PluginManager pluginManager = new PluginManager();
    final Messenger messenger = new Messenger();

    public Server() {
        Bukkit.server = this;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public Messenger getMessenger() {
        return messenger;
    }

    public CommandSender getConsoleSender() {
        return console;
    }

    /**
     * These are fixed here. Bukkit reports the port, address, name and view distance the server is
     * configured with.
     */
    public int getPort() {
        return 25565;
    }

    public String getIp() {
        return "localhost";
    }

    public String getServerName() {
        return "Stand-in Server";
    }

    public int getViewDistance() {
        return 10;
    }

    public Player getPlayerExact(String name) {
        return players.get(name.toLowerCase());
    }

    public Player join(String name) {
        Player player = new Player(name);
        players.put(name.toLowerCase(), player);
        return player;
    }

    public void dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        for (JavaPlugin plugin : pluginManager.getPlugins()) {
            Command command = plugin.getCommand(words[0]);
            if (command != null) {
                command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
                return;
            }
        }
        System.out.println("[" + sender.getName() + " ran] " + commandLine);
    }
}
