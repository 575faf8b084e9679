/*
 * Checks the friend list and the per-friend manager against rows inserted in setUp: counts, online
 * and offline lore, the empty list for a player with no row, pages of 21, and which manager
 * buttons send commands.
 */
package cloud.quanovik.lobbyfriends;

import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class FriendsTest extends LobbyTest {

    @BeforeAll
    static void setUp() throws Exception {
        start();
        player("Alice", -1, "none");
        // The last argument names whose friend Bob is, so Bob and Carl fill Alice's list.
        player("Bob", -1, "Wolves", "Alice");
        // Offline for 2 h 5 min 30 s; the lore shows 2 h 5 min, dropping the seconds.
        player("Carl", System.currentTimeMillis() - (2 * 3600 + 5 * 60 + 30) * 1000L, "none", "Alice");
        player("Dora", -1, "none");
        // F00 to F21 make 22 friends for Dora, one more than a page holds.
        for (int i = 0; i < 22; i++) {
            player(String.format("F%02d", i), -1, "none", "Dora");
        }
        // Eve joins with no friendsTable row at all.
        run("join Alice", "join Dora", "join Eve");
    }

    @Test
    void theListShowsOnlineAndOfflineFriendsWithTheirCounts() {
        String list = run("cmd Alice friendsgui", "click Alice 10", "show Alice");
        assertHas(list, "[open] Alice: §8» §6Your friends");
        // Two friends out of a limit of 50.
        assertHas(list, "  4 BOOK:0 x1 name=§6Friends owner=- lore=[§7Friends: §e2§7/§e50]");
        assertHas(list, "  10 SKULL_ITEM:3 x1 name=§aBob owner=Bob lore=[§7Clan: §eWolves, §7Status: §eHi, §aOnline]");
        assertHas(list, "  11 SKULL_ITEM:0 x1 name=§7Carl owner=- lore=[§7Clan: §e-, §7Status: §eHi, §cOffline for 2 h 5 min]");
        assertHas(run("click Alice 45"), "[open] Alice: §8» §6Friends");
    }

    @Test
    void aPlayerWithNoRowGetsTheEmptyList() {
        String list = run("cmd Eve friendsgui", "click Eve 10", "show Eve");
        assertHas(list, "  22 BARRIER:0 x1 name=§cNo friends here");
        // With no row the count reads 0 out of 0.
        assertHas(list, "lore=[§7Friends: §e0§7/§e0]");
    }

    @Test
    void pagesHold21FriendsEach() {
        String first = run("cmd Dora friendsgui", "click Dora 10", "show Dora");
        // F20 is the 21st at slot 34, and a next-page item appears at 50.
        assertHas(first, "  34 SKULL_ITEM:3 x1 name=§aF20", "  50 SKULL_ITEM:3 x1 name=§7Next page");
        String second = run("click Dora 50", "show Dora");
        // The second page holds only F21 and a previous-page item at 48.
        assertHas(second, "  10 SKULL_ITEM:3 x1 name=§aF21", "  48 SKULL_ITEM:3 x1 name=§7Previous page");
        assertFalse(second.contains("  11 SKULL_ITEM"));
        assertHas(run("click Dora 48", "show Dora"), "  10 SKULL_ITEM:3 x1 name=§aF00");
        assertHas(run("click Dora 34"), "[open] Dora: §8» §6Manage friend");
        // Opening F20 from the first page still sends jump with that name.
        assertHas(run("click Dora 12"), "[BungeeCord] Dora: friends jump F20");
    }

    @Test
    void theManagerSendsJumpPartyAndRemoveForTheFriend() {
        // Each manager button sends its BungeeCord command for Bob and closes the menu; slot 18
        // returns to the list.
        String[][] buttons = {{"12", "friends jump Bob"}, {"14", "party invite Bob"}, {"16", "friends remove Bob"}};
        for (String[] button : buttons) {
            run("cmd Alice friendsgui", "click Alice 10");
            String manager = run("click Alice 10", "show Alice");
            assertHas(manager, "[open] Alice: §8» §6Manage friend");
            assertHas(manager, "  10 SKULL_ITEM:3 x1 name=§aBob owner=Bob");
            String out = run("click Alice " + button[0]);
            assertHas(out, "[BungeeCord] Alice: " + button[1] + "\n[close] Alice: §8» §6Manage friend");
        }
        run("cmd Alice friendsgui", "click Alice 10", "click Alice 10");
        assertHas(run("click Alice 18"), "[open] Alice: §8» §6Your friends");
    }

    @Test
    void anOfflineFriendsJumpAndPartySlotsDoNothing() {
        run("cmd Alice friendsgui", "click Alice 10");
        // Carl is offline, so slot 12 shows the not-online item.
        assertHas(run("click Alice 11", "show Alice"), "  12 INK_SACK:8 x1 name=§7Not online");
        String out = run("click Alice 12", "click Alice 14");
        // For an offline friend neither jump nor party sends anything or closes the menu.
        assertFalse(out.contains("[BungeeCord]") || out.contains("[close]"), out);
    }
}
