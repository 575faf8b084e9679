/*
 * Builds the detail menu for one clan member, using the same clans config as ClanInv with its
 * "2"-suffixed size and name keys. The constructor stores the member's name and item and registers
 * the instance in Managment.getClanMember under the viewer's UUID. build asks the database whether
 * the viewer's UUID belongs to a clan leader. Leaders get remove and new-leader actions besides
 * the party action.
 */
package cloud.quanovik.lobbyfriends.utils.Inventory;

import cloud.quanovik.lobbyfriends.MySQL.MySQLMethods;
import cloud.quanovik.lobbyfriends.main.LobbyFriendsCore;
import cloud.quanovik.lobbyfriends.utils.CacheHeadItems;
import cloud.quanovik.lobbyfriends.utils.DataSaver;
import cloud.quanovik.lobbyfriends.utils.Files.ClansFile;
import cloud.quanovik.lobbyfriends.utils.Managment;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftItemStack;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class ClanMemberInv {

    private Player p;
    private ItemStack item;
    private DataSaver ds;
    public String member;

    public ClanMemberInv(Player p, String member, ItemStack item) {
        this.member = member;
        this.p = p;
        this.item = item;
        this.ds = new DataSaver(ClansFile.getObject_ClanInv);
        Managment.getClanMember.put(p.getUniqueId().toString(),this);
    }

    public Inventory build() {
        Inventory inv = Bukkit.createInventory(null,ds.getInt("inv.settings.size2"),ds.getString("inv.settings.name2"));

        if(!ds.getBoolean("inv.settings.animation")) {
            LobbyFriendsCore.instance.setGlasInInventory(inv, ds.getInt("inv.settings.glascolorPRIM"), ds.getInt("inv.settings.glascolorSEC"));
        }

        // Leaders and others get the member item and party button at different configured slots,
        // since the leader layout must also hold the remove and newleader items.
        if(MySQLMethods.instance.containsClanLeader(p.getUniqueId().toString())) {
            inv.setItem(ds.getInt("settings.item2"),item);
            inv.setItem(ds.getInt("inv.items.party.pos2"),Managment.instance.ib.createItemWithLore(ds,"inv.items.party",1));
            inv.setItem(ds.getInt("inv.items.remove.pos"),Managment.instance.ib.createItemWithLore(ds,"inv.items.remove",1));
            inv.setItem(ds.getInt("inv.items.newleader.pos"),Managment.instance.ib.createItemWithLore(ds,"inv.items.newleader",1));

        }else{
            inv.setItem(ds.getInt("settings.item"),item);
            inv.setItem(ds.getInt("inv.items.party.pos"),Managment.instance.ib.createItemWithLore(ds,"inv.items.party",1));

        }

        // The back head is copied from the cache, as in the clan menu, so the cached item stays
        // untouched.
        inv.setItem(ds.getInt("inv.items.backitem.pos2"),CraftItemStack.asBukkitCopy(CacheHeadItems.getHeads.get("back_clan")));
        return inv;
    }
}
