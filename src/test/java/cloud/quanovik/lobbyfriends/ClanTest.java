/*
 * Checks the clan menu against a shared database: members shown as online or offline heads, the
 * not-in-clan item, the 21-head limit, and the member menu whose buttons differ for the leader and
 * for a member. Each test reopens the menu itself, so it does not depend on what another test left
 * open.
 */
package cloud.quanovik.lobbyfriends;

import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ClanTest extends LobbyTest {

    @BeforeAll
    static void setUp() throws Exception {
        start();
        player("Alice", -1, "Wolves");
        player("Bob", -1, "Wolves");
        // Last online 90 seconds ago, so the offline lore starts with 1 min 3.
        player("Carl", System.currentTimeMillis() - 90 * 1000L, "Wolves");
        player("Eve", -1, "none");
        // Makes Alice the leader of Wolves, which gives her the kick and hand-over buttons.
        sql("INSERT INTO clanTable (tag, color, leader) VALUES ('Wolves', 'e', ?)", uuid("Alice"));
        // Twenty-two Bears members, Bear10 to Bear31, one more than the 21 content slots.
        for (int i = 10; i < 32; i++) {
            player("Bear" + i, -1, "Bears");
        }
        // Only these four join, so Carl and the other Bears are offline.
        run("join Alice", "join Bob", "join Eve", "join Bear10");
    }

    @Test
    void aClanWithMoreMembersThanContentSlotsShowsTheFirst21() {
        // Slot 34, the last content slot, holds the 21st member Bear30, so Bear31 is left out.
        assertHas(run("cmd Bear10 friendsgui", "click Bear10 12", "show Bear10"), "[open] Bear10: §8» §6Clan", "  34 SKULL_ITEM:3 x1 name=§aBear30");
    }

    @Test
    void theClanMenuShowsMembersOrTheNotInClanItem() {
        assertHas(run("cmd Eve friendsgui", "click Eve 12", "show Eve"), "  22 BARRIER:0 x1 name=§cYou are in no clan");
        String clan = run("cmd Alice friendsgui", "click Alice 12", "show Alice");
        assertHas(clan, "[open] Alice: §8» §6Clan", "  10 SKULL_ITEM:3 x1 name=§aAlice owner=Alice lore=[§aOnline]",
                "  11 SKULL_ITEM:3 x1 name=§aBob", "  12 SKULL_ITEM:0 x1 name=§7Carl owner=- lore=[§cOffline for 1 min 3");
        // Clicking one's own head opens no member menu.
        assertFalse(run("click Alice 10").contains("[open]"));
        assertHas(run("click Alice 45"), "[open] Alice: §8» §6Friends");
    }

    @Test
    void theLeaderInvitesKicksAndHandsOverAndMembersInvite() {
        String[][] buttons = {{"12", "party invite Bob"}, {"14", "clan kick Bob"}, {"16", "clan newleader Bob"}};
        for (String[] button : buttons) {
            String member = run("cmd Alice friendsgui", "click Alice 12", "click Alice 11", "show Alice");
            assertHas(member, "[open] Alice: §8» §6Clan member", "  10 SKULL_ITEM:3 x1 name=§aBob");
            // Each leader button sends its BungeeCord command and closes the member menu.
            assertHas(run("click Alice " + button[0]), "[BungeeCord] Alice: " + button[1] + "\n[close] Alice: §8» §6Clan member");
        }
        String member = run("cmd Bob friendsgui", "click Bob 12", "click Bob 10", "show Bob");
        // A member gets glass at 14 where the leader has the kick button, and the party button at
        // 15.
        assertHas(member, "  11 SKULL_ITEM:3 x1 name=§aAlice", "  15 CAKE:0 x1 name=§dParty", "  14 STAINED_GLASS_PANE");
        assertHas(run("click Bob 15"), "[BungeeCord] Bob: party invite Alice");
        assertHas(run("cmd Bob friendsgui", "click Bob 12", "click Bob 10", "click Bob 18"), "[open] Bob: §8» §6Friends");
    }
}
