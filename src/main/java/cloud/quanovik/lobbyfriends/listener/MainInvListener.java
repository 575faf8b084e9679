/*
 * Routes clicks in the main menu, the inventory titled with MainInv.yml's inv.settings.name, to
 * the menu each item opens: friends, clan, settings, friend requests or shop, each with a click
 * sound. Items are matched by display name against MainInv.yml, so the friends entry matches the
 * player's own head, which CacheHeadItems names with inv.items.friends.name.
 */
package cloud.quanovik.lobbyfriends.listener;

import cloud.quanovik.lobbyfriends.utils.Managment;

import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;

/**
 * Opens the menus that the main menu's items name.
 */
public class MainInvListener implements Listener {

	@EventHandler
	public void onClick(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();

		// These guards are shared by every menu listener: clicks whose action does nothing, empty
		// slots and items without meta or a display name are skipped without cancelling.
		if (e.getAction() == InventoryAction.NOTHING)
			return;
		if (e.getCurrentItem() == null)
			return;
		if (e.getCurrentItem().getItemMeta() == null)
			return;
		if (e.getCurrentItem().getItemMeta().getDisplayName() == null)
			return;

		String name = e.getCurrentItem().getItemMeta().getDisplayName();
		if (e.getClickedInventory().getName().equals(Managment.instance.ds_main.getString("inv.settings.name"))) {
			// Every named item in this menu is cancelled, not only the five buttons, so nothing
			// can be moved out of it.
			e.setCancelled(true);

			if (name.equals(Managment.instance.ds_main.getString("inv.items.friends.name"))) {
				Managment.instance.openFriendsInventory(p);
				p.playSound(p.getLocation(), Sound.WOOD_CLICK, 1, 1);
			} else if (name.equals(Managment.instance.ds_main.getString("inv.items.clan.name"))) {
				Managment.instance.openClanInventory(p);
				p.playSound(p.getLocation(), Sound.WOOD_CLICK, 1, 1);
			} else if (name.equals(Managment.instance.ds_main.getString("inv.items.settings.name"))) {
				Managment.instance.openSettingsInventory(p);
				p.playSound(p.getLocation(), Sound.WOOD_CLICK, 1, 1);
			} else if (name.equals(Managment.instance.ds_main.getString("inv.items.requests.name"))) {
				Managment.instance.openRequestFriendsInventory(p);
				p.playSound(p.getLocation(), Sound.WOOD_CLICK, 1, 1);
			} else if (name.equals(Managment.instance.ds_main.getString("inv.items.shop.name"))) {
				Managment.instance.openShopInventory(p);
				p.playSound(p.getLocation(), Sound.WOOD_CLICK, 1, 1);
			}
		}
	}
}
