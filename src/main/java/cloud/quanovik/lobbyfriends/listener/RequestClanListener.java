/*
 * Handles clicks in the clan request list, matched by the title from ds_requests_clan. Its buttons
 * go back to the main menu, switch to the friend request list, or deny all clan requests through
 * the proxy and redraw the list in place. A player head in a content slot opens the single request
 * view for the clan tag read from that head's lore.
 */
package cloud.quanovik.lobbyfriends.listener;

import cloud.quanovik.lobbyfriends.utils.Inventory.RequestClanInv;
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

public class RequestClanListener implements Listener {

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

		ItemStack item = e.getCurrentItem();
		String name = item.getItemMeta().getDisplayName();

		final Inventory inv = e.getClickedInventory();

		if (inv.getName().equals(Managment.instance.ds_requests_clan.getString("inv.settings.name"))) {
			e.setCancelled(true);
			if (name.equals(Managment.instance.ds_requests_clan.getString("inv.items.back.name"))) {
				Managment.instance.openMainInventory(p);
			} else if (name.equals(Managment.instance.ds_requests_clan.getString("inv.items.denyall.name"))) {
				new SendBungeeMessage(p, "clan", "denyall");
				// The open inventory is rebuilt in place instead of a new one being opened, so the
				// view stays open after the deny-all message is sent.
				new RequestClanInv(p).build(inv);
				p.playSound(p.getLocation(), Sound.WOOD_CLICK, 1, 1);
			} else if (name.equals(Managment.instance.ds_requests_clan.getString("inv.items.friends.name"))) {
				Managment.instance.openRequestFriendsInventory(p);
				p.playSound(p.getLocation(), Sound.WOOD_CLICK, 1, 1);
			}

			// This check is not part of the else chain, so a head in a content slot is handled
			// even when its name matched no button.
			if (Tools.instance.getContent().contains(e.getSlot())) {
				if (item.getType() == Material.SKULL_ITEM) {
					Managment.instance.openRequestInventory(p, Tools.instance.getClanTagFromLore(item));
					p.playSound(p.getLocation(), Sound.WOOD_CLICK, 1, 1);
				}
			}

		}
	}
}
