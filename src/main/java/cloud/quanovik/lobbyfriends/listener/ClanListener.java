/*
 * Handles clicks in two clan inventories, told apart by their configured titles: the member list
 * (inv.settings.name) and the action view for one member (inv.settings.name2). Clicking a member
 * head in the list finds that member through Managment.getClan and opens the action view. The
 * action view's buttons send party invite, kick or new leader commands to the proxy for the member
 * cached in Managment.getClanMember. Both caches are keyed by the viewer's UUID string and are
 * dropped when their view closes.
 */
package cloud.quanovik.lobbyfriends.listener;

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
import org.bukkit.event.inventory.InventoryCloseEvent;

public class ClanListener implements Listener {

	@EventHandler
	public void onClick(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();

		// Empty clicks and items without a display name are ignored, because every button is
		// matched only by its display name.
		if (e.getAction() == InventoryAction.NOTHING)
			return;
		if (e.getCurrentItem() == null)
			return;
		if (e.getCurrentItem().getItemMeta() == null)
			return;
		if (e.getCurrentItem().getItemMeta().getDisplayName() == null)
			return;

		String name = e.getCurrentItem().getItemMeta().getDisplayName();
		// The back check and the slot check below are separate ifs, so both run for one click.
		if (e.getClickedInventory().getName().equals(Managment.instance.ds_clan.getString("inv.settings.name"))) {
			e.setCancelled(true);

			if (name.equals(Managment.instance.ds_clan.getString("inv.items.backitem.name"))) {
				Managment.instance.openMainInventory(p);
				p.playSound(p.getLocation(), Sound.WOOD_CLICK, 1, 1);
			}

			if (Tools.instance.getContent().contains(e.getSlot())) {
				if (e.getCurrentItem().getType() == Material.SKULL_ITEM) {

                    // The slot's position in the content slot list picks the key at the same
                    // position in the clan meta map, and the first entry of that key's value is
                    // the member name. Clicking your own head does nothing.
                    String member = Managment.getClan.get(p.getUniqueId().toString()).getMeta.get(getUUID(p, e.getSlot())).get(0);
                    if (!member.equals(p.getName())) {
                        Managment.instance.openClanManagerInventory(p, member, e.getCurrentItem());
                        p.playSound(p.getLocation(), Sound.WOOD_CLICK, 1, 1);
                    }
                }
			}

		}

		if (e.getClickedInventory().getName().equals(Managment.instance.ds_clan.getString("inv.settings.name2"))) {
			e.setCancelled(true);

			if (name.equals(Managment.instance.ds_clan.getString("inv.items.backitem.name"))) {
                Managment.instance.openMainInventory(p);
                p.playSound(p.getLocation(), Sound.WOOD_CLICK, 1, 1);
            } else  if (name.equals(Managment.instance.ds_clan.getString("inv.items.party.name"))) {
                new SendBungeeMessage(p, "party", "invite", Managment.getClanMember.get(p.getUniqueId().toString()).member);
                p.closeInventory();
                p.playSound(p.getLocation(), Sound.WOOD_CLICK, 1, 1);
            } else if (name.equals(Managment.instance.ds_clan.getString("inv.items.remove.name"))) {
                new SendBungeeMessage(p, "clan", "kick", Managment.getClanMember.get(p.getUniqueId().toString()).member);
                p.closeInventory();
                p.playSound(p.getLocation(), Sound.WOOD_CLICK, 1, 1);
            } else if (name.equals(Managment.instance.ds_clan.getString("inv.items.newleader.name"))) {
                new SendBungeeMessage(p, "clan", "newleader", Managment.getClanMember.get(p.getUniqueId().toString()).member);
                p.closeInventory();
                p.playSound(p.getLocation(), Sound.WOOD_CLICK, 1, 1);
            }
		}
	}

	/**
	 * Maps a content slot to the meta map key at the same position in iteration order, so the
	 * third content slot gives the third key. Returns an empty string when the map has fewer keys
	 * than that.
	 */
	private String getUUID(Player p, int slot) {
		int index = getContentIndex(slot);
		int counter = 0;
		for (String s : Managment.getClan.get(p.getUniqueId().toString()).getMeta.keySet()) {
			if (counter == index)
				return s;
			counter++;
		}
		return "";
	}

	/**
	 * Returns the slot's zero-based position in getContent(). For content [10, 11, 12], slot 12
	 * gives 2, and a slot not in the list gives the list size, here 3.
	 */
	private int getContentIndex(int slot) {
		int counter = 0;
		for (Integer i : Tools.instance.getContent()) {
			if (i == slot)
				return counter;
			counter++;
		}
		return counter;
	}

	@EventHandler
	public void onInvClose(InventoryCloseEvent e) {
		// Closing a view removes the cache entry its click handler reads, so the entry is gone
		// until something stores it again.
		if (e.getInventory().getName() != null) {
			if(e.getInventory().getName().equals(Managment.instance.ds_clan.getString("inv.settings.name"))) {
                Managment.getClan.remove(e.getPlayer().getUniqueId().toString());
			}
		}

        if (e.getInventory().getName() != null) {
            if(e.getInventory().getName().equals(Managment.instance.ds_clan.getString("inv.settings.name2"))) {
                Managment.getClanMember.remove(e.getPlayer().getUniqueId().toString());
            }
        }
	}
	
}
