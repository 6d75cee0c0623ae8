// Stand-in for Bukkit's static door to the running server.
package org.bukkit;

import org.bukkit.command.CommandSender;

public final class Bukkit {
    /**
     * Each new Server replaces this, unlike Bukkit, which refuses to set a second server.
     */
    static Server server;

    public static Server getServer() {
        return server;
    }

    public static CommandSender getConsoleSender() {
        return server.getConsoleSender();
    }

    public static void dispatchCommand(CommandSender sender, String commandLine) {
        server.dispatchCommand(sender, commandLine);
    }
}
