/*
 * Builds the menu for answering a single request, with deny, accept and back items. The
 * constructor stores the request target in Managment.getRequestCache under the player's UUID
 * string, replacing any earlier entry for that player, so other code keyed by the same UUID can
 * read which request this menu is for. build() lays out the items, and createAcceptItem picks
 * which accept-slot item applies.
 */
package cloud.quanovik.lobbyfriends.utils.Inventory;

import cloud.quanovik.lobbyfriends.MySQL.MySQLMethods;
import cloud.quanovik.lobbyfriends.main.LobbyFriendsCore;
import cloud.quanovik.lobbyfriends.utils.DataSaver;
import cloud.quanovik.lobbyfriends.utils.Managment;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

public class RequestsInv {

	private String name;
	private String friend;
	private DataSaver ds;
	
	public RequestsInv(Player p, String friend) {
		
		this.name = p.getName();
		this.friend = friend;
		this.ds = Managment.instance.ds_requests;
		Managment.getRequestCache.put(p.getUniqueId().toString(), friend);
		
	}
	
	public Inventory build() {
		
		Inventory inv = Bukkit.createInventory(null, ds.getInt("inv.settings.size"), ds.getString("inv.settings.name"));
		
		if(!ds.getBoolean("inv.settings.animation")) {
			LobbyFriendsCore.instance.setGlasInInventory(inv, ds.getInt("inv.settings.glascolorPRIM"),ds.getInt("inv.settings.glascolorSEC"));
		}
		
		inv.setItem(ds.getInt("inv.items.deny.pos"), Managment.instance.ib.createItemWithLore(ds, "inv.items.deny", 1));
		inv.setItem(ds.getInt("inv.items.accept.pos"), createAcceptItem());
		// The back item is built locally instead of being taken from the head cache.
		inv.setItem(ds.getInt("inv.items.back.pos"), createBackItem());
		return inv;
		
	}
	
	private ItemStack createBackItem() {
		
		ItemStack item = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
		SkullMeta meta = (SkullMeta) item.getItemMeta();
		
		// The skull is skinned with the owner name "MHF_ArrowLeft"; its name and lore come from
		// the config.
		meta.setOwner("MHF_ArrowLeft");
		meta.setDisplayName(ds.getString("inv.items.back.name"));
		meta.setLore(ds.getStringList("inv.items.back.lore"));
		
		item.setItemMeta(meta);
		
		return item;
	}
	
	private ItemStack createAcceptItem() {
		// Clan requests are recognised by the "CLAN//" prefix. If the player is already in a clan,
		// the inclan item takes the accept slot, while friend requests always get the accept item.
		if(friend.startsWith("CLAN//")) {
			if(MySQLMethods.instance.isInClan(name)) {
				return Managment.instance.ib.createItemWithLore(ds, "inv.items.inclan", 1);
			}else {
				return Managment.instance.ib.createItemWithLore(ds, "inv.items.accept", 1);
			}
		}else {
			return Managment.instance.ib.createItemWithLore(ds, "inv.items.accept", 1);
		}
	}
}
