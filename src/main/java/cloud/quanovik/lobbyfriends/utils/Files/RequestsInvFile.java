/*
 * Seeds Requests.yml with the defaults for the menu that answers a single request, keeps edited
 * values, and loads the file into a shared static map through FileData.load.
 */
package cloud.quanovik.lobbyfriends.utils.Files;

import cloud.quanovik.lobbyfriends.main.LobbyFriendsCore;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * The file of the menu for one request, Requests.yml.
 */
public class RequestsInvFile {

    private static final File FILE = new File("plugins/LobbyFriends/", "Requests.yml");

    public static HashMap<String, Object> getObject_RequestInv = new HashMap<>();

    /**
     * Only adds defaults and saves, so values already in Requests.yml are kept.
     */
    public static void updateFile() {
        FileConfiguration file = YamlConfiguration.loadConfiguration(FILE);

        FileData.addSettings(file, 27, "&8» &6Request", 7, 8);
        FileData.addItem(file, "inv.items.accept", 11, "INK_SACK", 10, "&aAccept", "&7Accepts the request");
        // Shares slot 11 with the accept item: a player already in a clan sees this barrier there
        // instead, and clicking it sends nothing.
        FileData.addItem(file, "inv.items.inclan", 11, "BARRIER", 0, "&cYou are in a clan", "&7Leave your clan to join another");
        FileData.addItem(file, "inv.items.deny", 15, "INK_SACK", 1, "&cDeny", "&7Denies the request");
        // Slot 22 returns to the request list at once, whereas accept and deny bring the list back
        // only three ticks later.
        file.addDefault("inv.items.back.pos", 22);
        file.addDefault("inv.items.back.name", "&7Back to the requests");
        file.addDefault("inv.items.back.lore", Arrays.asList("&7Decide later"));

        LobbyFriendsCore.saveFile(file, FILE);
    }

    public void loadData() {
        FileData.load(FILE, getObject_RequestInv);
    }
}
