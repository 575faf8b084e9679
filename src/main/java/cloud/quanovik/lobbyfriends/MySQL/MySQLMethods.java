package cloud.quanovik.lobbyfriends.MySQL;

import cloud.quanovik.lobbyfriends.main.LobbyFriendsPlugin;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The queries the menus and the shop make, on MySQL.con. Values are always bound as parameters; on
 * an error each method gives its empty or default value.
 */
public class MySQLMethods {

	public static MySQLMethods instance;

	public MySQLMethods() {
		instance = this;
	}

	/**
	 * Friends of the player: the rows whose friends column holds uuid, numbered 0.. in name order,
	 * each [name, clan, status, lastonline] (lastonline "-1" = online, else last-seen millis).
	 */
	public HashMap<Integer, List<String>> getFriends(String uuid) {
		HashMap<Integer, List<String>> map = new HashMap<>();
		// LIKE '%uuid%' matches the UUID anywhere in the friends text, so that text needs no
		// separator format.
		for (List<String> row : query("SELECT name, clan, status, lastonline"
				+ " FROM friendsTable WHERE friends LIKE ? ORDER BY name", "%" + uuid + "%")) {
			// Using map.size() as the key numbers the rows 0, 1, 2 in name order; three friends
			// give keys 0 to 2.
			map.put(map.size(), row);
		}
		return map;
	}

	public int getFriendSlots(String uuid) {
		// No row, or a NULL slots value, gives 0 through toInt.
		return toInt(first("SELECT slots FROM friendsTable WHERE UUID=?", uuid));
	}

	public void setFriendSlots(String uuid, int slots) {
		update("UPDATE friendsTable SET slots=? WHERE UUID=?", slots, uuid);
	}

	/**
	 * The player's prefix followed by the name; the plain name when there is no row.
	 */
	public String getRankedName(String name) {
		List<List<String>> rows = query("SELECT prefix, name FROM friendsTable WHERE name=?", name);
		// A NULL prefix comes back as "", which leaves the plain name. Only the first row counts
		// when several rows share the name.
		return rows.isEmpty() ? name : rows.get(0).get(0) + rows.get(0).get(1);
	}

	public boolean isInClan(String name) {
		// 'none' is the clan column's default and means no clan.
		return first("SELECT 1 FROM friendsTable WHERE name=? AND clan<>'none'", name) != null;
	}

	public String getClanTag(String name) {
		String tag = first("SELECT clan FROM friendsTable WHERE name=?", name);
		// No row gives "none", the same value a player without a clan has.
		return tag == null ? "none" : tag;
	}

	/**
	 * Members of the clan in name order: UUID -> [name, lastonline].
	 */
	public HashMap<String, List<String>> getMetaFromTag(String tag) {
		// toMap builds a LinkedHashMap, so the name order survives.
		return toMap(query("SELECT UUID, name, lastonline FROM friendsTable WHERE clan=? ORDER BY name", tag));
	}

	public boolean containsClanLeader(String uuid) {
		return first("SELECT 1 FROM clanTable WHERE leader=?", uuid) != null;
	}

	/**
	 * {"true", color, tag} for the clan that uuid leads, else {"false", "", ""}.
	 */
	public String[] isClanLeader(String uuid) {
		List<List<String>> rows = query("SELECT color, tag FROM clanTable WHERE leader=?", uuid);
		if (rows.isEmpty()) return new String[] { "false", "", "" };
		return new String[] { "true", rows.get(0).get(0), rows.get(0).get(1) };
	}

	public void setClanColor(String uuid, String color) {
		update("UPDATE clanTable SET color=? WHERE leader=?", color, uuid);
	}

	/**
	 * Friend requests to name: sender -> [date, time].
	 */
	public HashMap<String, List<String>> getRequestFriends(String name) {
		// Clan invitations share requestsTable and differ only by the 'CLAN//' prefix on sender;
		// this query leaves them out.
		return toMap(query("SELECT sender, date, time FROM requestsTable WHERE name=? AND sender NOT LIKE 'CLAN//%'", name));
	}

	/**
	 * Clan invitations to name: 'CLAN//'+tag -> [date, time].
	 */
	public HashMap<String, List<String>> getRequestClans(String name) {
		return toMap(query("SELECT sender, date, time FROM requestsTable WHERE name=? AND sender LIKE 'CLAN//%'", name));
	}

	/**
	 * The int in column of table for the row whose key (the enum's name: column name or UUID)
	 * equals value; 0 when there is no row.
	 */
	public int loadIntFromMySQL(MySQLEnum e, String value, String table, String column) {
		// Only value is bound. Table, column and the enum name go into the SQL text as they are,
		// so they must be real table and column names.
		return toInt(first("SELECT " + column + " FROM " + table + " WHERE " + e.name() + "=?", value));
	}

	public void setIntFromMySQL(MySQLEnum e, String value, String table, String column, int number) {
		// Same rule as loadIntFromMySQL: only number and value are bound.
		update("UPDATE " + table + " SET " + column + "=? WHERE " + e.name() + "=?", number, value);
	}

	/**
	 * Every row as the text of its columns (NULL as ""), empty on an error.
	 */
	private List<List<String>> query(String sql, Object... values) {
		List<List<String>> rows = new ArrayList<>();
		// try-with-resources closes the ResultSet and the statement on an error too. If an error
		// comes mid-read, the rows read so far are returned.
		try (PreparedStatement st = prepare(sql, values); ResultSet rs = st.executeQuery()) {
			int columns = rs.getMetaData().getColumnCount();
			while (rs.next()) {
				List<String> row = new ArrayList<>();
				for (int i = 1; i <= columns; i++) {
					String s = rs.getString(i);
					// NULL becomes "", so callers can concatenate the value and toInt reads it as
					// 0.
					row.add(s == null ? "" : s);
				}
				rows.add(row);
			}
		} catch (SQLException e) {
			// Outside debug mode an error is silent, and the caller sees an empty list, as for no
			// row.
			if (LobbyFriendsPlugin.debug) e.printStackTrace();
		}
		return rows;
	}

	private void update(String sql, Object... values) {
		try (PreparedStatement st = prepare(sql, values)) {
			// A failed update is silent outside debug mode; zero matched rows is no error either.
			st.executeUpdate();
		} catch (SQLException e) {
			if (LobbyFriendsPlugin.debug) e.printStackTrace();
		}
	}

	private PreparedStatement prepare(String sql, Object... values) throws SQLException {
		PreparedStatement st = MySQL.con.prepareStatement(sql);
		for (int i = 0; i < values.length; i++) {
			// JDBC parameters count from 1.
			st.setObject(i + 1, values[i]);
		}
		return st;
	}

	/**
	 * The first column of the first row, null when there is no row.
	 */
	private String first(String sql, Object... values) {
		List<List<String>> rows = query(sql, values);
		// null means there is no row; a NULL column gives "" instead.
		return rows.isEmpty() ? null : rows.get(0).get(0);
	}

	/**
	 * First column -> the other columns, in row order.
	 */
	private HashMap<String, List<String>> toMap(List<List<String>> rows) {
		HashMap<String, List<String>> map = new LinkedHashMap<>();
		for (List<String> row : rows) {
			// A duplicate key keeps its first position but takes the later row's values. Two
			// requests from one sender show the later date and time.
			map.put(row.get(0), new ArrayList<>(row.subList(1, row.size())));
		}
		return map;
	}

	private int toInt(String s) {
		// Text that is not a number throws NumberFormatException, which is not caught here.
		return s == null || s.isEmpty() ? 0 : Integer.parseInt(s);
	}

}
