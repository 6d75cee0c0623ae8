package com.belvetix.wexera.wexera.AntiCrash;

import com.belvetix.wexera.wexera.Wexera;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class Crash implements Listener {
    public Wexera pl;

    public Crash(Wexera pl) {
        this.pl = pl;
    }

    String colorize(String text) {
        text = text.replaceAll("&", "§");
        return text;
    }

    @EventHandler
    public void onCommand(PlayerCommandPreprocessEvent e) {
        ConfigurationSection msgs = pl.getConfig().getConfigurationSection("Secure");

        // Only the message is lowercased, so list entries match only when written in lower case.
        // The first matching prefix cancels the command and ends the check.
        for (String command : msgs.getStringList("Crash-Commands")) {
            if (e.getMessage().toLowerCase().startsWith(command)) {
                e.setCancelled(true);
                e.getPlayer().sendMessage(colorize(msgs.getString("Crash-Blocked")));
                return;
            }
        }
    }
}
