// Stand-in for CraftBukkit v1_8_R3, enough for LobbyFriends to run; not the real server.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import org.bukkit.Material;

public class CraftItemStack extends org.bukkit.inventory.ItemStack {
    private CraftItemStack() {
        super(Material.AIR, 0, (short) 0);
    }

    public static net.minecraft.server.v1_8_R3.ItemStack asNMSCopy(org.bukkit.inventory.ItemStack item) {
        return item == null ? null : new net.minecraft.server.v1_8_R3.ItemStack(item.clone());
    }

    public static org.bukkit.inventory.ItemStack asBukkitCopy(net.minecraft.server.v1_8_R3.ItemStack item) {
        return item == null ? null : item.stack.clone();
    }
}
