// Stand-in host for the Bukkit 1.8.8 server and the BungeeCord proxy, enough for LobbyFriends to run; not the real server.
package standin;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.Plugin;

/** An online player (offline-mode UUID); what the client would see is printed by the server. */
public class StandInPlayer implements Player {
    private final StandInServer server;
    private final String name;
    private final UUID uuid;
    private final StandInInventory inventory = new StandInInventory("container.inventory", 36, InventoryType.PLAYER);
    private Inventory menu;

    public StandInPlayer(StandInServer server, String name) {
        this.server = server;
        this.name = name;
        this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    /** The open menu, or null. */
    public Inventory openMenu() {
        return menu;
    }

    public String getName() {
        return name;
    }

    public UUID getUniqueId() {
        return uuid;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public ItemStack getItemInHand() {
        return inventory.getItemInHand();
    }

    public InventoryView openInventory(Inventory inv) {
        // Fires no open event, whereas Bukkit fires InventoryOpenEvent, which can cancel the
        // opening.
        closeInventory();
        menu = inv;
        server.print("[open] " + name + ": " + inv.getTitle());
        return new InventoryView() {};
    }

    public void closeInventory() {
        Inventory old = menu;
        if (old != null) {
            menu = null;
            server.print("[close] " + name + ": " + old.getTitle());
            server.callEvent(new InventoryCloseEvent(old, this));
        }
    }

    public void sendMessage(String message) {
        server.print("[chat] " + name + ": " + message);
    }

    public Location getLocation() {
        return new Location();
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        server.print("[sound] " + name + ": " + sound);
    }

    public void sendPluginMessage(Plugin source, String channel, byte[] message) {
        // An unregistered channel only prints an error here, whereas Bukkit throws
        // ChannelNotRegisteredException.
        if (!server.isOutgoingChannelRegistered(source, channel)) {
            server.print("[error] channel not registered: " + channel);
            return;
        }
        StringBuilder sb = new StringBuilder();
        try {
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(message));
            while (in.available() > 0) {
                sb.append(sb.length() == 0 ? "" : " ").append(in.readUTF());
            }
        } catch (IOException e) {
            sb.append(" <bad message: ").append(e).append('>');
        }
        server.print("[" + channel + "] " + name + ": " + sb);
    }
}
