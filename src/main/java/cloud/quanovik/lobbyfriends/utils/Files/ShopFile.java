/*
 * Seeds Shop.yml with the shop menu defaults, keeping edited values: three friend-slot packs and
 * seven clan colours, each written by a helper that adds an item plus its own data keys, and then
 * loads the file into a shared static map through FileData.load. The menu name, animation flag and
 * two glass colours are written key by key here instead of through FileData.addSettings.
 */
package cloud.quanovik.lobbyfriends.utils.Files;

import cloud.quanovik.lobbyfriends.main.LobbyFriendsCore;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * The shop's file, Shop.yml: friend slots for everyone, clan colours for clan leaders.
 */
public class ShopFile {

    private static final File FILE = new File("plugins/LobbyFriends/", "Shop.yml");

    public static HashMap<String, Object> getObject_ShopInv = new HashMap<>();

    /**
     * Only adds defaults and saves, so values already in Shop.yml are kept.
     */
    public static void updateFile() {
        FileConfiguration file = YamlConfiguration.loadConfiguration(FILE);

        file.addDefault("inv.settings.name", "&8» &6Shop");
        file.addDefault("inv.settings.animation", false);
        file.addDefault("inv.settings.glascolorPRIM", 7);
        file.addDefault("inv.settings.glascolorSEC", 8);
        addSlots(file, 1, 11, 10, 1000);
        addSlots(file, 2, 13, 20, 1800);
        addSlots(file, 3, 15, 50, 4000);
        addColor(file, "yellow", 28, "e", 4);
        addColor(file, "orange", 29, "6", 1);
        addColor(file, "red", 30, "c", 14);
        addColor(file, "magenta", 31, "d", 2);
        addColor(file, "blue", 32, "b", 3);
        addColor(file, "cyan", 33, "3", 9);
        addColor(file, "green", 34, "a", 5);
        file.addDefault("inv.items.backitem.name", "&7Back to the menu");
        file.addDefault("settings.preview", "&8[%TAG%&8]");
        file.addDefault("settings.have", Arrays.asList("&aYour clan has this colour"));

        LobbyFriendsCore.saveFile(file, FILE);
    }

    /**
     * For number 1, pos 11, slots 10 and price 1000 this writes inv.items.slot1 as a CHEST named
     * &6+10 friend slots with lore &7Price: &e1000 coins, plus the keys slots 10 and price 1000.
     * Lore and numeric keys are saved separately, so editing one in the file leaves the other as
     * it was.
     */
    private static void addSlots(FileConfiguration file, int number, int pos, int slots, int price) {
        String path = "inv.items.slot" + number;
        FileData.addItem(file, path, pos, "CHEST", 0, "&6+" + slots + " friend slots", "&7Price: &e" + price + " coins");
        file.addDefault(path + ".slots", slots);
        file.addDefault(path + ".price", price);
    }

    /**
     * For yellow, pos 28, code e and data 4 this writes inv.items.yellow_color as a WOOL item with
     * data value 4 named &eClan colour %TAG%, then color e and price 500; the 500 in the lore is
     * fixed text, independent of the price key.
     */
    private static void addColor(FileConfiguration file, String color, int pos, String code, int data) {
        String path = "inv.items." + color + "_color";
        FileData.addItem(file, path, pos, "WOOL", data, "&" + code + "Clan colour %TAG%", "&7Price: &e500 coins");
        file.addDefault(path + ".color", code);
        file.addDefault(path + ".price", 500);
    }

    public void loadData() {
        FileData.load(FILE, getObject_ShopInv);
    }
}
