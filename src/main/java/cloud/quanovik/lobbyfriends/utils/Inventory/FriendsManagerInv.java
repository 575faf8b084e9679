/*
 * Builds the action menu for a single friend from the info list that FriendsInv passes for the
 * clicked entry. The constructor registers the instance in Managment.getFriendsManager under the
 * viewer's UUID. getName exposes the friend's name from the first list element. build stores the
 * new inventory in the inv field before calling setFriendsItem and setOnlineDependentItems, which
 * both write through that field rather than taking the inventory as a parameter.
 */
package cloud.quanovik.lobbyfriends.utils.Inventory;

import cloud.quanovik.lobbyfriends.main.LobbyFriendsCore;
import cloud.quanovik.lobbyfriends.utils.CacheHeadItems;
import cloud.quanovik.lobbyfriends.utils.DataSaver;
import cloud.quanovik.lobbyfriends.utils.FriendsItem;
import cloud.quanovik.lobbyfriends.utils.Managment;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftItemStack;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class FriendsManagerInv {

    private Player p;
    private List<String> info;

    private Inventory inv;
    private DataSaver ds;

    public FriendsManagerInv(Player p, List<String> info) {
        this.p = p;
        this.info = info;
        this.ds = Managment.instance.ds_friends_manager;
        Managment.getFriendsManager.put(p.getUniqueId().toString(),this);
    }


    public Inventory build() {
        Inventory inv = Bukkit.createInventory(null,ds.getInt("inv.settings.size"),ds.getString("inv.settings.name"));
        // This must be set before the helper calls below; on a first build they would otherwise
        // write to a null field.
        this.inv = inv;

        if(!ds.getBoolean("inv.settings.animation")) {
            LobbyFriendsCore.instance.setGlasInInventory(inv,ds.getInt("inv.settings.glascolorPRIM"),ds.getInt("inv.settings.glascolorSEC"));
        }

        inv.setItem(ds.getInt("inv.items.backitem.pos"),CraftItemStack.asBukkitCopy(CacheHeadItems.getHeads.get("back_friendsmanager")));
        inv.setItem(ds.getInt("inv.items.remove.pos"),Managment.instance.ib.createItemWithLore(ds,"inv.items.remove",1));

        setFriendsItem();
        setOnlineDependentItems();
        return inv;
    }


    public String getName() {
        return this.info.get(0);
    }

    /**
     * Element 3 is the last-online value. -1 marks an online friend, who gets the jump and party
     * items. Any other number puts the same notonline item into both slots. A non-numeric value
     * makes parseLong throw NumberFormatException.
     */
    private void setOnlineDependentItems() {
        long l = Long.parseLong(info.get(3));

        if(l == -1) {
            inv.setItem(ds.getInt("inv.items.jump.pos"),Managment.instance.ib.createItemWithLore(ds,"inv.items.jump",1));
            inv.setItem(ds.getInt("inv.items.party.pos"),Managment.instance.ib.createItemWithLore(ds,"inv.items.party",1));
        }else{
            ItemStack item = Managment.instance.ib.createItemWithLore(ds,"inv.items.notonline",1);
            inv.setItem(ds.getInt("inv.items.jump.pos"),item);
            inv.setItem(ds.getInt("inv.items.party.pos"),item);
        }
    }

    private void setFriendsItem() {
        // The friend's own item is optional, switched by settings.friendsitem, and its slot comes
        // from settings.friendsitempos.
        if(ds.getBoolean("settings.friendsitem")) {
            inv.setItem(ds.getInt("settings.friendsitempos"),CraftItemStack.asBukkitCopy(new FriendsItem(info).build()));
        }
    }

}
