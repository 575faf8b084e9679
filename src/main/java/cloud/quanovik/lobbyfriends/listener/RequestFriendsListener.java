/*
 * Handles clicks in the friend request list, matched by the title from ds_requests_friends. Accept
 * all and deny all send a friends command to the proxy and then redraw the open list in place.
 * Other buttons go back to the main menu or switch to the clan request list. A player head in a
 * content slot opens the single request view for the head's owner.
 */
package cloud.quanovik.lobbyfriends.listener;

import cloud.quanovik.lobbyfriends.utils.Inventory.RequestFriendsInv;
import cloud.quanovik.lobbyfriends.utils.Managment;
import cloud.quanovik.lobbyfriends.utils.SendBungeeMessage;
import cloud.quanovik.lobbyfriends.utils.Tools;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class RequestFriendsListener implements Listener {

    @EventHandler
    public void onClick(InventoryClickEvent e) {
        Player p = (Player)e.getWhoClicked();

        // These guards leave empty clicks and nameless items alone, because every button below is
        // told apart only by its display name.
        if(e.getAction() == InventoryAction.NOTHING)
            return;
        if(e.getCurrentItem() == null)
            return;
        if(e.getCurrentItem().getItemMeta() == null)
            return;
        if(e.getCurrentItem().getItemMeta().getDisplayName() == null)
            return;

        ItemStack item = e.getCurrentItem();
        String name = item.getItemMeta().getDisplayName();

        final Inventory inv = e.getClickedInventory();

        if(inv.getName().equals(Managment.instance.ds_requests_friends.getString("inv.settings.name"))) {
            e.setCancelled(true);
            if (name.equals(Managment.instance.ds_requests_friends.getString("inv.items.back.name"))) {
                Managment.instance.openMainInventory(p);
            }else if(name.equals(Managment.instance.ds_requests_friends.getString("inv.items.acceptall.name"))) {
                // The list is redrawn right after the message is sent, from whatever data
                // RequestFriendsInv reads at that moment.
                new SendBungeeMessage(p, "friends", "acceptall");
                new RequestFriendsInv(p).build(inv);
                p.playSound(p.getLocation(), Sound.WOOD_CLICK, 1, 1);
            }else if(name.equals(Managment.instance.ds_requests_friends.getString("inv.items.denyall.name"))) {
                new SendBungeeMessage(p, "friends", "denyall");
                new RequestFriendsInv(p).build(inv);
                p.playSound(p.getLocation(), Sound.WOOD_CLICK, 1, 1);
            }else if(name.equals(Managment.instance.ds_requests_friends.getString("inv.items.clan.name"))) {
                Managment.instance.openRequestClanInventory(p);
                p.playSound(p.getLocation(), Sound.WOOD_CLICK, 1, 1);
            }

            // This check runs separately from the button chain. The target passed on is the skull
            // owner's name from Tools.getHeadOwner.
            if (Tools.instance.getContent().contains(e.getSlot())) {
                if (item.getType() == Material.SKULL_ITEM) {
                    Managment.instance.openRequestInventory(p, Tools.instance.getHeadOwner(item));
                    p.playSound(p.getLocation(), Sound.WOOD_CLICK, 1, 1);
                }
            }

        }
    }
}
