/*
 * Loads the MySQL settings through FilesManager and then reads each inventory, clan, settings,
 * shop and message file into memory. All of the work happens in the constructor, so creating a
 * Loader performs the load. LobbyFriendsPlugin creates or updates these files before it constructs
 * a Loader.
 */
package cloud.quanovik.lobbyfriends.main;

import cloud.quanovik.lobbyfriends.utils.Files.ClansFile;
import cloud.quanovik.lobbyfriends.utils.Files.FriendsFile;
import cloud.quanovik.lobbyfriends.utils.Files.FriendsManagerFile;
import cloud.quanovik.lobbyfriends.utils.Files.MainInvFile;
import cloud.quanovik.lobbyfriends.utils.Files.RequestClansFile;
import cloud.quanovik.lobbyfriends.utils.Files.RequestFriendsFile;
import cloud.quanovik.lobbyfriends.utils.Files.RequestsInvFile;
import cloud.quanovik.lobbyfriends.utils.Files.SettingsFile;
import cloud.quanovik.lobbyfriends.utils.Files.ShopFile;
import cloud.quanovik.lobbyfriends.utils.Messages;

public class Loader {

    public Loader() {
        execute();
    }

    private void execute() {
        FilesManager.instance.loadDefaultMySQLFile();

        new MainInvFile().loadData();
        new RequestFriendsFile().loadData();
        new RequestsInvFile().loadData();
        new RequestClansFile().loadData();
        new FriendsFile().loadData();
        new FriendsManagerFile().loadData();
        new SettingsFile().loadData();
        new ShopFile().loadData();
        new ClansFile().loadData();
        new Messages().loadData();
    }
}
