/*
 * Gives each joining player a menu item and keeps it in place. Using it in hand, or clicking it in
 * the player inventory, opens the main menu, while dropping or placing it is cancelled. The item
 * is recognised only by its display name matching Messages.itemname, so any item with that name is
 * treated the same way. Joining also caches the player's main menu head before the item is
 * scheduled.
 */
package cloud.quanovik.lobbyfriends.listener;

import cloud.quanovik.lobbyfriends.main.LobbyFriendsCore;
import cloud.quanovik.lobbyfriends.main.LobbyFriendsPlugin;
import cloud.quanovik.lobbyfriends.utils.CacheHeadItems;
import cloud.quanovik.lobbyfriends.utils.Managment;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

public class JoinListener implements Listener {

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		CacheHeadItems.instance.cachePlayerMainMenuHead(e.getPlayer());
		setItem(e.getPlayer());
	}

	@EventHandler
	public void onInteract(PlayerInteractEvent e) {

		// Any exception in this lookup chain, such as a null meta on an empty hand, is swallowed
		// and the event goes on uncancelled.
		try {
			if ((e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK || e.getAction() == Action.LEFT_CLICK_AIR || e
					.getAction() == Action.LEFT_CLICK_BLOCK)
					&& e.getPlayer().getItemInHand().getItemMeta().getDisplayName()
							.equals(LobbyFriendsCore.instance.ds_msg.getString("Messages.itemname"))) {
				e.setCancelled(true);

				Managment.instance.openMainInventory(e.getPlayer());

			}
		} catch (Exception e1) {
		}

	}

	@EventHandler
	public void onDrop(PlayerDropItemEvent e) {
		try {
			ItemStack item = e.getItemDrop().getItemStack();
			if (item.getItemMeta().getDisplayName()
					.equals(LobbyFriendsCore.instance.ds_msg.getString("Messages.itemname"))) {
				e.setCancelled(true);
			}
		} catch (Exception e1) {
		}
	}

	@EventHandler
	public void onBuild(BlockPlaceEvent e) {
		try {
			ItemStack item = e.getItemInHand();
			if (item.getItemMeta().getDisplayName()
					.equals(LobbyFriendsCore.instance.ds_msg.getString("Messages.itemname"))) {
				e.setCancelled(true);
			}
		} catch (Exception e1) {
		}
	}

	@EventHandler
	public void onClick(InventoryClickEvent e) {
		try {
			ItemStack item = e.getCurrentItem();
			// Only clicks inside the player's own inventory are checked, so a same-named item in
			// an open menu is not intercepted here.
			if (e.getClickedInventory().getType() == InventoryType.PLAYER) {
				if (item.getItemMeta().getDisplayName()
						.equals(LobbyFriendsCore.instance.ds_msg.getString("Messages.itemname"))) {
					e.setCancelled(true);

					Managment.instance.openMainInventory((Player) e.getWhoClicked());

				}
			}
		} catch (Exception e1) {

		}
	}

	/**
	 * Does nothing when Messages.itemenabled is false. Otherwise a delayed task builds a player
	 * head owned by the joining player, with the configured name and lore, and puts it in slot
	 * Messages.itempos, replacing whatever is there.
	 */
	private void setItem(Player p) {
		if (LobbyFriendsCore.instance.ds_msg.getBoolean("Messages.itemenabled")) {
			// Delay is in ticks from "Messages.itemdelay".
			Bukkit.getScheduler().scheduleSyncDelayedTask(LobbyFriendsPlugin.instance, new Runnable() {

				@Override
				public void run() {
					ItemStack item = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
					SkullMeta meta = (SkullMeta) item.getItemMeta();
					meta.setOwner(p.getName());
					meta.setLore(LobbyFriendsCore.instance.ds_msg.getStringList("Messages.itemlore"));
					meta.setDisplayName(LobbyFriendsCore.instance.ds_msg.getString("Messages.itemname"));
					item.setItemMeta(meta);

					p.getInventory().setItem(LobbyFriendsCore.instance.ds_msg.getInt("Messages.itempos"), item);
				}
			}, LobbyFriendsCore.instance.ds_msg.getInt("Messages.itemdelay"));
		}

	}

}
