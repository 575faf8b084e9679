// Stand-in for the Minecraft 1.8.8 server, enough for LobbyFriends to run; not the real server.
package net.minecraft.server.v1_8_R3;

public class ItemStack {
    /** The copied Bukkit stack (type, amount, damage, meta). */
    public final org.bukkit.inventory.ItemStack stack;

    public ItemStack(org.bukkit.inventory.ItemStack stack) {
        this.stack = stack;
    }
}
