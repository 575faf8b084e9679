/*
 * Starts with animation switched on in MainInv.yml and checks that the main menu opens with no
 * glass, gets row 0 after one tick but not slot 9, and reaches slot 26 two ticks later while the
 * skull at 10 stays.
 */
package cloud.quanovik.lobbyfriends;

import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class AnimationTest extends LobbyTest {

    @BeforeAll
    static void setUp() throws Exception {
        start("MainInv.yml", "inv:\n  settings:\n    animation: true\n");
        run("join Alice");
    }

    @Test
    void anAnimatedMenuOpensAtOnceAndGetsItsGlassOverTheNextTicks() {
        String menu = run("cmd Alice friendsgui", "show Alice");
        assertHas(menu, "[open] Alice: §8» §6Friends", "  10 SKULL_ITEM:3");
        assertFalse(menu.contains("STAINED_GLASS_PANE"));
        String first = run("wait 1", "show Alice");
        assertHas(first, "  0 STAINED_GLASS_PANE:7", "  8 STAINED_GLASS_PANE:7", "  10 SKULL_ITEM:3");
        assertFalse(first.contains("  9 STAINED"));
        // Three ticks in all cover the 27 slots, nine per tick.
        assertHas(run("wait 2", "show Alice"), "  26 STAINED_GLASS_PANE:7", "  12 GOLD_HELMET:0");
    }
}
