/*
 * Holds the database settings. createDefaultMySQLFile writes any missing keys to MySQL.yml,
 * loadDefaultMySQLFile reads them into the public fields, and the MySQL constructor builds its
 * JDBC URL from those fields. The calls must run in that order, since the fields stay null and 0
 * until loaded.
 */
package cloud.quanovik.lobbyfriends.main;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Writes and reads MySQL.yml, the database settings that MySQL connects with.
 */
public class FilesManager {

    public static FilesManager instance;

    /**
     * The path is relative to the server's working directory, not taken from the plug-in's data
     * folder.
     */
    private static final File FILE = new File("plugins/LobbyFriends/", "MySQL.yml");

    public String host;
    public int port;
    public String database;
    public String username;
    public String password;

    public FilesManager() {
        instance = this;
    }

    /**
     * The defaults name the database that scripts/mariadb.sh creates on this machine.
     */
    public void createDefaultMySQLFile() {
        FileConfiguration file = YamlConfiguration.loadConfiguration(FILE);

        file.addDefault("MySQL.host", "localhost");
        file.addDefault("MySQL.port", 3306);
        file.addDefault("MySQL.database", "lobbyfriends");
        file.addDefault("MySQL.username", "lobbyfriends");
        file.addDefault("MySQL.password", "lobbyfriends");

        LobbyFriendsCore.saveFile(file, FILE);
    }

    public void loadDefaultMySQLFile() {
        FileConfiguration cfg = YamlConfiguration.loadConfiguration(FILE);

        this.host = cfg.getString("MySQL.host");
        // getInt gives 0 when the key is missing or not a number, which would put port 0 into the
        // connection URL.
        this.port = cfg.getInt("MySQL.port");
        this.database = cfg.getString("MySQL.database");
        this.username = cfg.getString("MySQL.username");
        this.password = cfg.getString("MySQL.password");
    }
}
