/*
 * Shows and toggles one player's settings. The constructor registers the instance in
 * Managment.getSettings and loads all six values from friendsTable into getCache, synchronously.
 * build() draws one item per setting, with its state text from getState, and keeps the inventory
 * in the inv field. changeState computes the next value, and changeMySQL updates the cache,
 * redraws that one slot with setItem and writes the value to the database on a shared thread pool.
 * build must therefore run before changeState.
 */
package cloud.quanovik.lobbyfriends.utils.Inventory;

import cloud.quanovik.lobbyfriends.MySQL.MySQL;
import cloud.quanovik.lobbyfriends.main.LobbyFriendsCore;
import cloud.quanovik.lobbyfriends.main.LobbyFriendsPlugin;
import cloud.quanovik.lobbyfriends.utils.CacheHeadItems;
import cloud.quanovik.lobbyfriends.utils.DataSaver;
import cloud.quanovik.lobbyfriends.utils.Managment;
import cloud.quanovik.lobbyfriends.utils.SettingsEnum;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftItemStack;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class SettingsInv {

	/**
	 * The pool is static, so every instance shares it, and the database writes run on its threads
	 * rather than the caller's.
	 */
	private static final ExecutorService EXECUTOR_SERVICE = Executors.newCachedThreadPool();
	private Player p;
	private DataSaver ds;
	/**
	 * Holds the setting values by setting; it is filled once from the database and then changed
	 * only by changeMySQL.
	 */
	private HashMap<SettingsEnum, Integer> getCache = new HashMap<>();
	/**
	 * Set by build(); changeMySQL redraws into it, so it must be set before any state change.
	 */
	private Inventory inv;

	public SettingsInv(Player p) {

		this.p = p;
		this.ds = Managment.instance.ds_settings;
		// Stores this instance under the player's UUID string, replacing any earlier one for that
		// player.
		Managment.getSettings.put(p.getUniqueId().toString(), this);
		cacheSettings();
		
	}

	public Inventory build() {

		Inventory inv = Bukkit.createInventory(null, ds.getInt("inv.settings.size"), ds.getString("inv.settings.name"));
		this.inv = inv;

		if (!ds.getBoolean("inv.settings.animation")) {
			LobbyFriendsCore.instance.setGlasInInventory(inv, ds.getInt("inv.settings.glascolorPRIM"),
					ds.getInt("inv.settings.glascolorSEC"));
		}

		inv.setItem(ds.getInt("inv.items.msg.pos"), Managment.instance.ib.createItemWithReplacement(ds, "inv.items.msg",
				1, "%STATE%", getState(SettingsEnum.MSG)));
		inv.setItem(ds.getInt("inv.items.jump.pos"), Managment.instance.ib
				.createItemWithReplacement(ds, "inv.items.jump", 1, "%STATE%", getState(SettingsEnum.JUMP)));

		inv.setItem(ds.getInt("inv.items.onoff.pos"), Managment.instance.ib.createItemWithReplacement(ds, "inv.items.onoff", 1, "%STATE%", getState(SettingsEnum.ON_OFF_MESSAGES)));
		
		inv.setItem(ds.getInt("inv.items.friend_request.pos"), Managment.instance.ib.createItemWithReplacement(ds, "inv.items.friend_request", 1, "%STATE%", getState(SettingsEnum.FRIEND_REQUESTS)));
		
		inv.setItem(ds.getInt("inv.items.party_request.pos"), Managment.instance.ib.createItemWithReplacement(ds, "inv.items.party_request", 1, "%STATE%", getState(SettingsEnum.PARTY_REQUESTS)));
		
		inv.setItem(ds.getInt("inv.items.clan_requests.pos"), Managment.instance.ib.createItemWithReplacement(ds, "inv.items.clan_requests", 1, "%STATE%", getState(SettingsEnum.CLAN_REQUESTS)));

		inv.setItem(ds.getInt("inv.items.backitem.pos"),
				CraftItemStack.asBukkitCopy(CacheHeadItems.getHeads.get("back_settings")));

		return inv;

	}

	public void changeState(SettingsEnum settings) {

		// MSG cycles 1 → 2 → 0 → 1, so a stored 2 becomes 0. Every other setting goes from 1 to 0,
		// and any other value becomes 1.
		int state = getCache.get(settings);

		if (settings == SettingsEnum.MSG) {
			if (state == 1) {
				changeMySQL(settings, 2);
			} else if (state == 2) {
				changeMySQL(settings, 0);
			} else {
				changeMySQL(settings, 1);
			}
		} else {
			if (state == 1) {
				changeMySQL(settings, 0);
			} else {
				changeMySQL(settings, 1);
			}
		}

	}

	private void changeMySQL(SettingsEnum settings, int state) {

		// The cache and the slot are updated on the caller's thread before the asynchronous write,
		// so the menu shows the new state even while the write is pending or after it fails.
		this.getCache.remove(settings);
		this.getCache.put(settings, state);

		setItem(settings, inv);

		EXECUTOR_SERVICE.execute(new Runnable() {

			@Override
			public void run() {

				PreparedStatement st = null;

				try {

					// The column name is the string form of the enum constant, so it must match
					// the column names read in cacheSettings.
					st = MySQL.con
							.prepareStatement("UPDATE friendsTable SET " + settings + "=? WHERE UUID=?");

					st.setInt(1, state);
					st.setString(2, p.getUniqueId().toString());

					st.executeUpdate();

				} catch (SQLException e) {
					// Errors are printed only in debug mode; the cache and the menu keep the new
					// value either way.
					if (LobbyFriendsPlugin.debug) {
						e.printStackTrace();
					}
				} finally {
					if (st != null)
						try {
							st.close();
						} catch (SQLException e) {
							if (LobbyFriendsPlugin.debug) {
								e.printStackTrace();
							}
						}
				}

			}

		});

	}

	private void cacheSettings() {

		ResultSet rs = null;

		try {

			rs = MySQL.instance
					.getResult("SELECT * FROM friendsTable WHERE UUID='" + p.getUniqueId().toString() + "'");

			// Only the first matching row is read; when no row matches, nothing is cached.
			if (rs.next()) {

				getCache.put(SettingsEnum.MSG, rs.getInt("MSG"));
				getCache.put(SettingsEnum.JUMP, rs.getInt("JUMP"));
				getCache.put(SettingsEnum.ON_OFF_MESSAGES, rs.getInt("ON_OFF_MESSAGES"));
				getCache.put(SettingsEnum.FRIEND_REQUESTS, rs.getInt("FRIEND_REQUESTS"));
				getCache.put(SettingsEnum.PARTY_REQUESTS, rs.getInt("PARTY_REQUESTS"));
				getCache.put(SettingsEnum.CLAN_REQUESTS, rs.getInt("CLAN_REQUESTS"));

			}

		} catch (SQLException e) {
			if (LobbyFriendsPlugin.debug) {
				e.printStackTrace();
			}
		} finally {
			if (rs != null)
				try {
					rs.close();
				} catch (SQLException e) {
					if (LobbyFriendsPlugin.debug) {
						e.printStackTrace();
					}
				}
		}

	}

	private String getState(SettingsEnum settings) {

		// This fallback shows when the stored value is outside the known set, for example MSG 3 or
		// a toggle value of 2.
		String s = "§c✖";

		// MSG uses three text keys (1 all, 2 friends, 0 none); the other settings use activated
		// for 1 and deactivated for 0.
		if (settings == SettingsEnum.MSG) {
			if (getCache.get(settings) == 1) {
				s = ds.getString("settings.msg_all");
			} else if (getCache.get(settings) == 2) {
				s = ds.getString("settings.msg_friends");
			} else if (getCache.get(settings) == 0) {
				s = ds.getString("settings.msg_none");
			}
		} else {
			if (getCache.get(settings) == 1) {
				s = ds.getString("settings.activated");
			} else if (getCache.get(settings) == 0) {
				s = ds.getString("settings.deactivated");
			}
		}

		return s;

	}

	/**
	 * Redraws only the slot of the changed setting; the other slots and the back head are left
	 * untouched.
	 */
	private void setItem(SettingsEnum settings, Inventory inv) {

		if (settings == SettingsEnum.MSG) {
			inv.setItem(ds.getInt("inv.items.msg.pos"), Managment.instance.ib.createItemWithReplacement(ds,
					"inv.items.msg", 1, "%STATE%", getState(SettingsEnum.MSG)));
		} else if(settings == SettingsEnum.JUMP) {
			inv.setItem(ds.getInt("inv.items.jump.pos"), Managment.instance.ib.createItemWithReplacement(ds,
					"inv.items.jump", 1, "%STATE%", getState(SettingsEnum.JUMP)));
		} else if(settings == SettingsEnum.ON_OFF_MESSAGES) {
			inv.setItem(ds.getInt("inv.items.onoff.pos"), Managment.instance.ib.createItemWithReplacement(ds, "inv.items.onoff", 1, "%STATE%", getState(SettingsEnum.ON_OFF_MESSAGES)));
		}else if(settings == SettingsEnum.FRIEND_REQUESTS) {
			inv.setItem(ds.getInt("inv.items.friend_request.pos"), Managment.instance.ib.createItemWithReplacement(ds, "inv.items.friend_request", 1, "%STATE%", getState(SettingsEnum.FRIEND_REQUESTS)));
		}else if(settings == SettingsEnum.PARTY_REQUESTS) {
			inv.setItem(ds.getInt("inv.items.party_request.pos"), Managment.instance.ib.createItemWithReplacement(ds, "inv.items.party_request", 1, "%STATE%", getState(SettingsEnum.PARTY_REQUESTS)));
		}else if(settings == SettingsEnum.CLAN_REQUESTS) {
			inv.setItem(ds.getInt("inv.items.clan_requests.pos"), Managment.instance.ib.createItemWithReplacement(ds, "inv.items.clan_requests", 1, "%STATE%", getState(SettingsEnum.CLAN_REQUESTS)));
		}

	}

}
