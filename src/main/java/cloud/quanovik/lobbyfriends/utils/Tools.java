/*
 * Shared menu helpers: a static list of the inner grid slots filled on construction, and readers
 * for a skull's owner and a clan tag stored in item lore.
 */
package cloud.quanovik.lobbyfriends.utils;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

public class Tools {

    /**
     * Static and appended to by each constructor call, so every new Tools adds another 21 entries.
     */
    public static List<Integer> Content = new ArrayList<>();
    public static Tools instance;

    public Tools() {
        instance = this;
        setContent();
    }

    /**
     * Slots 10 to 16, 19 to 25 and 28 to 34: in a nine-wide grid, slot 10 is row 1, column 1, so
     * these are the inner seven cells of rows 1 to 3, skipping both border columns.
     */
    private void setContent() {
        for (int i = 10; i < 17; i++) {
            Content.add(i);
        }

        for (int i = 19; i < 26; i++) {
            Content.add(i);
        }

        for (int i = 28; i < 35; i++) {
            Content.add(i);
        }
    }

    public List<Integer> getContent() {
        return Content;
    }

    /**
     * The item must carry SkullMeta, or the cast fails.
     */
    public String getHeadOwner(ItemStack item) {
        SkullMeta meta = (SkullMeta) item.getItemMeta();
        return meta.getOwner();
    }

    /**
     * Needs at least one lore line. Example: "§8clan:ABC" gives "CLAN//ABC".
     */
    public String getClanTagFromLore(ItemStack item) {
        String s = item.getItemMeta().getLore().get(0).replace("§8clan:", "");
        return "CLAN//" + s;
    }

}
