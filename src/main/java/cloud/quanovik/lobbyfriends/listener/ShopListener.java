/*
 * Handles clicks in the shop inventory, which is recognised by comparing the clicked inventory's
 * title with the configured inv.settings.name in ds_shop. Clicking a slot item charges its
 * configured price from the coins column of coinsTable and adds friend slots, the back item
 * reopens the main inventory, and a click on a configured color position buys a clan color. Color
 * purchases read and update a per-player entry in Managment.getShop keyed by the UUID string; that
 * entry is removed when the shop inventory closes. A purchase plays a level-up sound on success
 * and a bat sound when coins are short.
 */
package cloud.quanovik.lobbyfriends.listener;

import cloud.quanovik.lobbyfriends.MySQL.MySQLEnum;
import cloud.quanovik.lobbyfriends.MySQL.MySQLMethods;
import cloud.quanovik.lobbyfriends.utils.Managment;

import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;

public class ShopListener implements Listener {

    @EventHandler
    public void onClick(InventoryClickEvent e) {
        Player p = (Player) e.getWhoClicked();
        if (e.getAction() == InventoryAction.NOTHING)
            return;

        // Empty slots and items without a display name are ignored before the title check, so
        // every shop button needs a custom display name.
        if (e.getCurrentItem() == null)
            return;

        if (e.getCurrentItem().getItemMeta() == null)
            return;

        if (e.getCurrentItem().getItemMeta().getDisplayName() == null)
            return;

        String name = e.getCurrentItem().getItemMeta().getDisplayName();

        //shop inventory
        if (e.getClickedInventory().getName().equals(Managment.instance.ds_shop.getString("inv.settings.name"))) {
            // Every click inside the shop is cancelled, whether or not it hits a button, so items
            // cannot be taken out.
            e.setCancelled(true);

            // Slot buttons are matched by display name rather than position; the number passed is
            // used by buySlots to build the key inv.items.slotN.
            if (name.equals(Managment.instance.ds_shop.getString("inv.items.slot1.name"))) {
                buySlots(p, 1);
            } else if (name.equals(Managment.instance.ds_shop.getString("inv.items.slot2.name"))) {
                buySlots(p, 2);
            } else if (name.equals(Managment.instance.ds_shop.getString("inv.items.slot3.name"))) {
                buySlots(p, 3);
            } else if (name.equals(Managment.instance.ds_shop.getString("inv.items.backitem.name"))) {
                Managment.instance.openMainInventory(p);
                p.playSound(p.getLocation(), Sound.WOOD_CLICK, 1, 1);
            }

            // The color check runs after the name checks and independently of them, going by slot
            // position; toColorCode gives "none" for any slot that is not a configured color
            // position.
            String color = toColorCode(e.getSlot())[0];
            if (!color.equals("none")) { //color

                // Clicking the color the player already has charges nothing.
                if (isSameColor(p, color))
                    return;

                // Index 1 holds the price as a decimal string, so it is parsed back to an int
                // here; toColorCode is evaluated a second time to get it.
                buyColor(p, color, Integer.parseInt(toColorCode(e.getSlot())[1]), e.getClickedInventory());
            }

        }

    }

    @EventHandler()
    public void onInvClose(InventoryCloseEvent e) {
        // buyColor and isSameColor look this entry up by UUID, so it has to be present for as long
        // as the shop is open.
        if (e.getInventory().getName() != null)
            if (e.getInventory().getName().equals(Managment.instance.ds_shop.getString("inv.settings.name"))) {
                Managment.getShop.remove(e.getPlayer().getUniqueId().toString());
            }
    }

    /**
     * Reads the price from inv.items.slot<type>.price, so type 2 reads inv.items.slot2.price. The
     * balance is read and written in two separate calls, and a balance equal to the price is
     * enough, leaving 0 coins. On success the new slot total comes from countFriendSlots.
     */
    private void buySlots(Player p, int type) {
        int price = Managment.instance.ds_shop.getInt("inv.items.slot" + type + ".price");

        int coins = MySQLMethods.instance.loadIntFromMySQL(MySQLEnum.UUID, p.getUniqueId().toString(), "coinsTable", "coins");
        if (coins >= price) {
            MySQLMethods.instance.setIntFromMySQL(MySQLEnum.UUID, p.getUniqueId().toString(), "coinsTable", "coins", coins - price);
            MySQLMethods.instance.setFriendSlots(p.getUniqueId().toString(), countFriendSlots(p, type));
            p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
        } else {
            p.playSound(p.getLocation(), Sound.BAT_TAKEOFF, 1, 1);
        }
    }

    /**
     * Only a one-character color code is accepted; anything else returns before any coins are
     * read. After charging, the clan color is stored in MySQL, and the cached shop entry redraws
     * the inventory through updateClan and records the new color so that isSameColor sees it.
     */
    private void buyColor(Player p, String color, int price, Inventory inv) {
        if (color.length() != 1)
            return;

        int coins = MySQLMethods.instance.loadIntFromMySQL(MySQLEnum.UUID, p.getUniqueId().toString(), "coinsTable", "coins");
        if (coins >= price) {
            MySQLMethods.instance.setIntFromMySQL(MySQLEnum.UUID, p.getUniqueId().toString(), "coinsTable", "coins", coins - price);
            MySQLMethods.instance.setClanColor(p.getUniqueId().toString(), color);
            Managment.getShop.get(p.getUniqueId().toString()).updateClan(color, inv);
            Managment.getShop.get(p.getUniqueId().toString()).setColor(color);
            p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
        } else {
            p.playSound(p.getLocation(), Sound.BAT_TAKEOFF, 1, 1);
        }
    }

    /**
     * Adds 10, 20 or 50 slots for type 1, 2 or 3 to the stored total, and any other type also adds
     * 10. For example, type 3 with 15 stored slots gives 65.
     */
    private int countFriendSlots(Player p, int type) {
        int amount = 10; //type == 1
        if (type == 2)
            amount = 20;
        else if (type == 3)
            amount = 50;

        amount += MySQLMethods.instance.getFriendSlots(p.getUniqueId().toString());
        return amount;
    }

    /**
     * Maps an inventory slot to {color code, price} using each color's configured pos. The checks
     * are separate ifs, so if two colors share a position the later one wins. With no match the
     * result stays {"none", ""}. For example, if red_color.pos is 13, slot 13 gives
     * red_color.color and red_color.price as a string.
     */
    private String[] toColorCode(int slot) {
        String array[] = new String[]{"none", ""};
        String s = "";
        String price = "";

        if (slot == Managment.instance.ds_shop.getInt("inv.items.yellow_color.pos")) {
            s = "inv.items.yellow_color.color";
            price = "inv.items.yellow_color.price";
        }
        if (slot == Managment.instance.ds_shop.getInt("inv.items.orange_color.pos")) {
            s = "inv.items.orange_color.color";
            price = "inv.items.orange_color.price";
        }
        if (slot == Managment.instance.ds_shop.getInt("inv.items.red_color.pos")) {
            s = "inv.items.red_color.color";
            price = "inv.items.red_color.price";
        }
        if (slot == Managment.instance.ds_shop.getInt("inv.items.green_color.pos")) {
            s = "inv.items.green_color.color";
            price = "inv.items.green_color.price";
        }
        if (slot == Managment.instance.ds_shop.getInt("inv.items.blue_color.pos")) {
            s = "inv.items.blue_color.color";
            price = "inv.items.blue_color.price";
        }
        if (slot == Managment.instance.ds_shop.getInt("inv.items.cyan_color.pos")) {
            s = "inv.items.cyan_color.color";
            price = "inv.items.cyan_color.price";
        }
        if (slot == Managment.instance.ds_shop.getInt("inv.items.magenta_color.pos")) {
            s = "inv.items.magenta_color.color";
            price = "inv.items.magenta_color.price";
        }
        if (!s.equals("")) {
            // Appending "" turns a missing color value into the string "null", which buyColor
            // rejects because its length is not 1.
            array[0] = Managment.instance.ds_shop.getString(s) + "";
            array[1] = Managment.instance.ds_shop.getInt(price) + "";
        }

        return array;
    }

    /**
     * Compares against the color cached in the player's shop entry, not against the database.
     */
    private boolean isSameColor(Player p, String color) {
        String color_old = Managment.getShop.get(p.getUniqueId().toString()).getColor();
        return color_old.equals(color);
    }
}
