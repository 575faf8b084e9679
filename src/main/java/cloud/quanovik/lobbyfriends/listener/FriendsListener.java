/*
 * Reacts to clicks in the paged friends list and drops the player's page state when the list
 * closes. A click counts only on an item with a display name, in an inventory whose title equals
 * Friends.yml's inv.settings.name. Buttons are told apart by display name. The page object comes
 * from Managment.getFriendsPage, keyed by the player's UUID string, and onInvClose removes that
 * entry again.
 */
package cloud.quanovik.lobbyfriends.listener;

import cloud.quanovik.lobbyfriends.utils.Managment;
import cloud.quanovik.lobbyfriends.utils.Tools;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;

/**
 * Handles the paged friends list: back to the main menu, the page buttons and a friend's head.
 */
public class FriendsListener implements Listener {

	@EventHandler
	public void onClick(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();

		if (e.getAction() == InventoryAction.NOTHING)
			return;
		if (e.getCurrentItem() == null)
			return;
		if (e.getCurrentItem().getItemMeta() == null)
			return;
		if (e.getCurrentItem().getItemMeta().getDisplayName() == null)
			return;

		// The name is compared with the same config strings that CacheHeadItems used to name the
		// arrow heads, so a changed key still matches both the item and this check.
		String name = e.getCurrentItem().getItemMeta().getDisplayName();
		if (e.getClickedInventory().getName().equals(Managment.instance.ds_friends.getString("inv.settings.name"))) {
			// Any named item in this menu is cancelled, button or not, so nothing can be taken out
			// of the list.
			e.setCancelled(true);

			// This is checked before the page buttons. If backitem.name and back.name were set to
			// the same text, the click would open the main menu and never turn the page.
			if (name.equals(Managment.instance.ds_friends.getString("inv.items.backitem.name"))) {
				Managment.instance.openMainInventory(p);
				p.playSound(p.getLocation(), Sound.WOOD_CLICK, 1, 1);
			} else if (name.equals(Managment.instance.ds_friends.getString("inv.items.next.name"))) {
				Managment.getFriendsPage.get(p.getUniqueId().toString()).nextInv();
				p.playSound(p.getLocation(), Sound.WOOD_CLICK, 1, 1);
			} else if (name.equals(Managment.instance.ds_friends.getString("inv.items.back.name"))) {
				Managment.getFriendsPage.get(p.getUniqueId().toString()).backInv();
				p.playSound(p.getLocation(), Sound.WOOD_CLICK, 1, 1);
			} else if (Tools.instance.getContent().contains(e.getSlot()) && e.getCurrentItem().getType() == Material.SKULL_ITEM) {
				Managment.getFriendsPage.get(p.getUniqueId().toString()).openFriendsManager(e.getSlot());
				p.playSound(p.getLocation(), Sound.WOOD_CLICK, 1, 1);
			}
		}
	}

	@EventHandler
	public void onInvClose(InventoryCloseEvent e) {
		if (e.getInventory().getName() == null)
			return;
		// The page entry only exists while the list is open; closing it removes the entry under
		// this player's UUID string.
		if (e.getInventory().getName().equals(Managment.instance.ds_friends.getString("inv.settings.name"))) {
			Managment.getFriendsPage.remove(e.getPlayer().getUniqueId().toString());
		}
	}
}
