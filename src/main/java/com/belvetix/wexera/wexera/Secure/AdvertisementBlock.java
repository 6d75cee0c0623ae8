/*
 * Masks configured advertising words in player chat unless the sender has Wexera.Adverits.Bypass.
 * The word list and mask symbol are read from the plugin config on every message, so a reload
 * changes filtering at once.
 */
package com.belvetix.wexera.wexera.Secure;

import com.belvetix.wexera.wexera.Wexera;

import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class AdvertisementBlock implements Listener {
    public Wexera pl;

    public AdvertisementBlock(Wexera pl) {
        this.pl = pl;
    }

    String colorize(String text){
        text = text.replaceAll("&", "§");
        return text;
    }


    public List<String> getAdvertWords() {
        return pl.getConfig().getStringList("Adverits-Words");
    }

    public String getCensorSymbol() {
        return pl.getConfig().getString("Censor-Symbol");
    }

    /**
     * Each listed word is used as a case-insensitive regular expression and replaced by the censor
     * symbol repeated once per character; with symbol "*", "Shop" becomes "****". Regex characters
     * such as '.' in a listed word keep their regex meaning.
     */
    public String censor(String string) {
        String censored = string;
        for (String advertWord : getAdvertWords()) {
            String censor = "";
            for (int i = 0; i<advertWord.length(); i++) {
                censor += getCensorSymbol();
            }
            censored = censored.replaceAll("(?i)" + advertWord, censor);
        }
        return censored;
    }

    @EventHandler
    public void onPlayerChat(AsyncPlayerChatEvent evt) {
        if (!evt.getPlayer().hasPermission("Wexera.Adverits.Bypass")) {
            evt.setMessage(censor(evt.getMessage()));
        }

    }
}
