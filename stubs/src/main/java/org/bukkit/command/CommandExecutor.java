// Stand-in for the Bukkit 1.8.8 API, enough for LobbyFriends to run; not the real server.
package org.bukkit.command;

public interface CommandExecutor {
    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
