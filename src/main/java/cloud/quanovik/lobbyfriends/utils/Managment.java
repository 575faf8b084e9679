/*
 * Holds each menu's config wrapper and a set of static per-menu caches, and opens the plugin's
 * inventories. The constructor stores itself in the static instance, then passes each file class's
 * static object map to its own DataSaver. Every open method follows one pattern: read the menu's
 * "inv.settings.animation" flag; if true, build the inventory and hand it to InvAnimation with the
 * primary and secondary glass colour values, otherwise build it and open it on the player
 * directly. A fresh menu object is built on each call, so nothing is reused between openings.
 */
package cloud.quanovik.lobbyfriends.utils;

import cloud.quanovik.lobbyfriends.utils.Files.ClansFile;
import cloud.quanovik.lobbyfriends.utils.Files.FriendsFile;
import cloud.quanovik.lobbyfriends.utils.Files.FriendsManagerFile;
import cloud.quanovik.lobbyfriends.utils.Files.MainInvFile;
import cloud.quanovik.lobbyfriends.utils.Files.RequestClansFile;
import cloud.quanovik.lobbyfriends.utils.Files.RequestFriendsFile;
import cloud.quanovik.lobbyfriends.utils.Files.RequestsInvFile;
import cloud.quanovik.lobbyfriends.utils.Files.SettingsFile;
import cloud.quanovik.lobbyfriends.utils.Files.ShopFile;
import cloud.quanovik.lobbyfriends.utils.Inventory.ClanInv;
import cloud.quanovik.lobbyfriends.utils.Inventory.ClanMemberInv;
import cloud.quanovik.lobbyfriends.utils.Inventory.FriendsInv;
import cloud.quanovik.lobbyfriends.utils.Inventory.FriendsManagerInv;
import cloud.quanovik.lobbyfriends.utils.Inventory.MainInv;
import cloud.quanovik.lobbyfriends.utils.Inventory.RequestClanInv;
import cloud.quanovik.lobbyfriends.utils.Inventory.RequestFriendsInv;
import cloud.quanovik.lobbyfriends.utils.Inventory.RequestsInv;
import cloud.quanovik.lobbyfriends.utils.Inventory.SettingsInv;
import cloud.quanovik.lobbyfriends.utils.Inventory.ShopInv;

import java.util.HashMap;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Managment {

    /**
     * One DataSaver per menu config; the open methods pick theirs to read the animation flag and
     * the two glass colours.
     */
    public DataSaver ds_main;
    public DataSaver ds_requests_friends;
    public DataSaver ds_requests_clan;
    public DataSaver ds_requests;
    public DataSaver ds_friends;
    public DataSaver ds_friends_manager;
    public DataSaver ds_settings;
    public DataSaver ds_shop;
    public DataSaver ds_clan;
    /**
     * Item builder created with the manager; not used by the methods shown here.
     */
    public ItemBuilder ib;

    /**
     * Set in the constructor, so it points at the most recently built Managment; static callers
     * rely on one having been created first.
     */
    public static Managment instance;

    /**
     * Static caches keyed by a String and shared by every Managment; nothing in this class reads
     * or fills them.
     */
    public static HashMap<String, FriendsInv> getFriendsPage = new HashMap<>();
    public static HashMap<String, FriendsManagerInv> getFriendsManager = new HashMap<>();
    public static HashMap<String, SettingsInv> getSettings = new HashMap<>();
    public static HashMap<String, ShopInv> getShop = new HashMap<>();
    public static HashMap<String, ClanInv> getClan = new HashMap<>();
    public static HashMap<String, ClanMemberInv> getClanMember = new HashMap<>();

    /**
     * Registering the instance first means it is already set while the DataSaver and ItemBuilder
     * fields are being built.
     */
    public Managment() {
        instance = this;

        // Each DataSaver is given the map exposed by the matching file class, so menu settings are
        // read through these wrappers rather than from disk.
        this.ds_main = new DataSaver(MainInvFile.getObject_MainInv);
        this.ds_requests_friends = new DataSaver(RequestFriendsFile.getObject_RequestFriendsInv);
        this.ds_requests_clan = new DataSaver(RequestClansFile.getObject_RequestClanInv);
        this.ds_requests = new DataSaver(RequestsInvFile.getObject_RequestInv);
        this.ds_friends = new DataSaver(FriendsFile.getObject_FriendsInv);
        this.ds_friends_manager = new DataSaver(FriendsManagerFile.getObject_FriendsManagerInv);
        this.ds_settings = new DataSaver(SettingsFile.getObject_SettingsInv);
        this.ds_shop = new DataSaver(ShopFile.getObject_ShopInv);
        this.ds_clan = new DataSaver(ClansFile.getObject_ClanInv);

        this.ib = new ItemBuilder();
    }

    /**
     * Static String-to-String map shared across the plugin; this class declares it but never
     * touches it.
     */
    public static HashMap<String, String> getRequestCache = new HashMap<>();

    public void openMainInventory(Player p) {
        // Only one branch runs, so the inventory is built exactly once per call in either case.
        if (ds_main.getBoolean("inv.settings.animation")) {
            // The InvAnimation object is constructed only for its effect and the reference is
            // dropped; the colours go in as ints, primary then secondary.
            new InvAnimation(p, new MainInv(p).build(), ds_main.getInt("inv.settings.glascolorPRIM"),
                    ds_main.getInt("inv.settings.glascolorSEC"));
        } else {
            p.openInventory(new MainInv(p).build());
        }
    }

    public void openRequestFriendsInventory(Player p) {
        if (ds_requests_friends.getBoolean("inv.settings.animation")) {
            new InvAnimation(p, new RequestFriendsInv(p).build(),
                    ds_requests_friends.getInt("inv.settings.glascolorPRIM"), ds_requests_friends.getInt("inv.settings.glascolorSEC"));
        } else {
            p.openInventory(new RequestFriendsInv(p).build());
        }
    }

    public void openRequestClanInventory(Player p) {
        if (ds_requests_clan.getBoolean("inv.settings.animation")) {
            new InvAnimation(p, new RequestClanInv(p).build(),
                    ds_requests_clan.getInt("inv.settings.glascolorPRIM"),
                    ds_requests_clan.getInt("inv.settings.glascolorSEC"));
        } else {
            p.openInventory(new RequestClanInv(p).build());
        }
    }

    public void openRequestInventory(Player p, String friend) {
        // Reads its animation flag and colours from the friend-request config, so changing those
        // keys there also changes how this menu opens.
        if (ds_requests_friends.getBoolean("inv.settings.animation")) {
            new InvAnimation(p, new RequestsInv(p, friend).build(),
                    ds_requests_friends.getInt("inv.settings.glascolorPRIM"), ds_requests_friends.getInt("inv.settings.glascolorSEC"));
        } else {
            p.openInventory(new RequestsInv(p, friend).build());
        }
    }

    public void openFriendsInventory(Player p) {
        if (ds_friends.getBoolean("inv.settings.animation")) {
            new InvAnimation(p, new FriendsInv(p).build(), ds_friends.getInt("inv.settings.glascolorPRIM"),
                    ds_friends.getInt("inv.settings.glascolorSEC"));
        } else {
            p.openInventory(new FriendsInv(p).build());
        }
    }

    public void openSettingsInventory(Player p) {
        if (ds_settings.getBoolean("inv.settings.animation")) {
            new InvAnimation(p, new SettingsInv(p).build(), ds_settings.getInt("inv.settings.glascolorPRIM"),
                    ds_settings.getInt("inv.settings.glascolorSEC"));
        } else {
            p.openInventory(new SettingsInv(p).build());
        }
    }

    public void openShopInventory(Player p) {
        if (ds_shop.getBoolean("inv.settings.animation")) {
            new InvAnimation(p, new ShopInv(p).build(), ds_shop.getInt("inv.settings.glascolorPRIM"),
                    ds_shop.getInt("inv.settings.glascolorSEC"));
        } else {
            p.openInventory(new ShopInv(p).build());
        }
    }

    public void openClanInventory(Player p) {
        if (ds_clan.getBoolean("inv.settings.animation")) {
            new InvAnimation(p, new ClanInv(p).build(), ds_clan.getInt("inv.settings.glascolorPRIM"),
                    ds_clan.getInt("inv.settings.glascolorSEC"));
        } else {
            p.openInventory(new ClanInv(p).build());
        }
    }

    public void openClanManagerInventory(Player p, String member, ItemStack item) {
        // The member name and clicked item are forwarded to ClanMemberInv; animation settings come
        // from the clan config, the same ones openClanInventory uses.
        if (ds_clan.getBoolean("inv.settings.animation")) {
            new InvAnimation(p, new ClanMemberInv(p, member, item).build(),
                    ds_clan.getInt("inv.settings.glascolorPRIM"),
                    ds_clan.getInt("inv.settings.glascolorSEC"));
        } else {
            p.openInventory(new ClanMemberInv(p, member, item).build());
        }
    }

}
