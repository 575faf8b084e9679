/*
 * Writes and loads Friends.yml for the 54-slot paged friends list, filling getObject_FriendsInv
 * through FileData.load. FriendsListener matches clicks against the backitem.name, back.name and
 * next.name keys, and CacheHeadItems names its arrow heads with the same three keys, so editing
 * them changes both sides together.
 */
package cloud.quanovik.lobbyfriends.utils.Files;

import cloud.quanovik.lobbyfriends.main.LobbyFriendsCore;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * The friends list's file, Friends.yml.
 */
public class FriendsFile {

    private static final File FILE = new File("plugins/LobbyFriends/", "Friends.yml");

    public static HashMap<String, Object> getObject_FriendsInv = new HashMap<>();

    /**
     * Only adds defaults and saves, so values already in Friends.yml are kept.
     */
    public static void updateFile() {
        FileConfiguration file = YamlConfiguration.loadConfiguration(FILE);

        // The defaults use '&' colour codes; FileData.load turns them into '§' before any menu
        // reads them.
        FileData.addSettings(file, 54, "&8» &6Your friends", 7, 8);
        // The bottom row of 54 slots runs from 45 to 53: backitem sits at 45, back at 48 and next
        // at 50, leaving 49 free between the page arrows.
        file.addDefault("inv.items.backitem.pos", 45);
        file.addDefault("inv.items.backitem.name", "&7Back to the menu");
        FileData.addItem(file, "inv.items.info", 4, "BOOK", 0, "&6Friends", "&7Friends: &e%COUNT%&7/&e%SIZE%");
        // Slot 22 is the middle of the third row, in the area where friend heads would otherwise
        // go.
        FileData.addItem(file, "inv.items.nofriends", 22, "BARRIER", 0, "&cNo friends here", "&7Add friends with &e/friends add");
        file.addDefault("inv.items.back.pos", 48);
        file.addDefault("inv.items.back.name", "&7Previous page");
        file.addDefault("inv.items.next.pos", 50);
        file.addDefault("inv.items.next.name", "&7Next page");
        file.addDefault("inv.items.format_online.name", "&a%NAME%");
        file.addDefault("inv.items.format_online.lore", Arrays.asList("&7Clan: &e%CLAN%", "&7Status: &e%STATUS%", "&aOnline"));
        file.addDefault("inv.items.format_offline.name", "&7%NAME%");
        file.addDefault("inv.items.format_offline.lore", Arrays.asList("&7Clan: &e%CLAN%", "&7Status: &e%STATUS%", "&cOffline for %VALUE%"));
        // This is the text for friends without a clan, whose clan column holds "none" by the table
        // default.
        file.addDefault("settings.noClan", "-");
        file.addDefault("settings.timeLayout_Days", "%DAY% d %HOUR% h");
        file.addDefault("settings.timeLayout_Hours", "%HOUR% h %MIN% min");
        file.addDefault("settings.timeLayout_Min", "%MIN% min %SEC% s");
        file.addDefault("settings.timeLayout_Sec", "%SEC% s");

        LobbyFriendsCore.saveFile(file, FILE);
    }

    public void loadData() {
        FileData.load(FILE, getObject_FriendsInv);
    }
}
