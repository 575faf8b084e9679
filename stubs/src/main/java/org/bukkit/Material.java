// Stand-in for the Bukkit 1.8.8 API, enough for LobbyFriends to run; not the real server.
package org.bukkit;

public enum Material {
    AIR, SKULL_ITEM, STAINED_GLASS_PANE, GOLD_HELMET, REDSTONE_COMPARATOR, PAPER, GOLD_INGOT, BARRIER,
    ENDER_PEARL, CAKE, BOOK, WOOL, INK_SACK, CHEST, BOOK_AND_QUILL, NETHER_STAR, REDSTONE_TORCH_ON
}
