/*
 * Checks the friend and clan request lists and the single-request menu. Requests are requestsTable
 * rows; a sender starting with CLAN// is a clan request, so Alice has one of each kind and Lena,
 * already in a clan, has one clan request. The tests cover the 21-slot limit, accept-all and
 * deny-all, switching lists, answering one request with the list coming back three ticks later,
 * and the in-clan barrier that blocks accept.
 */
package cloud.quanovik.lobbyfriends;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class RequestsTest extends LobbyTest {

    @BeforeAll
    static void setUp() throws Exception {
        start();
        player("Alice", -1, "none");
        player("Lena", -1, "Lions");
        for (String[] request : new String[][]{{"Alice", "Bob"}, {"Alice", "CLAN//Wolves"}, {"Lena", "CLAN//Wolves"}}) {
            sql("INSERT INTO requestsTable (name, sender, date, time) VALUES (?, ?, '01.12.2026', '12:00')", request[0], request[1]);
        }
        player("Max", -1, "none");
        for (int i = 0; i < 22; i++) {
            // Each statement adds one friend and one clan request, so Max ends up with 22 of each,
            // one more than a list shows.
            sql("INSERT INTO requestsTable (name, sender, date, time) VALUES ('Max', ?, '01.12.2026', '12:00'), ('Max', ?, '01.12.2026', '12:00')", "P" + i, "CLAN//C" + i);
        }
        run("join Alice", "join Lena", "join Max");
    }

    @Test
    void listsWithMoreRequestsThanContentSlotsShowTheFirst21() {
        // Slot 34, the last content slot, is filled in both lists.
        assertHas(run("cmd Max friendsgui", "click Max 14", "show Max"), "[open] Max: §8» §6Friend requests", "  34 SKULL_ITEM:3");
        assertHas(run("click Max 6", "show Max"), "[open] Max: §8» §6Clan requests", "  34 SKULL_ITEM:3");
    }

    @Test
    void theFriendRequestListAcceptsAndDeniesAllAndSwitchesToClans() {
        String list = run("cmd Alice friendsgui", "click Alice 14", "show Alice");
        assertHas(list, "  10 SKULL_ITEM:3 x1 name=§eBob owner=Bob lore=[§7Sent on §e01.12.2026 §7at §e12:00, §7Click to answer]");
        // The clan request is not shown in the friend list.
        assertFalse(list.contains("  11 SKULL_ITEM"));
        String all = run("click Alice 48", "show Alice");
        // After accept-all the list shows the no-requests barrier at 22.
        assertHas(all, "[BungeeCord] Alice: friends acceptall", "  22 BARRIER:0 x1 name=§cNo friend requests");
        assertHas(run("click Alice 50"), "[BungeeCord] Alice: friends denyall");
        assertHas(run("click Alice 6"), "[open] Alice: §8» §6Clan requests");
        assertHas(run("click Alice 2"), "[open] Alice: §8» §6Friend requests");
        assertHas(run("click Alice 45"), "[open] Alice: §8» §6Friends");
    }

    @Test
    void oneFriendRequestIsAcceptedOrDeniedAndTheListComesBackAfterThreeTicks() {
        String[][] buttons = {{"11", "friends accept Bob"}, {"15", "friends deny Bob"}};
        for (String[] button : buttons) {
            run("cmd Alice friendsgui", "click Alice 14");
            assertHas(run("click Alice 10"), "[open] Alice: §8» §6Request");
            // Two ticks after the answer the list has not reopened; the next tick reopens it.
            String out = run("click Alice " + button[0], "wait 2");
            assertTrue(out.contains("[BungeeCord] Alice: " + button[1]) && !out.contains("[open]"), out);
            assertHas(run("wait 1"), "[open] Alice: §8» §6Friend requests");
        }
        run("click Alice 10");
        // The back item at 22 reopens the list at once.
        assertHas(run("click Alice 22"), "[open] Alice: §8» §6Friend requests");
    }

    @Test
    void clanRequestsDenyAllAcceptAndShowInClanForMembers() {
        String list = run("cmd Alice friendsgui", "click Alice 14", "click Alice 6", "show Alice");
        assertHas(list, "  10 SKULL_ITEM:3 x1 name=§eClan Wolves");
        assertHas(run("click Alice 49"), "[BungeeCord] Alice: clan denyall");
        // Deny-all leaves the menu open; switching away and back reloads the clan list.
        run("click Alice 2", "click Alice 6");
        assertHas(run("click Alice 10", "show Alice"), "  11 INK_SACK:10 x1 name=§aAccept");
        assertHas(run("click Alice 11"), "[BungeeCord] Alice: clan accept Wolves");
        run("cmd Lena friendsgui", "click Lena 14", "click Lena 6");
        // Lena is in Lions, so slot 11 holds the barrier and clicking it sends nothing, while deny
        // at 15 still works.
        assertHas(run("click Lena 10", "show Lena"), "  11 BARRIER:0 x1 name=§cYou are in a clan");
        assertFalse(run("click Lena 11").contains("[BungeeCord]"));
        assertHas(run("click Lena 15"), "[BungeeCord] Lena: clan deny Wolves");
    }
}
