/*
 * Lets a player toggle personal settings from the settings inventory, matched by the title from
 * ds_settings. Each option button calls changeState with its SettingsEnum value on the player's
 * object in Managment.getSettings, keyed by UUID string. The back button returns to the main menu.
 * Closing the settings view removes that player's entry.
 */
package cloud.quanovik.lobbyfriends.listener;

import cloud.quanovik.lobbyfriends.utils.Managment;
import cloud.quanovik.lobbyfriends.utils.SettingsEnum;

import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;

public class SettingsListener implements Listener {
	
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
		// Cancelling keeps every item in this view fixed, including items that match no button.
		if (e.getClickedInventory().getName().equals(Managment.instance.ds_settings.getString("inv.settings.name"))) {
			e.setCancelled(true);

			if (name.equals(Managment.instance.ds_settings.getString("inv.items.msg.name"))) {
				// The settings entry is used without a null check, so it must exist for as long as
				// the view can be clicked. This handler does not redraw the inventory itself.
				Managment.getSettings.get(p.getUniqueId().toString()).changeState(SettingsEnum.MSG);
				p.playSound(p.getLocation(), Sound.WOOD_CLICK, 1, 1);
			} else if (name.equals(Managment.instance.ds_settings.getString("inv.items.jump.name"))) {
				Managment.getSettings.get(p.getUniqueId().toString()).changeState(SettingsEnum.JUMP);
				p.playSound(p.getLocation(), Sound.WOOD_CLICK, 1, 1);
			} else if (name.equals(Managment.instance.ds_settings.getString("inv.items.onoff.name"))) {
				Managment.getSettings.get(p.getUniqueId().toString()).changeState(SettingsEnum.ON_OFF_MESSAGES);
				p.playSound(p.getLocation(), Sound.WOOD_CLICK, 1, 1);
			} else if(name.equals(Managment.instance.ds_settings.getString("inv.items.friend_request.name"))) {
				Managment.getSettings.get(p.getUniqueId().toString()).changeState(SettingsEnum.FRIEND_REQUESTS);
				p.playSound(p.getLocation(), Sound.WOOD_CLICK, 1, 1);
			} else if(name.equals(Managment.instance.ds_settings.getString("inv.items.party_request.name"))) {
				Managment.getSettings.get(p.getUniqueId().toString()).changeState(SettingsEnum.PARTY_REQUESTS);
				p.playSound(p.getLocation(), Sound.WOOD_CLICK, 1, 1);
			} else if(name.equals(Managment.instance.ds_settings.getString("inv.items.clan_requests.name"))) {
				Managment.getSettings.get(p.getUniqueId().toString()).changeState(SettingsEnum.CLAN_REQUESTS);
				p.playSound(p.getLocation(), Sound.WOOD_CLICK, 1, 1);
			} else if (name.equals(Managment.instance.ds_settings.getString("inv.items.backitem.name"))) {
                Managment.instance.openMainInventory(p);
                p.playSound(p.getLocation(), Sound.WOOD_CLICK, 1, 1);
            }

		}
	}

	@EventHandler
	public void onInvClose(InventoryCloseEvent e) {
		// A null title cannot match, so the method returns before the equals call.
		if (e.getInventory().getName() == null)
			return;
		if(e.getInventory().getName().equals(Managment.instance.ds_settings.getString("inv.settings.name"))) {
			// After the entry is dropped on close, any later click on this title needs a new entry
			// to be stored first.
			Managment.getSettings.remove(e.getPlayer().getUniqueId().toString());
		}
	}
}
