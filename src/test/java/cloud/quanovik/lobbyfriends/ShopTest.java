/*
 * Drives the shop in the friends menu through scripted commands and clicks, then checks the
 * printed menu rows, the sounds, and the coins, slots and clan colour stored in SQL. setUp runs
 * once for both tests. Alice gets 2000 coins; Bob gets 600 and leads the Wolves clan. Each test
 * changes only its own player's rows, so neither reads a balance the other has changed.
 */
package cloud.quanovik.lobbyfriends;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ShopTest extends LobbyTest {

    @BeforeAll
    static void setUp() throws Exception {
        start();
        player("Alice", -1, "none");
        player("Bob", -1, "Wolves");
        sql("INSERT INTO clanTable (tag, color, leader) VALUES ('Wolves', 'e', ?)", uuid("Bob"));
        sql("INSERT INTO coinsTable (UUID, name, coins) VALUES (?, 'Alice', 2000), (?, 'Bob', 600)", uuid("Alice"), uuid("Bob"));
        run("join Alice", "join Bob");
    }

    static int coins(String name) throws Exception {
        return number("SELECT coins FROM coinsTable WHERE UUID = ?", uuid(name));
    }

    @Test
    void friendSlotsAreBoughtWithEnoughCoinsOnly() throws Exception {
        String shop = run("cmd Alice friendsgui", "click Alice 22", "show Alice");
        assertHas(shop, "[show] Alice: §8» §6Shop", "  11 CHEST:0 x10 name=§6+10 friend slots", "  18 SKULL_ITEM:3 x1 name=§7Back to the menu");
        // Slot 28 holds a clan colour in Bob's shop, so its absence here shows that Alice gets no
        // colour row.
        assertFalse(shop.contains("  28 "));
        assertHas(run("click Alice 11"), "[sound] Alice: LEVEL_UP");
        // The ten slots cost 1000, taking 2000 down to 1000.
        assertEquals(1000, coins("Alice"));
        assertEquals(60, number("SELECT slots FROM friendsTable WHERE UUID = ?", uuid("Alice")));
        assertHas(run("click Alice 15"), "[sound] Alice: BAT_TAKEOFF");
        // A refused click plays BAT_TAKEOFF and leaves the balance at 1000.
        assertEquals(1000, coins("Alice"));
        assertHas(run("click Alice 18"), "[open] Alice: §8» §6Friends");
    }

    @Test
    void theLeaderBuysAClanColourOnceAndNotWithTooFewCoins() throws Exception {
        String shop = run("cmd Bob friendsgui", "click Bob 22", "show Bob");
        assertHas(shop, "  28 WOOL:4 x1 name=§eClan colour §8[§eWolves§8] owner=- lore=[§aYour clan has this colour]",
                "  30 WOOL:14 x1 name=§cClan colour §8[§cWolves§8] owner=- lore=[§7Price: §e500 coins]", "  36 SKULL_ITEM:3");
        // Slot 28 is the colour the clan already has, so the click neither plays a sound nor
        // charges coins.
        assertFalse(run("click Bob 28").contains("[sound]"));
        assertEquals(600, coins("Bob"));
        assertHas(run("click Bob 30"), "[sound] Bob: LEVEL_UP");
        // 600 minus the 500-coin price shown in the lore.
        assertEquals(100, coins("Bob"));
        assertEquals(1, number("SELECT COUNT(*) FROM clanTable WHERE color = ?", "c"));
        assertHas(run("wait 3", "show Bob"), "  30 WOOL:14 x1 name=§cClan colour §8[§cWolves§8] owner=- lore=[§aYour clan has this colour]");
        // With 100 coins left, slot 31 is refused and nothing is charged.
        assertHas(run("click Bob 31"), "[sound] Bob: BAT_TAKEOFF");
        assertEquals(100, coins("Bob"));
    }
}
