/*
 * Builds the shop chest inventory for one player, with seven clan tag color choices added only
 * when the isClanLeader lookup marks the player as a leader. The constructor runs that lookup
 * once, and build lays out the items from the shop DataSaver. For leaders, build also stores the
 * current color and tag and registers this instance in Managment.getShop under the player's UUID
 * string. updateClan records a new color, then redraws the color items three ticks later so that
 * the item for the current color carries the "have" lore.
 */
package cloud.quanovik.lobbyfriends.utils.Inventory;

import cloud.quanovik.lobbyfriends.MySQL.MySQLMethods;
import cloud.quanovik.lobbyfriends.main.LobbyFriendsCore;
import cloud.quanovik.lobbyfriends.main.LobbyFriendsPlugin;
import cloud.quanovik.lobbyfriends.utils.CacheHeadItems;
import cloud.quanovik.lobbyfriends.utils.DataSaver;
import cloud.quanovik.lobbyfriends.utils.Managment;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftItemStack;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ShopInv {

	private Player p;
	/**
	 * Index 0 holds the leader flag, index 1 the current color code and index 2 the tag; indexes 1
	 * and 2 are read only when leader is true.
	 */
	private String[] array;
	private boolean leader;
	private Inventory inv;
	private final DataSaver ds = Managment.instance.ds_shop;
	private String color, tag;

	public ShopInv(final Player p) {
		this.p = p;
		this.array = MySQLMethods.instance.isClanLeader(p.getUniqueId().toString());
		// parseBoolean returns true only for "true" in any letter case, so any other value leaves
		// the shop non-leader.
		this.leader = Boolean.parseBoolean(array[0]);
	}

	public Inventory build() {
		int slots = 27;
		// The back button sits on the first slot of the bottom row: 27 - 9 = 18 for members, 45 -
		// 9 = 36 for leaders.
		int back_slot = slots - 9;
		if (leader) {
			slots = 45;
			back_slot = slots - 9;
		}
		final Inventory inv = Bukkit.createInventory(null, slots, ds.getString("inv.settings.name"));
		// Glass filler is placed only when the animation setting is false.
		if (!ds.getBoolean("inv.settings.animation"))
			LobbyFriendsCore.instance.setGlasInInventory(inv, ds.getInt("inv.settings.glascolorPRIM"),
					ds.getInt("inv.settings.glascolorSEC"));
		inv.setItem(ds.getInt("inv.items.slot1.pos"),
				Managment.instance.ib.createItemWithLore(ds, "inv.items.slot1", ds.getInt("inv.items.slot1.slots")));
		inv.setItem(ds.getInt("inv.items.slot2.pos"),
				Managment.instance.ib.createItemWithLore(ds, "inv.items.slot2", ds.getInt("inv.items.slot2.slots")));
		inv.setItem(ds.getInt("inv.items.slot3.pos"),
				Managment.instance.ib.createItemWithLore(ds, "inv.items.slot3", ds.getInt("inv.items.slot3.slots")));
		// color and tag must be set before the getColorItem calls below, because their display
		// names and lore checks read these fields.
		if (leader) {
			this.color = array[1];
			this.tag = array[2];
			this.inv = inv;
			Managment.getShop.put(p.getUniqueId().toString(), this);
			inv.setItem(ds.getInt("inv.items.yellow_color.pos"), getColorItem("inv.items.yellow_color"));
			inv.setItem(ds.getInt("inv.items.orange_color.pos"), getColorItem("inv.items.orange_color"));
			inv.setItem(ds.getInt("inv.items.red_color.pos"), getColorItem("inv.items.red_color"));
			inv.setItem(ds.getInt("inv.items.magenta_color.pos"), getColorItem("inv.items.magenta_color"));
			inv.setItem(ds.getInt("inv.items.blue_color.pos"), getColorItem("inv.items.blue_color"));
			inv.setItem(ds.getInt("inv.items.cyan_color.pos"), getColorItem("inv.items.cyan_color"));
			inv.setItem(ds.getInt("inv.items.green_color.pos"), getColorItem("inv.items.green_color"));
		}
		// Set last, so it replaces any configured item that shares the back slot.
		inv.setItem(back_slot, CraftItemStack.asBukkitCopy(CacheHeadItems.getHeads.get("back_shop")));
		return inv;
	}

	/**
	 * The color changes at once, but the items are redrawn three ticks later on the server's main
	 * thread, and they read this.color when the task runs. The passed inventory is redrawn, not
	 * the stored inv field.
	 */
	public void updateClan(final String color, final Inventory inv) {
		changeColor(color);
		Bukkit.getScheduler().scheduleSyncDelayedTask(LobbyFriendsPlugin.instance, new Runnable() {
			public void run() {
				if (leader) {
					inv.setItem(ds.getInt("inv.items.yellow_color.pos"), getColorItem("inv.items.yellow_color"));
					inv.setItem(ds.getInt("inv.items.orange_color.pos"), getColorItem("inv.items.orange_color"));
					inv.setItem(ds.getInt("inv.items.red_color.pos"), getColorItem("inv.items.red_color"));
					inv.setItem(ds.getInt("inv.items.magenta_color.pos"), getColorItem("inv.items.magenta_color"));
					inv.setItem(ds.getInt("inv.items.blue_color.pos"), getColorItem("inv.items.blue_color"));
					inv.setItem(ds.getInt("inv.items.cyan_color.pos"), getColorItem("inv.items.cyan_color"));
					inv.setItem(ds.getInt("inv.items.green_color.pos"), getColorItem("inv.items.green_color"));
				}
			}
		}, 3L);
	}

	/**
	 * Order: build the configured item with amount 1, put the tag preview into its name, then add
	 * the "have" lore if this color is current.
	 */
	private ItemStack getColorItem(String path) {
		ItemStack item = Managment.instance.ib.createItemWithLore(ds, path, 1);
		setTagPreview(item, path);
		checkForHaveLore(path, item);

		return item;
	}

	private void changeColor(final String color) {
		this.array[1] = color;
		this.color = color;
	}

	/**
	 * Example: with color "c", only a path containing "red_color" gets the have lore; every other
	 * path keeps its configured lore.
	 */
	private void checkForHaveLore(String path, ItemStack item) {
		if (path.contains("yellow_color")) {
			if (color.equals("e")) {
				setHaveLore(item);
			}
		}
		if (path.contains("orange_color")) {
			if (color.equals("6")) {
				setHaveLore(item);
			}
		}
		if (path.contains("red_color")) {
			if (color.equals("c")) {
				setHaveLore(item);
			}
		}
		if (path.contains("magenta_color")) {
			if (color.equals("d")) {
				setHaveLore(item);
			}
		}
		if (path.contains("blue_color")) {
			if (color.equals("b")) {
				setHaveLore(item);
			}
		}
		if (path.contains("cyan_color")) {
			if (color.equals("3")) {
				setHaveLore(item);
			}
		}
		if (path.contains("green_color")) {
			if (color.equals("a")) {
				setHaveLore(item);
			}
		}
	}

	private void setTagPreview(ItemStack item, String s) {
		// Reuses s, so the path becomes its code, for example "inv.items.red_color" becomes "c".
		s = toColorCode(s);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(getDisplayname(meta.getDisplayName(), s));
		item.setItemMeta(meta);
	}

	private void setHaveLore(ItemStack item) {
		ItemMeta meta = item.getItemMeta();
		// Replaces the item's whole lore with the settings.have list.
		meta.setLore(ds.getStringList("settings.have"));
		item.setItemMeta(meta);
	}

	private String getDisplayname(final String name, final String color) {
		// Example: preview "[%TAG%]", color "c" and tag "ABC" give "[§cABC]", which then replaces
		// %TAG% in the item's name.
		String s = ds.getString("settings.preview").replace("%TAG%", "\u00a7" + color + tag);
		return name.replace("%TAG%", s);
	}

	/**
	 * Maps a color item path to its chat color code, matching the codes tested in
	 * checkForHaveLore. Any path not listed, including the yellow path, falls back to "e".
	 */
	private String toColorCode(final String path) {
		String s = "e";
		if (path.equals("inv.items.orange_color")) {
			s = "6";
		}
		if (path.equals("inv.items.red_color")) {
			s = "c";
		}
		if (path.equals("inv.items.green_color")) {
			s = "a";
		}
		if (path.equals("inv.items.blue_color")) {
			s = "b";
		}
		if (path.equals("inv.items.cyan_color")) {
			s = "3";
		}
		if (path.equals("inv.items.magenta_color")) {
			s = "d";
		}
		return s;
	}

	public String getColor() {
		return color;
	}

	/**
	 * Unlike changeColor, this updates only the field and leaves array[1] as it was.
	 */
	public void setColor(String color) {
		this.color = color;
	}
}
