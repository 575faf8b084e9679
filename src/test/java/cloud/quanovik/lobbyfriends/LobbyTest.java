package cloud.quanovik.lobbyfriends;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cloud.quanovik.lobbyfriends.MySQL.MySQL;
import cloud.quanovik.lobbyfriends.utils.Tools;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.UUID;

import org.junit.jupiter.api.AfterAll;

import standin.StandInServer;

/**
 * Starts the plug-in on the stand-in server as its console does, and drives it with the console's
 * actions against the MariaDB that scripts/mariadb.sh prepares.
 */
abstract class LobbyTest {

    static StandInServer server;

    /** Starts the plug-in with an empty database and default files but for each pair of file name and YAML text. */
    static void start(String... files) throws Exception {
        // listFiles returns null when the folder does not exist yet, as on the first run.
        File[] old = new File("plugins/LobbyFriends").listFiles();
        for (File file : old == null ? new File[0] : old) {
            file.delete();
        }
        // Arguments come in pairs of name and text; an odd count throws at files[i + 1].
        for (int i = 0; i < files.length; i += 2) {
            File file = new File("plugins/LobbyFriends/", files[i]);
            file.getParentFile().mkdirs();
            // Written before enabling, so updateFile only adds defaults around the given values.
            Files.write(file.toPath(), files[i + 1].getBytes(StandardCharsets.UTF_8));
        }
        // A real server loads the plug-in afresh each time, with its static slot list empty.
        Tools.Content.clear();
        server = new StandInServer();
        server.enable(LobbyTest.class.getClassLoader());
        // Cleared only after enabling, because enabling creates the tables; rows go in after start
        // returns.
        for (String table : new String[]{"friendsTable", "clanTable", "requestsTable", "coinsTable"}) {
            sql("DELETE FROM " + table);
        }
    }

    @AfterAll
    static void stop() {
        server.handle("stop");
    }

    /** Runs the actions and returns what the server printed meanwhile. */
    static String run(String... lines) {
        // Marks the output so that only the lines printed by these actions are returned.
        int mark = server.out.size();
        for (String line : lines) {
            server.handle(line);
        }
        String out = String.join("\n", server.out.subList(mark, server.out.size()));
        // Any "[error]" line fails the test, even when the caller checks something else.
        assertFalse(out.contains("[error]"), out);
        return out;
    }

    static void assertHas(String out, String... parts) {
        for (String part : parts) {
            assertTrue(out.contains(part), "no «" + part + "» in:\n" + out);
        }
    }

    static String uuid(String name) {
        // The same name-based UUID the server gives a player in offline mode, so rows match the
        // joining players.
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)).toString();
    }

    static void sql(String statement, Object... values) throws Exception {
        try (PreparedStatement st = MySQL.con.prepareStatement(statement)) {
            for (int i = 0; i < values.length; i++) {
                st.setObject(i + 1, values[i]);
            }
            st.execute();
        }
    }

    static int number(String query, Object value) throws Exception {
        try (PreparedStatement st = MySQL.con.prepareStatement(query)) {
            st.setObject(1, value);
            ResultSet rs = st.executeQuery();
            // -1 when no row matches; assertStored starts from the same -1.
            return rs.next() ? rs.getInt(1) : -1;
        }
    }

    /** A friendsTable row; friends lists the names whose friend this player is. */
    static void player(String name, long lastonline, String clan, String... friends) throws Exception {
        StringBuilder list = new StringBuilder();
        for (String friend : friends) {
            // Each UUID is followed by ';', so even one friend leaves a trailing ';'.
            list.append(uuid(friend)).append(';');
        }
        // Status is always "Hi", which is why the lists show "Status: §eHi".
        sql("INSERT INTO friendsTable (UUID, name, clan, status, lastonline, friends) VALUES (?, ?, ?, ?, ?, ?)",
                uuid(name), name, clan, "Hi", lastonline, list.toString());
    }
}
