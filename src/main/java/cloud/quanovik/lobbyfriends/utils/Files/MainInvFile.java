/*
 * Writes and loads MainInv.yml for the 27-slot main menu, filling getObject_MainInv.
 * MainInvListener matches each item's name against these keys to choose which menu to open.
 */
package cloud.quanovik.lobbyfriends.utils.Files;

import cloud.quanovik.lobbyfriends.main.LobbyFriendsCore;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * The main menu's file, MainInv.yml.
 */
public class MainInvFile {

    private static final File FILE = new File("plugins/LobbyFriends/", "MainInv.yml");

    public static HashMap<String, Object> getObject_MainInv = new HashMap<>();

    /**
     * Only adds defaults and saves, so values already in MainInv.yml are kept.
     */
    public static void updateFile() {
        FileConfiguration file = YamlConfiguration.loadConfiguration(FILE);

        FileData.addSettings(file, 27, "&8» &6Friends", 7, 8);
        // The friends item has no material or data key because it is the player's own head, which
        // CacheHeadItems builds from this name and lore.
        file.addDefault("inv.items.friends.pos", 10);
        file.addDefault("inv.items.friends.name", "&6Friends");
        file.addDefault("inv.items.friends.lore", Arrays.asList("&7Your friends and who is online"));
        // Clan, requests and settings sit at 12, 14 and 16 in the middle row beside the head at
        // 10; the shop at 22 is the centre of the bottom row.
        FileData.addItem(file, "inv.items.clan", 12, "GOLD_HELMET", 0, "&6Clan", "&7Your clan and its members");
        FileData.addItem(file, "inv.items.requests", 14, "PAPER", 0, "&6Requests", "&7Friend and clan requests");
        FileData.addItem(file, "inv.items.settings", 16, "REDSTONE_COMPARATOR", 0, "&6Settings", "&7Who may reach you");
        FileData.addItem(file, "inv.items.shop", 22, "GOLD_INGOT", 0, "&6Shop", "&7Friend slots and clan colours");

        LobbyFriendsCore.saveFile(file, FILE);
    }

    public void loadData() {
        FileData.load(FILE, getObject_MainInv);
    }
}
