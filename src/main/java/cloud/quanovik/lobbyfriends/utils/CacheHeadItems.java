/*
 * Builds the skull items once and keeps them for the menus. The arrow heads go into the static
 * getHeads, keyed by names such as back_friends. The main menu gets one head per player, keyed by
 * UUID string. Each arrow head's display name is read from the same config key its listener
 * compares clicks against, which is how the button is recognised. The constructor reads
 * Managment.instance's configs, so Managment must be built first.
 */
package cloud.quanovik.lobbyfriends.utils;

import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftItemStack;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

/**
 * Builds the arrow heads of every menu once, named as the menus' configs name them, and the
 * player's own head for the main menu on join.
 */
public class CacheHeadItems {

    public static CacheHeadItems instance;

    /**
     * Holds the server-side stacks made by CraftItemStack.asNMSCopy, so its values are tied to the
     * v1_8_R3 server classes.
     */
    public static HashMap<String, net.minecraft.server.v1_8_R3.ItemStack> getHeads = new HashMap<>();

    private HashMap<String, ItemStack> getMainMenuHeads = new HashMap<>();

    public CacheHeadItems() {
        instance = this;
        Managment m = Managment.instance;

        cacheHead("back_friends", "MHF_ArrowLeft", m.ds_friends.getString("inv.items.backitem.name"));
        cacheHead("back_friendsmanager", "MHF_ArrowLeft", m.ds_friends_manager.getString("inv.items.backitem.name"));
        cacheHead("back_settings", "MHF_ArrowLeft", m.ds_settings.getString("inv.items.backitem.name"));
        cacheHead("back_shop", "MHF_ArrowLeft", m.ds_shop.getString("inv.items.backitem.name"));
        cacheHead("back_clan", "MHF_ArrowLeft", m.ds_clan.getString("inv.items.backitem.name"));
        cacheHead("back_friendrequests", "MHF_ArrowLeft", m.ds_requests_friends.getString("inv.items.back.name"));
        cacheHead("back_clanrequests", "MHF_ArrowLeft", m.ds_requests_clan.getString("inv.items.back.name"));
        cacheHead("switch_friends_back", "MHF_ArrowLeft", m.ds_friends.getString("inv.items.back.name"));
        cacheHead("switch_friends_next", "MHF_ArrowRight", m.ds_friends.getString("inv.items.next.name"));
        // These placeholders are named " ", like the glass frame panes, so they match no button
        // name.
        cacheHead("place_left", "MHF_ArrowLeft", " ");
        cacheHead("place_right", "MHF_ArrowRight", " ");
    }

    private void cacheHead(String key, String owner, String name) {
        getHeads.put(key, CraftItemStack.asNMSCopy(createHead(owner, name)));
    }

    private ItemStack createHead(String owner, String name) {
        // Durability 3 is the player-head variant of SKULL_ITEM, the one whose owner sets the
        // skin.
        ItemStack item = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
        SkullMeta meta = (SkullMeta) item.getItemMeta();
        meta.setOwner(owner);
        meta.setDisplayName(name);
        item.setItemMeta(meta);
        return item;
    }

    /**
     * The player's own head, named and lored by the main menu's friends item.
     */
    public void cachePlayerMainMenuHead(Player p) {
        // The player's own name is the owner, so the friends button shows the viewer's face.
        ItemStack item = createHead(p.getName(), Managment.instance.ds_main.getString("inv.items.friends.name"));
        SkullMeta meta = (SkullMeta) item.getItemMeta();
        meta.setLore(Managment.instance.ds_main.getStringList("inv.items.friends.lore"));
        item.setItemMeta(meta);
        getMainMenuHeads.put(p.getUniqueId().toString(), item);
    }

    public ItemStack getPlayerMainMenuHead(Player p) {
        // Returns null until cachePlayerMainMenuHead has run for this player.
        return getMainMenuHeads.get(p.getUniqueId().toString());
    }
}
