/*
 * Seeds Settings.yml with the settings menu defaults, six toggle items whose lore carries %STATE%
 * plus the texts that fill it, keeps edited values, and loads the file into a shared static map
 * through FileData.load. Slot 13 is left out between the two groups of three items.
 */
package cloud.quanovik.lobbyfriends.utils.Files;

import cloud.quanovik.lobbyfriends.main.LobbyFriendsCore;

import java.io.File;
import java.util.HashMap;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * The settings menu's file, Settings.yml.
 */
public class SettingsFile {

    private static final File FILE = new File("plugins/LobbyFriends/", "Settings.yml");

    public static HashMap<String, Object> getObject_SettingsInv = new HashMap<>();

    /**
     * Only adds defaults and saves, so values already in Settings.yml are kept.
     */
    public static void updateFile() {
        FileConfiguration file = YamlConfiguration.loadConfiguration(FILE);

        FileData.addSettings(file, 36, "&8» &6Settings", 7, 8);
        // This %STATE% is filled with one of the three msg_ texts; the other five items use the
        // activated or deactivated text.
        FileData.addItem(file, "inv.items.msg", 10, "BOOK_AND_QUILL", 0, "&6Private messages", "&7Who may message you: %STATE%");
        FileData.addItem(file, "inv.items.jump", 11, "ENDER_PEARL", 0, "&6Jump", "&7Friends may join you: %STATE%");
        FileData.addItem(file, "inv.items.onoff", 12, "REDSTONE_TORCH_ON", 0, "&6Online messages", "&7Friends going on and off: %STATE%");
        FileData.addItem(file, "inv.items.friend_request", 14, "PAPER", 0, "&6Friend requests", "&7Receive friend requests: %STATE%");
        FileData.addItem(file, "inv.items.party_request", 15, "CAKE", 0, "&6Party requests", "&7Receive party invites: %STATE%");
        FileData.addItem(file, "inv.items.clan_requests", 16, "GOLD_HELMET", 0, "&6Clan requests", "&7Receive clan invites: %STATE%");
        // Slot 27 opens the main menu again; slots count from 0, nine to a row.
        file.addDefault("inv.items.backitem.pos", 27);
        file.addDefault("inv.items.backitem.name", "&7Back to the menu");
        // The stored MSG value 1 shows everyone, 2 friends and 0 nobody; each click steps 1 to 2
        // to 0 and back to 1.
        file.addDefault("settings.msg_all", "&aeveryone");
        file.addDefault("settings.msg_friends", "&efriends");
        file.addDefault("settings.msg_none", "&cnobody");
        // The five on/off items store 1 for on and 0 for off in their own columns, and each click
        // flips them.
        file.addDefault("settings.activated", "&aon");
        file.addDefault("settings.deactivated", "&coff");

        LobbyFriendsCore.saveFile(file, FILE);
    }

    public void loadData() {
        FileData.load(FILE, getObject_SettingsInv);
    }
}
