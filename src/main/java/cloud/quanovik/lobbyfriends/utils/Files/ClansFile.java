/*
 * Writes and loads Clans.yml, which serves two menus: the clan menu uses the plain keys and 54
 * slots, and the member menu uses the keys ending in 2 and 27 slots. updateFile writes the
 * defaults, and loadData copies the file into getObject_ClanInv with '&' codes turned into '§'. On
 * a new install, updateFile must run first, or there is nothing to load.
 */
package cloud.quanovik.lobbyfriends.utils.Files;

import cloud.quanovik.lobbyfriends.main.LobbyFriendsCore;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * The clan menu's and member menu's file, Clans.yml.
 */
public class ClansFile {

    private static final File FILE = new File("plugins/LobbyFriends/", "Clans.yml");

    public static HashMap<String, Object> getObject_ClanInv = new HashMap<>();

    /**
     * Only adds defaults and saves, so values already in Clans.yml are kept.
     */
    public static void updateFile() {
        FileConfiguration file = YamlConfiguration.loadConfiguration(FILE);

        FileData.addSettings(file, 54, "&8» &6Clan", 7, 8);
        file.addDefault("inv.settings.size2", 27);
        file.addDefault("inv.settings.name2", "&8» &6Clan member");
        // Slot 45 is the first slot of the bottom row of the 54-slot menu (6 rows of 9); pos2 18
        // is the same spot in the 27-slot member menu.
        file.addDefault("inv.items.backitem.pos", 45);
        file.addDefault("inv.items.backitem.pos2", 18);
        file.addDefault("inv.items.backitem.name", "&7Back to the menu");
        // noClan and noMembers both use slot 22, the fifth slot of the third row.
        FileData.addItem(file, "inv.items.noClan", 22, "BARRIER", 0, "&cYou are in no clan", "&7Found one with &e/clan create");
        FileData.addItem(file, "inv.items.noMembers", 22, "BARRIER", 0, "&cNo members");
        file.addDefault("inv.items.format_online.name", "&a%NAME%");
        file.addDefault("inv.items.format_online.lore", Arrays.asList("&aOnline"));
        file.addDefault("inv.items.format_offline.name", "&7%NAME%");
        file.addDefault("inv.items.format_offline.lore", Arrays.asList("&cOffline for %VALUE%"));
        // These time layouts are Clans.yml's own copies; Friends.yml defines the same keys
        // separately, so keeping them alike means editing both files.
        file.addDefault("settings.timeLayout_Days", "%DAY% d %HOUR% h");
        file.addDefault("settings.timeLayout_Hours", "%HOUR% h %MIN% min");
        file.addDefault("settings.timeLayout_Min", "%MIN% min %SEC% s");
        file.addDefault("settings.timeLayout_Sec", "%SEC% s");
        file.addDefault("settings.item", 11);
        file.addDefault("settings.item2", 10);
        FileData.addItem(file, "inv.items.party", 15, "CAKE", 0, "&dParty", "&7Invite this member to your party");
        // party has pos 15 in the clan menu and pos2 12 in the member menu, while remove and
        // newleader only define one pos.
        file.addDefault("inv.items.party.pos2", 12);
        FileData.addItem(file, "inv.items.remove", 14, "BARRIER", 0, "&cKick", "&7Kick this member from the clan");
        FileData.addItem(file, "inv.items.newleader", 16, "NETHER_STAR", 0, "&6New leader", "&7Make this member the leader");

        LobbyFriendsCore.saveFile(file, FILE);
    }

    public void loadData() {
        FileData.load(FILE, getObject_ClanInv);
    }
}
