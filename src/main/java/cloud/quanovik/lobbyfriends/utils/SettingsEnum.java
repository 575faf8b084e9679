/*
 * Six setting kinds, as bare constants with no fields or behaviour.
 */
package cloud.quanovik.lobbyfriends.utils;

public enum SettingsEnum {

    JUMP,

    MSG,

    ON_OFF_MESSAGES,

    FRIEND_REQUESTS,

    PARTY_REQUESTS,

    CLAN_REQUESTS

}
