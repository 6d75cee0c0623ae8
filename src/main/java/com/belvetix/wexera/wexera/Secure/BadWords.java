/*
 * Masks configured bad words in player chat unless the sender has Wexera.Badwordsbypass. The list
 * and symbol come from the config at each message. If the advertisement filter is also registered,
 * both rewrite the same message one after the other.
 */
package com.belvetix.wexera.wexera.Secure;

import com.belvetix.wexera.wexera.Wexera;

import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class BadWords implements Listener {
    public Wexera pl;

    public BadWords(Wexera pl) {
        this.pl = pl;
    }

    String colorize(String text){
        text = text.replaceAll("&", "§");
        return text;
    }


    public List<String> getSwearWords() {
        return pl.getConfig().getStringList("Bad-Words");
    }

    public String getCensorSymbol() {
        return pl.getConfig().getString("Censor-Symbol");
    }

    /**
     * Words are applied in list order, each replacing all case-insensitive matches with a
     * same-length run of the symbol; "Darn" with symbol "#" becomes "####".
     */
    public String censor(String string) {
        String censored = string;
        for (String swearWord : getSwearWords()) {
            String censor = "";
            for (int i = 0; i<swearWord.length(); i++) {
                censor += getCensorSymbol();
            }
            censored = censored.replaceAll("(?i)" + swearWord, censor);
        }
        return censored;
    }

    @EventHandler
    public void onPlayerChat(AsyncPlayerChatEvent evt) {
        if (!evt.getPlayer().hasPermission("Wexera.Badwordsbypass")) {
            evt.setMessage(censor(evt.getMessage()));
        }

    }
}
