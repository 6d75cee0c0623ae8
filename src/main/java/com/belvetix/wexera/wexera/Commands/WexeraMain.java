/*
 * Handles the Wexera admin command for players. With no arguments it prints help lines plus the
 * server's port, IP, name and view distance. The "perms" argument lists the permission nodes, and
 * "reload" re-reads the config and writes it back. Reply text for reload, a missing permission and
 * console senders comes from the config's "Messages" section. Every line passes through colorize
 * before it is sent.
 */
package com.belvetix.wexera.wexera.Commands;

import com.belvetix.wexera.wexera.Wexera;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;

public class WexeraMain implements CommandExecutor {
    public Wexera pl;

    public WexeraMain(Wexera pl) {
        this.pl = pl;
    }

    /**
     * Swaps every '&' for '§', the legacy color prefix, so "&6&lWexera" shows as gold bold text;
     * '&' has no special meaning in a regex, so replaceAll matches it literally.
     */
    String colorize(String text) {
        text = text.replaceAll("&", "§");
        return text;
    }
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Read before the sender check because the console branch needs it too; without a
        // "Messages" section this is null and the getString calls below throw.
        ConfigurationSection msg = pl.getConfig().getConfigurationSection("Messages");
        if (sender instanceof Player) {
            Player p = (Player)sender;
            Server s = p.getServer();
            if (cmd.getName().equalsIgnoreCase("Wexera")) {
                // Players lacking Wexera.Admin get the "No-Perm" message no matter which arguments
                // they passed.
                if (p.hasPermission("Wexera.Admin")) {
                    if (args.length == 0) {
                        sender.sendMessage(colorize("&F"));
                        sender.sendMessage(colorize("&8➠ &6&lWexera &8「&eHelps"));
                        sender.sendMessage(colorize("  &8▸ &f/Wexera perms &7- See plugin perms"));
                        sender.sendMessage(colorize("  &8▸ &f/Wexera reload &7- &7Reload plugin."));
                        sender.sendMessage(colorize("&F"));
                        sender.sendMessage(colorize("&8➠ &6&lWexera &8「&eServer"));
                        sender.sendMessage(colorize("  &8▸ &fServer Port: &e" +s.getPort()));
                        sender.sendMessage(colorize("  &8▸ &fServer Ip: &e" +s.getIp()));
                        sender.sendMessage(colorize("  &8▸ &fServer Name: &e" + s.getServerName()));
                        sender.sendMessage(colorize("  &8▸ &fServer View Distance: &e" + s.getViewDistance()));
                        return true;
                    } else if (args.length == 1 && args[0].equalsIgnoreCase("perms")) {
                        sender.sendMessage(colorize("&F"));
                        sender.sendMessage(colorize("&8➠ &6&lWexera &8「&ePermissions"));
                        sender.sendMessage(colorize("  &8▸ &fWexera.Admin"));
                        sender.sendMessage(colorize("  &8▸ &fWexera.Adverits.Bypass"));
                        sender.sendMessage(colorize("  &8▸ &fWexera.WDL.Bypass"));
                        sender.sendMessage(colorize("  &8▸ &fWexera.Badwordsbypass"));
                        return true;
                    } else if (args.length == 1 && args[0].equalsIgnoreCase("reload")) {
                        // reloadConfig re-reads config.yml from disk, then saveConfig writes those
                        // reloaded values back out, so the file and the in-memory copy match.
                        pl.reloadConfig();
                        pl.saveConfig();
                        sender.sendMessage(colorize(msg.getString("Reloaded")));
                        return true;
                    }
                }else {
                    sender.sendMessage(colorize(msg.getString("No-Perm")));
                }
            }} else {
            sender.sendMessage(colorize(msg.getString("No-Console")));
        }
        // True is returned on every path, including unknown arguments such as "/wexera foo", so
        // Bukkit never prints the command's usage text.
        return true;
        }
}
