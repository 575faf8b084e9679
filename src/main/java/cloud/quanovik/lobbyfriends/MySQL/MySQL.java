package cloud.quanovik.lobbyfriends.MySQL;

import cloud.quanovik.lobbyfriends.main.FilesManager;
import cloud.quanovik.lobbyfriends.main.LobbyFriendsPlugin;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * The one connection of the plug-in, opened with the MySQL.yml settings; creates the tables that
 * are missing. When the connection fails the error is printed and con stays null.
 */
public class MySQL {

	public static MySQL instance;
	public static Connection con;

	/**
	 * Each entry is the text after CREATE TABLE IF NOT EXISTS, and the constructor appends the
	 * charset. The friends column is TEXT that getFriends searches with LIKE for a UUID.
	 */
	private static final String[] TABLES = {
			"friendsTable (UUID VARCHAR(36) PRIMARY KEY, name VARCHAR(16), prefix VARCHAR(64) DEFAULT '',"
					+ " clan VARCHAR(16) DEFAULT 'none', status VARCHAR(128) DEFAULT '', lastonline BIGINT DEFAULT 0,"
					+ " friends TEXT, slots INT DEFAULT 50, MSG INT DEFAULT 1, JUMP INT DEFAULT 1,"
					+ " ON_OFF_MESSAGES INT DEFAULT 1, FRIEND_REQUESTS INT DEFAULT 1, PARTY_REQUESTS INT DEFAULT 1,"
					+ " CLAN_REQUESTS INT DEFAULT 1)",
			"clanTable (tag VARCHAR(16) PRIMARY KEY, color CHAR(1) DEFAULT 'e', leader VARCHAR(36))",
			"requestsTable (name VARCHAR(16), sender VARCHAR(32), date VARCHAR(16), time VARCHAR(16))",
			"coinsTable (UUID VARCHAR(36) PRIMARY KEY, name VARCHAR(16), coins INT DEFAULT 0)" };

	public MySQL() {
		instance = this;
		FilesManager f = FilesManager.instance;
		try {
			// FilesManager must have loaded MySQL.yml before this runs. autoReconnect lets the
			// driver reopen a dropped connection.
			con = DriverManager.getConnection("jdbc:mysql://" + f.host + ":" + f.port + "/" + f.database
					+ "?characterEncoding=UTF-8&useSSL=false&allowPublicKeyRetrieval=true&autoReconnect=true",
					f.username, f.password);
			try (Statement st = con.createStatement()) {
				for (String table : TABLES) {
					// IF NOT EXISTS leaves an existing table exactly as it is, so a column added
					// here never reaches a table that is already there.
					st.executeUpdate("CREATE TABLE IF NOT EXISTS " + table + " DEFAULT CHARSET=utf8mb4");
				}
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Runs a query on a plain Statement; an SQL error reaches the caller.
	 */
	public ResultSet getResult(String qry) throws SQLException {
		// Needs the connection from the constructor; con is null when that failed.
		return con.createStatement().executeQuery(qry);
	}

	public void disconnect() {
		try {
			// Can be called when the connection never opened or is already closed.
			if (con != null && !con.isClosed()) con.close();
		} catch (SQLException e) {
			if (LobbyFriendsPlugin.debug) e.printStackTrace();
		}
	}

}
