/*
 * Collects, for one player, every friendsTable row whose friends column contains that player's
 * UUID text. The query runs in the constructor, so a PlayerCache is filled as soon as it exists,
 * and build hands back the same map each time. Each row becomes a four-slot array keyed by the
 * row's UUID column.
 */
package cloud.quanovik.lobbyfriends.utils;

import cloud.quanovik.lobbyfriends.MySQL.MySQL;
import cloud.quanovik.lobbyfriends.main.LobbyFriendsPlugin;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;

import org.bukkit.entity.Player;

public class PlayerCache {

    private HashMap<String, Object[]> getFriends;

    private Player p;

    /**
     * The map is created before registerPlayer runs, since the query writes straight into it.
     */
    public PlayerCache(Player p) {
        getFriends = new HashMap<>();
        this.p = p;
        registerPlayer();
    }

    public HashMap<String, Object[]> build() {
        return getFriends;
    }

    /**
     * Matching is a substring test on the stored friends text, so any row whose column contains
     * the UUID string is included.
     */
    private void registerPlayer() {
        ResultSet rs = null;
        try {
            rs = MySQL.instance.getResult("SELECT * FROM friendsTable WHERE friends LIKE '%"
                    + p.getUniqueId().toString() + "%'");

            while (rs.next()) {
                // Slot 0 is never set here and stays null; slots 1 to 3 hold name, clan and
                // lastonline as a long.
                Object[] array = {null, null, null, null};

                String UUID = rs.getString("UUID");
                array[1] = rs.getString("name");
                array[2] = rs.getString("clan");
                array[3] = rs.getLong("lastonline");

                // A repeated UUID replaces the earlier row's array.
                getFriends.put(UUID, array);
            }
        } catch (SQLException e) {
            // On an SQL error the map keeps the rows read so far; the trace is printed only in
            // debug mode.
            if(LobbyFriendsPlugin.debug) e.printStackTrace();
        } finally {
            if (rs != null) {
                try {
                    rs.close();
                } catch (Exception e) {
                    if(LobbyFriendsPlugin.debug) e.printStackTrace();
                }
            }
        }
    }
}
