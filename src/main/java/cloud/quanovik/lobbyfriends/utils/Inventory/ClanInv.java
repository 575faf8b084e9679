/*
 * Builds the clan menu for one player from the clans config held in a DataSaver. The constructor
 * registers the instance in Managment.getClan under the player's UUID. build places the back head
 * and then checks clan membership in the database. A member gets a grid of member skulls; anyone
 * else gets filler panes and a single no-clan item. setContent looks up the clan tag, loads member
 * data into the public getMeta map and turns each entry into a skull through getMember, which uses
 * getRemainingTime to phrase how long an offline member has been away.
 */
package cloud.quanovik.lobbyfriends.utils.Inventory;

import cloud.quanovik.lobbyfriends.MySQL.MySQLMethods;
import cloud.quanovik.lobbyfriends.main.LobbyFriendsCore;
import cloud.quanovik.lobbyfriends.utils.CacheHeadItems;
import cloud.quanovik.lobbyfriends.utils.DataSaver;
import cloud.quanovik.lobbyfriends.utils.Files.ClansFile;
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

public class ClanInv {

    private Player p;

    private DataSaver ds;
    /**
     * Member data from the last setContent call, keyed by a string; each value holds a name first
     * and a last-online value second. It stays null when the viewer is in no clan.
     */
    public HashMap<String,List<String>> getMeta;

    public ClanInv(Player p) {
        this.p = p;
        this.ds = new DataSaver(ClansFile.getObject_ClanInv);
        // A newer ClanInv for the same player replaces the older one in this map.
        Managment.getClan.put(p.getUniqueId().toString(),this);
    }

    public Inventory build() {
        Inventory inv = Bukkit.createInventory(null,ds.getInt("inv.settings.size"),ds.getString("inv.settings.name"));

        // The static glass fill is drawn only when the animation setting is off.
        if(!ds.getBoolean("inv.settings.animation")) {
            LobbyFriendsCore.instance.setGlasInInventory(inv,ds.getInt("inv.settings.glascolorPRIM"),ds.getInt("inv.settings.glascolorSEC"));
        }

        // asBukkitCopy gives this inventory its own copy of the cached head, so the menu never
        // changes the cached item.
        inv.setItem(ds.getInt("inv.items.backitem.pos"), CraftItemStack.asBukkitCopy(CacheHeadItems.getHeads.get("back_clan")));

        if(MySQLMethods.instance.isInClan(p.getName())) {
            setContent(inv);
        }else{
            // Every content slot gets a filler pane, so the no-clan item sits alone in an
            // otherwise blank grid.
            ItemStack item = Managment.instance.ib.createItem(Material.STAINED_GLASS_PANE,1,15,"§7");
            for(Integer i : Tools.instance.getContent()) {
                inv.setItem(i,item);
            }
            inv.setItem(ds.getInt("inv.items.noClan.pos"),getItemNotInClan());
        }
        return inv;
    }

    private void setContent(Inventory inv) {
        ItemStack item = Managment.instance.ib.createItem(Material.STAINED_GLASS_PANE,1,15,"§7");
        for(Integer i : Tools.instance.getContent()) {
            inv.setItem(i,item);
        }

        String tag  = MySQLMethods.instance.getClanTag(p.getName());
        getMeta = MySQLMethods.instance.getMetaFromTag(tag);

        int count = 0;
        // An empty map places only the noMembers item over the filler panes.
        if(getMeta.size() < 1) {
            inv.setItem(ds.getInt("inv.items.noMembers.pos"),getItemNoMembers());
        }else{

            for(String s : getMeta.keySet()) {
                // Null or empty keys are skipped without using a slot, so count advances only for
                // members actually placed.
                if(s!= null && !s.equals("")) {
                    // Each member takes the next content slot; members past the last one are not
                    // shown.
                    if(count == Tools.instance.getContent().size()) break;
                    inv.setItem(Tools.instance.getContent().get(count),getMember(getMeta.get(s).get(0),getMeta.get(s).get(1)));
                    count++;
                }
            }
        }
    }

    /**
     * A lastonline of "-1" marks an online member, who gets the online format with s as skull
     * owner. Any other value is parsed as a millisecond timestamp and shown as elapsed time in the
     * offline lore. A non-numeric value makes parseLong throw NumberFormatException.
     */
    private ItemStack getMember(String s,String lastonline) {
        ItemStack item;

        if(!lastonline.equals("-1")) {

            item = new ItemStack(Material.SKULL_ITEM,1,(short)0);
            SkullMeta meta = (SkullMeta)item.getItemMeta();
            String MEMBER = MySQLMethods.instance.getRankedName(s);
            List<String> lore = ds.getStringList("inv.items.format_offline.lore");

            String time = getRemainingTime(Long.parseLong(lastonline));
            List<String> list = new ArrayList<String>();
            for(String s1 : lore) {
                list.add(s1.replace("%VALUE%",time));
            }

            meta.setDisplayName(ds.getString("inv.items.format_offline.name").replace("%NAME%",MEMBER));
            meta.setLore(list);
            item.setItemMeta(meta);

        }else{
            item = new ItemStack(Material.SKULL_ITEM,1,(short)3);
            SkullMeta meta = (SkullMeta)item.getItemMeta();
            meta.setOwner(s);
            String MEMBER = MySQLMethods.instance.getRankedName(s);
            List<String> list = ds.getStringList("inv.items.format_online.lore");

            meta.setDisplayName(ds.getString("inv.items.format_online.name").replace("%NAME%",MEMBER));
            meta.setLore(list);
            item.setItemMeta(meta);

        }
        return item;
    }


    private ItemStack getItemNotInClan() {
        ItemStack item = Managment.instance.ib.createItemWithLore(ds,"inv.items.noClan",1);
        return item;
    }

    private ItemStack getItemNoMembers() {
        ItemStack item = Managment.instance.ib.createItemWithLore(ds,"inv.items.noMembers",1);
        return item;
    }



    /**
     * Splits the time since lastonline into days, hours, minutes and seconds by repeated
     * subtraction. It then fills the layout of the largest non-zero unit with that unit and the
     * next smaller one. Example: 90,500 ms ago gives 90 s, then 1 min 30 s, so timeLayout_Min gets
     * %MIN% 1 and %SEC% 30. A zero timestamp, one not in the past, or a gap under one second all
     * return "0 s".
     */
    public String getRemainingTime(long lastonline) {
        String s = "0 s";
        if (lastonline == 0) {
            return s;
        }
        long current = System.currentTimeMillis();
        long now = current-lastonline;
        if (now > 0) {
            int sec = 0,
                    min = 0,
                    h = 0,
                    d = 0;
            while (now >= 1000) {
                now-=1000;
                sec++;
            }
            while (sec>=60) {
                sec-=60;
                min++;
            }
            while (min>=60) {
                min-=60;
                h++;
            }
            while (h>=24) {
                h-=24;
                d++;
            }

            if (d != 0) {
                s = ds.getString("settings.timeLayout_Days").replace("%DAY%",d+"").replace("%HOUR%",h+"");
            }else if(h != 0){
                s = ds.getString("settings.timeLayout_Hours").replace("%HOUR%",h+"").replace("%MIN%",min+"");
            }else if(min != 0){
                s = ds.getString("settings.timeLayout_Min").replace("%MIN%",min+"").replace("%SEC%",sec+"");
            }else if(sec != 0){
                s = ds.getString("settings.timeLayout_Sec").replace("%SEC%",sec+"");
            }
        }
        return s;
    }

}
