/*
 * Checks that enabling the plug-in writes all eleven YAML files, creates four tables in the
 * lobbyfriends schema and binds /friendsgui, that stop closes the database connection, and that a
 * value edited in a file survives a start while missing defaults are added next to it.
 */
package cloud.quanovik.lobbyfriends;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cloud.quanovik.lobbyfriends.MySQL.MySQL;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class EnableTest extends LobbyTest {

    @Test
    void enableWritesFilesAndTablesAndBindsTheCommandAndDisableCloses() throws Exception {
        start();
        for (String name : new String[]{"MySQL", "MainInv", "RequestFriends", "RequestClans", "Requests", "Friends",
                "FriendsManager", "Settings", "Shop", "Clans", "Messages"}) {
            assertTrue(new File("plugins/LobbyFriends/" + name + ".yml").isFile(), name);
        }
        assertEquals(4, number("SELECT COUNT(*) FROM information_schema.tables WHERE table_schema = ?", "lobbyfriends"));
        assertHas(run("join Alice", "cmd Alice friendsgui"), "[open] Alice: §8» §6Friends");
        run("stop");
        assertTrue(MySQL.con.isClosed());
    }

    @Test
    void anEditedValueSurvivesTheNextStartWithColourCodes() throws Exception {
        // MainInv.yml holds only a name, so start must add the other defaults, for example
        // glascolorPRIM, and keep &cMine, which shows as §cMine.
        start("MainInv.yml", "inv:\n  settings:\n    name: '&cMine'\n");
        String file = new String(Files.readAllBytes(new File("plugins/LobbyFriends/MainInv.yml").toPath()), "UTF-8");
        assertTrue(file.contains("&cMine") && file.contains("glascolorPRIM"), file);
        assertHas(run("join Alice", "cmd Alice friendsgui"), "[open] Alice: §cMine");
    }
}
