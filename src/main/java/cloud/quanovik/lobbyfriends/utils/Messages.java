/*
 * Keeps Messages.yml and an in-memory message map in step. updateFile loads the file, registers
 * default values for every message and hotbar-item key, and passes the config to
 * LobbyFriendsCore.saveFile. loadData then reads each key under "Messages", turns '&' colour codes
 * into '§', and stores the result in the static map under its full "Messages." path, so callers
 * look up e.g. "Messages.prefix".
 */
package cloud.quanovik.lobbyfriends.utils;

import cloud.quanovik.lobbyfriends.main.LobbyFriendsCore;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Messages {

    /**
     * Defaults are only added to the loaded config, so values already present in the file keep
     * priority when read.
     */
    public static void updateFile() {
        final File FILE = new File("plugins/LobbyFriends/", "Messages.yml");
        FileConfiguration file = YamlConfiguration.loadConfiguration(FILE);

        file.addDefault("Messages.prefix", "§a§lLobby §8× §7");
        file.addDefault("Messages.noPerm", "You do §cnot have §7the permission to use this feature!");
        file.addDefault("Messages.fSyntax", "Wrong syntax. Please try this&8: &c/");
        file.addDefault("Messages.noCoins", "You do not have enough coins. You are still missing §6%COINS% §7Coins.");
        file.addDefault("Messages.noPlayer", "This Player does &cnot&7 exists.");
        file.addDefault("Messages.notOnline", "This player is &cnot online&7 right now.");
        // The hotbar-item keys mix a boolean, two ints, a string and a string list, which is why
        // loadData handles more than strings.
        file.addDefault("Messages.itemenabled", false);
        file.addDefault("Messages.itemname", "&8● &6Friendsystem &8●");
        file.addDefault("Messages.itempos", 8);
        file.addDefault("Messages.itemdelay", 15);
        List<String> lore1 = new ArrayList<>();
        lore1.add("&8&m--------------------");
        lore1.add("&7Manage your friends/clans/partys!");
        file.addDefault("Messages.itemlore", lore1);

        LobbyFriendsCore.saveFile(file, FILE);
    }

    public static HashMap<String, Object> getObject_Messages = new HashMap<>();

    /**
     * Converts values while copying; the config itself is left as loaded. Example: "This player is
     * &cnot online&7" is stored as "This player is §cnot online§7".
     */
    public void loadData() {
        File file = new File("plugins/LobbyFriends/", "Messages.yml");
        FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);

        // With no "Messages" section the map is left unchanged, keeping whatever an earlier load
        // put there.
        if (cfg.getConfigurationSection("Messages") != null) {
            for (String key : cfg.getConfigurationSection("Messages").getKeys(false)) {
                Object o = cfg.get("Messages." + key);

                if (o instanceof String) {
                    String s = (String) o;
                    o = s.replaceAll("&", "§");
                } else if (o instanceof List<?>) {
                    List<?> list = (List<?>) o;

                    // Only lists whose first element is a String are converted; empty lists and
                    // other lists are stored as they came.
                    if (list.size() > 0 && list.get(0) instanceof String) {
                        List<String> list1 = (List<String>) o;
                        List<String> list2 = new ArrayList<>();

                        for (String s : list1) {
                            list2.add(s.replaceAll("&", "§"));
                        }

                        o = list2;
                    }
                }

                // Entries are overwritten key by key, so a key deleted from the file stays in the
                // map from a previous load.
                getObject_Messages.put("Messages." + key, o);
            }
        }

        // Saves the loaded config back; failures are printed and loading continues.
        try {
            cfg.save(file);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
