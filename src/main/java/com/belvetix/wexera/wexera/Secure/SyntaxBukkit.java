/*
 * Cancels any player command whose first word contains a colon, such as "/bukkit:plugins", and
 * sends the player the "Syntax-Bukkit-Blocked" text from the "Secure" config section.
 */
package com.belvetix.wexera.wexera.Secure;

import com.belvetix.wexera.wexera.Wexera;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class SyntaxBukkit implements Listener {
    public Wexera pl;

    public SyntaxBukkit(Wexera pl) {
        this.pl = pl;
    }

    String colorize(String text) {
        text = text.replaceAll("&", "§");
        return text;
    }

        @EventHandler
        public void onCommand(PlayerCommandPreprocessEvent e) {
            ConfigurationSection msgs = pl.getConfig().getConfigurationSection("Secure");

            // Only the label before the first space is checked, slash included, so colons inside
            // arguments are still allowed.
            if (e.getMessage().split(" ")[0].contains(":")) {
                e.setCancelled(true);
                e.getPlayer().sendMessage(colorize(msgs.getString("Syntax-Bukkit-Blocked")));
            }

        }
    }
