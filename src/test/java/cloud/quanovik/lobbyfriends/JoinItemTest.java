package cloud.quanovik.lobbyfriends;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class JoinItemTest extends LobbyTest {

    @BeforeAll
    static void setUp() throws Exception {
        start("Messages.yml", "Messages:\n  itemenabled: true\n");
    }

    @AfterAll
    static void tearDown() {
        new File("plugins/LobbyFriends/Messages.yml").delete();
    }

    @Test
    void theSkullComesAfterItsDelayCannotBeMovedAndOpensTheMainMenu() {
        assertFalse(run("join Alice", "wait 14", "own Alice").contains("SKULL_ITEM"));
        assertTrue(run("wait 1", "own Alice").contains("  8 SKULL_ITEM:3 x1 name=§8● §6Friendsystem §8● owner=Alice"));
        assertTrue(run("drop Alice 8").contains("[cancelled] Alice: PlayerDropItemEvent"));
        assertTrue(run("place Alice 8").contains("[cancelled] Alice: BlockPlaceEvent"));
        String click = run("clickown Alice 8");
        assertTrue(click.contains("[cancelled] Alice: InventoryClickEvent") && click.contains("[open] Alice: §8» §6Friends"));
        assertTrue(run("close Alice", "use Alice 8").contains("[open] Alice: §8» §6Friends"));
    }
}
