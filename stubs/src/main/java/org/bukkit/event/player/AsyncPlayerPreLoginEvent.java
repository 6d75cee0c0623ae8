// Stand-in for Bukkit's AsyncPlayerPreLoginEvent.
package org.bukkit.event.player;

public class AsyncPlayerPreLoginEvent {
    public enum Result {
        ALLOWED, KICK_BANNED, KICK_OTHER
    }

    final String name;
    Result result = Result.ALLOWED;
    String kickMessage = "";

    public AsyncPlayerPreLoginEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Result getLoginResult() {
        return result;
    }

    public String getKickMessage() {
        return kickMessage;
    }

    public void disallow(Result result, String message) {
        this.result = result;
        this.kickMessage = message;
    }
}
