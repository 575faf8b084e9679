/*
 * Opens a menu at once, then on each following tick fills the next row of nine slots through
 * setGlasInSlot and cancels itself after the last row.
 */
package cloud.quanovik.lobbyfriends.utils;

import cloud.quanovik.lobbyfriends.main.LobbyFriendsCore;
import cloud.quanovik.lobbyfriends.main.LobbyFriendsPlugin;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

/**
 * Opens a menu at once and fills its empty slots with the glass frame, one row a tick.
 */
public class InvAnimation {

    private int row;
    private int task;

    public InvAnimation(Player p, Inventory inv, int prim, int sec) {
        p.openInventory(inv);

        // One tick of delay and period: a 27-slot menu gets slots 0-8, 9-17 and 18-26 at ticks 1,
        // 2 and 3, and the third run cancels. The delay also ensures task is assigned before run
        // first reads it; closing the menu does not stop the task.
        task = Bukkit.getScheduler().scheduleSyncRepeatingTask(LobbyFriendsPlugin.instance, new Runnable() {

            @Override
            public void run() {
                for (int i = row * 9; i < row * 9 + 9 && i < inv.getSize(); i++) {
                    LobbyFriendsCore.instance.setGlasInSlot(inv, i, prim, sec);
                }
                row++;
                if (row * 9 >= inv.getSize()) {
                    Bukkit.getScheduler().cancelTask(task);
                }
            }
        }, 1, 1);
    }
}
