/*
 * Reacts to messages on the "WDL|INIT" plugin channel: for a player without Wexera.WDL.Bypass it
 * runs the configured "WDL-Command" from the console, with %player% filled in.
 */
package com.belvetix.wexera.wexera.World;

import com.belvetix.wexera.wexera.Wexera;

import org.bukkit.Bukkit;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.messaging.PluginMessageListener;

public class WDL implements Listener, PluginMessageListener {
    public Wexera pl;

    public WDL(Wexera pl) {
        this.pl = pl;
    }

    String colorize(String text){
        text = text.replaceAll("&", "§");
        return text;
    }

    public void onPluginMessageReceived(String channel, Player player, byte[] data) {
        ConfigurationSection msgs = pl.getConfig().getConfigurationSection("Secure");
        if (channel.equals("WDL|INIT")){
            if(!player.hasPermission("Wexera.WDL.Bypass")) {
                // The command is colorized before dispatch: "kick %player% &cNo WDL" for player
                // Alex runs "kick Alex §cNo WDL" as the console.
                Bukkit.dispatchCommand(Bukkit.getConsoleSender(), colorize(msgs.getString("WDL-Command").replace("%player%", player.getName())));

            }
        }
    }
}
