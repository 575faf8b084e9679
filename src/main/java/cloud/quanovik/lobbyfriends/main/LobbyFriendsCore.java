package cloud.quanovik.lobbyfriends.main;

import cloud.quanovik.lobbyfriends.utils.DataSaver;
import cloud.quanovik.lobbyfriends.utils.Managment;
import cloud.quanovik.lobbyfriends.utils.Messages;

import java.io.File;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.inventory.Inventory;

/**
 * Holds the messages and the glass frame shared by every menu; built last in the plugin's start.
 */
public class LobbyFriendsCore {

    public static LobbyFriendsCore instance;

    public DataSaver ds_msg;

    public LobbyFriendsCore() {
        instance = this;
        // Messages.getObject_Messages must be filled before this.
        this.ds_msg = new DataSaver(Messages.getObject_Messages);
    }

    /**
     * Fills every slot with glass panes named " ", the two colours taking turns.
     */
    public void setGlasInInventory(Inventory inv, int prim, int sec) {
        for (int i = 0; i < inv.getSize(); i++) {
            setGlasInSlot(inv, i, prim, sec);
        }
    }

    /**
     * Puts the pane of the slot's colour in the slot, if it is empty.
     */
    public void setGlasInSlot(Inventory inv, int slot, int prim, int sec) {
        if (inv.getItem(slot) == null) {
            // Even slots get prim and odd slots get sec; with prim 7 and sec 8, slot 0 gets 7 and
            // slot 1 gets 8. Items already placed are kept, so menus set their items first. The
            // name " " hides the pane's default name.
            inv.setItem(slot, Managment.instance.ib.createItem(Material.STAINED_GLASS_PANE, 1, slot % 2 == 0 ? prim : sec, " "));
        }
    }

    /**
     * Copies the defaults into the file and saves it, so values already in the file are kept.
     */
    public static void saveFile(FileConfiguration file, File FILE) {
        // copyDefaults(true) writes defaults only for missing keys. A save error is printed and
        // the file is left unchanged.
        file.options().copyDefaults(true);
        try {
            file.save(FILE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
