/*
 * Builds the menu that lists one player's clan requests. The constructor keeps the player's name
 * and the clan-request config. build() lays out the background, the navigation items and the place
 * and back heads, then calls setContent, which reads the requests from the database and turns each
 * one into a head item through getRequestItem. build(Inventory) only resets the content slots of
 * an inventory that already exists and shows the no-requests item, without querying the database.
 */
package cloud.quanovik.lobbyfriends.utils.Inventory;

import cloud.quanovik.lobbyfriends.MySQL.MySQLMethods;
import cloud.quanovik.lobbyfriends.main.LobbyFriendsCore;
import cloud.quanovik.lobbyfriends.utils.CacheHeadItems;
import cloud.quanovik.lobbyfriends.utils.DataSaver;
import cloud.quanovik.lobbyfriends.utils.Managment;
import cloud.quanovik.lobbyfriends.utils.Tools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftItemStack;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

public class RequestClanInv {

	private String name;
	private DataSaver ds;
	
	public RequestClanInv(Player p) {
		
		this.name = p.getName();
		this.ds = Managment.instance.ds_requests_clan;
		
	}
	
	public Inventory build() {
		
		Inventory inv = Bukkit.createInventory(null, ds.getInt("inv.settings.size"), ds.getString("inv.settings.name"));
		
		// With animation enabled, no glass background is placed here.
		if(!ds.getBoolean("inv.settings.animation")) {
		LobbyFriendsCore.instance.setGlasInInventory(inv, ds.getInt("inv.settings.glascolorPRIM"),ds.getInt("inv.settings.glascolorSEC"));
		}
		
		inv.setItem(ds.getInt("inv.items.friends.pos"), Managment.instance.ib.createItemWithLore(ds, "inv.items.friends", 1));
		inv.setItem(ds.getInt("inv.items.clan.pos"), Managment.instance.ib.createItemWithLore(ds, "inv.items.clan", 1));
		inv.setItem(ds.getInt("inv.items.denyall.pos"), Managment.instance.ib.createItemWithLore(ds, "inv.items.denyall", 1));
		if(ds.getBoolean("settings.place")) {
		// asBukkitCopy turns the cached head stack into a new Bukkit item each time the menu is
		// built.
		inv.setItem(ds.getInt("settings.placepos"), CraftItemStack.asBukkitCopy(CacheHeadItems.getHeads.get("place_left")));
		}
		
		inv.setItem(ds.getInt("inv.items.back.pos"), CraftItemStack.asBukkitCopy(CacheHeadItems.getHeads.get("back_clanrequests")));
		
		setContent(inv);
		
		return inv;
		
	}
	
	public Inventory build(Inventory inv) {
		
		ItemStack item = Managment.instance.ib.createItem(Material.STAINED_GLASS_PANE, 1, 15, "§7");
		
		for(Integer i : Tools.instance.getContent()) {
			inv.setItem(i, item);
		}
		
		inv.setItem(ds.getInt("inv.items.norequests.pos"), Managment.instance.ib.createItemWithLore(ds, "inv.items.norequests", 1));
		
		return inv;
		
	}
	
	private void setContent(Inventory inv) {
		
		// Every content slot is first overwritten with a glass pane of data value 15, so slots
		// beyond the number of requests stay blank.
		ItemStack item = Managment.instance.ib.createItem(Material.STAINED_GLASS_PANE, 1, 15, "§7");
		
		for(Integer i : Tools.instance.getContent()) {
			inv.setItem(i, item);
		}
		
		int i = 0;
		
		// Keys are request names; each value holds the date at index 0 and the time at index 1.
		// HashMap iteration has no fixed order, so the order of the slots may change between
		// openings.
		HashMap<String, List<String>> getRequests = MySQLMethods.instance.getRequestClans(name);
		
		for(String s : getRequests.keySet()) {
			
			// Each request takes the next content slot; requests past the last one are not shown.
			if(i == Tools.instance.getContent().size()) break;
			inv.setItem(Tools.instance.getContent().get(i), getRequestItem(s, getRequests.get(s)));
			
			i++;
			
		}
		
		// i stays 0 only when the map is empty; an overflowing list leaves i at the content size,
		// so the no-requests item is not shown.
		if(i == 0) {
			inv.setItem(ds.getInt("inv.items.norequests.pos"), Managment.instance.ib.createItemWithLore(ds, "inv.items.norequests", 1));
		}
		
	}
	
	private ItemStack getRequestItem(String name, List<String> info) {
		
	
		// Damage value 3 makes the skull a player head, which the SkullMeta cast relies on.
		ItemStack item = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
		SkullMeta meta = (SkullMeta) item.getItemMeta();
	
		meta.setOwner("ExampleHeadOwner");
		// The stored key carries a "CLAN//" prefix that is stripped for display, so for
		// "CLAN//Alpha" %NAME% becomes "Alpha".
		meta.setDisplayName(ds.getString("inv.items.format.name").replace("%NAME%", name.replace("CLAN//", "")));
		
		List<String> list = ds.getStringList("inv.items.format.lore");
		List<String> lore = new ArrayList<String>();
		
		// The clan name goes into a dark-gray first lore line, ahead of the configured lines; for
		// "CLAN//Alpha" that line reads "§8clan:Alpha".
		lore.add("§8clan:" + name.replace("CLAN//", ""));
		
		for(int i = 0; i < list.size(); i++) {
			// info must hold at least two entries, or get(1) throws.
			lore.add(list.get(i).replace("%DATE%", info.get(0)).replace("%TIME%", info.get(1)));
		}
		
		meta.setLore(lore);
		
		item.setItemMeta(meta);
		
		return item;
		
	}
	
	
	
}
