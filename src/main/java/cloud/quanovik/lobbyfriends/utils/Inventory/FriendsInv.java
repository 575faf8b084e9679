/*
 * Builds the paged friends menu for one player. The constructor loads the friend map and the
 * friend-slot limit from the database once and registers the instance in Managment.getFriendsPage,
 * so every page is drawn from that same snapshot. build creates the inventory and keeps it;
 * openPage, nextInv and backInv then redraw its content slots in place, so build has to run before
 * any of them. Each page holds 21 friends. getPosition turns a clicked slot back into a map index
 * so openFriendsManager can open the per-friend menu.
 */
package cloud.quanovik.lobbyfriends.utils.Inventory;

import cloud.quanovik.lobbyfriends.MySQL.MySQLMethods;
import cloud.quanovik.lobbyfriends.main.LobbyFriendsCore;
import cloud.quanovik.lobbyfriends.utils.CacheHeadItems;
import cloud.quanovik.lobbyfriends.utils.DataSaver;
import cloud.quanovik.lobbyfriends.utils.FriendsItem;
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
import org.bukkit.inventory.meta.ItemMeta;

public class FriendsInv {

    private String UUID;
    private Player p;
    private DataSaver ds = Managment.instance.ds_friends;
    /**
     * Friend entries keyed by an index that paging reads as 0, 1, 2 and so on across pages of 21.
     * Each list holds the name first and the last-online value at position 3, as FriendsManagerInv
     * reads them.
     */
    private HashMap<Integer,List<String>> getMeta;
    private int page;
    private Inventory inv;
    /**
     * Friend-slot limit, shown as %SIZE% on the info item.
     */
    private int size;

    public FriendsInv(Player p) {
        this.UUID = p.getUniqueId().toString();
        this.p = p;
        this.getMeta = MySQLMethods.instance.getFriends(UUID);
        this.page = 1;
        this.size = MySQLMethods.instance.getFriendSlots(UUID);

        Managment.getFriendsPage.put(p.getUniqueId().toString(),this);
    }


    private void createFakeList() {
        for(int i = 0; i < 100;i++) {
            List<String> list = new ArrayList<>();
            list.add("Fred" + i);
            list.add("none");
            list.add("none");
            list.add("-1");
            getMeta.put(i,list);
        }
    }

    public Inventory build() {
        // Resetting page to 1 makes a rebuilt menu start at the first page.
        page = 1;
        Inventory inv = Bukkit.createInventory(null,ds.getInt("inv.settings.size"),ds.getString("inv.settings.name"));

        if(!ds.getBoolean("inv.settings.animation")) {
            LobbyFriendsCore.instance.setGlasInInventory(inv,ds.getInt("inv.settings.glascolorPRIM"),ds.getInt("inv.settings.glascolorSEC"));
        }

        inv.setItem(ds.getInt("inv.items.backitem.pos"),CraftItemStack.asBukkitCopy(CacheHeadItems.getHeads.get("back_friends")));
        inv.setItem(ds.getInt("inv.items.info.pos"),getInfoItem());
        setContent(inv,1);
        this.inv = inv;
        return inv;
    }


    public void openPage(int page) {
        // Redraws the stored inventory itself, so anyone already viewing it sees the new page
        // without reopening.
        setContent(inv,page);
        this.page = page;

    }

    public void nextInv() {
        openPage(page+1);
    }

    public void backInv() {
        openPage(page-1);
    }

    /**
     * pos is a raw inventory slot; the friend under it is looked up through getPosition and handed
     * to a new manager menu.
     */
    public void openFriendsManager(int pos) {
        int i = getPosition(pos);
        p.openInventory(new FriendsManagerInv(p,getMeta.get(i)).build());
    }


    /**
     * Finds the slot's position in the content list and adds 21 per earlier page. Example: on page
     * 2, a slot at content position 4 gives 21 + 4 = 25. A slot not in the content list counts as
     * position 0, the page's first friend.
     */
    private int getPosition(int value) {
        int counter = 0;
        for(int i = 0; i < Tools.instance.getContent().size(); i++) {
            if(value == Tools.instance.getContent().get(i)) {
                counter = i;
                break;
            }
        }

        return ((page-1)*21)+counter;
    }


    private void setContent(Inventory inv,int page) {

        ItemStack item = Managment.instance.ib.createItem(Material.STAINED_GLASS_PANE,1,15,"§7");
        for(Integer i : Tools.instance.getContent()) {
            inv.setItem(i,item);
        }

        int counter = 0;
        // Content position i on this page shows map key i + 21 × (page − 1). A key missing from
        // the map leaves the filler pane, so a gap does not shift later friends.
        for(int i = 0; i < 21; i++) {
            if(getMeta.containsKey(i + ((page-1)*21))) {
                List<String> info = getMeta.get(i+(21*(page-1)));
                inv.setItem(Tools.instance.getContent().get(i),CraftItemStack.asBukkitCopy(new FriendsItem(info).build()));
                counter++;
            }
        }


        // counter holds the friends placed on this page; when it is zero, the nofriends item is
        // shown.
        if(counter == 0) {
            inv.setItem(ds.getInt("inv.items.nofriends.pos"),Managment.instance.ib.createItemWithLore(ds,"inv.items.nofriends",1));
        }
        // Buttons depend on the total friend count, not on the count shown on this page.
        manageButtons(inv,page,getMeta.size());
    }


    /**
     * A next head appears while friends remain after this page, and a back head appears on every
     * page after the first. Unused button slots get glass in the configured colours. Example with
     * 50 friends: page 1 has next, page 2 (42 < 50) has both, and page 3 (63 ≥ 50) has only back.
     * With exactly 21 friends, page 1 has no next head.
     */
    private void manageButtons(Inventory inv,int page,int size) {

        if(page == 1) {

            if(size > 21) {
                inv.setItem(ds.getInt("inv.items.next.pos"),CraftItemStack.asBukkitCopy(CacheHeadItems.getHeads.get("switch_friends_next")));
                inv.setItem(ds.getInt("inv.items.back.pos"),getColorPRIM());
            }else{
                inv.setItem(ds.getInt("inv.items.back.pos"),getColorPRIM());
                inv.setItem(ds.getInt("inv.items.next.pos"),getColorSEC());
            }



        }else{
            int count = 21 * page;

            if(size > count) {
                inv.setItem(ds.getInt("inv.items.back.pos"),CraftItemStack.asBukkitCopy(CacheHeadItems.getHeads.get("switch_friends_back")));
                inv.setItem(ds.getInt("inv.items.next.pos"),CraftItemStack.asBukkitCopy(CacheHeadItems.getHeads.get("switch_friends_next")));

            }else{
                inv.setItem(ds.getInt("inv.items.back.pos"),CraftItemStack.asBukkitCopy(CacheHeadItems.getHeads.get("switch_friends_back")));
                inv.setItem(ds.getInt("inv.items.next.pos"),getColorSEC());
            }
        }
    }

    private ItemStack getColorPRIM() {
        return Managment.instance.ib.createItem(Material.STAINED_GLASS_PANE,1,ds.getInt("inv.settings.glascolorPRIM")," ");
    }

    private ItemStack getColorSEC() {
        return Managment.instance.ib.createItem(Material.STAINED_GLASS_PANE,1,ds.getInt("inv.settings.glascolorSEC")," ");
    }

    /**
     * Fills %SIZE% with the friend-slot limit and %COUNT% with the number of friends loaded at
     * construction.
     */
    private ItemStack getInfoItem() {
        ItemStack item = Managment.instance.ib.createItemWithLore(ds,"inv.items.info",1);
        ItemMeta meta = item.getItemMeta();

        List<String> oldlore = meta.getLore();
        List<String> newlore = new ArrayList<>();
        for(String s :oldlore) {
            newlore.add(s.replace("%SIZE%",size + "").replace("%COUNT%",getMeta.size() + ""));
        }

        meta.setLore(newlore);
        item.setItemMeta(meta);
        return item;
    }

}
