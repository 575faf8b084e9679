/*
 * With itemenabled on, checks that the hotbar skull arrives 15 ticks after join, that dropping,
 * placing and clicking it are cancelled, and that clicking or using it opens the main menu.
 */
package cloud.quanovik.lobbyfriends;

import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class JoinItemTest extends LobbyTest {

    @BeforeAll
    static void setUp() throws Exception {
        start("Messages.yml", "Messages:\n  itemenabled: true\n");
    }

    @Test
    void theSkullComesAfterItsDelayCannotBeMovedAndOpensTheMainMenu() {
        // Still missing after 14 ticks; one more tick brings it into slot 8.
        assertFalse(run("join Alice", "wait 14", "own Alice").contains("SKULL_ITEM"));
        assertHas(run("wait 1", "own Alice"), "  8 SKULL_ITEM:3 x1 name=§8● §6Friendsystem §8● owner=Alice");
        assertHas(run("drop Alice 8"), "[cancelled] Alice: PlayerDropItemEvent");
        assertHas(run("place Alice 8"), "[cancelled] Alice: BlockPlaceEvent");
        String click = run("clickown Alice 8");
        assertHas(click, "[cancelled] Alice: InventoryClickEvent", "[open] Alice: §8» §6Friends");
        assertHas(run("close Alice", "use Alice 8"), "[open] Alice: §8» §6Friends");
    }
}
