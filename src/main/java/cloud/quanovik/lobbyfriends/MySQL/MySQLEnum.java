package cloud.quanovik.lobbyfriends.MySQL;

/**
 * Used for MySQL Selectors
 */
public enum MySQLEnum {
	
	/**
	 * Two selectors, by player name or by UUID string.
	 */
	NAME, UUID

}
