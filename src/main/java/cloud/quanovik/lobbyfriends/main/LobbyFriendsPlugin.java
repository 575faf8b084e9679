/*
 * Plugin entry point. On enable it registers the outgoing BungeeCord channel, sets the static
 * instance, creates or updates the config files, and registers the friendsgui command and the
 * listeners. It then builds the singletons in a fixed order, ending with LobbyFriendsCore. On
 * disable it closes the MySQL connection.
 */
package cloud.quanovik.lobbyfriends.main;

import cloud.quanovik.lobbyfriends.MySQL.MySQL;
import cloud.quanovik.lobbyfriends.MySQL.MySQLMethods;
import cloud.quanovik.lobbyfriends.commands.FriendsGUICommand;
import cloud.quanovik.lobbyfriends.listener.ClanListener;
import cloud.quanovik.lobbyfriends.listener.FriendsListener;
import cloud.quanovik.lobbyfriends.listener.FriendsManagerListener;
import cloud.quanovik.lobbyfriends.listener.JoinListener;
import cloud.quanovik.lobbyfriends.listener.MainInvListener;
import cloud.quanovik.lobbyfriends.listener.RequestClanListener;
import cloud.quanovik.lobbyfriends.listener.RequestFriendsListener;
import cloud.quanovik.lobbyfriends.listener.RequestInvListener;
import cloud.quanovik.lobbyfriends.listener.SettingsListener;
import cloud.quanovik.lobbyfriends.listener.ShopListener;
import cloud.quanovik.lobbyfriends.utils.CacheHeadItems;
import cloud.quanovik.lobbyfriends.utils.Files.ClansFile;
import cloud.quanovik.lobbyfriends.utils.Files.FriendsFile;
import cloud.quanovik.lobbyfriends.utils.Files.FriendsManagerFile;
import cloud.quanovik.lobbyfriends.utils.Files.MainInvFile;
import cloud.quanovik.lobbyfriends.utils.Files.RequestClansFile;
import cloud.quanovik.lobbyfriends.utils.Files.RequestFriendsFile;
import cloud.quanovik.lobbyfriends.utils.Files.RequestsInvFile;
import cloud.quanovik.lobbyfriends.utils.Files.SettingsFile;
import cloud.quanovik.lobbyfriends.utils.Files.ShopFile;
import cloud.quanovik.lobbyfriends.utils.Managment;
import cloud.quanovik.lobbyfriends.utils.Messages;
import cloud.quanovik.lobbyfriends.utils.Tools;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class LobbyFriendsPlugin extends JavaPlugin {
    /**
     * Assigned at the start of run, so objects constructed later in run can reach the plugin
     * through it.
     */
    public static LobbyFriendsPlugin instance;
    public static boolean debug;

    @Override
    public void onEnable() {
        run();
    }

    @Override
    public void onDisable() {
        // Relies on the MySQL object constructed in run.
        MySQL.instance.disconnect();
    }

    private void run() {
        Bukkit.getMessenger().registerOutgoingPluginChannel(this, "BungeeCord");

        instance = this;

        // Files are created or updated first; the Loader constructed afterwards reads them.
        registerFiles();
        registerCommands();
        // Listeners are registered before Managment and MySQLMethods are constructed; ShopListener
        // reads those static instances only when an event fires.
        registerListener();

        //create loader
        new Loader();
        // Loader runs before the MySQL object is created, so at that point it only reads files;
        // the database-related singletons follow it.
        new MySQL();
        new Managment();
        new MySQLMethods();
        new Tools();
        new CacheHeadItems();

        new LobbyFriendsCore();
    }

    private void registerListener() {
        PluginManager pm = Bukkit.getPluginManager();

        pm.registerEvents(new MainInvListener(), this);
        pm.registerEvents(new RequestFriendsListener(), this);
        pm.registerEvents(new RequestInvListener(), this);
        pm.registerEvents(new RequestClanListener(), this);
        pm.registerEvents(new JoinListener(), this);
        pm.registerEvents(new FriendsListener(), this);
        pm.registerEvents(new FriendsManagerListener(), this);
        pm.registerEvents(new SettingsListener(), this);
        pm.registerEvents(new ShopListener(), this);
        pm.registerEvents(new ClanListener(), this);
    }

    private void registerCommands() {
        getCommand("friendsgui").setExecutor(new FriendsGUICommand());
    }

    private void registerFiles() {
        // Must be constructed first, because the next call goes through FilesManager.instance.
        new FilesManager();

        FilesManager.instance.createDefaultMySQLFile();

        // Each file class's static updateFile runs here, before Loader calls loadData on a new
        // instance of the same class.
        MainInvFile.updateFile();
        RequestFriendsFile.updateFile();
        RequestsInvFile.updateFile();
        RequestClansFile.updateFile();
        FriendsFile.updateFile();
        FriendsManagerFile.updateFile();
        SettingsFile.updateFile();
        ShopFile.updateFile();
        ClansFile.updateFile();
        Messages.updateFile();
    }
}
