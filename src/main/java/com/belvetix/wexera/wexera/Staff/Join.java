/*
 * Logs a console line each time a player joins, built from the "ConsoleWarn-Join" config template.
 */
package com.belvetix.wexera.wexera.Staff;

import com.belvetix.wexera.wexera.Wexera;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class Join implements Listener {
    public Wexera pl;

   public Join(Wexera pl) {
        this.pl = pl;
    }

    String colorize(String text){
        text = text.replaceAll("&", "§");
        return text;
    }

    @EventHandler
    public void giris(PlayerJoinEvent e){
        Player p = e.getPlayer();
        Server s = p.getServer();
        String servername = s.getServerName();
        String playername = p.getName();

        // replace substitutes every occurrence literally: "%player% joined %servername%" for Steve
        // on server "Lobby" logs "Steve joined Lobby". The key must exist, or getString returns
        // null and this line throws.
        pl.getLogger().info(pl.getConfig().getString("ConsoleWarn-Join").replace("%servername%", servername).replace("%player%", playername));

    }
}
