// Stand-in for Bukkit's Messenger: hands a client's plug-in message to its channel's listeners.
package org.bukkit.plugin.messaging;

import java.util.*;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Messenger {
    final Map<String, List<PluginMessageListener>> listeners = new HashMap<>();

    public void registerIncomingPluginChannel(JavaPlugin plugin, String channel, PluginMessageListener listener) {
        listeners.computeIfAbsent(channel, key -> new ArrayList<>()).add(listener);
    }

    public void dispatchIncomingMessage(Player source, String channel, byte[] message) {
        for (PluginMessageListener listener : listeners.getOrDefault(channel, List.of())) {
            listener.onPluginMessageReceived(channel, source, message);
        }
    }
}
