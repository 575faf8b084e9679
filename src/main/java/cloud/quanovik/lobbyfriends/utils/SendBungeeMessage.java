/*
 * Sends a plugin message through a player on the "BungeeCord" channel. The constructor stores the
 * strings and sends at once. Each string is written in order as length-prefixed modified UTF-8, so
 * the receiver reads them back in the same sequence; with no strings an empty payload is sent.
 */
package cloud.quanovik.lobbyfriends.utils;

import cloud.quanovik.lobbyfriends.main.LobbyFriendsPlugin;

import com.google.common.io.ByteArrayDataOutput;
import com.google.common.io.ByteStreams;

import org.bukkit.entity.Player;

public class SendBungeeMessage {

    private Player p;
    private String[] array;

    public SendBungeeMessage(Player p, String... array) {
        this.p = p;
        this.array = array;
        execute();
    }

    private void execute() {
        ByteArrayDataOutput out = ByteStreams.newDataOutput();
        for(String s : array) {
            out.writeUTF(s);
        }
        p.sendPluginMessage(LobbyFriendsPlugin.instance, "BungeeCord", out.toByteArray());
    }

}
