/*
 * Writes and loads FriendsManager.yml, the 27-slot menu for one friend, filling
 * getObject_FriendsManagerInv. FriendsManagerListener recognises the menu by its title and
 * compares clicks with the backitem, jump, party and remove names.
 */
package cloud.quanovik.lobbyfriends.utils.Files;

import cloud.quanovik.lobbyfriends.main.LobbyFriendsCore;

import java.io.File;
import java.util.HashMap;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * The friend manager's file, FriendsManager.yml.
 */
public class FriendsManagerFile {

    private static final File FILE = new File("plugins/LobbyFriends/", "FriendsManager.yml");

    public static HashMap<String, Object> getObject_FriendsManagerInv = new HashMap<>();

    /**
     * Only adds defaults and saves, so values already in FriendsManager.yml are kept.
     */
    public static void updateFile() {
        FileConfiguration file = YamlConfiguration.loadConfiguration(FILE);

        FileData.addSettings(file, 27, "&8» &6Manage friend", 7, 8);
        // Slot 18 is the first slot of the bottom row of the 27-slot menu.
        file.addDefault("inv.items.backitem.pos", 18);
        file.addDefault("inv.items.backitem.name", "&7Back to your friends");
        FileData.addItem(file, "inv.items.jump", 12, "ENDER_PEARL", 0, "&aJump", "&7Join your friend's server");
        FileData.addItem(file, "inv.items.party", 14, "CAKE", 0, "&dParty", "&7Invite your friend to your party");
        FileData.addItem(file, "inv.items.remove", 16, "BARRIER", 0, "&cRemove", "&7Remove this friend");
        // notonline has the same slot, 12, as jump.
        FileData.addItem(file, "inv.items.notonline", 12, "INK_SACK", 8, "&7Not online", "&7Your friend is offline");
        file.addDefault("settings.friendsitem", true);
        file.addDefault("settings.friendsitempos", 10);

        LobbyFriendsCore.saveFile(file, FILE);
    }

    public void loadData() {
        FileData.load(FILE, getObject_FriendsManagerInv);
    }
}
