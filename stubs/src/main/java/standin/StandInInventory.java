// Stand-in host for the Bukkit 1.8.8 server and the BungeeCord proxy, enough for LobbyFriends to run; not the real server.
package standin;

import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/** A chest menu or a player's own 36-slot inventory. setItem stores a copy, getItem gives the stored stack. */
public class StandInInventory implements PlayerInventory {
    private final String title;
    private final InventoryType type;
    private final ItemStack[] items;
    private int held;

    public StandInInventory(String title, int size, InventoryType type) {
        this.title = title;
        this.type = type;
        this.items = new ItemStack[size];
    }

    public String getName() {
        return title;
    }

    public String getTitle() {
        return title;
    }

    public int getSize() {
        return items.length;
    }

    public InventoryType getType() {
        return type;
    }

    public ItemStack getItem(int index) {
        return items[index];
    }

    public void setItem(int index, ItemStack item) {
        items[index] = item == null ? null : item.clone();
    }

    public ItemStack[] getContents() {
        return items.clone();
    }

    public void setHeldItemSlot(int slot) {
        if (slot < 0 || slot > 8) {
            throw new IllegalArgumentException("Slot is not between 0 and 8 inclusive");
        }
        held = slot;
    }

    public ItemStack getItemInHand() {
        return items[held];
    }
}
