// Stand-in host for the Bukkit 1.8.8 server and the BungeeCord proxy, enough for LobbyFriends to run; not the real server.
package standin;

import java.util.ArrayList;
import java.util.List;
import org.bukkit.inventory.meta.SkullMeta;

/** The meta of every item (a skull's too); items hand out and keep copies of it. */
public class StandInMeta implements SkullMeta {
    private String name;
    private List<String> lore;
    private String owner;

    public String getDisplayName() {
        return name;
    }

    public void setDisplayName(String name) {
        this.name = name;
    }

    public List<String> getLore() {
        return lore == null ? null : new ArrayList<>(lore);
    }

    public void setLore(List<String> lore) {
        this.lore = lore == null ? null : new ArrayList<>(lore);
    }

    public String getOwner() {
        return owner;
    }

    public boolean hasOwner() {
        return owner != null;
    }

    /**
     * Accepts any name; Bukkit refuses names over 16 characters and returns false.
     */
    public boolean setOwner(String owner) {
        this.owner = owner;
        return true;
    }

    @Override
    public StandInMeta clone() {
        StandInMeta copy = new StandInMeta();
        copy.name = name;
        copy.setLore(lore);
        copy.owner = owner;
        return copy;
    }
}
