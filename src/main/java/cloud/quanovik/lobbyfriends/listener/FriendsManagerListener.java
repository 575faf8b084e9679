/*
 * Handles the menu for a single friend, found by FriendsManager.yml's inv.settings.name title.
 * Back reopens the friends list. Jump, party and remove each give SendBungeeMessage a channel, an
 * action and the friend's name taken from Managment.getFriendsManager, then close the menu.
 * Closing removes the player's getFriendsManager entry, so that entry only exists while this menu
 * is open.
 */
package cloud.quanovik.lobbyfriends.listener;

import cloud.quanovik.lobbyfriends.utils.Managment;
import cloud.quanovik.lobbyfriends.utils.SendBungeeMessage;

import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;

/**
 * Handles the menu for one friend: jump, party and remove go to the proxy for that friend.
 */
public class FriendsManagerListener implements Listener {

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

		String name = e.getCurrentItem().getItemMeta().getDisplayName();
		if (e.getClickedInventory().getName().equals(Managment.instance.ds_friends_manager.getString("inv.settings.name"))) {
			e.setCancelled(true);

			if (name.equals(Managment.instance.ds_friends_manager.getString("inv.items.backitem.name"))) {
				Managment.instance.openFriendsInventory(p);
				p.playSound(p.getLocation(), Sound.WOOD_CLICK, 1, 1);
			} else if (name.equals(Managment.instance.ds_friends_manager.getString("inv.items.jump.name"))) {
				// The first two strings choose the proxy-side action: "friends"/"jump" here, then
				// "party"/"invite" and "friends"/"remove" below.
				new SendBungeeMessage(p, "friends", "jump", Managment.getFriendsManager.get(p.getUniqueId().toString()).getName());
				// The friend's name is read before closing, because closing fires onInvClose,
				// which removes the getFriendsManager entry this lookup needs.
				p.closeInventory();
				p.playSound(p.getLocation(), Sound.WOOD_CLICK, 1, 1);
			} else if (name.equals(Managment.instance.ds_friends_manager.getString("inv.items.party.name"))) {
				new SendBungeeMessage(p, "party", "invite", Managment.getFriendsManager.get(p.getUniqueId().toString()).getName());
				p.closeInventory();
				p.playSound(p.getLocation(), Sound.WOOD_CLICK, 1, 1);
			} else if (name.equals(Managment.instance.ds_friends_manager.getString("inv.items.remove.name"))) {
				// This follows the same order as jump: the message is built from the entry first,
				// then the menu closes and the entry is dropped.
				new SendBungeeMessage(p, "friends", "remove", Managment.getFriendsManager.get(p.getUniqueId().toString()).getName());
				p.closeInventory();
				p.playSound(p.getLocation(), Sound.WOOD_CLICK, 1, 1);
			}
		}
	}

	@EventHandler
	public void onInvClose(InventoryCloseEvent e) {
		if (e.getInventory().getName() == null)
			return;
		if (e.getInventory().getName().equals(Managment.instance.ds_friends_manager.getString("inv.settings.name"))) {
			Managment.getFriendsManager.remove(e.getPlayer().getUniqueId().toString());
		}
	}
}
