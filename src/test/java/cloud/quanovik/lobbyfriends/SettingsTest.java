/*
 * Checks the settings menu: the message setting cycles through three states and the five toggles
 * flip, each change shown in the lore and written to Alice's friendsTable row, and slot 27 leads
 * back to the main menu.
 */
package cloud.quanovik.lobbyfriends;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SettingsTest extends LobbyTest {

    @BeforeAll
    static void setUp() throws Exception {
        start();
        player("Alice", -1, "none");
        run("join Alice");
    }

    /** The database write runs on its own thread; waits for it. */
    static void assertStored(String column, int expected) throws Exception {
        // -1 means no value read yet, and it never matches a stored setting.
        int stored = -1;
        // Polls up to 100 times at 20 ms, about two seconds, stopping once the expected value is
        // read.
        for (int i = 0; i < 100 && stored != expected; i++) {
            Thread.sleep(20);
            stored = number("SELECT " + column + " FROM friendsTable WHERE UUID = ?", uuid("Alice"));
        }
        assertEquals(expected, stored, column);
    }

    @Test
    void messagesCycleAllFriendsNoneAndTheOthersToggle() throws Exception {
        assertHas(run("cmd Alice friendsgui", "click Alice 16", "show Alice"), "  10 BOOK_AND_QUILL:0 x1 name=§6Private messages owner=- lore=[§7Who may message you: §aeveryone]");
        // Stored value and lore text after each click: 2 friends, 0 nobody, 1 everyone.
        String[][] states = {{"2", "§efriends"}, {"0", "§cnobody"}, {"1", "§aeveryone"}};
        for (String[] state : states) {
            assertHas(run("click Alice 10", "show Alice"), "Who may message you: " + state[1]);
            assertStored("MSG", Integer.parseInt(state[0]));
        }
        String[][] toggles = {{"11", "JUMP"}, {"12", "ON_OFF_MESSAGES"}, {"14", "FRIEND_REQUESTS"}, {"15", "PARTY_REQUESTS"}, {"16", "CLAN_REQUESTS"}};
        for (String[] toggle : toggles) {
            // The first click on each toggle switches it off and stores 0.
            assertHas(run("click Alice " + toggle[0], "show Alice"), ": §coff]");
            assertStored(toggle[1], 0);
        }
        // A second click on jump switches it back on and stores 1.
        assertHas(run("click Alice 11", "show Alice"), "  11 ENDER_PEARL:0 x1 name=§6Jump owner=- lore=[§7Friends may join you: §aon]");
        assertStored("JUMP", 1);
        assertHas(run("click Alice 27"), "[open] Alice: §8» §6Friends");
    }
}
