/*
 * Seeds RequestFriends.yml with the defaults for the friend-request list menu, keeps edited
 * values, and loads the file into a shared static map through FileData.load. The layout matches
 * the clan list, with both switch buttons at 2 and 6 and back at 45, but has separate accept-all
 * and deny-all buttons where the clan list has only deny-all. Calling updateFile before loadData
 * puts the defaults on disk before they are read.
 */
package cloud.quanovik.lobbyfriends.utils.Files;

import cloud.quanovik.lobbyfriends.main.LobbyFriendsCore;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * The friend request list's file, RequestFriends.yml.
 */
public class RequestFriendsFile {

    private static final File FILE = new File("plugins/LobbyFriends/", "RequestFriends.yml");

    /**
     * One map shared by all instances; loadData writes into it.
     */
    public static HashMap<String, Object> getObject_RequestFriendsInv = new HashMap<>();

    /**
     * Only adds defaults and saves, so values already in RequestFriends.yml are kept.
     */
    public static void updateFile() {
        FileConfiguration file = YamlConfiguration.loadConfiguration(FILE);

        FileData.addSettings(file, 54, "&8» &6Friend requests", 7, 8);
        FileData.addItem(file, "inv.items.friends", 2, "BOOK", 0, "&6Friend requests", "&7You are here");
        FileData.addItem(file, "inv.items.clan", 6, "GOLD_HELMET", 0, "&6Clan requests", "&7Click to switch");
        // Accept-all at 48 and deny-all at 50 sit either side of slot 49, where the clan list puts
        // its deny-all button.
        FileData.addItem(file, "inv.items.acceptall", 48, "INK_SACK", 10, "&aAccept all", "&7Accepts every friend request");
        FileData.addItem(file, "inv.items.denyall", 50, "INK_SACK", 1, "&cDeny all", "&7Denies every friend request");
        FileData.addItem(file, "inv.items.norequests", 22, "BARRIER", 0, "&cNo friend requests");
        file.addDefault("inv.items.back.pos", 45);
        file.addDefault("inv.items.back.name", "&7Back to the menu");
        file.addDefault("inv.items.format.name", "&e%NAME%");
        // A request stored with date 01.12.2026 and time 12:00 gets the lore line §7Sent on
        // §e01.12.2026 §7at §e12:00, the & codes turned into section signs.
        file.addDefault("inv.items.format.lore", Arrays.asList("&7Sent on &e%DATE% &7at &e%TIME%", "&7Click to answer"));
        file.addDefault("settings.place", true);
        file.addDefault("settings.placepos", 4);

        LobbyFriendsCore.saveFile(file, FILE);
    }

    public void loadData() {
        FileData.load(FILE, getObject_RequestFriendsInv);
    }
}
