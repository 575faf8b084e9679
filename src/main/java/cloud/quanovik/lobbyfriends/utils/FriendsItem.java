/*
 * Builds the inventory skull item for one friend and returns it as a server-internal ItemStack
 * copy. The info list holds the friend's name, clan, status and last-online value, in that order,
 * and "-1" in the fourth entry marks the friend as online. The name and lore formats come from the
 * friends config, with %NAME%, %CLAN% and %STATUS% replaced; for offline friends %VALUE% is also
 * replaced with the time since they were last online.
 */
package cloud.quanovik.lobbyfriends.utils;

import cloud.quanovik.lobbyfriends.MySQL.MySQLMethods;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.v1_8_R3.ItemStack;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftItemStack;
import org.bukkit.inventory.meta.SkullMeta;

public class FriendsItem {
    /**
     * Read when the object is created, so Managment.instance must already exist before any
     * FriendsItem is built.
     */
    private DataSaver ds = Managment.instance.ds_friends;

    private List<String> info;

    public FriendsItem(List<String> info) {
        this.info = info;
    }

    public ItemStack build() {
        // info needs at least four entries, because index 3 is compared as a string.
        if (this.info.get(3).equals("-1"))       //online
            return getOnlineFriend(info);
        else
            return getOfflineFriend(info);
    }

    private ItemStack getOfflineFriend(List<String> info) {
        // Damage value 0 gives a skeleton skull; online friends get value 3, a player head, with
        // the owner set to the friend's name.
        org.bukkit.inventory.ItemStack item = new org.bukkit.inventory.ItemStack(Material.SKULL_ITEM, 1, (short) 0); //itemID statusID
        SkullMeta meta = (SkullMeta) item.getItemMeta();

        String MEMBER = MySQLMethods.instance.getRankedName(info.get(0));
        meta.setDisplayName(ds.getString("inv.items.format_offline.name").replace("%NAME%", MEMBER));

        List<String> list = ds.getStringList("inv.items.format_offline.lore");
        List<String> lore = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            lore.add(list.get(i)
                    .replace("%CLAN%", replaceClanName(info.get(1)))
                    .replace("%STATUS%", info.get(2))
                    .replace("%VALUE%", replaceOnline(info.get(3))));
        }

        meta.setLore(lore);
        item.setItemMeta(meta);

        return CraftItemStack.asNMSCopy(item);
    }

    private ItemStack getOnlineFriend(List<String> info) {
        org.bukkit.inventory.ItemStack item = new org.bukkit.inventory.ItemStack(Material.SKULL_ITEM, 1, (short) 3); //itemID statusID
        SkullMeta meta = (SkullMeta) item.getItemMeta();
        meta.setOwner(info.get(0));

        String MEMBER = MySQLMethods.instance.getRankedName(info.get(0));
        meta.setDisplayName(ds.getString("inv.items.format_online.name").replace("%NAME%", MEMBER));

        List<String> list = ds.getStringList("inv.items.format_online.lore");
        List<String> lore = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            lore.add(list.get(i)
                    .replace("%CLAN%", replaceClanName(info.get(1)))
                    .replace("%STATUS%", info.get(2)));
        }

        meta.setLore(lore);
        item.setItemMeta(meta);

        return CraftItemStack.asNMSCopy(item);
    }

    /**
     * The literal "none" means no clan and is replaced by the configured settings.noClan text.
     */
    private String replaceClanName(String s) {
        String value = s;
        if (s.equals("none"))
            value = ds.getString("settings.noClan");

        return value;
    }

    private String replaceOnline(String s) {
        // parseLong throws on a non-numeric value; "-1" never gets here, because build sends it to
        // the online branch.
        return getRemainingTime(Long.parseLong(s));
    }

    /**
     * Turns the milliseconds elapsed since lastonline into its two largest units. For example,
     * 90,061,000 ms elapsed is 1 day, 1 hour, 1 min and 1 s, formatted with timeLayout_Days as day
     * 1 and hour 1. A timestamp of 0, a future timestamp, or less than one second elapsed returns
     * "0 s".
     */
    public String getRemainingTime(long lastonline) {
        String s = "0 s";
        if (lastonline == 0)
            return s;

        long current = System.currentTimeMillis();
        long now = current - lastonline;
        if (now > 0) {
            int sec = 0;
            int min = 0;
            int h = 0;
            int d = 0;

            // Each pass subtracts one unit, so a gap of a year takes more than thirty million
            // passes of this first loop.
            while (now >= 1000) {
                now = now - 1000;
                sec++;
            }
            while (sec >= 60) {
                sec = sec - 60;
                min++;
            }
            while (min >= 60) {
                min = min - 60;
                h++;
            }
            while (h >= 24) {
                h = h - 24;
                d++;
            }
            // The format is chosen from the largest non-zero unit, and only that unit and the next
            // smaller one are shown.
            if (d != 0) {
                s = ds.getString("settings.timeLayout_Days").replace("%DAY%", d + "").replace("%HOUR%", h + "");
                return s;
            } else if (h != 0) {
                s = ds.getString("settings.timeLayout_Hours").replace("%HOUR%", h + "").replace("%MIN%", min + "");
                return s;
            } else if (min != 0) {
                s = ds.getString("settings.timeLayout_Min").replace("%MIN%", min + "").replace("%SEC%", sec + "");
                return s;
            } else if (sec != 0) {
                s = ds.getString("settings.timeLayout_Sec").replace("%SEC%", sec + "");
                return s;
            }

        }
        return s;
    }
}
