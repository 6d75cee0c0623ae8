/*
 * Refuses a login when the incoming name belongs to a player who is already online, and logs a
 * warning with the online player's address. It runs at HIGHEST priority, so its decision follows
 * the lower-priority listeners. The "Secure" config section supplies the messages and chooses the
 * result type.
 */
package com.belvetix.wexera.wexera.Secure;

import com.belvetix.wexera.wexera.Wexera;

import org.bukkit.Bukkit;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerPreLoginEvent;

public class UserSteal implements Listener {
    public Wexera pl;

    public UserSteal(Wexera pl) {
        this.pl = pl;
    }

    String colorize(String text){
        text = text.replaceAll("&", "§");
        return text;
    }

    @EventHandler(priority = EventPriority.HIGHEST)
    public void onPreLogin(AsyncPlayerPreLoginEvent event) {
        ConfigurationSection msgs = pl.getConfig().getConfigurationSection("Secure");
        // The incoming name is lowercased and looked up among online players; a non-null, online
        // result means the name is in use right now.
        Player player = Bukkit.getServer().getPlayerExact(event.getName().toLowerCase());
        if ((player != null) && (player.isOnline())) {
            // True gives KICK_OTHER with "Kick-Message"; false gives KICK_BANNED with
            // "Ban-Message". Either way only this login attempt is refused.
            if(msgs.getBoolean("UserSteal.Kick-Or-Ban") == true) {
                event.disallow(AsyncPlayerPreLoginEvent.Result.KICK_OTHER,
                        msgs.getString("UserSteal.Kick-Message"));
                // The logged player and address are those of the player already online, not of the
                // connecting one.
                pl.getLogger().warning("Banned player " + player + ", Reason: User Steal");
                pl.getLogger().warning(player + " Adress; " + player.getAddress());
            }else{
                event.disallow(AsyncPlayerPreLoginEvent.Result.KICK_BANNED,
                        msgs.getString("UserSteal.Ban-Message"));
                pl.getLogger().warning("Banned player " + player + ", Reason: User Steal");
                pl.getLogger().warning(player + " Adress; " + player.getAddress());
            }
        }
    }
}
