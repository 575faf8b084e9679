package cloud.quanovik.lobbyfriends.utils.Files;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * The part every menu file shares: its default keys and the copy of its values into a map.
 */
public class FileData {

    public static void addSettings(FileConfiguration file, int size, String name, int prim, int sec) {
        file.addDefault("inv.settings.size", size);
        file.addDefault("inv.settings.name", name);
        file.addDefault("inv.settings.animation", false);
        file.addDefault("inv.settings.glascolorPRIM", prim);
        file.addDefault("inv.settings.glascolorSEC", sec);
    }

    public static void addItem(FileConfiguration file, String path, int pos, String material, int data, String name, String... lore) {
        file.addDefault(path + ".pos", pos);
        file.addDefault(path + ".material", material);
        file.addDefault(path + ".data", data);
        file.addDefault(path + ".name", name);
        // With no lore arguments the lore is an empty list.
        file.addDefault(path + ".lore", Arrays.asList(lore));
    }

    /**
     * Copies every value of the file into the map under its full path, turning '&' colour codes
     * into '§' in strings and string lists.
     */
    public static void load(File FILE, HashMap<String, Object> map) {
        FileConfiguration cfg = YamlConfiguration.loadConfiguration(FILE);

        // getKeys(true) returns every path at every depth, sections included. Only leaves are
        // stored, for example "inv.items.back.pos" -> 48.
        for (String key : cfg.getKeys(true)) {
            Object o = cfg.get(key);

            if (o instanceof ConfigurationSection) {
                continue;
            }
            if (o instanceof String) {
                // Every '&' is replaced, so "&7Back" becomes "§7Back", including an '&' not meant
                // as a colour code.
                o = ((String) o).replace("&", "§");
            } else if (o instanceof List<?>) {
                List<Object> list = new ArrayList<>();
                for (Object entry : (List<?>) o) {
                    // Entries that are not strings stay as they are.
                    list.add(entry instanceof String ? ((String) entry).replace("&", "§") : entry);
                }
                o = list;
            }

            // Existing keys are overwritten. The map is never cleared, so a key removed from the
            // file keeps its old value here.
            map.put(key, o);
        }
    }
}
