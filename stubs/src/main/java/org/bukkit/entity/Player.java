// Stand-in for Bukkit's Player: online, with the permissions granted on the console.
package org.bukkit.entity;

import java.net.*;
import java.util.*;
import org.bukkit.*;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
    public final Set<String> permissions = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);

    public Player(String name) {
        super(name);
    }

    public Server getServer() {
        return Bukkit.getServer();
    }

    /**
     * Only granted names count here. Bukkit also applies each permission's default.
     */
    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }

    public boolean isOnline() {
        return getServer().getPlayerExact(getName()) == this;
    }

    public InetSocketAddress getAddress() {
        return new InetSocketAddress(InetAddress.getLoopbackAddress(), 0);
    }

    @Override
    public String toString() {
        return getName();
    }
}
