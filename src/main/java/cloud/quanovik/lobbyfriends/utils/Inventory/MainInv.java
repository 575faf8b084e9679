/*
 * Builds the top-level menu from the main config: optional static glass, the viewer's own head in
 * the friends slot, and configured clan, settings, requests and shop items. Unlike the other menu
 * builders here, it does not register itself in Managment. Each build fetches the config holder
 * anew.
 */
package cloud.quanovik.lobbyfriends.utils.Inventory;

import cloud.quanovik.lobbyfriends.main.LobbyFriendsCore;
import cloud.quanovik.lobbyfriends.utils.CacheHeadItems;
import cloud.quanovik.lobbyfriends.utils.DataSaver;
import cloud.quanovik.lobbyfriends.utils.Managment;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class MainInv {

    private Player p;

    public MainInv(Player p) {
        this.p = p;
    }

    public Inventory build() {
        DataSaver ds = Managment.instance.ds_main;

        // Size and title come from config; Bukkit accepts only chest sizes that are multiples of
        // nine.
        Inventory inv = Bukkit.createInventory(null,ds.getInt("inv.settings.size"),ds.getString("inv.settings.name"));

        if(!ds.getBoolean("inv.settings.animation")) {
            LobbyFriendsCore.instance.setGlasInInventory(inv,ds.getInt("inv.settings.glascolorPRIM"),ds.getInt("inv.settings.glascolorSEC"));
        }

        // The friends entry is the viewer's head from CacheHeadItems rather than a configured
        // item, so it depends on the player given to the constructor.
        inv.setItem(ds.getInt("inv.items.friends.pos"),CacheHeadItems.instance.getPlayerMainMenuHead(p));

        inv.setItem(ds.getInt("inv.items.clan.pos"),Managment.instance.ib.createItemWithLore(ds,"inv.items.clan",1));
        inv.setItem(ds.getInt("inv.items.settings.pos"),Managment.instance.ib.createItemWithLore(ds,"inv.items.settings",1));
        inv.setItem(ds.getInt("inv.items.requests.pos"),Managment.instance.ib.createItemWithLore(ds,"inv.items.requests",1));
        inv.setItem(ds.getInt("inv.items.shop.pos"),Managment.instance.ib.createItemWithLore(ds,"inv.items.shop",1));

        return  inv;
    }
}
