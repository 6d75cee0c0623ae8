// Stand-in for a server's start: loads the plug-ins named on the command line, then reads console lines.
package standin;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.*;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.player.*;

public class Main {
    public static void main(String[] args) throws Exception {
        var server = new Server();
        var plugins = server.getPluginManager();
        for (String arg : args) {
            plugins.loadPlugin(new File(arg));
        }
        var in = new Scanner(System.in, StandardCharsets.UTF_8);
        while (in.hasNextLine()) {
            String line = in.nextLine().trim();
            String[] words = line.split(" ", 3);
            Player player = server.getPlayerExact(words.length > 1 ? words[1] : "");
            try {
                if (player == null && words[0].matches("chat|cmd|grant|message")) {
                    System.out.println(words[1] + " is not online");
                    continue;
                }
                switch (words[0]) {
                    case "join" -> plugins.callEvent(new PlayerJoinEvent(server.join(words[1])));
                    case "login" -> {
                        var event = new AsyncPlayerPreLoginEvent(words[1]);
                        plugins.callEvent(event);
                        System.out.println(words[1] + " login: " + event.getLoginResult() + " " + event.getKickMessage());
                    }
                    case "chat" -> {
                        var event = new AsyncPlayerChatEvent(player, words[2]);
                        // Chat handlers run on this console thread. Bukkit fires this event off
                        // the main server thread.
                        plugins.callEvent(event);
                        System.out.println("<" + player.getName() + "> " + event.getMessage());
                    }
                    case "cmd" -> {
                        var event = new PlayerCommandPreprocessEvent(player, words[2]);
                        plugins.callEvent(event);
                        if (!event.isCancelled()) {
                            server.dispatchCommand(player, words[2].substring(1));
                        }
                    }
                    case "grant" -> player.permissions.add(words[2]);
                    case "message" -> server.getMessenger().dispatchIncomingMessage(player, words[2], new byte[0]);
                    default -> server.dispatchCommand(server.getConsoleSender(), line);
                }
            } catch (RuntimeException e) {
                System.out.println("error: " + e);
            }
        }
    }
}
