package cloud.quanovik.lobbyfriends.utils;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Builds menu items, either directly or from the keys material, data, name and lore under a path.
 */
public class ItemBuilder {

    public ItemStack createItem(Material material, int amount, int data, String name) {
        // The data value goes in as the item's short damage value, for example 3 for a player
        // skull.
        ItemStack item = new ItemStack(material, amount, (short) data);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(name);
        item.setItemMeta(meta);
        return item;
    }

    public ItemStack createItemWithLore(DataSaver ds, String path, int amount) {
        // Material.valueOf needs the exact enum name, such as "INK_SACK", and throws
        // IllegalArgumentException for any other.
        ItemStack item = createItem(Material.valueOf(ds.getString(path + ".material")), amount,
                ds.getInt(path + ".data"), ds.getString(path + ".name"));
        ItemMeta meta = item.getItemMeta();
        meta.setLore(ds.getStringList(path + ".lore"));
        item.setItemMeta(meta);
        return item;
    }

    /**
     * The same item, with the placeholder replaced by value in every lore line.
     */
    public ItemStack createItemWithReplacement(DataSaver ds, String path, int amount, String placeholder, String value) {
        // Every occurrence in every lore line is replaced; the name is left as it is.
        ItemStack item = createItemWithLore(ds, path, amount);
        ItemMeta meta = item.getItemMeta();
        List<String> lore = new ArrayList<>();
        for (String s : meta.getLore()) {
            lore.add(s.replace(placeholder, value));
        }
        meta.setLore(lore);
        item.setItemMeta(meta);
        return item;
    }
}
