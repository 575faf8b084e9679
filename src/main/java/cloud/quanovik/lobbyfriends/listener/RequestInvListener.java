/*
 * Handles the accept, deny and back buttons of the single request view, matched by the title from
 * ds_requests. The request target comes from Managment.getRequestCache under the viewer's UUID
 * string. A target starting with CLAN// is treated as a clan request and any other as a friend
 * request, and each decision goes to the proxy with the matching command. Every handled button
 * clears the cached target, and accept or deny reopen the friend request list after a short delay.
 */
package cloud.quanovik.lobbyfriends.listener;

import cloud.quanovik.lobbyfriends.main.LobbyFriendsPlugin;
import cloud.quanovik.lobbyfriends.utils.Managment;
import cloud.quanovik.lobbyfriends.utils.SendBungeeMessage;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;

public class RequestInvListener implements Listener {
	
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
		if (e.getClickedInventory().getName().equals(Managment.instance.ds_requests.getString("inv.settings.name"))) {
			e.setCancelled(true);

			// The target is cached when this view is opened and removed after a decision, so a
			// second click before the list reopens finds none and does nothing.
			String target = Managment.getRequestCache.get(p.getUniqueId().toString());
			if (target == null)
				return;
			manageRequest(target, name, p);

		}
	}
	
	/**
	 * Schedules the friend request list to reopen three ticks later on the main thread, instead of
	 * opening it inside the click handler.
	 */
	private void openDelayedInv(Player p) {
		Bukkit.getScheduler().scheduleSyncDelayedTask(LobbyFriendsPlugin.instance, new Runnable() {

			@Override
			public void run() {
				Managment.instance.openRequestFriendsInventory(p);
			}
		}, 3);
	}
	
	private void manageRequest(String target, String name, Player p) {
		// The prefix is stripped with replace, which removes every occurrence, so CLAN//Knights
		// becomes Knights. The stripped name is also printed to standard output.
		if(target.startsWith("CLAN//")) {
			target = target.replace("CLAN//", "");
			System.out.println(target);
			if (name.equals(Managment.instance.ds_requests.getString("inv.items.accept.name"))) {
				new SendBungeeMessage(p, "clan", "accept", target);
				Managment.getRequestCache.remove(p.getUniqueId().toString());
				openDelayedInv(p);
				p.playSound(p.getLocation(), Sound.WOOD_CLICK, 1, 1);
			} else if (name.equals(Managment.instance.ds_requests.getString("inv.items.deny.name"))) {
				new SendBungeeMessage(p, "clan", "deny", target);
				Managment.getRequestCache.remove(p.getUniqueId().toString());
				openDelayedInv(p);
				p.playSound(p.getLocation(), Sound.WOOD_CLICK, 1, 1);
			} else if (name.equals(Managment.instance.ds_requests.getString("inv.items.back.name"))) {
				Managment.instance.openRequestFriendsInventory(p);
				Managment.getRequestCache.remove(p.getUniqueId().toString());
				p.playSound(p.getLocation(), Sound.WOOD_CLICK, 1, 1);
			}
		}else {
			// Without the prefix, the cached target is sent unchanged as the friend's name.
			if (name.equals(Managment.instance.ds_requests.getString("inv.items.accept.name"))) {
				new SendBungeeMessage(p, "friends", "accept", target);
				Managment.getRequestCache.remove(p.getUniqueId().toString());
				openDelayedInv(p);
				p.playSound(p.getLocation(), Sound.WOOD_CLICK, 1, 1);
			} else if (name.equals(Managment.instance.ds_requests.getString("inv.items.deny.name"))) {
				new SendBungeeMessage(p, "friends", "deny", target);
				Managment.getRequestCache.remove(p.getUniqueId().toString());
				openDelayedInv(p);
				p.playSound(p.getLocation(), Sound.WOOD_CLICK, 1, 1);
			} else if (name.equals(Managment.instance.ds_requests.getString("inv.items.back.name"))) {
				Managment.instance.openRequestFriendsInventory(p);
				Managment.getRequestCache.remove(p.getUniqueId().toString());
				p.playSound(p.getLocation(), Sound.WOOD_CLICK, 1, 1);
			}
		}
	}

}
